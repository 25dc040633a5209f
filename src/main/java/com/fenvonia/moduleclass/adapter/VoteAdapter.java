/*
 * Displays vote entries in a RecyclerView plus one footer row at the end, whose visibility follows
 * changeMoreStatus. setList must run first: it supplies the Context and ClassService used by
 * clicks and voting, and that Context is cast to BaseActivity so each request's Subscription joins
 * its compositeSubscription. Tapping a row opens ClassDetailVoteDetailActivity; the go-vote button
 * runs goVote, which shows the shared progress dialog, fetches the vote's options and opens a
 * single, double or multi choice dialog by vote type. A pick or an abstention goes to postVote,
 * which reshows that dialog and posts a ClassDetailVoteEvent on a "00" reply.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.activity.ClassDetailVoteDetailActivity;
import com.fenvonia.moduleclass.bean.PostVoteEntity;
import com.fenvonia.moduleclass.bean.SearchVoteBaseEntity;
import com.fenvonia.moduleclass.bean.SelectSingleVoteEntity;
import com.fenvonia.moduleclass.bean.VoteOptionBaseEntity;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.PostVoteFormEntity;
import com.fenvonia.moduleclass.entity.SelectSingleVoteFormEntity;
import com.fenvonia.moduleclass.event.ClassDetailVoteEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoteAdapter extends RecyclerView.Adapter {
    /**
     * View types; the footer is always the last position, and every other position is a vote
     * entry.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Static, so one list is shared by every VoteAdapter instance; setList replaces it and
     * addMoreList appends to it in place, so the list object the caller passed to setList changes
     * too.
     */
    private static List<SearchVoteBaseEntity> list;
    private ClassService classService;
    private Context context;
    /**
     * Holds PULLUP_LOAD_MORE (0, footer shown) or LOADING_MORE_COMPLETE (1, footer hidden); it
     * starts at 0, so the footer shows until the status is changed.
     */
    private int load_more_status = 0;
    /**
     * Progress dialog built in goVote and shown again by postVote, which is only reached from
     * goVote's dialogs, so the dialog is always built by then.
     */
    private MaterialDialog materialDialog;

    /**
     * Must be called before any bind or click, because onBindViewHolder's listeners and goVote use
     * the context and classService stored here; notifyDataSetChanged rebinds every row, including
     * the footer.
     */
    public void setList(List<SearchVoteBaseEntity> list, Context context, ClassService classService) {
        this.context = context;
        this.classService = classService;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setList first so that list is not null. Example: with 10 entries and 5 new ones, the
     * size becomes 15 and rows 10 to 14 are reported inserted, which moves the footer from
     * position 10 to 15.
     */
    public void addMoreList(List<SearchVoteBaseEntity> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 3 entries give a count of 4, so position 3 is the footer and positions 0 to 2
        // index list directly.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself; TYPE_FOOTER
        // gets the footer layout.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vote, parent, false);
            return new VoteViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position is captured as a final value, so the click listeners below read list at that
        // index when tapped, using whatever entry the list holds there at that time.
        if (holder instanceof VoteViewHolder) {
            VoteViewHolder voteViewHolder = (VoteViewHolder) holder;

            voteViewHolder.tvClassDetailVoteName.setText(list.get(position).getVoteTitle());
            voteViewHolder.tvClassDetailVoteTime.setText(list.get(position).getStartTime() + "~" + list.get(position).getEndTime());
            // The go-vote button appears only when voteStatus is "0", joinType is "1" and isFinish
            // equals the in-progress text; every other case hides it, which also resets a recycled
            // holder that showed it before.
            if ("0".equals(list.get(position).getVoteStatus()) && "投票中".equals(list.get(position).getIsFinish()) && "1".equals(list.get(position).getJoinType())) {
                if ("未开始".equals(list.get(position).getIsFinish())) {
                    voteViewHolder.tvClassDetailVoteGoVote.setVisibility(View.GONE);
                } else {
                    //投票中
                    voteViewHolder.tvClassDetailVoteGoVote.setVisibility(View.VISIBLE);
                    // A new listener is set on each bind, so a recycled holder votes on the entry
                    // now at its position.
                    voteViewHolder.tvClassDetailVoteGoVote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goVote(list.get(position).getVoteId(),list.get(position).getVoteMemberId());
                        }
                    });
                }
            } else {
                voteViewHolder.tvClassDetailVoteGoVote.setVisibility(View.GONE);
            }
            // Opens the detail screen with the entry's voteId under the extra key "voteId".
            voteViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(VoteAdapter.this.context, ClassDetailVoteDetailActivity.class);
                    intent.putExtra("voteId", list.get(position).getVoteId());
                    VoteAdapter.this.context.startActivity(intent);
                }
            });
            voteViewHolder.voteId = list.get(position).getVoteId();
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Status values other than the two constants leave the footer as it was.
            switch (load_more_status) {
                case PULLUP_LOAD_MORE:
                    footViewHolder.setVisibility(true);
                    break;
                case LOADING_MORE_COMPLETE:
                    footViewHolder.setVisibility(false);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Shows the progress dialog, which cannot be closed by touching outside, then requests the
     * vote by voteId; voteMemberId is only carried through to postVote.
     */
    private void goVote(final String voteId, final String voteMemberId) {
        materialDialog = new MaterialDialog.Builder(context)
                .canceledOnTouchOutside(false)
                .content("请稍后...")
                .progress(true, 0)
                .show();
        SelectSingleVoteFormEntity selectSingleVoteFormEntity = new SelectSingleVoteFormEntity();
        selectSingleVoteFormEntity.setVoteId(voteId);
        // Filled in onNext, one entry per option in the reply's order, so a picked index names
        // its option in getVoteOptionList.
        final List<String> optionList = new ArrayList<>();
        // The request runs on an io thread and delivers on the main thread, so the dialogs below
        // are built on the UI thread.
        Subscription subscription = classService.selectSingleVote(selectSingleVoteFormEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSingleVoteEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Closes the progress dialog on any request failure before ThrowableUtil
                        // shows the error; no choice dialog opens.
                        materialDialog.dismiss();
                        ThrowableUtil.showToast(e);
                    }


                    @Override
                    public void onNext(final SelectSingleVoteEntity selectSingleVoteEntity) {
                        // Dismissed first so the progress dialog closes whatever the result code;
                        // codes other than "00" and "91" show nothing further.
                        materialDialog.dismiss();
                        if ("00".equals(selectSingleVoteEntity.getResultCd())) {
                            // 打开投票窗口
                            for (VoteOptionBaseEntity voteOptionBaseEntity : selectSingleVoteEntity.getVoteOptionList()) {
                                optionList.add(voteOptionBaseEntity.getOptionNo() + ": " + voteOptionBaseEntity.getOptionContent());
                            }
                            // voteType chooses the dialog: "1" is single choice, "2" needs exactly
                            // two, and any other value is read as a number giving the exact count
                            // to pick, e.g. "3" needs three options checked.
                            switch (selectSingleVoteEntity.getVoteBase().getVoteType()) {
                                // autoDismiss(false) in all three dialogs leaves closing to the
                                // callbacks, which dismiss only on a valid pick or on the negative
                                // button, so a rejected pick keeps the dialog open. Single choice
                                // starts at index -1, so nothing is preselected.
                                case "1":
                                    //单选
                                    new MaterialDialog.Builder(context)
                                            .title(selectSingleVoteEntity.getVoteBase().getVoteTitle())
                                            .content("（单选）")
                                            .autoDismiss(false)
                                            .items(optionList)
                                            .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                                                @Override
                                                public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                                    // Empty text means no option is chosen; the toast
                                                    // asks for one, and returning false leaves the
                                                    // dialog open.
                                                    if (TextUtils.isEmpty(text)) {
                                                        ToastUtil.showShortToast("请选择");
                                                        return false;
                                                    } else {
                                                        StringBuilder stringBuilder = new StringBuilder();
                                                        // The picked option's whole number, so "10" stays
                                                        // "10".
                                                        stringBuilder.append(selectSingleVoteEntity.getVoteOptionList().get(which).getOptionNo());
                                                        // Closed before postVote, which reshows the progress
                                                        // dialog while the vote is sent.
                                                        dialog.dismiss();
                                                        postVote(false, String.valueOf(stringBuilder), voteId,voteMemberId);
                                                        return true;
                                                    }
                                                }
                                            })
                                            .positiveText("提交")
                                            .negativeText("弃权")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                // The negative button abstains: postVote gets
                                                // isGiveup true and empty option numbers, whatever
                                                // items are checked.
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    dialog.dismiss();
                                                    postVote(true, "",voteId,voteMemberId);
                                                }
                                            })
                                            .show();
                                    break;
                                // Double choice starts with nothing checked because the initial
                                // selection is null.
                                case "2":
                                    //双选
                                    new MaterialDialog.Builder(context)
                                            .title(selectSingleVoteEntity.getVoteBase().getVoteTitle())
                                            .content("（双选）")
                                            .autoDismiss(false)
                                            .items(optionList)
                                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                                @Override
                                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                                    // Numbers are joined with commas in the order the
                                                    // selected items are given. The count check below
                                                    // then requires exactly two, not just at most two.
                                                    if (which.length <= 2) {
                                                        StringBuilder stringBuilder = new StringBuilder();
                                                        // Example: checked items 0 and 2 with option numbers
                                                        // "1" and "3" give "1,3".
                                                        for (int i = 0; i < which.length; i++) {
                                                            stringBuilder.append(i == 0 ? "" : ",").append(selectSingleVoteEntity.getVoteOptionList().get(which[i]).getOptionNo());
                                                        }
                                                        if (which.length == 2) {
                                                            dialog.dismiss();
                                                            postVote(false, String.valueOf(stringBuilder),voteId,voteMemberId);
                                                            return true;
                                                        } else {
                                                            ToastUtil.showShortToast("要选2个哦");
                                                            return false;
                                                        }
                                                    } else {
                                                        // With more than two checked, the toast states the
                                                        // limit and the dialog stays open.
                                                        ToastUtil.showShortToast("最多选2个");

                                                        return false;
                                                    }
                                                }
                                            })
                                            .positiveText("提交")
                                            .negativeText("弃权")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    dialog.dismiss();
                                                    postVote(true, "",voteId,voteMemberId);
                                                }
                                            })
                                            .show();
                                    break;
                                // Used for every voteType other than "1" and "2"; the content line
                                // shows the required count.
                                default:
                                    //多选
                                    new MaterialDialog.Builder(context)
                                            .title(selectSingleVoteEntity.getVoteBase().getVoteTitle())
                                            .content("（多选）选" + selectSingleVoteEntity.getVoteBase().getVoteType() + "个")
                                            .autoDismiss(false)
                                            .items(optionList)
                                            .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                                                @Override
                                                public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                                    // Example with voteType "3": four picks get the
                                                    // upper-limit toast, two picks get the exact-count
                                                    // toast, and three picks are joined and posted.
                                                    if (which.length <= Integer.valueOf(selectSingleVoteEntity.getVoteBase().getVoteType())) {
                                                        StringBuilder stringBuilder = new StringBuilder();
                                                        for (int i = 0; i < which.length; i++) {
                                                            // Joined the same way as in the double choice, e.g.
                                                            // "2,4,5".
                                                            stringBuilder.append(i == 0 ? "" : ",").append(selectSingleVoteEntity.getVoteOptionList().get(which[i]).getOptionNo());
                                                        }
                                                        // The number of picks, whatever the length of
                                                        // their numbers.
                                                        if (which.length == Integer.valueOf(selectSingleVoteEntity.getVoteBase().getVoteType())) {
                                                            dialog.dismiss();
                                                            postVote(false, String.valueOf(stringBuilder),voteId,voteMemberId);
                                                            return true;
                                                        } else {
                                                            ToastUtil.showShortToast("要选" + selectSingleVoteEntity.getVoteBase().getVoteType() + "个哦");
                                                            return false;
                                                        }
                                                    } else {
                                                        ToastUtil.showShortToast("最多选" + selectSingleVoteEntity.getVoteBase().getVoteType() + "个");
                                                        return false;
                                                    }
                                                }
                                            })
                                            .positiveText("提交")
                                            .negativeText("弃权")
                                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                                // Abstaining sends no option numbers, as in the
                                                // other two dialogs.
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    dialog.dismiss();
                                                    postVote(true, "",voteId,voteMemberId);
                                                }
                                            })
                                            .show();
                                    break;
                            }
                        } else if ("91".equals(selectSingleVoteEntity.getResultCd())) {
                            // A "91" reply calls ReLoginUtil.reLogin and opens no dialog.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) context).compositeSubscription.add(subscription);

    }

    /**
     * @param isGiveup  是否要弃权
     * @param optionNos 选项编号
     * @param voteId    投票ID
     */
    private void postVote(boolean isGiveup, String optionNos, String voteId, String voteMemberId) {
        // Reuses goVote's progress dialog; it is dismissed again in onError or onNext.
        materialDialog.show();
        // This local list shadows the static field list; it only becomes the form's option list.
        List<String> list = new ArrayList<>();
        PostVoteFormEntity postVoteFormEntity = new PostVoteFormEntity();
        postVoteFormEntity.setVoteId(voteId);
        postVoteFormEntity.setVoteMemberId(voteMemberId);
        // Abstaining sends isGiveup "2" with a single empty option number; a vote sends an empty
        // isGiveup with the split numbers.
        if (isGiveup) {
            list.add("");
            postVoteFormEntity.setIsGiveup("2");
            postVoteFormEntity.setOptionNoList(list);
        } else {
            // Splits the picked numbers at the commas: "1,13" becomes ["1", "13"].
            list.addAll(Arrays.asList(optionNos.split(",")));
            postVoteFormEntity.setIsGiveup("");
            postVoteFormEntity.setOptionNoList(list);
        }
        // Same threading as goVote, and this Subscription also joins the activity's
        // compositeSubscription.
        Subscription subscription = classService.postVote(postVoteFormEntity)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PostVoteEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        materialDialog.dismiss();
                        ThrowableUtil.showToast(e);
                    }


                    @Override
                    public void onNext(PostVoteEntity postVoteEntity) {
                        materialDialog.dismiss();
                        // On "00", a ClassDetailVoteEvent carrying "1" is posted on the bus from
                        // BusProvider to whatever is registered, then a success toast shows.
                        if ("00".equals(postVoteEntity.getResultCd())) {
                            BusProvider.getInstance().post(new ClassDetailVoteEvent("1"));
                            ToastUtil.showShortToast("投票成功！");
                        } else if ("91".equals(postVoteEntity.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            // Any other code shows the reply's own result message.
                            ToastUtil.showShortToast(postVoteEntity.getResultMsg());
                        }
                    }
                });

        ((BaseActivity) context).compositeSubscription.add(subscription);
    }

    @Override
    public int getItemCount() {
        // Before setList there are no rows, not even the footer; an empty list gives one row, the
        // footer alone.
        if (null == list) {
            return 0;
        } else {
            return list.size() + 1;
        }
    }

    /**
     * Values for changeMoreStatus, matched in onBindViewHolder's footer switch.
     */
    public static final int LOADING_MORE_COMPLETE = 1;
    public static final int PULLUP_LOAD_MORE = 0;

    /**
     * Rebinds every row, not just the footer, so all vote rows are bound again too.
     */
    public void changeMoreStatus(int status) {
        load_more_status = status;
        notifyDataSetChanged();
    }

    public static class VoteViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_class_detail_vote_icon)
        ImageView ivClassDetailVoteIcon;
        @BindView(R2.id.tv_class_detail_vote_name)
        TextView tvClassDetailVoteName;
        @BindView(R2.id.tv_class_detail_vote_type)
        TextView tvClassDetailVoteType;
        @BindView(R2.id.tv_class_detail_vote_time)
        TextView tvClassDetailVoteTime;
        @BindView(R2.id.tv_class_detail_vote_go_vote)
        TextView tvClassDetailVoteGoVote;
        public String voteId;
        /**
         * Shadows the inherited itemView field; both refer to the same view passed to the
         * constructor.
         */
        private View itemView;

        public VoteViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the footer's progress bar and text; the whole itemView is shown or hidden, never one
     * of them alone.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setVisibility(boolean isVisible) {
            // The footer is inflated against the RecyclerView parent, so its params are
            // RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // Besides GONE, width and height are set to 0 so the hidden footer takes no space
                // in the list.
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // Reapplying the params makes the view lay out again with the new size.
            itemView.setLayoutParams(param);
        }
    }
}
