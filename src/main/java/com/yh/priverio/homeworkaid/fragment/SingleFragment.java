/*
 * Shows one single-choice homework question: it fetches the question detail for the current page,
 * fills the header, stem, image strip and option list, and, depending on status, type and
 * deadline, reveals the correct answer and analysis. onCreateView reads the fragment arguments and
 * the host activity's intent extras, sets up both RecyclerViews, then either fetches the detail or
 * redraws the cached bean. Picking an option or choosing a menu action posts an event on the
 * shared bus carrying the current page, so the answer is handed off rather than sent to the server
 * here. The fetch subscription is added to the host activity's composite subscription and removed
 * again in onDestroyView.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.activity.QuestionDetailActivity;
import com.yh.priverio.homeworkaid.adapter.SingleImgAdapter;
import com.yh.priverio.homeworkaid.adapter.SingleOptionAdapter;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.dialog.PhotoViewDialog;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.yh.priverio.homeworkaid.event.AnswerHomeworkItemV2Event;
import com.yh.priverio.homeworkaid.event.SubmitHomeworkItemEvent;
import com.yh.priverio.homeworkaid.event.TurnToNextEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SingleFragment extends Fragment {

    @BindView(R.id.tv_single_type)
    TextView tvSingleType;
    @BindView(R.id.tv_single_count)
    TextView tvSingleCount;
    @BindView(R.id.rl_single_head)
    RelativeLayout rlSingleHead;
    @BindView(R.id.tv_single_name)
    TextView tvSingleName;
    @BindView(R.id.rv_single_img)
    RecyclerView rvSingleImg;
    @BindView(R.id.rv_single_option)
    RecyclerView rvSingleOption;
    @BindView(R.id.tv_single_right_answer)
    TextView tvSingleRightAnswer;
    @BindView(R.id.tv_single_your_answer)
    TextView tvSingleYourAnswer;
    @BindView(R.id.tv_single_your_answer_title)
    TextView tvSingleYourAnswerTitle;
    @BindView(R.id.tv_single_analysis)
    TextView tvSingleAnalysis;

    @BindView(R.id.ll_single_analysis_area)
    LinearLayout llSingleAnalysisArea;
    @BindView(R.id.ll_single_right_answer)
    LinearLayout llSingleRightAnswer;//正确答案是否显示

    /**
     * Cached detail of this question. When it is non-null, onCreateView redraws from it instead of
     * fetching again; answering or submitting sets it back to null so the next view creation
     * refetches.
     */
    private SelectItemPoolDetailByHomeworkIdBean bean;
    private HomeworkService homeworkService;
    private Subscription detailSubscription;

    /**
     * Zero-based index: it is shown as currentPage + 1 and sent unchanged as the item number, so
     * page 0 of 10 displays "1/10" and requests item "0".
     */
    private int currentPage;//当前题目
    private int sizeAllQuestion;//总共题目
    private String homeworkId;
    private String homeworkClassId;
    private String classId;
    private String homeworkResultId;
    private String studentRoleId;
    private String status;
    /**
     * Parsed with Long.parseLong and compared with TimeUtil.getCurrentTimeInLong, so it must be a
     * numeric string in the same unit; a null or non-numeric extra throws NumberFormatException.
     */
    private String finishTime;//作业结束时间
    /**
     * "0" or "1" selects which status values allow answering; "1" also adds learning seconds to
     * each answer and enables the review display for non-"0" statuses.
     */
    private String type;

    /**
     * Set from the loaded detail in setData and copied into every answer entity built for this
     * question.
     */
    private String itemId;

    /**
     * Options of the loaded question, replaced in setData and handed back to the option adapter
     * when a choice is made so it can redraw with the new selection.
     */
    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list = new ArrayList<>();

    private SingleOptionAdapter singleOptionAdapter;
    private SingleImgAdapter singleImgAdapter;
    private LinearLayoutManager singleSelectQuestionImgLinearLayoutManager;
    private LinearLayoutManager singleSelectQuestionOptionLinearLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_single, container, false);
        // Binding has to run before any bound view field is touched below; attachToRoot is false
        // because the fragment machinery adds the returned view itself.
        ButterKnife.bind(this, view);
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);

        // Arguments are optional; without them currentPage and sizeAllQuestion stay 0.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            currentPage = bundle.getInt("currentPage");
            sizeAllQuestion = bundle.getInt("sizeAllQuestion");
        }

        // All context ids come from the host activity's intent, not from the arguments, so every
        // page of the same homework shares them; a missing extra leaves the field null.
        homeworkId= getActivity().getIntent().getStringExtra("homeworkId");
        homeworkClassId = getActivity().getIntent().getStringExtra("homeworkClassId");
        classId= getActivity().getIntent().getStringExtra("classId");
        homeworkResultId= getActivity().getIntent().getStringExtra("homeworkResultId");
        studentRoleId= getActivity().getIntent().getStringExtra("studentRoleId");
        status= getActivity().getIntent().getStringExtra("status");
        finishTime= getActivity().getIntent().getStringExtra("finishTime");
        type = getActivity().getIntent().getStringExtra("type");

        // Nested scrolling is turned off for the option list so its scroll events are not
        // dispatched to an enclosing nested-scrolling parent.
        rvSingleOption.setNestedScrollingEnabled(false);

        singleImgAdapter = new SingleImgAdapter(getActivity());
        singleSelectQuestionImgLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Images run in one horizontal strip; the option list keeps the default vertical
        // orientation.
        singleSelectQuestionImgLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSingleImg.setAdapter(singleImgAdapter);
        rvSingleImg.setLayoutManager(singleSelectQuestionImgLinearLayoutManager);

        singleOptionAdapter = new SingleOptionAdapter(getActivity());
        singleSelectQuestionOptionLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvSingleOption.setAdapter(singleOptionAdapter);
        rvSingleOption.setLayoutManager(singleSelectQuestionOptionLinearLayoutManager);
        // The bean survives when only the view is recreated on the same fragment instance, so the
        // question is redrawn without a network call.
        if (bean == null) {
            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
        } else {
            setData(bean);
        }

        // Tapping an image opens it enlarged in a PhotoViewDialog using the holder's URL; long
        // presses do nothing.
        rvSingleImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSingleImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof SingleImgAdapter.SingleImgViewHolder) {
                    SingleImgAdapter.SingleImgViewHolder singleImgViewHolder = (SingleImgAdapter.SingleImgViewHolder) vh;
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
                    photoViewDialog.setImageUrl(singleImgViewHolder.imageUrl);
                    photoViewDialog.build();
                    photoViewDialog.show();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // Answering is enabled only before the deadline: with type "0" for status "0", "1" or "2",
        // with type "1" only for status "0". For example status "2" with type "1" gets no
        // listener, so taps on options do nothing; both branches install the same listener.
        if (("0".equals(status) || "1".equals(status)||"2".equals(status)) && "0".equals(type) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            singleOptionAdapter.setOnItemClickListener(new SingleOptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // The cast assumes the option adapter only passes SingleSelectOptionViewHolder
                    // instances.
                    SingleOptionAdapter.SingleSelectOptionViewHolder singleSelectOptionViewHolder = (SingleOptionAdapter.SingleSelectOptionViewHolder) vh;
                    //刷新adapter
                    singleOptionAdapter.setList(list, null, singleSelectOptionViewHolder.tvSingleOption.getText().toString());
                    //转换成事件对象
                    AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                    answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(singleSelectOptionViewHolder.optionNo));
                    answerHomeworkItemV2Event.setType("single");
                    //传递当前position
                    answerHomeworkItemV2Event.setPostion(currentPage);
                    // The event carries the answer entity, the "single" type and the current page,
                    // so a subscriber can tell which question was answered.
                    BusProvider.getInstance().post(answerHomeworkItemV2Event);
                    // Clearing the cache makes a recreated view fetch the detail again instead of
                    // redrawing the detail loaded before this choice.
                    bean = null;
                }
            });
        } else if ("0".equals(status) && "1".equals(type) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)){
            singleOptionAdapter.setOnItemClickListener(new SingleOptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    SingleOptionAdapter.SingleSelectOptionViewHolder singleSelectOptionViewHolder = (SingleOptionAdapter.SingleSelectOptionViewHolder) vh;
                    //刷新adapter
                    singleOptionAdapter.setList(list, null, singleSelectOptionViewHolder.tvSingleOption.getText().toString());
                    //转换成事件对象
                    AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                    answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(singleSelectOptionViewHolder.optionNo));
                    answerHomeworkItemV2Event.setType("single");
                    //传递当前position
                    answerHomeworkItemV2Event.setPostion(currentPage);
                    BusProvider.getInstance().post(answerHomeworkItemV2Event);
                    bean = null;
                }
            });
        }


        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Builds the answer for one chosen option from the intent ids, the loaded itemId and optionNo;
     * content and image stay null because a single-choice answer is only the option. For type "1"
     * the host must be QuestionDetailActivity, otherwise the cast throws ClassCastException.
     */
    private AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity(String optionNo) {
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = new AnswerHomeworkItemV2Entity();
        answerHomeworkItemV2Entity.setItemId(itemId);
        answerHomeworkItemV2Entity.setHomeworkClassId(homeworkClassId);
        answerHomeworkItemV2Entity.setHomeworkId(homeworkId);
        answerHomeworkItemV2Entity.setClassId(classId);
        answerHomeworkItemV2Entity.setHomeworkResultId(homeworkResultId);
        answerHomeworkItemV2Entity.setOptionNo(optionNo);
        answerHomeworkItemV2Entity.setAnswerContent(null);
        answerHomeworkItemV2Entity.setAnswerImage(null);
        if ("1".equals(type)){
            QuestionDetailActivity questionDetailActivity = (QuestionDetailActivity)getActivity();
            answerHomeworkItemV2Entity.setLearningSeconds(questionDetailActivity.getLearningSeconds()+"");
        }
        return answerHomeworkItemV2Entity;
    }

    /**
     * Request for this page's detail: itemNo is the zero-based page as text, and the student role
     * id goes in as memberRoleId.
     */
    private SelectItemPoolDetailByHomeworkIdEntity getSelectItemPoolDetailByHomeworkIdEntity() {
        SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity = new SelectItemPoolDetailByHomeworkIdEntity();
        selectItemPoolDetailByHomeworkIdEntity.setItemNo(currentPage+"");
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkId(homeworkId);
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkClassId(homeworkClassId);
        selectItemPoolDetailByHomeworkIdEntity.setMemberRoleId(studentRoleId);
        return selectItemPoolDetailByHomeworkIdEntity;
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, so setData may
     * touch views. Result code "00" caches and draws the detail, "91" starts the re-login flow,
     * and any other code is ignored; transport errors show a snack bar anchored to the option
     * list.
     */
    private void getQuestionDetailListData(SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity) {
        Subscription subscription = homeworkService.selectItemPoolDetailByHomeworkId(selectItemPoolDetailByHomeworkIdEntity).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectItemPoolDetailByHomeworkIdBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        ThrowableUtil.showSnackBar(e, rvSingleOption);
                    }

                    @Override
                    public void onNext(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {

                        if ("00".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            bean = selectItemPoolDetailByHomeworkIdBean;
                            setData(bean);
                        } else if ("91".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
        // Kept so onDestroyView can take it back out of the activity's composite subscription;
        // removing it there also unsubscribes it.
        detailSubscription = subscription;
    }

    /**
     * Picks one of three displays: type "1" with a status other than "0" shows the student's
     * answer, the correct answer and the analysis; otherwise a passed deadline shows the same;
     * otherwise the whole analysis area is hidden. For example type "0", status "1" hides it
     * before finishTime and shows it afterwards; at exactly finishTime it stays hidden because the
     * comparison is strict.
     */
    private void setData(SelectItemPoolDetailByHomeworkIdBean data) {
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean itemPoolDetailBean = data.getItemPoolDetail();
        tvSingleType.setText(itemPoolDetailBean.getItemTypeName());
        tvSingleCount.setText((currentPage + 1) + "/" + sizeAllQuestion);
        tvSingleName.setText(itemPoolDetailBean.getItemContent());
        if ("1".equals(type) && !"0".equals(status)){
            tvSingleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvSingleYourAnswer.setVisibility(View.VISIBLE);
            if (itemPoolDetailBean.getHomeworkItemResult()!=null && !TextUtils.isEmpty(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())){
                tvSingleYourAnswer.setText(itemPoolDetailBean.getHomeworkItemResult().getOptionNo());
            }
            if (itemPoolDetailBean.getItemAnswer() != null && !itemPoolDetailBean.getItemAnswer().isEmpty()){
                tvSingleRightAnswer.setText(itemPoolDetailBean.getItemAnswer());
            }else {
                // With no stored correct answer the whole row is hidden rather than left blank.
                llSingleRightAnswer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemPoolDetailBean.getItemAnalysis())) {
                tvSingleAnalysis.setText(itemPoolDetailBean.getItemAnalysis());
            }

        }else if (TimeUtil.getCurrentTimeInLong()>Long.parseLong(finishTime)){
            tvSingleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvSingleYourAnswer.setVisibility(View.VISIBLE);
            if (itemPoolDetailBean.getHomeworkItemResult()!=null && !TextUtils.isEmpty(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())){
                tvSingleYourAnswer.setText(itemPoolDetailBean.getHomeworkItemResult().getOptionNo());
            }
            if (itemPoolDetailBean.getItemAnswer() != null && !itemPoolDetailBean.getItemAnswer().isEmpty()){
                tvSingleRightAnswer.setText(itemPoolDetailBean.getItemAnswer());
            }else {
                llSingleRightAnswer.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(itemPoolDetailBean.getItemAnalysis())) {
                tvSingleAnalysis.setText(itemPoolDetailBean.getItemAnalysis());
            }

        }else {
            llSingleAnalysisArea.setVisibility(View.GONE);
        }

        singleImgAdapter.setList(itemPoolDetailBean.getPoolImageList());
        // The saved result lets the adapter mark a previously chosen option; the null text means
        // no fresh selection.
        singleOptionAdapter.setList(itemPoolDetailBean.getPoolAnswerList(), itemPoolDetailBean.getHomeworkItemResult(), null);
        // Updated last, so later option taps and answer entities refer to this question.
        list = itemPoolDetailBean.getPoolAnswerList();
        itemId = itemPoolDetailBean.getItemId();
    }

    /**
     * next_question posts TurnToNextEvent and consumes the selection. submit_answer posts
     * SubmitHomeworkItemEvent with the current page and clears the cache, then falls through to
     * the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.next_question) {
            //发送去下一页事件
            TurnToNextEvent turnToNextEvent = new TurnToNextEvent();
            BusProvider.getInstance().post(turnToNextEvent);
            return true;
        }else if (id == R.id.submit_answer) {
            //submit
            //transfer event
            SubmitHomeworkItemEvent submitHomeworkItemEvent = new SubmitHomeworkItemEvent();
            submitHomeworkItemEvent.setPostion(currentPage);
            BusProvider.getInstance().post(submitHomeworkItemEvent);
            bean = null;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        // The host activity must be a BaseActivity here as well, because the subscription is
        // removed from its composite subscription.
        if (detailSubscription != null) {
            ((BaseActivity) getActivity()).compositeSubscription.remove(detailSubscription);
            detailSubscription = null;
        }
        super.onDestroyView();
    }
}
