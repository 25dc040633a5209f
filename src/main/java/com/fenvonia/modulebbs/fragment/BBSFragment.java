/*
 * Hosts the board screen: a child board fragment in a container, buttons that open the add and
 * settings screens, and a comment bar kept above the soft keyboard. A global-layout listener
 * compares the visible window frame with the bar's height. When the keyboard opens it lifts the
 * bar, and when the keyboard closes it hides the bar and clears it. An AddCommentInfoEvent from
 * the Otto bus opens the bar and wires the send button to post the comment. On a "00" result a
 * refresh event for the matching board type goes back onto the bus. Bus registration and the
 * layout listener both last from onCreateView to onDestroyView.
 */
package com.fenvonia.modulebbs.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.activity.AddBBSActivity;
import com.fenvonia.modulebbs.activity.BBSSettingActivity;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.AddCommentInfoEntity;
import com.fenvonia.modulebbs.event.AddCommentInfoEvent;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;
import com.squareup.otto.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BBSFragment extends Fragment {


    /**
     * Container that holds the child board fragment added in onCreateView.
     */
    @BindView(R.id.id_content)
    FrameLayout idContent;
    @BindView(R.id.tv_bbs_setting)
    TextView tvBbsSetting;
    @BindView(R.id.tv_add_bbs)
    TextView tvAddBbs;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    /**
     * Comment bar; its visibility and vertical scroll are set by the layout listener and by
     * addCommentInfo.
     */
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    /**
     * Service object created in each onCreateView; the send handler in addCommentInfo posts
     * comments through it.
     */
    private BBSService bbsService;
    /**
     * Child board fragment in id_content; kept in a field so a later onCreateView on the same
     * instance reuses it.
     */
    private Fragment classBBSFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bbs, container, false);
        ButterKnife.bind(this, view);

        bbsService = HttpMethod.getInstance(LCApplication.getInstance()).create(BBSService.class);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        // A board fragment restored by the child manager is reused. Otherwise it is only created
        // and added while the field is null, so a repeat onCreateView on the same instance adds no
        // second copy. The transaction is committed even when it holds nothing.
        if (classBBSFragment == null) {
            classBBSFragment = getChildFragmentManager().findFragmentById(R.id.id_content);
        }
        if (classBBSFragment == null) {
            classBBSFragment = PersonOrClassBBSFragment.newInstance("class");
            transaction.add(R.id.id_content, classBBSFragment);
        }

        transaction.commit();

        // Opens AddBBSActivity with the hosting activity as the intent context.
        tvAddBbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddBBSActivity.class);
                startActivity(intent);
            }
        });

        tvBbsSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LCApplication.getInstance(), BBSSettingActivity.class);
                startActivity(intent);
            }
        });

        // This listener shows and hides the comment bar. It stays attached until onDestroyView.
        rlComment.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // Registers for bus events so addCommentInfo receives AddCommentInfoEvent; paired with the
        // unregister in onDestroyView.
        BusProvider.getInstance().register(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN) on, so older devices skip
        // the removal.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rlComment.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroyView();
        // Unregistered here so bus events no longer reach a fragment whose views are gone.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 键盘高度获取
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // The visible frame is the part of the window left uncovered, so its height shrinks
            // when the soft keyboard shows.
            Rect r = new Rect();
            rlComment.getWindowVisibleDisplayFrame(r);
            int screenHight = r.bottom - r.top;

            int displayHight = rlComment.getHeight();

            // The keyboard counts as open when the visible frame is under 80% of the bar's height.
            // Example: a 2000 px bar and a 1200 px frame give 0.6, which is open; a 1900 px frame
            // gives 0.95, which is closed. A zero bar height divides to infinity or NaN, and both
            // compare false, so it reads as closed.
            boolean isOpen = screenHight / (double) displayHight < 0.8;

            if (isOpen) {
                // Scrolling by the covered height lifts the bar's content above the keyboard; with
                // the numbers above, the content scrolls by 800 px.
                int offsetHight = displayHight - screenHight;

                int preDisplayHight = PreferencesUtils.getInt(LCApplication.getInstance(), "displayHight", -1);

                if (preDisplayHight != -1) {
                    rlComment.scrollTo(0, offsetHight);
                } else {
                    rlComment.scrollTo(0, offsetHight);
                }

                // This is saved on every open. The scroll itself always uses the frame height
                // measured at this open.
                PreferencesUtils.putInt(LCApplication.getInstance(), "displayHight", screenHight);

                rlComment.setVisibility(View.VISIBLE);
            } else {
                // On close the scroll is reset and the bar becomes INVISIBLE, which keeps its
                // measured height for the ratio above. The text and the reply hint are cleared so
                // the next comment starts empty.
                rlComment.scrollTo(0, 0);

                rlComment.setVisibility(View.INVISIBLE);

                etComment.setText("");

                etComment.setHint("");
            }
        }
    };

    /**
     * Opens the bar with the keyboard, sets a hint from the event, and replaces the send button's
     * listener with one bound to this event. Only the latest event's object id, reply id and board
     * type are used on send.
     */
    @Subscribe
    public void addCommentInfo(final AddCommentInfoEvent addCommentInfoEvent) {
        rlComment.setVisibility(View.VISIBLE);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etComment, 0);

        // An empty reply id means a plain comment; the id must be non-null because isEmpty is
        // called on it. For a reply the hint is the prefix, the name and a colon, cut to 15
        // characters. With a 12-character name the total is 16, so the colon is dropped.
        if (!addCommentInfoEvent.getReplyMemberRoleId().isEmpty()) {
            String hint = "回复 " + addCommentInfoEvent.getReplyMemberRoleName() + "：";

            if (hint.length() > 15) {
                hint = hint.substring(0, 15);
            }

            etComment.setHint(hint);
        } else {
            etComment.setHint("评论");
        }

        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank or whitespace-only text is rejected first; the 140-character limit counts
                // the untrimmed text, spaces included.
                if (etComment.getText().toString().trim().isEmpty()) {
                    ToastUtil.showShortToast("请输入评论内容");
                } else if (etComment.getText().toString().length() > 140) {
                    ToastUtil.showShortToast("最多输入140字");
                } else {
                    AddCommentInfoEntity addCommentInfoEntity = new AddCommentInfoEntity();
                    // The comment type is fixed at "0"; the object id and reply id come from the
                    // event this listener captured.
                    addCommentInfoEntity.setCommentType("0");
                    addCommentInfoEntity.setContent(etComment.getText().toString());
                    addCommentInfoEntity.setObjectId(addCommentInfoEvent.getObjectId());
                    addCommentInfoEntity.setReplyMemberRoleId(addCommentInfoEvent.getReplyMemberRoleId());

                    // The request runs on the io scheduler and delivers on the main thread, so
                    // onNext can touch views. The subscription is added to the hosting activity's
                    // compositeSubscription, which requires that activity to be a BaseActivity.
                    Subscription subscription = bbsService.addCommentInfo(addCommentInfoEntity)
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
                                    // On "00" the text, focus and keyboard are cleared and the bar
                                    // is removed with GONE. On "91" ReLoginUtil.reLogin is called,
                                    // and other codes change nothing.
                                    if ("00".equals(resultBean.getResultCd())) {
                                        etComment.setText("");
                                        etComment.clearFocus();

                                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);

                                        rlComment.setVisibility(View.GONE);

                                        // Only "class" and "individual" post a refresh event;
                                        // ClassOrPersonShieldFragment listens for both and reloads
                                        // page 1. Any other board type posts nothing.
                                        switch (addCommentInfoEvent.getBbsType()) {
                                            case "class":
                                                BusProvider.getInstance().post(new RefreshClassBBSEvent());
                                                break;
                                            case "individual":
                                                BusProvider.getInstance().post(new RefreshPersonBBSEvent());
                                                break;
                                        }
                                    } else if ("91".equals(resultBean.getResultCd())) {
                                        ReLoginUtil.reLogin();
                                    }
                                }
                            });

                    ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
                }
            }
        });
    }

    /**
     * Removes the layout listener once more on API 16 and later before the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            rlComment.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        super.onDestroy();
    }
}
