/*
 * Shows one homework assignment's details and its item list, and lets the student submit it.
 * onCreate reads ids, status, type and the deadline from the launching Intent, sets up two item
 * lists and loads the detail. The detail response then picks one of two item requests from type,
 * status and whether the current time is past finishTime. Both item requests refill shared state:
 * itemTypeList, the counts, and (editable path only) hasAnswerList. The item-click handlers pass
 * that state to QuestionDetailActivity, and the submit action checks the counts. The activity
 * registers on the Otto bus in onCreate and unregisters in onDestroy.
 */
package com.yh.priverio.homeworkaid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.squareup.otto.Subscribe;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.R2;
import com.yh.priverio.homeworkaid.adapter.AnswerListAdapter;
import com.yh.priverio.homeworkaid.adapter.QuestionListAdapter;
import com.yh.priverio.homeworkaid.bean.SelectMyHomeworkDetailBean;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemBean;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemFinishedBean;
import com.yh.priverio.homeworkaid.bean.SubmitHomeworkItemBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.SelectMyHomeworkDetailEntity;
import com.yh.priverio.homeworkaid.entity.SelectSingleHomeworkItemEntity;
import com.yh.priverio.homeworkaid.entity.SubmitHomeworkItemEntity;
import com.yh.priverio.homeworkaid.event.RefreshHomeworkEvent;
import com.yh.priverio.homeworkaid.event.UpdateStatusEvent;
import com.yh.priverio.homeworkaid.view.FractionView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Every request runs on the io scheduler and delivers its result on the main thread. Each
 * Subscription is added to compositeSubscription, a field inherited from BaseActivity. Result code
 * "00" is handled as success and "91" calls ReLoginUtil.reLogin(); any other code is ignored
 * except in submitAnswer.
 */
public class HomeworkDetailActivity extends BaseActivity {
    @BindView(R2.id.tb_homework_detail)
    Toolbar tbHomeworkDetail;
    @BindView(R2.id.rv_answer_question)
    RecyclerView rvAnswerQuestion;
    @BindView(R2.id.rv_homework_detail_question)
    RecyclerView rvHomeworkDetailQuestion;
    @BindView(R2.id.tv_answer_time)
    TextView tvAnswerTime;
    @BindView(R2.id.tv_homework_detail_subject)
    TextView tvHomeworkDetailSubject;
    @BindView(R2.id.tv_homework_detail_teacher)
    TextView tvHomeworkDetailTeacher;
    @BindView(R2.id.tv_homework_detail_create_time)
    TextView tvHomeworkDetailCreateTime;
    @BindView(R2.id.tv_homework_detail_finish_time)
    TextView tvHomeworkDetailFinishTime;
    @BindView(R2.id.tv_homework_detail_claim)
    TextView tvHomeworkDetailClaim;
    @BindView(R2.id.ll_homework_detail_content)
    LinearLayout llHomeworkDetailContent;
    @BindView(R2.id.fv_fraction)
    FractionView fvFraction;

