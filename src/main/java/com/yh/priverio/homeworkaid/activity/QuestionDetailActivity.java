/*
 * Shows a homework's questions one per page in a swipeable pager, tracks which pages are answered,
 * and submits the homework once every page is marked. onCreate reads the launch extras (question
 * types, already-answered pages, starting page, status, type, finish time and ids) and builds one
 * fragment per question type. Fragments report answers through Otto bus events. The handlers send
 * answers to HomeworkService, record the page index in hasAnswerList, and then move ahead or open
 * the submit flow. When type is "1", status is "0" and finishTime is still ahead, a one-second
 * handler loop counts learningSeconds into the toolbar title; that count is saved on back and sent
 * with the submission.
 */
package com.yh.priverio.homeworkaid.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.squareup.otto.Subscribe;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.bean.AnswerHomeworkItemV2Bean;
import com.yh.priverio.homeworkaid.bean.SubmitHomeworkItemBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.AnswerHomeworkItemV2Entity;
import com.yh.priverio.homeworkaid.entity.SubmitHomeworkItemEntity;
import com.yh.priverio.homeworkaid.entity.UpdateHomeworkLearningSecondsEntity;
import com.yh.priverio.homeworkaid.event.AnswerCommonQuestionEvent;
import com.yh.priverio.homeworkaid.event.AnswerHomeworkItemV2Event;
import com.yh.priverio.homeworkaid.event.QuestionTurnToNextEvent;
import com.yh.priverio.homeworkaid.event.RefreshHomeworkEvent;
import com.yh.priverio.homeworkaid.event.SubmitHomeworkItemEvent;
import com.yh.priverio.homeworkaid.event.TurnToNextEvent;
import com.yh.priverio.homeworkaid.event.UpdateStatusEvent;
import com.yh.priverio.homeworkaid.fragment.CommonQuestionFragment;
import com.yh.priverio.homeworkaid.fragment.JudgeFragment;
import com.yh.priverio.homeworkaid.fragment.MultipleFragment;
import com.yh.priverio.homeworkaid.fragment.SingleFragment;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QuestionDetailActivity extends BaseActivity {
    @BindView(R.id.tb_question_detail)
    Toolbar tbQuestionDetail;
    @BindView(R.id.vp_question_detail)
    ViewPager vpQuestionDetail;
    /**
     * Number of questions, fixed from itemTypeList.size() in onCreate; every completion check
     * compares hasAnswerList.size() against it.
     */
    private int pageSize;

    //题目类型列表
    private List<String> itemTypeList;
    /**
     * Holds one fragment per entry of itemTypeList at the same index, so a page index, a type
     * index and a fragment index all refer to the same question.
     */
    private List<Fragment> fragments;
    /**
     * Page currently on screen, updated from onPageScrolled. The event handlers read it when a
     * response arrives, so it is the page shown at that moment, not necessarily the page that sent
     * the answer.
     */
    private int currentPage;
    //类型
    private String type;
    //作业状态
    private String status;
    //结束时间
    private String finishTime;

    /**
     * Main-thread handler created in onCreate; it drives timeRunnable and is also used to cancel
     * it.
     */
    private Handler mHandle;
    /**
     * Seconds spent answering. It starts from the "learningSeconds" extra, or 0 if that is absent,
     * and grows by one per timer tick.
     */
    private long learningSeconds = 0;
    /**
     * Zero-based indices of answered pages. Every add is guarded by contains, so entries stay
     * unique and size() == pageSize means all pages are answered; e.g. with pageSize 5 and entries
     * {0,1,3,4}, page index 2 is still open.
     */
    private List<Integer> hasAnswerList;
    private String homeworkId;
    private String homeworkClassId;
    private String homeworkResultId;
    private String answerStatus;
    private String classId;
    private HomeworkService homeworkService;

    /**
     * Reposts itself every 1000 ms, so only one chain may be pending at a time; each caller runs
     * removeCallbacks before post, otherwise two chains would add two seconds per real second.
     */
    private Runnable timeRunnable = new Runnable() {
        @Override
        public void run() {
            //每秒累计答题时长并刷新标题
            learningSeconds = learningSeconds + 1;
            tbQuestionDetail.setTitle("考核答题（" + TimeUtil.timeText2(learningSeconds) + "）");
            mHandle.postDelayed(this, 1000);
        }
    };

    /**
     * Returns the timer count as it stands at the moment of the call.
     */
    public long getLearningSeconds() {
        return learningSeconds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail);
        ButterKnife.bind(this);
        tbQuestionDetail.setTitle("考核答题");
        setSupportActionBar(tbQuestionDetail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // One HomeworkService instance is used for every request below: answers, submission and
        // the learning-time update.
        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);
        mHandle = new Handler();
        itemTypeList = getIntent().getStringArrayListExtra("itemTypeList");
        hasAnswerList = getIntent().getIntegerArrayListExtra("hasAnswerList");
        currentPage = getIntent().getIntExtra("currentPage", 0);
        status = getIntent().getStringExtra("status");
        finishTime = getIntent().getStringExtra("finishTime");
        homeworkId = getIntent().getStringExtra("homeworkId");
        homeworkClassId = getIntent().getStringExtra("homeworkClassId");
        classId = getIntent().getStringExtra("classId");
        homeworkResultId = getIntent().getStringExtra("homeworkResultId");
        type = getIntent().getStringExtra("type");
        learningSeconds = getIntent().getLongExtra("learningSeconds", 0);

        // The itemTypeList extra is required here, since pageSize and the pager are both built
        // from it.
        pageSize = itemTypeList.size();
        initViewPager(itemTypeList);
        // Passing false jumps straight to the page given by the "currentPage" extra, without a
        // scroll animation.
        vpQuestionDetail.setCurrentItem(currentPage, false);
        //类型为1、未完成且未到结束时间时开始计时
        if ("1".equals(type) && "0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            // Clearing first keeps a single tick chain, since onResume posts the same runnable
            // right after onCreate.
            mHandle.removeCallbacks(timeRunnable);
            mHandle.post(timeRunnable);
        }
        // Registering last means bus events only arrive once the pager, the lists and the timer
        // are set up.
        BusProvider.getInstance().register(this);
    }

    //初始化ViewPager
    private void initViewPager(List<String> list) {
        // Picks the fragment class from the type string: "0"/"2" give SingleFragment, "1"/"3"
        // MultipleFragment, "4" JudgeFragment, and any other value CommonQuestionFragment. Each
        // fragment receives its own index as "currentPage" and the total count as
        // "sizeAllQuestion".
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i)) {
                case "0":
                case "2":
                    SingleFragment single = new SingleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("currentPage", i);
                    bundle.putInt("sizeAllQuestion", list.size());
                    single.setArguments(bundle);
                    fragments.add(single);
                    break;
                case "1":
                case "3":
                    MultipleFragment multiple = new MultipleFragment();
                    Bundle multipleBundle = new Bundle();
                    multipleBundle.putInt("currentPage", i);
                    multipleBundle.putInt("sizeAllQuestion", list.size());
                    multiple.setArguments(multipleBundle);
                    fragments.add(multiple);
                    break;
                case "4":
                    JudgeFragment judge = new JudgeFragment();
                    Bundle judgeBundle = new Bundle();
                    judgeBundle.putInt("currentPage", i);
                    judgeBundle.putInt("sizeAllQuestion", list.size());
                    judge.setArguments(judgeBundle);
                    fragments.add(judge);
                    break;
                default:
                    CommonQuestionFragment common = new CommonQuestionFragment();
                    Bundle commonBundle = new Bundle();
                    commonBundle.putInt("currentPage", i);
                    commonBundle.putInt("sizeAllQuestion", list.size());
                    common.setArguments(commonBundle);
                    fragments.add(common);
                    break;
            }
        }
        // Serves the prebuilt list. getItemId returns the fragment's hashCode, which
        // FragmentPagerAdapter uses to tag each page's fragment, so each instance gets its own id
        // rather than its position.
        vpQuestionDetail.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }


            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public long getItemId(int position) {
                return fragments.get(position).hashCode();
            }
        });
        vpQuestionDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled keeps firing during a swipe, so currentPage follows the page
                // being scrolled; onPageSelected and onPageScrollStateChanged do nothing.
                currentPage = position;
                // Makes onCreateOptionsMenu run again, so the next/submit action matches the new
                // page.
                invalidateOptionsMenu();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu appears only while finishTime is ahead, and then only for type "0" with status
        // "0", "1" or "2", or for type "1" with status "0"; otherwise nothing is inflated. Both
        // branches choose between the same two menus by the same rule.
        if (("0".equals(status) || "1".equals(status) || "2".equals(status)) && "0".equals(type) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            // Shows next unless this is the last page, all pages are answered, or this page is the
            // only one left unanswered. Example: pageSize 5, on page 2 with four answered that
            // exclude 2, gives submit; with four answered that include 2, it gives next.
            if (currentPage + 1 != pageSize && hasAnswerList.size() != pageSize && (hasAnswerList.size() != pageSize - 1 || hasAnswerList.contains(currentPage))) {
                getMenuInflater().inflate(R.menu.menu_question_next, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_submit_answer, menu);
            }
        } else if ("1".equals(type) && "0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            if (currentPage + 1 != pageSize && hasAnswerList.size() != pageSize && (hasAnswerList.size() != pageSize - 1 || hasAnswerList.contains(currentPage))) {
                getMenuInflater().inflate(R.menu.menu_question_next, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_submit_answer, menu);
            }
        }
        return true;
    }


    //提交题目答案
    @Subscribe
    public void submitSingleSelectQuestion(AnswerHomeworkItemV2Event event) {
        // The answer goes to answerHomeworkItemV2 on the io scheduler, and the result is handled
        // on the main thread.
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = event.getAnswerHomeworkItemV2Entity();
        final String questionType = event.getType();
        final int postion = event.getPostion();

        Subscription s = homeworkService.answerHomeworkItemV2(answerHomeworkItemV2Entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AnswerHomeworkItemV2Bean>() {
                               @Override
                               public void onCompleted() {
                               }

                               @Override
                               public void onError(Throwable e) {
                                   ThrowableUtil.showSnackBar(e, tbQuestionDetail);
                               }

                               @Override
                               public void onNext(AnswerHomeworkItemV2Bean answerHomeworkItemV2Bean) {
                                   // Result "00" accepts the answer, "91" starts re-login, and any
                                   // other code shows error_msg. The page is marked answered only
                                   // on "00".
                                   if ("00".equals(answerHomeworkItemV2Bean.getResultCd())) {
                                       //更新是否已答题队列
                                       if (!hasAnswerList.contains(postion)) {
                                           hasAnswerList.add(postion);
                                       }
                                       //单选/判断题自动跳题
                                       if ("single".equals(questionType) || "judge".equals(questionType)) {
                                           if (currentPage + 1 == pageSize) {
                                               confirmSubmit();
                                           } else {
                                               vpQuestionDetail.setCurrentItem(currentPage + 1, false);
                                           }
                                       }
                                   } else if ("91".equals(answerHomeworkItemV2Bean.getResultCd())) {
                                       ReLoginUtil.reLogin();
                                   } else {
                                       SnackBarUtil.show(tbQuestionDetail, answerHomeworkItemV2Bean.getError_msg(), R.color.colorWarning);
                                   }
                               }
                           }
                );
        // Stored in compositeSubscription, which is held by BaseActivity.
        compositeSubscription.add(s);
    }


    //其他题型
    @Subscribe
    public void answerCommonQuestion(AnswerCommonQuestionEvent event) {
        // Marks the page answered locally with no request. It never advances, and it checks for
        // submission only on the last page.
        int postion = event.getPostion();
        //更新是否已答题队列
        if (!hasAnswerList.contains(postion)) {
            hasAnswerList.add(postion);
        }
        if (currentPage + 1 == pageSize) {
            confirmSubmit();
        }
    }

    //标记已答并跳至下一题
    @Subscribe
    public void questionTurnToNext(QuestionTurnToNextEvent event) {
        // Same steps as the "00" branch for single and judge answers, but without a request: mark
        // the page, then advance, or confirm on the last page.
        int position = event.getPosition();
        if (!hasAnswerList.contains(position)) {
            hasAnswerList.add(position);
        }
        if (currentPage + 1 == pageSize) {
            confirmSubmit();
        } else {
            vpQuestionDetail.setCurrentItem(currentPage + 1, false);
        }

    }

    //跳至下一题
    @Subscribe
    public void turnToNext(TurnToNextEvent event) {
        // Moves ahead without marking any page answered.
        vpQuestionDetail.setCurrentItem(currentPage + 1, false);
    }


    //提交作业
    @Subscribe
    public void submitHomeworkItem(SubmitHomeworkItemEvent event) {
        AnswerHomeworkItemV2Entity answerHomeworkItemV2Entity = event.getAnswerHomeworkItemV2Entity();
        final int postion = event.getPostion();
        // A null entity means there is no answer to save: submit if every page is answered,
        // otherwise list the open pages. A non-null entity is saved first, and submission is
        // checked only after a "00" result.
        if (answerHomeworkItemV2Entity == null) {
            if (hasAnswerList.size() == pageSize) {
                confirmSubmit();
            } else {
                showNoAnswerList();
            }
        } else {
            Subscription s = homeworkService.answerHomeworkItemV2(answerHomeworkItemV2Entity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AnswerHomeworkItemV2Bean>() {
                                   @Override
                                   public void onCompleted() {
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       ThrowableUtil.showSnackBar(e, tbQuestionDetail);
                                   }

                                   @Override
                                   public void onNext(AnswerHomeworkItemV2Bean answerHomeworkItemV2Bean) {
                                       if ("00".equals(answerHomeworkItemV2Bean.getResultCd())) {
                                           //更新是否已答题队列
                                           if (!hasAnswerList.contains(postion)) {
                                               hasAnswerList.add(postion);
                                           }
                                           confirmSubmit();
                                       } else if ("91".equals(answerHomeworkItemV2Bean.getResultCd())) {
                                           ReLoginUtil.reLogin();
                                       } else {
                                           SnackBarUtil.show(tbQuestionDetail, answerHomeworkItemV2Bean.getError_msg(), R.color.colorWarning);
                                       }
                                   }
                               }
                    );
            compositeSubscription.add(s);
        }
    }

    //全部答完时确认提交，否则显示未完成题目
    private void confirmSubmit() {
        // The positive button builds the submit entity at click time, so a running timer's seconds
        // counted while the dialog was open are included.
        if (hasAnswerList.size() == pageSize) {
            new AlertDialogWrapper.Builder(this)
                    .setIcon(R.mipmap.tips)
                    .setMessage("是否提交当前作业？")
                    .setTitle("您已完成所有题目！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submitAnswer(getSubmitHomeworkItemEntity());
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } else {
            //显示未完成题目列表
            showNoAnswerList();
        }
    }

    //显示未完成题目列表
    private void showNoAnswerList() {
        // Labels use one-based numbers, while page indices are zero-based.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            if (!hasAnswerList.contains(i)) {
                list.add("第" + (i + 1) + "题");
            }
        }
        new MaterialDialog.Builder(QuestionDetailActivity.this)
                .title("还有以下题目尚未完成，点击去完成！")
                .items(list)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Strips the first and last character of the label to get the number; e.g.
                        // "第12题" has length 4, substring(1, 3) gives "12", and the pager moves to
                        // index 11.
                        String index = text.toString().substring(1, text.toString().length() - 1);
                        vpQuestionDetail.setCurrentItem(Integer.parseInt(index) - 1, false);
                    }
                })
                .show();
    }

    /**
     * Fills in the ids from the launch extras. learningSeconds is sent as a decimal string only
     * when type is "1", and is left unset otherwise.
     */
    private SubmitHomeworkItemEntity getSubmitHomeworkItemEntity() {
        SubmitHomeworkItemEntity entity = new SubmitHomeworkItemEntity();
        entity.setHomeworkId(homeworkId);
        entity.setHomeworkClassId(homeworkClassId);
        entity.setClassId(classId);
        entity.setHomeworkResultId(homeworkResultId);
        if ("1".equals(type)) {
            entity.setLearningSeconds("" + learningSeconds);
        }
        return entity;
    }

    private void submitAnswer(SubmitHomeworkItemEntity entity) {
        Subscription s = homeworkService.submitHomeworkItem(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubmitHomeworkItemBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, tbQuestionDetail);
                    }

                    @Override
                    public void onNext(SubmitHomeworkItemBean submitHomeworkItemBean) {
                        // On "00" the refresh event is posted at once, while UpdateStatusEvent and
                        // finish() wait one second, so the success message stays on screen before
                        // the activity closes.
                        if ("00".equals(submitHomeworkItemBean.getResultCd())) {
                            BusProvider.getInstance().post(new RefreshHomeworkEvent());
                            SnackBarUtil.show(tbQuestionDetail, "作业提交成功！", R.color.colorAccent);
                            // Created inside onNext, which is observed on the main thread, so the
                            // delayed runnable also runs there.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    BusProvider.getInstance().post(new UpdateStatusEvent());
                                    finish();
                                }
                            }, 1000);

                        } else if ("91".equals(submitHomeworkItemBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else {
                            SnackBarUtil.show(tbQuestionDetail, submitHomeworkItemBean.getError_msg(), R.color.colorWarning);
                        }
                    }
                });
        compositeSubscription.add(s);
    }

    @Override
    public void onBackPressed() {
        // When isDoubleClick() returns true, the press is ignored completely.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // While the timer is active, back first saves learningSeconds and closes only on
            // result "00". On any other result or a request error the screen stays open and
            // the error is shown, or re-login starts on result "91".
            if ("1".equals(type) && "0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
                UpdateHomeworkLearningSecondsEntity updateHomeworkLearningSeconds = new UpdateHomeworkLearningSecondsEntity();
                updateHomeworkLearningSeconds.setHomeworkResultId(homeworkResultId);
                updateHomeworkLearningSeconds.setLearningSeconds("" + learningSeconds);
                Subscription s = homeworkService.updateHomeworkLearningSeconds(updateHomeworkLearningSeconds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onNext(ResultBean resultBean) {
                                if ("00".equals(resultBean.getResultCd())) {
                                    finish();
                                } else if ("91".equals(resultBean.getResultCd())) {
                                    ReLoginUtil.reLogin();
                                } else {
                                    SnackBarUtil.show(tbQuestionDetail, resultBean.getResultMsg(), R.color.colorWarning);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                ThrowableUtil.showSnackBar(e, tbQuestionDetail);
                            }
                        });
                compositeSubscription.add(s);
            } else {
                // No timer is running, so back behaves normally and no time is saved.
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops counting while the screen is not in the foreground. onResume checks the timer
        // condition, so if finishTime passes while paused the timer stays stopped.
        if ("1".equals(type) && "0".equals(status)) {
            mHandle.removeCallbacks(timeRunnable);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //类型为1、未完成且未到结束时间时继续计时
        if ("1".equals(type) && "0".equals(status) && TimeUtil.getCurrentTimeInLong() < Long.parseLong(finishTime)) {
            // Clearing first matters because onCreate has already posted the runnable just before
            // the first onResume; without it, two chains would tick.
            mHandle.removeCallbacks(timeRunnable);
            mHandle.post(timeRunnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending tick so the runnable stops reposting itself and stops touching the
        // toolbar after destruction.
        if ("1".equals(type) && "0".equals(status)) {
            mHandle.removeCallbacks(timeRunnable);
        }
        // Unregistering here pairs with the register call in onCreate, so bus events stop reaching
        // this activity once it is destroyed.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
