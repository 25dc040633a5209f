/*
 * Shows one true/false question of a homework set and lets the student answer it with T or F.
 * onCreateView reads this page's index and the question total from the arguments, and the homework
 * ids, status, type and finish time from the host activity's intent. It then either requests the
 * question detail or redraws the cached bean, and setData fills the views from it. Taps on the two
 * answer buttons build an answer entity and post it on the shared bus with this page's position,
 * and the options menu posts next or submit events. The bean field is kept while the fragment
 * instance lives and is cleared after each answer or submit, so the next view creation fetches
 * again.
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
import butterknife.OnClick;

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
import com.yh.priverio.homeworkaid.adapter.JudgeImgAdapter;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.dialog.PhotoViewDialog;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.SelectItemPoolDetailByHomeworkIdEntity;
import com.yh.priverio.homeworkaid.event.AnswerHomeworkItemV2Event;
import com.yh.priverio.homeworkaid.event.SubmitHomeworkItemEvent;
import com.yh.priverio.homeworkaid.event.TurnToNextEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 简介:判断题
 */

public class JudgeFragment extends Fragment {

    @BindView(R.id.tv_judge_type)
    TextView tvJudgeType;//类型
    @BindView(R.id.tv_judge_count)
    TextView tvJudgeCount;//题号
    @BindView(R.id.rl_judge_head)
    RelativeLayout rlJudgeHead;//题型、题号
    @BindView(R.id.tv_judge_name)
    TextView tvJudgeName;//题名
    @BindView(R.id.rv_judge_img)
    RecyclerView rvJudgeImg;//图片
    @BindView(R.id.tv_judge_true)
    TextView tvJudgeTrue;//正确
    @BindView(R.id.tv_judge_false)
    TextView tvJudgeFalse;//错误
    @BindView(R.id.tv_judge_your_answer)
    TextView tvJudgeYourAnswer;
    @BindView(R.id.tv_judge_right_answer)
    TextView tvJudgeRightAnswer;//正确答案
    @BindView(R.id.tv_judge_analysis)
    TextView tvJudgeAnalysis;//结果 解析
    @BindView(R.id.tv_judge_your_answer_title)
    TextView tvJudgeYourAnswerTitle;//你的答案tv
    @BindView(R.id.ll_judge_analysis_area)
    LinearLayout llJudgeAnalysisArea;//解析区域
    /**
     * Zero-based index. It is shown as currentPage + 1, so 0 of 10 reads 1/10, but it is sent
     * unchanged as the item number in the detail request.
     */
    private int currentPage;//当前页数
    private int sizeAllQuestion;//当前问题数量
    private HomeworkService homeworkService;
    private Subscription detailSubscription;
    /**
     * Last detail whose result code was "00". A recreated view redraws from it without a request.
     * Each accepted answer or submit sets it to null, so the next onCreateView loads the detail
     * again.
     */
    private SelectItemPoolDetailByHomeworkIdBean bean;//题目的详细信息
    private JudgeImgAdapter judgeImgAdapter;
    private LinearLayoutManager judgeSelectQuestionImgLinearLayoutManager;//图片布局
    private String homeworkId;
    private String homeworkClassId;
    private String classId;
    private String homeworkResultId;
    private String studentRoleId;
    /**
     * Set only in setData from the loaded detail. Until the first load completes, any answer
     * entity carries null here.
     */
    private String itemId;
    /**
     * Compared with the codes "0", "1" and "2". Together with type it decides whether taps are
     * accepted and whether the answer and analysis are shown.
     */
    private String status; //当前作业状态
    /**
     * Checked against "0" and "1". A value of "1" also adds the host activity's learning seconds
     * to each answer.
     */
    private String type;
    /**
     * Parsed with Long.parseLong and compared with TimeUtil.getCurrentTimeInLong(). It must
     * therefore be a numeric string in the same unit whenever a tap or setData runs.
     */
    private String finishTime;//完成时间

