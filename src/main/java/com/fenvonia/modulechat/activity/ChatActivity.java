/*
 * Runs a one-to-one chat screen: it reads the receiver and dialog ids from the launching intent,
 * binds the views, and asks the server whether the conversation is shielded and for the newest
 * page of messages. Scrolling drives paging. Settling at the top fetches the next, older page, and
 * settling at the bottom reloads page 1. The fields curPageNo, isLoading and requestSeq are shared
 * by the scroll listener and every message request, so that only the newest response is applied.
 * The shield state chosen by dialogShield decides whether the input bar is shown and which
 * bottom-sheet options the settings menu offers. Sending a message, shielding or unshielding each
 * end by refreshing the list or the shield state from the server.
 */
package com.fenvonia.modulechat.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.event.ChatReadEvent;
import com.fenvonia.extra.event.MessageReadEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulechat.R;
import com.fenvonia.modulechat.R2;
import com.fenvonia.modulechat.adapter.ChatAdapter;
import com.fenvonia.modulechat.bean.ListDialogReceiverByDialogIdBean;
import com.fenvonia.modulechat.constant.ChatService;
import com.fenvonia.modulechat.entity.AddDialogReceiverEntity;
import com.fenvonia.modulechat.entity.DialogShieldEntity;
import com.fenvonia.modulechat.entity.ListDialogReceiverByDialogIdEntity;
import com.fenvonia.modulechat.entity.RemoveBbsShieldMemberEntity;
import com.fenvonia.modulechat.entity.UpdateBbsShieldMemberEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChatActivity extends BaseActivity {
    @BindView(R2.id.tb_chat)
    Toolbar tbChat;
    @BindView(R2.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R2.id.et_chat)
    EditText etChat;
    @BindView(R2.id.tv_send)
    TextView tvSend;
    @BindView(R2.id.ll_chat)
    LinearLayout llChat;
    @BindView(R2.id.ll_shield_message)
    LinearLayout llShieldMessage;
    @BindView(R2.id.tv_shield_message)
    TextView tvShieldMessage;
    /**
     * Kept as a field so that responses can scroll to a chosen position after a page is added or
     * replaced.
     */
    private LinearLayoutManager linearLayoutManager;
    private ChatAdapter chatAdapter;
    private ChatService chatService;
    /**
     * Page number held as a string and parsed on each change.
     * getDefaultListDialogReceiverByDialogIdEntity resets it to "1", loadMoreData adds one before
     * requesting, and a failed older-page request subtracts that one again.
     */
    private String curPageNo = "1";
    private String memberName;
    private String receiverMemberId;
    private String receiverMemberRoleId;
    private String dialogId;
    /**
     * Blocks new scroll-triggered loads while a request is pending. Only the response whose seq
     * matches requestSeq clears it.
     */
    private boolean isLoading;
    /**
     * Increased by each message request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * "0" means the chat is open. "1" means a shield notice other than the refusal text was
     * returned, and the menu offers unshielding. "2" means the receiver refuses messages, and the
     * menu only shows a notice.
     */
    private String shieldType = "0";//默认为未被屏蔽

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any of these extras may be absent. A null id is left out of every request entity below.
        memberName = getIntent().getStringExtra("memberName");
        receiverMemberId = getIntent().getStringExtra("receiverMemberId");
        receiverMemberRoleId = getIntent().getStringExtra("receiverMemberRoleId");
        // Without a dialogId extra the field stays null, so requests identify the conversation
        // only by receiver ids.
        if (getIntent().getStringExtra("dialogId") != null) {
            dialogId = getIntent().getStringExtra("dialogId");
        }

        // The content view must be set before ButterKnife.bind, or the required views cannot be
        // found.
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        tbChat.setTitle(memberName);
        setSupportActionBar(tbChat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The layout manager and adapter are created before any request, because both response
        // handlers use them.
        linearLayoutManager = new LinearLayoutManager(this);
        chatAdapter = new ChatAdapter(this);
        rvChat.setLayoutManager(linearLayoutManager);
        rvChat.setAdapter(chatAdapter);

        // A single service instance is used by every request in this activity.
        chatService = HttpMethod.getInstance(this).create(ChatService.class);

        //检查屏蔽状态
        dialogShield();

        //请求数据
        listDialogReceiverByDialogId(false, getDefaultListDialogReceiverByDialogIdEntity());

        //监听滚动
        rvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //滚动到底（记录不满一屏时两头都到了，算作到顶，好加载更早的记录）
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1) && !isLoading) {
                    // Set here as well as inside the request, so that a second idle event before
                    // the call starts cannot trigger another load.
                    isLoading = true;
                    listDialogReceiverByDialogId(false, getDefaultListDialogReceiverByDialogIdEntity());
                }

                //滚动到顶
                else if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(-1) && !isLoading) {
                    isLoading = true;
                    loadMoreData();
                }
            }
        });
    }

    /**
     * 检查屏蔽状态
     */
    private void dialogShield() {
        // Sends the receiver ids to the shield check. Any id that is null is left unset.
        DialogShieldEntity dialogShieldEntity = new DialogShieldEntity();
        if (receiverMemberId != null) {
            dialogShieldEntity.setReceiverMemberId(receiverMemberId);
        }
        if (receiverMemberRoleId != null) {
            dialogShieldEntity.setReceiverMemberRoleId(receiverMemberRoleId);
        }
        // onError and onCompleted are empty. A failed check keeps the current shieldType and the
        // current visibility of the input bar and notice.
        Subscription dialogShieldSubscription = chatService.checkDialogShield(dialogShieldEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResultBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResultBean resultBean) {
                        // On "00", an empty result message means the chat is open. Any other text
                        // is shown as a notice, and the input bar is hidden.
                        if ("00".equals(resultBean.getResultCd())) {
                            llShieldMessage.setVisibility(View.GONE);
                            shieldType = "0";
                            llChat.setVisibility(View.VISIBLE);

                            if (!resultBean.getResultMsg().isEmpty()) {
                                llShieldMessage.setVisibility(View.VISIBLE);
                                tvShieldMessage.setText(resultBean.getResultMsg());

                                // Only this exact message text selects state "2". Any other
                                // non-empty text selects "1", so a change in the server wording
                                // moves the menu to the unshield option.
                                if ("该用户拒绝接收您的信息！".equals(resultBean.getResultMsg())) {
                                    shieldType = "2";
                                    llChat.setVisibility(View.GONE);
                                } else {
                                    shieldType = "1";
                                    llChat.setVisibility(View.GONE);
                                }
                            } else {
                                llShieldMessage.setVisibility(View.GONE);
                                shieldType = "0";
                                llChat.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(resultBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            // Any other result code is treated as not shielded, so the input bar
                            // stays usable.
                            llShieldMessage.setVisibility(View.GONE);
                            shieldType = "0";
                            llChat.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Stored with the activity's other subscriptions in compositeSubscription.
        compositeSubscription.add(dialogShieldSubscription);
    }

    /**
     * 加载数据，是否是加载更多
     *
     * @param isMore true:在上面加载，false：重新加载第一页
     */
    private void listDialogReceiverByDialogId(boolean isMore, ListDialogReceiverByDialogIdEntity listDialogReceiverByDialogIdEntity) {
        // Every message load passes through here. isMore true adds an older page through
        // addMoreList, and false replaces the list with the given page.
        isLoading = true;

        chatAdapter.setIsLoading(true);
        // Each call takes a new number. If a send or scroll starts another load before this one
        // answers, this response no longer matches and is dropped without touching isLoading or
        // the list.
        final int seq = ++requestSeq;

        Subscription listDialogReceiverByDialogIdSubscription = chatService.listDialogReceiverByDialogId(listDialogReceiverByDialogIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListDialogReceiverByDialogIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A stale failure is ignored, so it cannot clear the loading flag of the
                        // newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        // Undoes the increment from loadMoreData so the same page is retried. For
                        // example, if the request for page "3" fails, curPageNo returns to "2".
                        if (isMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }

                        chatAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListDialogReceiverByDialogIdBean listDialogReceiverByDialogIdBean) {
                        // Dropping stale pages keeps an older reply from overwriting a list that a
                        // newer request already filled.
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;

                        chatAdapter.setIsLoading(isLoading);

                        if ("00".equals(listDialogReceiverByDialogIdBean.getResultCd())) {
                            // Both read events are posted on every successful load, including
                            // older pages and empty ones.
                            BusProvider.getInstance().post(new MessageReadEvent());
                            BusProvider.getInstance().post(new ChatReadEvent());
                            // A null list changes neither the adapter nor the scroll position.
                            if (listDialogReceiverByDialogIdBean.getDialogReceiverVoList() != null) {
                                if (isMore) {
                                    List<ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean> lastPage = listDialogReceiverByDialogIdBean.getDialogReceiverVoList();
                                    // The page is reversed in place before it is passed to the
                                    // adapter.
                                    Collections.reverse(lastPage);

                                    chatAdapter.addMoreList(lastPage);

                                    // An empty older page adds nothing and only shows the "no more
                                    // records" snackbar. curPageNo keeps its new value.
                                    if (lastPage.isEmpty()) {
                                        notAnyMoreData();
                                    } else {
                                        // Moves the list so that position size + 1 is at the top.
                                        // With 8 older items added, that is position 9.
                                        linearLayoutManager.scrollToPositionWithOffset(lastPage.size() + 1, 0);
                                    }
                                } else {
                                    // The member id from the response is passed to the adapter
                                    // together with the first page.
                                    String memberId = listDialogReceiverByDialogIdBean.getMemberId();
                                    List<ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean> firstPage = listDialogReceiverByDialogIdBean.getDialogReceiverVoList();
                                    Collections.reverse(firstPage);

                                    chatAdapter.setReceiverMemberIdAndList(memberId, firstPage);

                                    // With a full page of 8, position 8 is scrolled to the top.
                                    linearLayoutManager.scrollToPositionWithOffset(firstPage.size(), 0);
                                }
                            }
                        } else if ("91".equals(listDialogReceiverByDialogIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(listDialogReceiverByDialogIdSubscription);
    }

    /**
     * Building the entity also resets curPageNo to "1" as a side effect, so each caller restarts
     * paging from the newest page.
     */
    private ListDialogReceiverByDialogIdEntity getDefaultListDialogReceiverByDialogIdEntity() {
        curPageNo = "1";

        ListDialogReceiverByDialogIdEntity listDialogReceiverByDialogIdEntity = new ListDialogReceiverByDialogIdEntity();
        listDialogReceiverByDialogIdEntity.setCurPageNo(curPageNo);
        // The page size is always "8" here and in loadMoreData.
        listDialogReceiverByDialogIdEntity.setPageSize("8");
        if (receiverMemberId != null) {
            listDialogReceiverByDialogIdEntity.setReceiverMemberId(receiverMemberId);
        }
        if (receiverMemberRoleId != null) {
            listDialogReceiverByDialogIdEntity.setReceiverMemberRoleId(receiverMemberRoleId);
        }
        if (dialogId != null) {
            listDialogReceiverByDialogIdEntity.setDialogId(dialogId);
        }

        return listDialogReceiverByDialogIdEntity;
    }

    private void loadMoreData() {
        // Increments before the request. For example, "1" becomes "2". If the request fails, the
        // error branch in listDialogReceiverByDialogId takes it back.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);

        // Holds the same fields as the default entity except the page number, and does not reset
        // curPageNo.
        ListDialogReceiverByDialogIdEntity listDialogReceiverByDialogIdEntity = new ListDialogReceiverByDialogIdEntity();
        listDialogReceiverByDialogIdEntity.setCurPageNo(curPageNo);
        listDialogReceiverByDialogIdEntity.setPageSize("8");
        if (receiverMemberId != null) {
            listDialogReceiverByDialogIdEntity.setReceiverMemberId(receiverMemberId);
        }
        if (receiverMemberRoleId != null) {
            listDialogReceiverByDialogIdEntity.setReceiverMemberRoleId(receiverMemberRoleId);
        }
        if (dialogId != null) {
            listDialogReceiverByDialogIdEntity.setDialogId(dialogId);
        }

        listDialogReceiverByDialogId(true, listDialogReceiverByDialogIdEntity);
    }

    private void notAnyMoreData() {
        // Anchored to the toolbar, with the accent colour resource.
        SnackBarUtil.show(tbChat, "没有更多记录了", R.color.colorAccent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_chat, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item opens a sheet. Its content depends on the shieldType last set by
        // dialogShield.
        if (id == R.id.item_menu_chat_setting) {
            switch (shieldType) {
                case "0": {
                    // Each case inflates the same dialog_chat_menu layout and only changes the
                    // first option's text and action.
                    final BottomSheetDialog shield0Dialog = new BottomSheetDialog(this);
                    View dialogView = View.inflate(this, R.layout.dialog_chat_menu, null);
                    TextView tvShieldMember = dialogView.findViewById(R.id.tv_shield_member);
                    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                    shield0Dialog.setContentView(dialogView);

                    tvShieldMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Identifies the receiver by whichever ids are present, and asks the
                            // server to shield that member.
                            UpdateBbsShieldMemberEntity updateBbsShieldMemberEntity = new UpdateBbsShieldMemberEntity();
                            if (receiverMemberId != null) {
                                updateBbsShieldMemberEntity.setMemberIds(receiverMemberId);
                            }
                            if (receiverMemberRoleId != null) {
                                updateBbsShieldMemberEntity.setMemberRoleId(receiverMemberRoleId);
                            }
                            Subscription updateBbsShieldMemberSubscription = chatService.updateBbsShieldMember(updateBbsShieldMemberEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ResultBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(ResultBean resultBean) {
                                            if ("00".equals(resultBean.getResultCd())) {
                                                // On success the shield check runs again, which
                                                // updates shieldType, the notice and the input bar.
                                                // A failure changes nothing.
                                                dialogShield();
                                            } else if ("91".equals(resultBean.getResultCd())) {
                                                ReLoginUtil.reLogin();
                                            }
                                        }
                                    });
                            compositeSubscription.add(updateBbsShieldMemberSubscription);

                            // The sheet closes as soon as the request starts, without waiting for
                            // its result.
                            shield0Dialog.dismiss();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shield0Dialog.dismiss();
                        }
                    });

                    shield0Dialog.show();

                    break;
                }
                case "1": {
                    final BottomSheetDialog shield1Dialog = new BottomSheetDialog(this);
                    View dialogView = View.inflate(this, R.layout.dialog_chat_menu, null);
                    TextView tvShieldMember = dialogView.findViewById(R.id.tv_shield_member);
                    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                    shield1Dialog.setContentView(dialogView);

                    // In state "1" the same option sends an unshield request instead.
                    tvShieldMember.setText("取消屏蔽");
                    tvShieldMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RemoveBbsShieldMemberEntity removeBbsShieldMemberEntity = new RemoveBbsShieldMemberEntity();
                            if (receiverMemberId != null) {
                                removeBbsShieldMemberEntity.setMemberIds(receiverMemberId);
                            }
                            if (receiverMemberRoleId != null) {
                                removeBbsShieldMemberEntity.setMemberRoleId(receiverMemberRoleId);
                            }
                            Subscription removeBbsShieldMemberSubscription = chatService.removeBbsShieldMember(removeBbsShieldMemberEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ResultBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(ResultBean resultBean) {
                                            if ("00".equals(resultBean.getResultCd())) {
                                                // The shield state is re-read from the server after
                                                // a successful unshield.
                                                dialogShield();
                                            } else if ("91".equals(resultBean.getResultCd())) {
                                                ReLoginUtil.reLogin();
                                            }
                                        }
                                    });
                            compositeSubscription.add(removeBbsShieldMemberSubscription);

                            shield1Dialog.dismiss();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shield1Dialog.dismiss();
                        }
                    });

                    shield1Dialog.show();

                    break;
                }
                case "2": {
                    final BottomSheetDialog shield2Dialog = new BottomSheetDialog(this);
                    View dialogView = View.inflate(this, R.layout.dialog_chat_menu, null);
                    TextView tvShieldMember = dialogView.findViewById(R.id.tv_shield_member);
                    TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
                    shield2Dialog.setContentView(dialogView);

                    // In state "2" the option only shows the notice. Both buttons just close the
                    // sheet.
                    tvShieldMember.setText("该用户已屏蔽您！");
                    tvShieldMember.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shield2Dialog.dismiss();
                        }
                    });

                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shield2Dialog.dismiss();
                        }
                    });

                    shield2Dialog.show();

                    break;
                }
            }
        }

        // The selection is always passed on to the superclass, including after the settings sheet
        // is shown.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.tv_send)
    public void onTvSend() {
        // Text made only of whitespace is rejected before any request is sent.
        if (etChat.getText().toString().trim().isEmpty()) {
            ToastUtil.showShortToast("请输入发送内容");
        } else if (etChat.getText().toString().length() > 200) {
            ToastUtil.showShortToast("最多输入200字");
        } else {
            AddDialogReceiverEntity addDialogReceiverEntity = new AddDialogReceiverEntity();
            if (receiverMemberId != null) {
                addDialogReceiverEntity.setReceiverMemberId(receiverMemberId);
            }
            if (receiverMemberRoleId != null) {
                addDialogReceiverEntity.setReceiverMemberRoleId(receiverMemberRoleId);
            }
            if (dialogId != null) {
                addDialogReceiverEntity.setDialogId(dialogId);
            }
            // The content sent is trimmed, so "  hi " is sent as "hi".
            addDialogReceiverEntity.setContent(etChat.getText().toString().trim());
            Subscription addDialogReceiverSubscription = chatService.addDialogReceiver(addDialogReceiverEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ResultBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        // On failure a short notice is shown, and the typed text stays in the field.
                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showShortToast("发送失败，请重试");
                        }

                        @Override
                        public void onNext(ResultBean resultBean) {
                            if ("00".equals(resultBean.getResultCd())) {
                                // On success the field is cleared, the keyboard is hidden, and
                                // page 1 is reloaded so the new message appears. This also resets
                                // paging.
                                etChat.setText("");

                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(etChat.getWindowToken(), 0);

                                listDialogReceiverByDialogId(false, getDefaultListDialogReceiverByDialogIdEntity());
                            } else if ("91".equals(resultBean.getResultCd())) {
                                ReLoginUtil.reLogin();
                            } else {
                                // Other result codes show the server's message in a toast, and the
                                // typed text is kept.
                                ToastUtil.showShortToast(resultBean.getResultMsg());
                            }
                        }
                    });
            compositeSubscription.add(addDialogReceiverSubscription);
        }
    }

}
