/*
 * Shows one multiple-choice homework question and collects the options the student picks.
 * onCreateView reads paging values from the fragment arguments and the homework ids, status, type
 * and deadline from the host activity's intent. It then either reuses the cached response in bean
 * or fetches it through HomeworkService. setData fills the header, images, options and, depending
 * on type, status and finishTime, the answer-and-analysis area. Option taps edit the selectOption
 * string, and the answer leaves as a bus event when the page turns invisible or the submit menu
 * item is chosen; getAnswerHomeworkItemV2Entity builds the payload for both.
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
import com.fenvonia.extra.util.StringUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.activity.QuestionDetailActivity;
import com.yh.priverio.homeworkaid.adapter.MultipleImgAdapter;
import com.yh.priverio.homeworkaid.adapter.MultipleOptionAdapter;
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

public class MultipleFragment extends Fragment {
    @BindView(R.id.rl_multiple_head)
    RelativeLayout rlMultipleHead;
    @BindView(R.id.tv_multiple_name)
    TextView tvMultipleName;
    @BindView(R.id.rv_multiple_img)
    RecyclerView rvMultipleImg;
    @BindView(R.id.rv_multiple_option)
    RecyclerView rvMultipleOption;


    @BindView(R.id.tv_multiple_type)
    TextView tvMultipleType;
    @BindView(R.id.tv_multiple_count)
    TextView tvMultipleCount;

    @BindView(R.id.ll_multiple_right_answer)
    LinearLayout llMultipleRightAnswer;
    @BindView(R.id.tv_multiple_right_answer)
    TextView tvMultipleRightAnswer;
    @BindView(R.id.tv_multiple_your_answer)
    TextView tvMultipleYourAnswer;
    @BindView(R.id.ll_multiple_analysis_area)
    LinearLayout llMultipleAnalysisArea;
    @BindView(R.id.tv_multiple_your_answer_title)
    TextView tvMultipleYourAnswerTitle;




    @BindView(R.id.tv_multiple_analysis)
    TextView tvMultipleAnalysis;
    /**
     * Zero-based index of this question; it is sent as the item number in the detail request and
     * as the position in posted events, and is shown one higher in the counter.
     */
    private int currentPage;
    private HomeworkService homeworkService;
    private Subscription detailSubscription;
    private MultipleImgAdapter multipleImgAdapter;
    private MultipleOptionAdapter multipleOptionAdapter;
    private LinearLayoutManager multipleSelectQuestionImgLayoutManager;
    private LinearLayoutManager multipleSelectQuestionOptionLayoutManager;
    private int sizeAllQuestion;

    private String homeworkId;
    private String homeworkClassId;
    private String classId;
    private String homeworkResultId;
    private String studentRoleId;
    private String itemId;
    private String status;
    /**
     * Cached detail response. While it is non-null, a recreated view renders from it without a
     * network call; it is cleared after an answer is posted so the next view reloads from the
     * server.
     */
    private SelectItemPoolDetailByHomeworkIdBean bean;
    private String finishTime;
    private String type;

    /**
     * Option rows of the current question, replaced by setData and handed back to the option
     * adapter after every tap.
     */
    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list = new ArrayList<>();
    /**
     * Picked option labels joined in tap order, e.g. "AC". It starts from the server's stored
     * optionNo, or "" when none is stored.
     */
    private String selectOption;
    /**
     * Selection at the last menu submit; both submit paths compare against it to avoid resending
     * an unchanged answer.
     */
    private String preSelectOption;
    /**
     * Set by an option tap and cleared when the invisibility path posts an answer, so that path
     * only fires after user interaction.
     */
    private boolean isClicked = false;

