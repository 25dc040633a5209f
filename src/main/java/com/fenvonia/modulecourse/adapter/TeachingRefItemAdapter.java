/*
 * Shows one card per interactive question from a list of LearningItemListBean objects: a type
 * label, the question text, an answered or unanswered indicator with a right or wrong icon, and a
 * three-column grid of pictures. Tapping the status area or the action text opens a PalistDialog
 * that shows the answer and analysis and lets the user submit a choice. A submit sends the choice
 * with the three ids given to the constructor to CourseService.answerLearningItem; on result code
 * "00" it refetches the list, replaces the adapter's rows, and posts an AnswerLearningItemEvent
 * saying whether every question now has an answer. Network calls run on the io scheduler and
 * deliver on the main thread.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.StringUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.bean.AnswerLearningItemBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.dialog.PalistDialog;
import com.fenvonia.modulecourse.entity.AnswerLearningItemEntity;
import com.fenvonia.modulecourse.entity.GetTeachingRefItemLearningInfoEntity;
import com.fenvonia.modulecourse.event.AnswerLearningItemEvent;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 说明:教学互动题目列表的适配器
 */
public class TeachingRefItemAdapter<T> extends RecyclerView.Adapter {
    /**
     * Used to build each PalistDialog and PiListAdapter, so it must be a context that can show a
     * dialog.
     */
    private Context context;
    /**
     * Every element is cast to LearningItemListBean in onBindViewHolder, so whatever T is, the
     * elements must be of that type or binding throws ClassCastException.
     */
    private List<T> list;
    /**
     * Created once in the constructor from HttpMethod and shared by the answer request and the
     * list refresh.
     */
    private CourseService courseService;
    /**
     * Sent only with answer requests, not with the refresh request.
     */
    private String teachingRefId;
    /**
     * Sent with both the answer request and the refresh request.
     */
    private String teachingContentId;
    private String teachingRefLearningId;

    /**
     * Keeps the given list itself and redraws every row; a null list shows zero rows because
     * getItemCount checks for null. The refresh callback also calls this, so server data replaces
     * whatever the caller set.
     */
    public void setList(List list){
        this.list=list;
        notifyDataSetChanged();
    }

