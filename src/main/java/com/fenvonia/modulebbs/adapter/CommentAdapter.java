/*
 * Lists comments, showing only the first three unless setList asked to show them all. Each bind
 * decides whether the signed-in member wrote the comment by comparing member ids with the user
 * info stored in preferences. A tap posts an AddCommentInfoEvent on the bus carrying the comment's
 * object id and its author's role id and name. A long press on the viewer's own comment, or on any
 * comment when isMine is set, opens a bottom-sheet dialog. Its delete action calls BBSService and
 * removes the row when the request succeeds.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.bean.LoginForMobileBean;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.DeleteByCommentIdEntity;
import com.fenvonia.modulebbs.event.AddCommentInfoEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * CommentAdapter
 * <p>
 * 班级或个人的评论适配器
 */
public class CommentAdapter<T> extends RecyclerView.Adapter {

    /**
     * Used for colors, preferences and the dialog, and cast to BaseActivity when a delete is sent.
     */
    private Context context;
    private List<T> list;
    /**
     * Matters only when there are more than three comments; see getItemCount.
     */
    private boolean showMore;
    /**
     * Copied into the reply event only when it is "individual" or "class".
     */
    private String bbsType;
    /**
     * When true, every comment can be deleted, not just the viewer's own.
     */
    private boolean isMine;

    private BBSService bbsService;

    public CommentAdapter(Context context, String bbsType, boolean isMine) {
        this.context = context;
        this.bbsType = bbsType;
        this.isMine = isMine;
        bbsService = HttpMethod.getInstance(context).create(BBSService.class);
    }

    public void setList(List<T> list, boolean showMore) {
        this.list = list;
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
        // Rows are read as CommentListBean whatever T is.
        final SelectBbsListForPersonBean.BbsListBean.CommentListBean commentListBean = (SelectBbsListForPersonBean.BbsListBean.CommentListBean) list.get(position);

        // Read and parsed again on every bind; the JSON stored under "USERINFO" identifies the
        // signed-in member.
        String memberInfo = PreferencesUtils.getString(context, "USERINFO");
        LoginForMobileBean.LoginInfoBean loginInfoBean = new Gson().fromJson(memberInfo, LoginForMobileBean.LoginInfoBean.class);
        String myMemberId = loginInfoBean.getMemberId();
        // Both ids must be present; a missing id on either side counts as someone else's comment.
        if (myMemberId != null && commentListBean.getMemberId() != null) {
            commentViewHolder.isMyComment = myMemberId.equals(commentListBean.getMemberId());
        } else {
            commentViewHolder.isMyComment = false;
        }

        // Without an author role name, the raw content is shown with no name prefix and no HTML
        // parsing.
        if (commentListBean.getAuthorMemberRoleName() != null) {
            // A null or empty reply role id gives "Author：content"; otherwise the text reads
            // "Author 回复 Target：content". In both cases the names are colored with font tags and
            // the content is parsed as HTML too.
            if (commentListBean.getReplyMemberRoleId() == null || commentListBean.getReplyMemberRoleId().isEmpty()) {
                commentViewHolder.tvCommentContent.setText(Html.fromHtml("<font color='" + context.getResources().getColor(R.color.colorBlueBright) + "'>" + commentListBean.getAuthorMemberRoleName() + "：</font>" + commentListBean.getContent()));
            } else {
                commentViewHolder.tvCommentContent.setText(Html.fromHtml("<font color='" + context.getResources().getColor(R.color.colorBlueBright) + "'>" + commentListBean.getAuthorMemberRoleName() + "</font> 回复" + "<font color='#4A90E2'>" + commentListBean.getReplyMemberRoleName() + "：</font>" + commentListBean.getContent()));
            }
        } else {
            commentViewHolder.tvCommentContent.setText(commentListBean.getContent());
        }

        commentViewHolder.llCommentItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                AddCommentInfoEvent event = new AddCommentInfoEvent();
                // Any other bbsType leaves the event's type unset.
                switch (bbsType) {
                    case "individual":
                        event.setBbsType("individual");
                        break;
                    case "class":
                        event.setBbsType("class");
                        break;
                }
                event.setObjectId(commentListBean.getObjectId());
                // The author of the tapped comment becomes the reply target.
                event.setReplyMemberRoleId(commentListBean.getAuthorMemberRoleId());
                event.setReplyMemberRoleName(commentListBean.getAuthorMemberRoleName());
                BusProvider.getInstance().post(event);
            }
        });
        commentViewHolder.llCommentItem.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Deletion is offered when the list belongs to the viewer or the viewer wrote this
                // comment.
                if (isMine || commentViewHolder.isMyComment) {
                    final BottomSheetDialog deleteCommentDialog = new BottomSheetDialog(context);
                    View dialogContentView = View.inflate(context, R.layout.dialog_delete_comment, null);
                    deleteCommentDialog.setContentView(dialogContentView);
                    TextView tvDeleteComment = dialogContentView.findViewById(R.id.tv_delete_comment);
                    TextView tvCancel = dialogContentView.findViewById(R.id.tv_cancel);
                    tvDeleteComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeleteByCommentIdEntity deleteByCommentIdEntity = new DeleteByCommentIdEntity();
                            // Both the comment id and the object id are sent with the delete
                            // request.
                            deleteByCommentIdEntity.setCommentId(commentListBean.getCommentId());
                            deleteByCommentIdEntity.setObjectId(commentListBean.getObjectId());
                            // The activity's compositeSubscription holds this request, and the
                            // response arrives on the main thread so the list and views can be
                            // changed.
                            Subscription subscription = bbsService.deleteByCommentId(deleteByCommentIdEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ResultBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Every failed request shows the same toast and leaves
                                            // the list as it is.
                                            ToastUtil.showShortToast("删除评论失败");
                                        }

                                        @Override
                                        public void onNext(ResultBean resultBean) {
                                            // Code "00" removes the comment from wherever it now
                                            // sits in the list. "91" hands off to ReLoginUtil, and other
                                            // codes show nothing.
                                            if ("00".equals(resultBean.getResultCd())) {
                                                ToastUtil.showShortToast("删除评论成功");
                                                int index = list.indexOf(commentListBean);
                                                // An index of -1 means the comment has already gone,
                                                // so nothing is removed or notified.
                                                if (index >= 0) {
                                                    list.remove(index);
                                                    notifyItemRemoved(index);
                                                }
                                            } else if ("91".equals(resultBean.getResultCd())) {
                                                ReLoginUtil.reLogin();
                                            }
                                        }
                                    });
                            ((BaseActivity) context).compositeSubscription.add(subscription);
                            // The dialog closes as soon as the request is sent, without waiting
                            // for the result.
                            deleteCommentDialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteCommentDialog.dismiss();
                        }
                    });
                    deleteCommentDialog.show();
                }
                // A long press that opens the delete dialog is consumed; otherwise it is left
                // unconsumed, so a click may also be delivered on release and post the reply event.
                return isMine || commentViewHolder.isMyComment;
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is capped at three until showMore is set. For example, 5 comments give 3 rows
        // with showMore false and 5 with it true, while 2 comments always give 2.
        if (list == null) {
            return 0;
        } else if (list.size() <= 3) {
            return list.size();
        } else {
            if (showMore) {
                return list.size();
            } else {
                return 3;
            }
        }
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R2.id.ll_comment_item)
        LinearLayout llCommentItem;

        /**
         * Set on each bind from the stored member id and read by the long-press listener to decide
         * whether deletion is allowed.
         */
        public boolean isMyComment;

        CommentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