//用于点上一题,滑动改完选项后提交
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // When the page becomes invisible, the changed answer is posted for saving. The status
        // check comes first, so finishTime is parsed only once status has been read from the
        // intent.
        super.setUserVisibleHint(isVisibleToUser);
        //首先判断当前页面对用户是否可见，可见则直接返回
        if(isVisibleToUser){
        }else{
            //不可见的时候提交修改后的答案
            if (("0".equals(status) || "1".equals(status) || "2".equals(status))
                    && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                // Post only if the student tapped, something is picked, and the pick differs from
                // the last menu submit.
                if (isClicked && !TextUtils.isEmpty(selectOption)
                      &&(preSelectOption==null || !preSelectOption.equals(selectOption) )) {
                    // Skip when the pick equals the answer the server already holds. isClicked
                    // stays set in that case.
                    if (bean != null
                            && bean.getItemPoolDetail() != null
                            && bean.getItemPoolDetail().getHomeworkItemResult() != null
                            && bean.getItemPoolDetail().getHomeworkItemResult().getOptionNo() != null
                            && selectOption.equals(bean.getItemPoolDetail().getHomeworkItemResult().getOptionNo())) {
                        return;
                    }
                    // Clearing the flag means leaving the page again without a new tap posts
                    // nothing.
                    isClicked = false;
                    // The raw tap-order string is passed through StringUtil.sortString before it
                    // is sent.
                    String sortedOption = StringUtil.sortString(selectOption);
                    AnswerHomeworkItemV2Event answerHomeworkItemV2Event = new AnswerHomeworkItemV2Event();
                    answerHomeworkItemV2Event.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(sortedOption));
                    answerHomeworkItemV2Event.setType("multi");
                    answerHomeworkItemV2Event.setPostion(currentPage);
                    // The "multi" type and currentPage travel with the entity so the receiver
                    // knows which page and kind of question the answer belongs to.
                    BusProvider.getInstance().post(answerHomeworkItemV2Event);
                    // Dropping the cache forces the next onCreateView to fetch the saved state
                    // again.
                    bean = null;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_multiple, container, false);
        ButterKnife.bind(this, view);
        // The service is created on every view creation from the application-wide HttpMethod
        // instance.
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            currentPage = arguments.getInt("currentPage");
            sizeAllQuestion = arguments.getInt("sizeAllQuestion");
        }
        // These identifiers come from the host activity's intent, not the fragment arguments, so
        // every page of that activity shares them.
        homeworkId = getActivity().getIntent().getStringExtra("homeworkId");
        homeworkClassId = getActivity().getIntent().getStringExtra("homeworkClassId");
        classId = getActivity().getIntent().getStringExtra("classId");
        homeworkResultId = getActivity().getIntent().getStringExtra("homeworkResultId");
        studentRoleId = getActivity().getIntent().getStringExtra("studentRoleId");
        status = getActivity().getIntent().getStringExtra("status");
        finishTime=getActivity().getIntent().getStringExtra("finishTime");
        type=getActivity().getIntent().getStringExtra("type");

        // Nested scrolling is turned off on the option list only, so it does not scroll on its own
        // inside the page.
        rvMultipleOption.setNestedScrollingEnabled(false);
        multipleImgAdapter = new MultipleImgAdapter(getActivity());
        multipleSelectQuestionImgLayoutManager = new LinearLayoutManager(getActivity());
        multipleSelectQuestionImgLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMultipleImg.setAdapter(multipleImgAdapter);
        rvMultipleImg.setLayoutManager(multipleSelectQuestionImgLayoutManager);

        multipleOptionAdapter = new MultipleOptionAdapter(getActivity());
        multipleSelectQuestionOptionLayoutManager = new LinearLayoutManager(getActivity());
        rvMultipleOption.setAdapter(multipleOptionAdapter);
        rvMultipleOption.setLayoutManager(multipleSelectQuestionOptionLayoutManager);


        // bean is a fragment field that outlives the view, so a view rebuilt while it is cached
        // skips the request.
        if (bean == null) {
            getQuestionDetailListData(getSelectItemPoolDetailByHomeworkIdEntity());
        } else {
            setData(bean);
        }

        // Tapping an image opens it in a PhotoViewDialog, using the URL kept on the view holder;
        // long presses do nothing.
        rvMultipleImg.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMultipleImg) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof MultipleImgAdapter.MultipleImgViewHolder) {
                    MultipleImgAdapter.MultipleImgViewHolder holder = (MultipleImgAdapter.MultipleImgViewHolder) vh;
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(getActivity());
                    photoViewDialog.setImageUrl(holder.imageUrl);
                    photoViewDialog.build();
                    photoViewDialog.show();
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Options are editable for type "0" with status "0", "1" or "2", or for type "1" with
        // status "0", and in both cases only before finishTime. Otherwise no click listener is set
        // and the list is read-only.
        if (("0".equals(status) || "1".equals(status) || "2".equals(status))
                && "0".equals(type)
                &&TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            multipleOptionAdapter.setOnItemClickListener(new MultipleOptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    isClicked = true;
                    MultipleOptionAdapter.MultipleOptionViewHolder holder = (MultipleOptionAdapter.MultipleOptionViewHolder) vh;

                    // A selected row is removed from the string, and any other row is appended.
                    // For example, with "AC", tapping the selected C gives "A", and tapping B then
                    // gives "AB".
                    if (holder.tvMultipleOption.isSelected()) {
                        selectOption = selectOption.replace(holder.tvMultipleOption.getText().toString(), "");
                    } else {
                        selectOption = selectOption + holder.tvMultipleOption.getText().toString();
                    }


                    // Passes a null result together with the current selection string, unlike
                    // setData, which passes the server result and no string.
                    multipleOptionAdapter.setList(list, null, selectOption);
                }
            });
        }else if("1".equals(type)&&"0".equals(status)&&TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)){
            multipleOptionAdapter.setOnItemClickListener(new MultipleOptionAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    isClicked = true;
                    MultipleOptionAdapter.MultipleOptionViewHolder holder = (MultipleOptionAdapter.MultipleOptionViewHolder) vh;

                    if (holder.tvMultipleOption.isSelected()) {
                        selectOption = selectOption.replace(holder.tvMultipleOption.getText().toString(), "");
                    } else {
                        selectOption = selectOption + holder.tvMultipleOption.getText().toString();
                    }


                    multipleOptionAdapter.setList(list, null, selectOption);
                }
            });
        }

        setHasOptionsMenu(true);

        return view;
    }

    private SelectItemPoolDetailByHomeworkIdEntity getSelectItemPoolDetailByHomeworkIdEntity() {
        SelectItemPoolDetailByHomeworkIdEntity entity = new SelectItemPoolDetailByHomeworkIdEntity();
        // The item number is the zero-based page index turned into a string, e.g. page 2 is sent
        // as "2".
        entity.setItemNo(currentPage + "");
        entity.setHomeworkId(homeworkId);
        entity.setHomeworkClassId(homeworkClassId);
        entity.setMemberRoleId(studentRoleId);
        return entity;
    }

    private void getQuestionDetailListData(SelectItemPoolDetailByHomeworkIdEntity selectItemPoolDetailByHomeworkIdEntity) {

        // The request runs on the io scheduler and delivers on the main thread, where the views
        // are updated.
        Subscription subscription = homeworkService.selectItemPoolDetailByHomeworkId(selectItemPoolDetailByHomeworkIdEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<SelectItemPoolDetailByHomeworkIdBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures are shown as a snackbar anchored to the option
                        // list; nothing is retried.
                        ThrowableUtil.showSnackBar(e, rvMultipleOption);
                    }

                    @Override
                    public void onNext(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
                        // "00" caches and renders the response, "91" sends the user to log in
                        // again, and any other result code is ignored.
                        if ("00".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            bean=selectItemPoolDetailByHomeworkIdBean;
                            setData(bean);
                        } else if ("91".equals(selectItemPoolDetailByHomeworkIdBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
        // The handle is kept so onDestroyView can take it out of the activity's composite when
        // this view goes away.
        detailSubscription = subscription;
    }

    private void setData(SelectItemPoolDetailByHomeworkIdBean selectItemPoolDetailByHomeworkIdBean) {
        SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean itemPoolDetail = selectItemPoolDetailByHomeworkIdBean.getItemPoolDetail();
        tvMultipleType.setText(itemPoolDetail.getItemTypeName());
        // Counter is one-based, e.g. currentPage 2 of sizeAllQuestion 10 shows "3/10".
        tvMultipleCount.setText((currentPage + 1) + "/" + sizeAllQuestion);
        tvMultipleName.setText(itemPoolDetail.getItemContent());
        //如果要查看题目解析，就把题目解析显示出来
        if("1".equals(type)&&!"0".equals(status)){
            tvMultipleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvMultipleYourAnswer.setVisibility(View.VISIBLE);
            if(itemPoolDetail.getHomeworkItemResult()!=null){
                if(!TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getOptionNo())){
                    tvMultipleYourAnswer.setText(itemPoolDetail.getHomeworkItemResult().getOptionNo());
                }
            }
            if(itemPoolDetail.getItemAnswer()!=null && !itemPoolDetail.getItemAnswer().isEmpty()){
                tvMultipleRightAnswer.setText(itemPoolDetail.getItemAnswer());
            }else{
                llMultipleRightAnswer.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(itemPoolDetail.getItemAnalysis())){
                tvMultipleAnalysis.setText(itemPoolDetail.getItemAnalysis());
            }
        }else if(TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)){
            tvMultipleYourAnswerTitle.setVisibility(View.VISIBLE);
            tvMultipleYourAnswer.setVisibility(View.VISIBLE);
            if(itemPoolDetail.getHomeworkItemResult()!=null){
                if(!TextUtils.isEmpty(itemPoolDetail.getHomeworkItemResult().getOptionNo())){
                    tvMultipleYourAnswer.setText(itemPoolDetail.getHomeworkItemResult().getOptionNo());
                }
            }
            if(itemPoolDetail.getItemAnswer()!=null && !itemPoolDetail.getItemAnswer().isEmpty()){
                tvMultipleRightAnswer.setText(itemPoolDetail.getItemAnswer());
            }else{
                llMultipleRightAnswer.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(itemPoolDetail.getItemAnalysis())){
                tvMultipleAnalysis.setText(itemPoolDetail.getItemAnalysis());
            }
        }else{
            //隐藏答案解析的区域
            llMultipleAnalysisArea.setVisibility(View.GONE);
        }

        multipleImgAdapter.setList(itemPoolDetail.getPoolImageList());
        // The option adapter gets the stored result and no selection string, so the first render
        // reflects what the server holds.
        multipleOptionAdapter.setList(itemPoolDetail.getPoolAnswerList(), itemPoolDetail.getHomeworkItemResult(), null);
        // Seeds selectOption from the stored answer so later taps add to or remove from it rather
        // than starting empty.
        if (itemPoolDetail.getHomeworkItemResult() == null
                || itemPoolDetail.getHomeworkItemResult().getOptionNo() == null) {
            selectOption = "";
        } else {
            selectOption = itemPoolDetail.getHomeworkItemResult().getOptionNo();
        }
        list = itemPoolDetail.getPoolAnswerList();
        itemId = itemPoolDetail.getItemId();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // "Next" only posts a TurnToNextEvent; it does not submit the current choice.
        if (item.getItemId() == R.id.next_question) {
            BusProvider.getInstance().post(new TurnToNextEvent());
            return true;
        } else if (item.getItemId() == R.id.submit_answer) {
            if (TextUtils.isEmpty(selectOption)) {
                ToastUtil.showShortToast("请先选择答案");

            } else {
                // A submit event is always posted with the page position, but it carries an answer
                // entity only when the selection differs from the previous menu submit.
                SubmitHomeworkItemEvent submitHomeworkItemEvent = new SubmitHomeworkItemEvent();
                if(preSelectOption==null || !preSelectOption.equals(selectOption)){
                    String sortedOption = StringUtil.sortString(selectOption);
                    submitHomeworkItemEvent.setAnswerHomeworkItemV2Entity(getAnswerHomeworkItemV2Entity(sortedOption));
                }
                submitHomeworkItemEvent.setPostion(currentPage);
                BusProvider.getInstance().post(submitHomeworkItemEvent);
                // Records what was submitted so a repeat submit or a later page hide with the same
                // pick sends no new answer.
                preSelectOption = selectOption;
                bean = null;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private AnswerHomeworkItemV2Entity getAnswerHomeworkItemV2Entity(String optionNo) {
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = new AnswerHomeworkItemV2Entity();
        answerHomeworkItemV2Entity.setItemId(itemId);
        answerHomeworkItemV2Entity.setHomeworkClassId(homeworkClassId);
        answerHomeworkItemV2Entity.setHomeworkId(homeworkId);
        answerHomeworkItemV2Entity.setClassId(classId);
        answerHomeworkItemV2Entity.setHomeworkResultId(homeworkResultId);
        answerHomeworkItemV2Entity.setOptionNo(optionNo);
        // Multiple-choice answers carry only option labels, so text and image content are null.
        answerHomeworkItemV2Entity.setAnswerContent(null);
        answerHomeworkItemV2Entity.setAnswerImage(null);
        // Learning seconds are added only for type "1"; this casts the host to
        // QuestionDetailActivity, so it needs that activity.
        if("1".equals(type)){
            //算学习时长
            answerHomeworkItemV2Entity.setLearningSeconds(""+((QuestionDetailActivity)getActivity()).getLearningSeconds());
        }
        return answerHomeworkItemV2Entity;
    }


    @Override
    public void onDestroyView() {
        // Removing the subscription from the RxJava 1 CompositeSubscription also unsubscribes it,
        // so a late response cannot touch the views being destroyed.
        if (detailSubscription != null) {
            ((BaseActivity) getActivity()).compositeSubscription.remove(detailSubscription);
            detailSubscription = null;
        }
        super.onDestroyView();

    }


}