    public TeachingRefItemAdapter(Context context, String teachingRefId,String teachingContentId,String teachingRefLearningId) {
        this.context = context;
        this.teachingRefId = teachingRefId;
        this.teachingContentId = teachingContentId;
        this.teachingRefLearningId = teachingRefLearningId;
        // The service is built here, so the adapter can submit answers and refresh itself without
        // help from its host.
        courseService = HttpMethod.getInstance(context).create(CourseService.class);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_ref_item, parent, false);
        return new TeachingRefItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder always returns this holder type.
        TeachingRefItemViewHolder teachingRefItemViewHolder = (TeachingRefItemViewHolder) holder;
        /**
         * 赋值
         */
        GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean = (GetTeachingRefItemLearningInfoBean.LearningItemListBean) list.get(position);
        // A null itemType would make the string switch below throw NullPointerException; any
        // unlisted value falls to the default label.
        String itemType = learningItemListBean.getItemType();
        switch (itemType) {
            case "0":
                //单选题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(单选题)");
                break;
            case "1":
                //多选题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(多选题)");
                break;
            case "2":
                // 开放型单选题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(开放型单选题)");
                break;
            case "3":
                // 开放型多选题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(开放型多选题)");
                break;
            case "4":
                //判断题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(判断题)");
                break;
            default:
                // 默认都为单选题
                teachingRefItemViewHolder.tvItemType.setText("互动题目:(单选题)");
                break;
        }
        //如果当前用户对当前题目进行了回答
        if (learningItemListBean.getUserAnswer() != null && !"".equals(learningItemListBean.getUserAnswer())) {
            //如果用户的答案和当前题目的答案相等,或者是开放型题目
            if ((learningItemListBean.getUserAnswer() != null && learningItemListBean.getItemAnswer() != null && learningItemListBean.getUserAnswer().equals(learningItemListBean.getItemAnswer()))
                    || "2".equals(learningItemListBean.getItemType()) || "3".equals(learningItemListBean.getItemType())
                    ) {
                //回答正确
                teachingRefItemViewHolder.tvHasUserAnswer.setText("回答正确");
                // The result text is set but hidden; only the icon shows the outcome. Example:
                // userAnswer "AB" and itemAnswer "AB" take this branch, as does any answered item
                // of type "2" or "3", whatever its answer.
                teachingRefItemViewHolder.tvHasUserAnswer.setVisibility(View.GONE);
                teachingRefItemViewHolder.ivRightOrWrong.setVisibility(View.VISIBLE);
                teachingRefItemViewHolder.ivRightOrWrong.setImageResource(R.mipmap.right);
            } else {
                //回答错误
                teachingRefItemViewHolder.tvHasUserAnswer.setText("回答错误");
                // Example: userAnswer "A" against itemAnswer "AB" on type "1" lands here and shows
                // the wrong icon.
                teachingRefItemViewHolder.tvHasUserAnswer.setVisibility(View.GONE);
                teachingRefItemViewHolder.ivRightOrWrong.setVisibility(View.VISIBLE);
                teachingRefItemViewHolder.ivRightOrWrong.setImageResource(R.mipmap.wrong);
            }
            // Answered items label the action as viewing instead of answering; both branches set
            // every visibility, so a recycled holder keeps none of the previous row's state.
            teachingRefItemViewHolder.tvShowPalist.setText("查看");
        } else {
            //未回答
            teachingRefItemViewHolder.tvHasUserAnswer.setText("未回答");
            teachingRefItemViewHolder.tvHasUserAnswer.setVisibility(View.VISIBLE);
            // Unanswered rows show the status text and hide the icon, the reverse of the answered
            // branch.
            teachingRefItemViewHolder.ivRightOrWrong.setVisibility(View.GONE);
            teachingRefItemViewHolder.tvShowPalist.setText("回答");
        }
        teachingRefItemViewHolder.tvItemContent.setText(learningItemListBean.getItemContent());
        //打开答题对话框,查看当前题目答案和解析
        teachingRefItemViewHolder.rlHasUserAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; the listeners capture this bind's
                // learningItemListBean, so they act on the item that was bound when the row was
                // last drawn.
                PalistDialog palistDialog = new PalistDialog(context);
                // The correct answer and analysis are shown only when the item has a non-empty
                // answer; otherwise setAnswer is not called here.
                if (learningItemListBean.getItemAnswer() != null && !"".equals(learningItemListBean.getItemAnswer())) {
                    palistDialog.setAnswer("正确答案:" + learningItemListBean.getItemAnswer(), "[解析]\n\b" + (learningItemListBean.getItemAnalysis() != null ? learningItemListBean.getItemAnalysis() : "无"));
                }
                // For open types "2" and "3" that the user has already answered, this second call
                // replaces the answer line with an empty string and keeps only the analysis; if
                // the user has not answered, the earlier call stands.
                if ("2".equals(learningItemListBean.getItemType()) || "3".equals(learningItemListBean.getItemType())) {
                    if (learningItemListBean.getUserAnswer() != null && !learningItemListBean.getUserAnswer().isEmpty()) {
                        palistDialog.setAnswer("", "[解析]\n\b" + (learningItemListBean.getItemAnalysis() != null ? learningItemListBean.getItemAnalysis() : "无"));
                    }
                }
                palistDialog.setLearningItemListBean(learningItemListBean);
                palistDialog.setOnDismissListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        palistDialog.dismiss();
                    }
                });
                palistDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        palistDialog.dismiss();
                    }
                });
                palistDialog.setOnSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty selection only shows a toast; nothing is sent and the button
                        // stays enabled.
                        if ("".equals(palistDialog.getSelectOptions())) {
                            ToastUtil.showShortToast("请做出选择");
                        } else {
                            // Submit stays disabled while the request is in flight; both onError
                            // and onNext enable it again, so a failed request can be retried.
                            palistDialog.setSubmitEnabled(false);
                            // The selection goes through StringUtil.sortString before it is sent
                            // as the item answer, so the stored answer is that helper's output,
                            // not the raw selection.
                            String sortedOptions = StringUtil.sortString(palistDialog.getSelectOptions());
                            AnswerLearningItemEntity answerLearningItemEntity = new AnswerLearningItemEntity();
                            answerLearningItemEntity.setItemAnswer(sortedOptions);
                            answerLearningItemEntity.setItemId(learningItemListBean.getItemId());
                            answerLearningItemEntity.setTeachingItemLinkId(learningItemListBean.getTeachingItemLinkid());
                            answerLearningItemEntity.setTeachingRefId(teachingRefId);
                            answerLearningItemEntity.setTeachingContentId(teachingContentId);
                            answerLearningItemEntity.setTeachingRefLearningId(teachingRefLearningId);
                            // The subscription is not kept, so dismissing the dialog or scrolling
                            // the row away does not cancel the request; its callbacks still touch
                            // this dialog.
                            courseService.answerLearningItem(answerLearningItemEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<AnswerLearningItemBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            palistDialog.setSubmitEnabled(true);
                                            ToastUtil.showShortToast("提交失败,请重试");
                                        }

                                        @Override
                                        public void onNext(AnswerLearningItemBean answerLearningItemBean) {
                                            palistDialog.setSubmitEnabled(true);
                                            // Only result code "00" refreshes and closes the
                                            // dialog; any other code leaves the dialog open with
                                            // submit enabled and shows no message.
                                            if ("00".equals(answerLearningItemBean.getResultCd())) {
                                                GetTeachingRefItemLearningInfoEntity getTeachingRefItemLearningInfoEntity = new GetTeachingRefItemLearningInfoEntity();
                                                getTeachingRefItemLearningInfoEntity.setTeachingContentId(teachingContentId);
                                                getTeachingRefItemLearningInfoEntity.setTeachingRefLearningId(teachingRefLearningId);
                                                // The refresh is asynchronous, so the dialog closes
                                                // right away and the list updates when the second
                                                // response arrives.
                                                getTeachingRefItemLearningInfo(getTeachingRefItemLearningInfoEntity);
                                                //回答完后关闭此对话框
                                                palistDialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                });
                // Shown after all listeners are set, so no click can arrive before the submit
                // handler exists.
                palistDialog.show();
            }
        });
        // Builds the same dialog and submit flow as the status-area listener above; a change to
        // one must be made in the other too, or the two entry points behave differently.
        teachingRefItemViewHolder.tvShowPalist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same per-tap dialog as above, holding this bind's item.
                PalistDialog palistDialog = new PalistDialog(context);
                if (learningItemListBean.getItemAnswer() != null && !"".equals(learningItemListBean.getItemAnswer())) {
                    palistDialog.setAnswer("正确答案:" + learningItemListBean.getItemAnswer(), "[解析]\n\b" + (learningItemListBean.getItemAnalysis() != null ? learningItemListBean.getItemAnalysis() : "无"));
                }

                // Same rule as before: an answered open-type item shows only the analysis, with an
                // empty answer line.
                if (("2".equals(learningItemListBean.getItemType()) || "3".equals(learningItemListBean.getItemType()))) {
                    if (learningItemListBean.getUserAnswer() != null && !learningItemListBean.getUserAnswer().isEmpty()) {
                        palistDialog.setAnswer("", "[解析]\n\b" + (learningItemListBean.getItemAnalysis() != null ? learningItemListBean.getItemAnalysis() : "无"));
                    }
                }
                palistDialog.setLearningItemListBean(learningItemListBean);
                palistDialog.setOnDismissListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        palistDialog.dismiss();
                    }
                });
                palistDialog.setOnCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        palistDialog.dismiss();
                    }
                });
                palistDialog.setOnSubmitListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty selection stops here with a toast, as in the other listener.
                        if ("".equals(palistDialog.getSelectOptions())) {
                            ToastUtil.showShortToast("请做出选择");
                        } else {
                            // Disabled until onError or onNext runs, so a second tap cannot send a
                            // duplicate request meanwhile.
                            palistDialog.setSubmitEnabled(false);
                            String sortedOptions = StringUtil.sortString(palistDialog.getSelectOptions());
                            AnswerLearningItemEntity answerLearningItemEntity = new AnswerLearningItemEntity();
                            answerLearningItemEntity.setItemAnswer(sortedOptions);
                            answerLearningItemEntity.setItemId(learningItemListBean.getItemId());
                            answerLearningItemEntity.setTeachingItemLinkId(learningItemListBean.getTeachingItemLinkid());
                            answerLearningItemEntity.setTeachingRefId(teachingRefId);
                            answerLearningItemEntity.setTeachingContentId(teachingContentId);
                            answerLearningItemEntity.setTeachingRefLearningId(teachingRefLearningId);
                            // Same request as the other listener, built from the same three
                            // constructor ids and the item's own two ids.
                            courseService.answerLearningItem(answerLearningItemEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<AnswerLearningItemBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            palistDialog.setSubmitEnabled(true);
                                            ToastUtil.showShortToast("提交失败,请重试");
                                        }

                                        @Override
                                        public void onNext(AnswerLearningItemBean answerLearningItemBean) {
                                            palistDialog.setSubmitEnabled(true);
                                            // Other result codes keep the dialog open and quiet,
                                            // as in the other listener.
                                            if ("00".equals(answerLearningItemBean.getResultCd())) {
                                                GetTeachingRefItemLearningInfoEntity getTeachingRefItemLearningInfoEntity = new GetTeachingRefItemLearningInfoEntity();
                                                getTeachingRefItemLearningInfoEntity.setTeachingContentId(teachingContentId);
                                                getTeachingRefItemLearningInfoEntity.setTeachingRefLearningId(teachingRefLearningId);
                                                // Refreshes the whole list rather than patching this
                                                // one row, so every row is redrawn from server data.
                                                getTeachingRefItemLearningInfo(getTeachingRefItemLearningInfoEntity);
                                                //回答完后关闭此对话框
                                                palistDialog.dismiss();
                                            }
                                        }
                                    });
                        }
                    }
                });
                // Shown only after its listeners are in place.
                palistDialog.show();
            }
        });
        /**
         * 配置PiList
         */
        if (learningItemListBean.getPiList() != null && !learningItemListBean.getPiList().isEmpty()) {
            // A fresh adapter and three-column grid are made on every bind, so nothing is shared
            // between rows.
            PiListAdapter piListAdapter = new PiListAdapter(context);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            teachingRefItemViewHolder.rvPilist.setAdapter(piListAdapter);
            teachingRefItemViewHolder.rvPilist.setLayoutManager(gridLayoutManager);
            // The list is passed after the adapter is attached.
            piListAdapter.setList(learningItemListBean.getPiList());
        } else {
            // 复用的ViewHolder不应显示上一题的图片
            teachingRefItemViewHolder.rvPilist.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Its fields are package-private so the generated ViewBinding class can assign them; they stay
     * null until ButterKnife.bind runs in the constructor.
     */
    public static class TeachingRefItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_pilist)
        RecyclerView rvPilist;
        @BindView(R.id.tv_item_type)
        TextView tvItemType;
        @BindView(R.id.rl_has_user_answer)
        RelativeLayout rlHasUserAnswer;
        @BindView(R.id.tv_has_user_answer)
        TextView tvHasUserAnswer;
        @BindView(R.id.iv_right_or_wrong)
        ImageView ivRightOrWrong;
        @BindView(R.id.tv_item_content)
        TextView tvItemContent;
        @BindView(R.id.tv_show_palist)
        TextView tvShowPalist;

        public TeachingRefItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView; an id missing from the row layout fails
            // here rather than later in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 说明:获取教学互动题目答题详情信息
     */
    private void getTeachingRefItemLearningInfo(GetTeachingRefItemLearningInfoEntity getTeachingRefItemLearningInfoEntity) {
        // Called only after a successful answer; it uses the content and learning ids and does not
        // use the item's own ids.
        courseService.getTeachingRefItemLearningInfo(getTeachingRefItemLearningInfoEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingRefItemLearningInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the rows keep their earlier state and no event is posted.
                        ToastUtil.showShortToast("刷新题目列表失败");
                    }

                    @Override
                    public void onNext(GetTeachingRefItemLearningInfoBean getTeachingRefItemLearningInfoBean) {
                        // Replaces the rows before scanning, so the scan and the display use the
                        // same list.
                        setList(getTeachingRefItemLearningInfoBean.getLearningItemList());
                        // Starts true and is cleared by any unanswered item.
                        boolean hasAnswerAll = true;
                        for (GetTeachingRefItemLearningInfoBean.LearningItemListBean learningItemListBean : getTeachingRefItemLearningInfoBean.getLearningItemList()) {
                            // A null or empty user answer counts as unanswered here, and an empty
                            // list yields true.
                            if (learningItemListBean.getUserAnswer() == null || "".equals(learningItemListBean.getUserAnswer())) {
                                hasAnswerAll = false;
                            }
                        }
                        // Posted after every successful refresh, even if the answered count did
                        // not change, so listeners must tolerate repeats.
                        BusProvider.getInstance().post(new AnswerLearningItemEvent(hasAnswerAll));
                    }
                });
    }
}