    /**
     * Accepts "T" when type is "0" and status is "0", "1" or "2", or when type is "1" and status
     * is "0", and only while the current time is before finishTime. For example, type "1" with
     * status "1" fails the first test on type and the second on status, so the tap does nothing.
     */
    @OnClick(R.id.tv_judge_true)
    void tvJudgeTrueOnclick() {
        if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && "0".equals(type)) {
            if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                // Selects only the chosen button at once, so the pick shows before anything else
                // happens.
                tvJudgeTrue.setSelected(true);
                tvJudgeFalse.setSelected(false);
                AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity("T"));
                answerHomeworkItemV2Event.setType("judge");
                answerHomeworkItemV2Event.setPostion(currentPage);
                // The event carries type "judge" and currentPage so that a subscriber can tell
                // which question on which page was answered.
                BusProvider.getInstance().post(answerHomeworkItemV2Event);
                // Dropping the cache makes the next onCreateView reload the detail, including the
                // saved choice, instead of redrawing the old bean.
                bean = null;
            }
        } else {
            // Reached only when the first test fails. With type "1", only status "0" is accepted
            // here.
            if ("1".equals(type) && "0".equals(status)) {
                if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                    tvJudgeTrue.setSelected(true);
                    tvJudgeFalse.setSelected(false);
                    AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                    answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity("T"));
                    answerHomeworkItemV2Event.setType("judge");
                    answerHomeworkItemV2Event.setPostion(currentPage);
                    BusProvider.getInstance().post(answerHomeworkItemV2Event);
                    bean = null;
                }
            }
        }
    }

    /**
     * Same checks as tvJudgeTrueOnclick, but with option "F". Any change to the status, type or
     * time rules has to be made in both handlers.
     */
    @OnClick(R.id.tv_judge_false)
    void tvJudgeFalseOnclick() {
        if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && "0".equals(type)) {
            if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                tvJudgeTrue.setSelected(false);
                tvJudgeFalse.setSelected(true);
                AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity("F"));
                answerHomeworkItemV2Event.setType("judge");
                answerHomeworkItemV2Event.setPostion(currentPage);
                BusProvider.getInstance().post(answerHomeworkItemV2Event);
                bean = null;
            }
        } else {
            if ("1".equals(type) && "0".equals(status)) {
                if (TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                    tvJudgeTrue.setSelected(false);
                    tvJudgeFalse.setSelected(true);
                    AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                    answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity("F"));
                    answerHomeworkItemV2Event.setType("judge");
                    answerHomeworkItemV2Event.setPostion(currentPage);
                    BusProvider.getInstance().post(answerHomeworkItemV2Event);
                    bean = null;
                }
            }
        }
    }


    /**
     * Builds the answer body for option "T" or "F". Content and image are set to null, since a
     * true/false item carries only the option.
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
        // Only for type "1" is the time spent added. The host activity must then be a
        // QuestionDetailActivity, or the cast throws.
        if ("1".equals(type)) {
            answerHomeworkItemV2Entity.setLearningSeconds(((QuestionDetailActivity) getActivity()).getLearningSeconds() + "");
        }
        return answerHomeworkItemV2Entity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_judge, container, false);
        // Views must be bound before anything below touches rvJudgeImg or the text views.
        ButterKnife.bind(this, view);
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        Bundle bundle = getArguments();
        // Without arguments both values stay 0, so the header reads 1/0 and item "0" is requested.
        if (bundle != null) {
            currentPage = bundle.getInt("currentPage");
            sizeAllQuestion = bundle.getInt("sizeAllQuestion");
        }
        // Homework context comes from the host activity's intent rather than the arguments, so
        // every page in the same activity shares it.
        homeworkId = getActivity().getIntent().getStringExtra("homeworkId");
        homeworkClassId = getActivity().getIntent().getStringExtra("homeworkClassId");
        classId = getActivity().getIntent().getStringExtra("classId");
        homeworkResultId = getActivity().getIntent().getStringExtra("homeworkResultId");
        studentRoleId = getActivity().getIntent().getStringExtra("studentRoleId");
        status = getActivity().getIntent().getStringExtra("status");
        finishTime = getActivity().getIntent().getStringExtra("finishTime");
        type = getActivity().getIntent().getStringExtra("type");
        judgeImgAdapter = new JudgeImgAdapter(getActivity());
        judgeSelectQuestionImgLinearLayoutManager = new LinearLayoutManager(getActivity());
        // Question images scroll in one horizontal strip.
        judgeSelectQuestionImgLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvJudgeImg.setAdapter(judgeImgAdapter);
        rvJudgeImg.setLayoutManager(judgeSelectQuestionImgLinearLayoutManager);
        // bean survives view recreation on the same fragment instance, so a kept bean is redrawn
        // without a network request.
        if (bean == null) {
            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
        } else {
            setData(bean);
        }
        // Tapping an image opens a PhotoViewDialog built from the tapped holder's ImageView. A
        // long press does nothing.
        rvJudgeImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rvJudgeImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof JudgeImgAdapter.JudgeImgViewHolder) {
                    JudgeImgAdapter.JudgeImgViewHolder judgeImgViewHolder = (JudgeImgAdapter.JudgeImgViewHolder) vh;
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(JudgeFragment.this.getActivity());
                    photoViewDialog.setImageView(judgeImgViewHolder.ivJudgeImg);
                    photoViewDialog.build();
                    photoViewDialog.show();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Without this, onOptionsItemSelected would not receive the next and submit menu items.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Request body for this page's detail. The item number is currentPage as a string, and the
     * member role is the student role id from the intent.
     */
    private SelectItemPoolDetailByHomeworkIdEntity getSelectItemPoolDetailByHomeworkIdEntity() {
        SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity = new SelectItemPoolDetailByHomeworkIdEntity();
        selectItemPoolDetailByHomeworkIdEntity.setItemNo(currentPage + "");
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkId(homeworkId);
        selectItemPoolDetailByHomeworkIdEntity.setHomeworkClassId(homeworkClassId);
        selectItemPoolDetailByHomeworkIdEntity.setMemberRoleId(studentRoleId);
        return selectItemPoolDetailByHomeworkIdEntity;
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread, so setData may touch
     * views. The subscription goes into the activity's compositeSubscription and is also kept in
     * detailSubscription so that onDestroyView can remove it.
     */
    private void getQuestionDetailListData(SelectItemPoolDetailByHomeworkIdEntity entity) {
        Subscription subscription = homeworkService.selectItemPoolDetailByHomeworkId(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectItemPoolDetailByHomeworkIdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures appear as a snackbar anchored to the image list. No data is
                        // drawn in that case.
                        ThrowableUtil.showSnackBar(e, rvJudgeImg);
                    }

                    @Override
                    public void onNext(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
                        // Result code "00" caches and draws the detail, and "91" starts a
                        // re-login. Any other code is ignored and leaves the views as they were.
                        if ("00".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            bean = selectItemPoolDetailByHomeworkIdBean;
                            setData(bean);
                        } else if ("91".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
        detailSubscription = subscription;
    }

    /**
     * Fills the header, question text and images, then restores the saved choice. The student's
     * answer and the analysis are shown when type is "1" and status is not "0"; otherwise they
     * appear only once finishTime has passed, and before that the analysis area stays hidden.
     */
    private void setData(SelectItemPoolDetailByHomeworkIdBean bean) {
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean itemPoolDetailBean = bean.getItemPoolDetail();
        tvJudgeType.setText(itemPoolDetailBean.getItemTypeName());
        // One-based display: currentPage 2 with 5 questions reads 3/5.
        tvJudgeCount.setText((currentPage + 1 + "/" + sizeAllQuestion));
        tvJudgeName.setText(itemPoolDetailBean.getItemContent());
        if ("1".equals(type) && !"0".equals(status)) {
            tvJudgeYourAnswerTitle.setVisibility(View.VISIBLE);
            tvJudgeYourAnswer.setVisibility(View.VISIBLE);
            // The answer text is replaced only when a non-empty option exists. Otherwise the view
            // keeps the text it already had.
            if (itemPoolDetailBean.getHomeworkItemResult() != null && !TextUtils.isEmpty(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())) {
                tvJudgeYourAnswer.setText(itemPoolDetailBean.getHomeworkItemResult().getOptionNo());
            }
            // The right answer is shown only together with an analysis. An empty analysis hides
            // the whole area, the right answer included.
            if (TextUtils.isEmpty(itemPoolDetailBean.getItemAnalysis())) {
                llJudgeAnalysisArea.setVisibility(View.GONE);
            } else {
                llJudgeAnalysisArea.setVisibility(View.VISIBLE);
                tvJudgeRightAnswer.setText(itemPoolDetailBean.getItemAnswer());
                tvJudgeAnalysis.setText(itemPoolDetailBean.getItemAnalysis());
            }
        } else {
            // Uses a strict greater-than, while the tap handlers need strict less-than. At the
            // exact finish time, taps are refused and the analysis is still hidden.
            if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)) {
                tvJudgeYourAnswerTitle.setVisibility(View.VISIBLE);
                tvJudgeYourAnswer.setVisibility(View.VISIBLE);
                if (itemPoolDetailBean.getHomeworkItemResult() != null && !TextUtils.isEmpty(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())) {
                    tvJudgeYourAnswer.setText(itemPoolDetailBean.getHomeworkItemResult().getOptionNo());
                }
                if (TextUtils.isEmpty(itemPoolDetailBean.getItemAnalysis())) {
                    llJudgeAnalysisArea.setVisibility(View.GONE);
                } else {
                    llJudgeAnalysisArea.setVisibility(View.VISIBLE);
                    tvJudgeRightAnswer.setText(itemPoolDetailBean.getItemAnswer());
                    tvJudgeAnalysis.setText(itemPoolDetailBean.getItemAnalysis());
                }
            } else {
                llJudgeAnalysisArea.setVisibility(View.GONE);
            }
        }
        judgeImgAdapter.setList(itemPoolDetailBean.getPoolImageList());
        // Stored here because getAnswerHomeworkItemV2Entity puts it into every answer sent from
        // this page.
        itemId = itemPoolDetailBean.getItemId();
        // "F" or "T" selects the matching button. Any other option leaves both buttons as they
        // were, and no result at all clears both.
        if (itemPoolDetailBean.getHomeworkItemResult() != null) {
            if ("F".equals(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())) {
                tvJudgeTrue.setSelected(false);
                tvJudgeFalse.setSelected(true);
            } else if ("T".equals(itemPoolDetailBean.getHomeworkItemResult().getOptionNo())) {
                tvJudgeTrue.setSelected(true);
                tvJudgeFalse.setSelected(false);
            }
        } else {
            tvJudgeTrue.setSelected(false);
            tvJudgeFalse.setSelected(false);
        }
    }

    /**
     * next_question posts TurnToNextEvent and consumes the click. submit_answer posts
     * SubmitHomeworkItemEvent with this page, drops the cached bean, and still falls through to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.next_question) {
            BusProvider.getInstance().post(new TurnToNextEvent());
            return true;
        } else if (item.getItemId() == R.id.submit_answer) {
            SubmitHomeworkItemEvent event = new SubmitHomeworkItemEvent();
            event.setPostion(currentPage);
            BusProvider.getInstance().post(event);
            bean = null;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Removing the pending detail request from the activity's composite unsubscribes it, so onNext
     * no longer reaches this fragment's released views. This is done before super.
     */
    @Override
    public void onDestroyView() {
        if (detailSubscription != null) {
            ((BaseActivity) getActivity()).compositeSubscription.remove(detailSubscription);
            detailSubscription = null;
        }
        super.onDestroyView();
    }
}