    /**
     * Created once in onCreate from the HttpMethod singleton; every request in this class goes
     * through it.
     */
    private HomeworkService homeworkService;
    /**
     * classId, homeworkClassId, homeworkId and homeworkResultId come straight from the Intent and
     * are copied unchanged into each request entity and each QuestionDetailActivity intent.
     */
    private String classId;
    private String homeworkClassId;
    private String homeworkId;
    private String homeworkResultId;
    /**
     * Compared only against "0", "1" and "2". updateStatus overwrites it with "2", and later
     * detail loads and item taps see the new value.
     */
    private String status;
    /**
     * Parsed with Long.parseLong wherever it is used and compared with
     * TimeUtil.getCurrentTimeInLong(). A null or non-numeric extra throws NumberFormatException in
     * onCreateOptionsMenu, onRestart and the detail response.
     */
    private String finishTime;
    /**
     * Only the value "1" changes which item request the detail response makes; any other value
     * takes the plain deadline split. The submit menu appears only for "0".
     */
    private String type;
    private String homeworkName;
    private AnswerListAdapter answerListAdapter;
    private LinearLayoutManager answerListLinearLayoutManager;
    private QuestionListAdapter questionListAdapter;
    private LinearLayoutManager questionListLinearLayoutManager;
    /**
     * totalCount and finishCount stay null until an item request succeeds, and submit does nothing
     * while either is null. They are compared as strings, so "5" and "5" match.
     */
    private String totalCount;
    private String finishCount;
    /**
     * True only when the Intent status was exactly "0"; a null or missing status gives false.
     */
    private boolean canSubmit;
    /**
     * Stays 0 until a detail response carries learning seconds. It is forwarded to
     * QuestionDetailActivity on every item tap.
     */
    private long learningSeconds;
    /**
     * One item type per item, in list order. Both lists are created as ArrayList and only cleared
     * and refilled, so the casts when building the Intent extras hold.
     */
    private List<String> itemTypeList = new ArrayList<>();
    /**
     * Zero-based positions of items whose finished flag is "1". For example, flags "1","0","1"
     * give [0, 2]. Only selectSingleHomeworkItem fills it; the finished path leaves it as it was.
     */
    private List<Integer> hasAnswerList = new ArrayList<>();
    /**
     * Reset to 0 on each successful finished-items response, so repeat loads from onRestart do not
     * add to the old count.
     */
    private int correctNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_detail);
        ButterKnife.bind(this);
        // Replaced at once by homeworkName below; this title only stays if that extra is null.
        tbHomeworkDetail.setTitle("作业详情");
        setSupportActionBar(tbHomeworkDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        rvHomeworkDetailQuestion.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        classId = intent.getStringExtra("classId");
        homeworkClassId = intent.getStringExtra("homeworkClassId");
        homeworkId = intent.getStringExtra("homeworkId");
        homeworkResultId = intent.getStringExtra("homeworkResultId");
        status = intent.getStringExtra("status");
        finishTime = intent.getStringExtra("finishTime");
        homeworkName = intent.getStringExtra("homeworkName");
        type = intent.getStringExtra("type");
        tbHomeworkDetail.setTitle(homeworkName);
        // Only the exact string "0" enables submission. Any other status, including null, starts
        // with canSubmit false.
        if (("0").equals(status)) {
            canSubmit = true;
        } else {
            canSubmit = false;
        }
        answerListAdapter = new AnswerListAdapter(this);
        answerListLinearLayoutManager = new LinearLayoutManager(this);
        rvAnswerQuestion.setAdapter(answerListAdapter);
        rvAnswerQuestion.setLayoutManager(answerListLinearLayoutManager);
        questionListAdapter = new QuestionListAdapter(this);
        questionListLinearLayoutManager = new LinearLayoutManager(this);
        rvHomeworkDetailQuestion.setAdapter(questionListAdapter);
        rvHomeworkDetailQuestion.setLayoutManager(questionListLinearLayoutManager);
        // The load starts before the click listeners and bus registration are set up. Its result
        // is observed on the main thread, so it is handled only after onCreate returns.
        selectMyHomeworkDetail(getSelectMyHomeworkDetailEntity());
        // Taps on the editable answer list open QuestionDetailActivity at the holder's
        // currentPage. Both lists, the ids, status, deadline, type and elapsed seconds are passed
        // as they stand at tap time. If the item request has not returned yet, the lists are
        // empty.
        rvAnswerQuestion.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAnswerQuestion) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof AnswerListAdapter.AnswerListViewHolder) {
                    AnswerListAdapter.AnswerListViewHolder viewHolder = (AnswerListAdapter.AnswerListViewHolder) vh;
                    Intent questionDetailIntent = new Intent(HomeworkDetailActivity.this, QuestionDetailActivity.class);
                    questionDetailIntent.putStringArrayListExtra("itemTypeList", (ArrayList<String>) itemTypeList);
                    questionDetailIntent.putIntegerArrayListExtra("hasAnswerList", (ArrayList<Integer>) hasAnswerList);
                    questionDetailIntent.putExtra("currentPage", viewHolder.currentPage);
                    questionDetailIntent.putExtra("homeworkId", homeworkId);
                    questionDetailIntent.putExtra("homeworkClassId", homeworkClassId);
                    questionDetailIntent.putExtra("classId", classId);
                    questionDetailIntent.putExtra("homeworkResultId", homeworkResultId);
                    // The role id is read from preferences under CURRENTMEMBERROLEID on each tap,
                    // not cached.
                    questionDetailIntent.putExtra("studentRoleId", PreferencesUtils.getString(LCApplication.getInstance(), "CURRENTMEMBERROLEID"));
                    questionDetailIntent.putExtra("status", status);
                    questionDetailIntent.putExtra("finishTime", finishTime);
                    questionDetailIntent.putExtra("type", type);
                    questionDetailIntent.putExtra("learningSeconds", learningSeconds);
                    startActivity(questionDetailIntent);
                }
            }
        });
        // The same extras as the answer list, sent from the finished-question list. Only holders
        // of QuestionListViewHolder react.
        rvHomeworkDetailQuestion.addOnItemTouchListener(new OnRecyclerItemClickListener(rvHomeworkDetailQuestion) {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof QuestionListAdapter.QuestionListViewHolder) {
                    QuestionListAdapter.QuestionListViewHolder viewHolder = (QuestionListAdapter.QuestionListViewHolder) vh;
                    Intent questionDetailIntent = new Intent(HomeworkDetailActivity.this, QuestionDetailActivity.class);
                    questionDetailIntent.putStringArrayListExtra("itemTypeList", (ArrayList<String>) itemTypeList);
                    questionDetailIntent.putIntegerArrayListExtra("hasAnswerList", (ArrayList<Integer>) hasAnswerList);
                    questionDetailIntent.putExtra("currentPage", viewHolder.currentPage);
                    questionDetailIntent.putExtra("homeworkId", homeworkId);
                    questionDetailIntent.putExtra("homeworkClassId", homeworkClassId);
                    questionDetailIntent.putExtra("classId", classId);
                    questionDetailIntent.putExtra("homeworkResultId", homeworkResultId);
                    questionDetailIntent.putExtra("studentRoleId", PreferencesUtils.getString(LCApplication.getInstance(), "CURRENTMEMBERROLEID"));
                    questionDetailIntent.putExtra("status", status);
                    questionDetailIntent.putExtra("finishTime", finishTime);
                    questionDetailIntent.putExtra("type", type);
                    questionDetailIntent.putExtra("learningSeconds", learningSeconds);
                    startActivity(questionDetailIntent);
                }
            }
        });
        // Must be paired with the unregister call in onDestroy; only then is updateStatus reached.
        BusProvider.getInstance().register(this);
    }

    /**
     * Builds the detail request from the four Intent ids.
     */
    private SelectMyHomeworkDetailEntity getSelectMyHomeworkDetailEntity() {
        SelectMyHomeworkDetailEntity entity = new SelectMyHomeworkDetailEntity();
        entity.setClassId(classId);
        entity.setHomeworkClassId(homeworkClassId);
        entity.setHomeworkId(homeworkId);
        entity.setHomeworkResultId(homeworkResultId);
        return entity;
    }

    /**
     * Loads the assignment detail, fills the header labels and starts exactly one item request. An
     * error shows a snackbar on the question list.
     */
    private void selectMyHomeworkDetail(SelectMyHomeworkDetailEntity entity) {
        Subscription subscription = homeworkService.selectMyHomeworkDetailFinished(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectMyHomeworkDetailBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvHomeworkDetailQuestion);
                    }

                    @Override
                    public void onNext(SelectMyHomeworkDetailBean selectMyHomeworkDetailBean) {
                        if (("00").equals(selectMyHomeworkDetailBean.getResultCd())) {
                            // Type "1" with any status but "0": the answer list is hidden, the
                            // elapsed time is shown, and the finished items are loaded.
                            if (("1").equals(type) && !("0").equals(status)) {
                                rvAnswerQuestion.setVisibility(View.GONE);
                                tvAnswerTime.setVisibility(View.VISIBLE);
                                selectSingleHomeworkItemFinished(getSelectSingleHomeworkItemEntity());
                            } else if (("1").equals(type) && ("0").equals(status)) {
                                if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)) {
                                    selectSingleHomeworkItemFinished(getSelectSingleHomeworkItemEntity());
                                } else {
                                    rvHomeworkDetailQuestion.setVisibility(View.GONE);
                                    selectSingleHomeworkItem(getSelectSingleHomeworkItemEntity());
                                }
                            } else {
                                if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(finishTime)) {
                                    selectSingleHomeworkItemFinished(getSelectSingleHomeworkItemEntity());
                                } else {
                                    selectSingleHomeworkItem(getSelectSingleHomeworkItemEntity());
                                }
                            }
                            // learningSeconds keeps its old value when the response has none. The
                            // label is set even while tvAnswerTime is hidden.
                            if (selectMyHomeworkDetailBean.getHomeworkDetaildata().getLearningSeconds() != null) {
                                learningSeconds = Long.parseLong(selectMyHomeworkDetailBean.getHomeworkDetaildata().getLearningSeconds());
                                tvAnswerTime.setText("答题用时：" + TimeUtil.timeText(learningSeconds));
                            }
                            tvHomeworkDetailSubject.setText("科目：" + selectMyHomeworkDetailBean.getHomeworkDetaildata().getSubjectName());
                            // With a null or empty teacher name, the label keeps whatever text the
                            // layout gave it.
                            if (selectMyHomeworkDetailBean.getHomeworkDetaildata().getTeacherName() != null && !TextUtils.isEmpty(selectMyHomeworkDetailBean.getHomeworkDetaildata().getTeacherName())) {
                                tvHomeworkDetailTeacher.setText("布置教师：" + selectMyHomeworkDetailBean.getHomeworkDetaildata().getTeacherName());
                            }
                            // Send and finish times from the response are parsed as longs for
                            // display only. Deadline checks keep using the Intent's finishTime
                            // field.
                            tvHomeworkDetailCreateTime.setText("布置时间：" + TimeUtil.getDateTime(Long.parseLong(selectMyHomeworkDetailBean.getHomeworkDetaildata().getSendTime())));
                            tvHomeworkDetailFinishTime.setText("截止时间：" + TimeUtil.getDateTime(Long.parseLong(selectMyHomeworkDetailBean.getHomeworkDetaildata().getFinishTime())));
                            tvHomeworkDetailClaim.setText(selectMyHomeworkDetailBean.getHomeworkDetaildata().getHomeworkContent());
                        } else if (("91").equals(selectMyHomeworkDetailBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Always asks for page "1" with page size "100", so one call returns at most 100 items and no
     * further pages are fetched.
     */
    private SelectSingleHomeworkItemEntity getSelectSingleHomeworkItemEntity() {
        SelectSingleHomeworkItemEntity entity = new SelectSingleHomeworkItemEntity();
        entity.setCurPageNo("1");
        entity.setHomeworkId(homeworkId);
        entity.setHomeworkClassId(homeworkClassId);
        entity.setPageSize("100");
        return entity;
    }

    /**
     * Loads the editable items. On success it shows the answer list and hands the items to its
     * adapter. It then rebuilds itemTypeList and hasAnswerList from the same list, so positions
     * match the adapter order.
     */
    private void selectSingleHomeworkItem(SelectSingleHomeworkItemEntity entity) {
        Subscription subscription = homeworkService.selectSingleHomeworkItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSingleHomeworkItemBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvAnswerQuestion);
                    }

                    @Override
                    public void onNext(SelectSingleHomeworkItemBean selectSingleHomeworkItemBean) {
                        if (("00").equals(selectSingleHomeworkItemBean.getResultCd())) {
                            rvAnswerQuestion.setVisibility(View.VISIBLE);
                            List<SelectSingleHomeworkItemBean.DataBean> answerList = selectSingleHomeworkItemBean.getData();
                            answerListAdapter.setListAndType(answerList);
                            totalCount = selectSingleHomeworkItemBean.getTotalCount();
                            finishCount = selectSingleHomeworkItemBean.getFinishedCount();
                            // Both lists are cleared before refilling, so a reload from onRestart
                            // replaces the old entries instead of appending to them.
                            hasAnswerList.clear();
                            itemTypeList.clear();
                            for (int i = 0; i < answerList.size(); i++) {
                                SelectSingleHomeworkItemBean.DataBean answer = answerList.get(i);
                                itemTypeList.add(answer.getItemType());
                                if (("1").equals(answer.getFinished())) {
                                    hasAnswerList.add(i);
                                }
                            }
                        } else if (("91").equals(selectSingleHomeworkItemBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Loads the finished items, shows them in the question list and draws the share of correct
     * answers in fvFraction. An error shows a snackbar on the question list.
     */
    private void selectSingleHomeworkItemFinished(SelectSingleHomeworkItemEntity entity) {
        Subscription subscription = homeworkService.selectSingleHomeworkItemFinished(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectSingleHomeworkItemFinishedBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvHomeworkDetailQuestion);
                    }

                    @Override
                    public void onNext(SelectSingleHomeworkItemFinishedBean selectSingleHomeworkItemFinishedBean) {
                        if (("00").equals(selectSingleHomeworkItemFinishedBean.getResultCd())) {
                            correctNumber = 0;
                            rvHomeworkDetailQuestion.setVisibility(View.VISIBLE);
                            List<SelectSingleHomeworkItemFinishedBean.DataBean> finishedDataBeans = selectSingleHomeworkItemFinishedBean.getData();
                            questionListAdapter.setListAndType(finishedDataBeans);
                            totalCount = selectSingleHomeworkItemFinishedBean.getTotalCount();
                            finishCount = selectSingleHomeworkItemFinishedBean.getFinishedCount();
                            // Only itemTypeList is rebuilt here; hasAnswerList keeps whatever an
                            // earlier editable load left in it.
                            itemTypeList.clear();
                            for (SelectSingleHomeworkItemFinishedBean.DataBean dataBean : finishedDataBeans) {
                                itemTypeList.add(dataBean.getItemType());
                            }
                            for (SelectSingleHomeworkItemFinishedBean.DataBean dataBean : selectSingleHomeworkItemFinishedBean.getData()) {
                                // An answerResult of "0" or "3" counts as correct; every other
                                // value, including null, does not.
                                if (("0").equals(dataBean.getAnswerResult()) || ("3").equals(dataBean.getAnswerResult())) {
                                    correctNumber++;
                                }
                            }
                            fvFraction.setVisibility(View.VISIBLE);
                            fvFraction.setRoundProgressColor(getResources().getColor(R.color.color13D275));
                            // Correct share as a whole percentage, truncated by the int cast: 3 of
                            // 4 gives 75, and 2 of 3 gives 66.67, so 66. An empty list gives 0.0/0
                            // = NaN, and (int) NaN is 0.
                            fvFraction.setProgress((int) ((double) correctNumber / selectSingleHomeworkItemFinishedBean.getData().size() * 100.0));
                        } else if (("91").equals(selectSingleHomeworkItemFinishedBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * The submit item is added only when status is "0", "1" or "2", the deadline has not passed,
     * and type is "0". Nothing in this class calls invalidateOptionsMenu, so a later status change
     * does not rebuild the menu here.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (("0").equals(status) || ("1").equals(status) || ("2").equals(status)) {
            if (TimeUtil.getCurrentTimeInLong() <= Long.parseLong(finishTime) && ("0").equals(type)) {
                getMenuInflater().inflate(R.menu.menu_submit_answer, menu);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With both counts known and equal, a tap submits if canSubmit is set and otherwise just
        // closes the screen. With unequal counts it warns that items are unfinished. While either
        // count is null it does nothing.
        if (item.getItemId() == R.id.submit_answer) {
            if (totalCount != null && finishCount != null) {
                if (totalCount.equals(finishCount)) {
                    if (canSubmit) {
                        // Cleared before the request goes out, so a second tap during the request
                        // just closes the screen. Only onError or a rejected result turns it back on.
                        canSubmit = false;
                        submitAnswer(getSubmitHomeworkItemEntity());
                    } else {
                        finish();
                    }
                } else {
                    SnackBarUtil.show(rvHomeworkDetailQuestion, "还有未完成的题目哦！", R.color.colorWarning);
                }
            }
        }
        // Every item, including the home-up arrow, still goes to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the submit request from the same four Intent ids as the detail request.
     */
    private SubmitHomeworkItemEntity getSubmitHomeworkItemEntity() {
        SubmitHomeworkItemEntity entity = new SubmitHomeworkItemEntity();
        entity.setHomeworkId(homeworkId);
        entity.setHomeworkClassId(homeworkClassId);
        entity.setClassId(classId);
        entity.setHomeworkResultId(homeworkResultId);
        return entity;
    }

    /**
     * Submits the whole assignment. A network error restores canSubmit and shows a snackbar, so
     * the student can try again.
     */
    private void submitAnswer(SubmitHomeworkItemEntity entity) {
        Subscription subscription = homeworkService.submitHomeworkItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitHomeworkItemBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        canSubmit = true;
                        ThrowableUtil.showSnackBar(e, rvHomeworkDetailQuestion);
                    }

                    @Override
                    public void onNext(SubmitHomeworkItemBean submitHomeworkItemBean) {
                        if (("00").equals(submitHomeworkItemBean.getResultCd())) {
                            // RefreshHomeworkEvent is posted once at once and again just before
                            // finishing, so subscribers see it both when the result arrives and
                            // when the screen closes.
                            BusProvider.getInstance().post(new RefreshHomeworkEvent());
                            SnackBarUtil.show(rvHomeworkDetailQuestion, "作业提交成功！", R.color.colorAccent);
                            // The Handler is created in onNext, which runs on the main thread. The
                            // screen stays open for 1000 ms with the success snackbar, then
                            // finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BusProvider.getInstance().post(new RefreshHomeworkEvent());
                                    finish();
                                }
                            }, 1000);
                        } else if (("91").equals(submitHomeworkItemBean.getResultCd())) {
                            // canSubmit stays false here, so a later tap on submit with complete
                            // counts only closes the screen.
                            ReLoginUtil.reLogin();
                        } else {
                            // Any result code other than "00" or "91" shows the server's error
                            // message. canSubmit is turned back on in that case.
                            canSubmit = true;
                            SnackBarUtil.show(rvHomeworkDetailQuestion, submitHomeworkItemBean.getError_msg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * Reloads the detail, and through it the item list and counts, each time the user returns
     * while the deadline has not passed. After the deadline, the data already shown stays as it
     * is.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (TimeUtil.getCurrentTimeInLong() <= Long.parseLong(finishTime)) {
            selectMyHomeworkDetail(getSelectMyHomeworkDetailEntity());
        }
    }

    /**
     * Sets status to "2" without touching canSubmit or the menu. On the next reload of a type "1"
     * assignment, this sends the detail response down the finished-items path.
     */
    @Subscribe
    public void updateStatus(UpdateStatusEvent event) {
        status = "2";
    }

    /**
     * Unregisters from the bus so no further UpdateStatusEvent reaches this destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
