/*
 * Runs a timed study session over the pages of one teaching file and saves progress to the course
 * service. The intent supplies the file id and plan name. Unless the user has turned it off, a
 * guide overlay comes first; the file is then loaded, a resume prompt may appear, and one pager
 * fragment is built per page. The activity tracks the furthest page reached (maxPageNo) and
 * refuses jumps beyond it. The shared counter clickNumber makes the final save and the result
 * query run at most once. Leaving or finishing the last page saves the elapsed seconds and can
 * show a score dialog before the activity closes.
 */
package com.fenvonia.modulecourse.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.adapter.TeachFileScanAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingRefAllItemLearningInfoBean;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;
import com.fenvonia.modulecourse.bean.UpdateTeachingRefLearningBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.dialog.BackHintDialog;
import com.fenvonia.modulecourse.dialog.FinishDialog;
import com.fenvonia.modulecourse.dialog.LearningTipDialog;
import com.fenvonia.modulecourse.dialog.SelectTeachingRefForLearningDialog;
import com.fenvonia.modulecourse.entity.GetTeachingRefAllItemLearningInfoEntity;
import com.fenvonia.modulecourse.entity.SelectTeachingRefForLearningEntity;
import com.fenvonia.modulecourse.entity.UpdateTeachingRefLearningEntity;
import com.fenvonia.modulecourse.event.DrawerDragerEvent;
import com.fenvonia.modulecourse.event.SelectTeachingRefForLearningEvent;
import com.fenvonia.modulecourse.event.TurnToLeftOrRightEvent;
import com.fenvonia.modulecourse.event.TurnToPageEvent;
import com.fenvonia.modulecourse.fragment.TeachFileFragment;
import com.fenvonia.modulecourse.view.DrawerLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 教学文件Activity
 */

public class TeachFileActivity extends BaseActivity {

    /**
     * The Message what code for the head-bar auto-hide; the handler is cleared and re-armed by
     * this code only.
     */
    private static final int NOTOUCH_FLAG = 0;
    /**
     * Delay in milliseconds before the head bar hides again after the last relevant touch.
     */
    private static final int NOTOUCH_DELAY = 2000;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_plan_name)
    TextView tvPlanName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.vp_teach_file)
    ViewPager vpTeachFile;
    @BindView(R.id.iv_drawer_drager)
    ImageView ivDrawerDrager;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.rv_scan)
    RecyclerView rvScan;
    @BindView(R.id.ll_head_bar)
    LinearLayout llHeadBar;
    @BindView(R.id.dl_activity_teach_file)
    DrawerLayout dlActivityTeachFile;
    @BindView(R.id.rl_drawer_right)
    RelativeLayout rlDrawerRight;
    @BindView(R.id.rl_guide)
    RelativeLayout rlGuide;
    @BindView(R.id.checkbox_no_remind)
    CheckBox checkBoxNoRemind;

    /**
     * The pages of the loaded file, in pager order; it stays null until a load returns a page
     * list. Several methods read its size, so it must be set before initViewPager, isMaxPageNo or
     * setCurrentPageNo run.
     */
    private List<SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean> trcListBeanList;
    private TeachFileScanAdapter teachFileScanAdapter;
    private String teachingRefId;
    private int teachingNo;
    private String planName;
    /**
     * Server id of this user's learning record, sent back with every update and result query.
     */
    private String teachingRefLearningId;
    private String learningStatus;
    private CourseService courseService;
    private List<Fragment> fragments;
    private FragmentStatePagerAdapter fragmentPagerAdapter;
    /**
     * Furthest page index the user may open. initViewPager sets it to the resume page, and
     * isMaxPageNo only ever raises it.
     */
    private int maxPageNo;
    /**
     * Mirrors the "no remind" checkbox; it is saved only when the guide is closed.
     */
    private boolean hasChecked = false;
    /**
     * Zero-based index of the page on screen, first taken from the server record.
     */
    private int currentPageNo = 0;
    /**
     * True while the head bar is shown after a tap on empty content.
     */
    private boolean touchShow = false;
    /**
     * Elapsed study time in seconds, seeded from the server record and advanced once a second by
     * timeRunable.
     */
    private long learningSeconds = 0;
    /**
     * Set to "yes" only when the score dialog closes. This tells updateTeachingRefLearning to
     * finish the activity after a "00" save.
     */
    private String isCompleteStudy;
    /**
     * Re-entry guard shared by back handling and last-page completion: the first increment to 1
     * triggers the save or result query, and later increments do nothing until it is reset to 0.
     */
    private int clickNumber =0;

    /**
     * Kept apart from maxPageNo; it is seeded from the saved page and reset on restart, and other
     * code reads and writes it through getMaxPage and setMaxPage.
     */
    private int maxPageNumber=0;
    /**
     * 学习时间runable
     */
    private Runnable timeRunable = new Runnable() {
        // Reposts itself every 1000 ms, so exactly one chain must run; every caller removes
        // pending callbacks before posting. mHandle is read only when run executes, by which time
        // the field below has been set.
        @Override
        public void run() {
            learningSeconds++;
            // Updates the on-screen clock on every tick, so the shown time always matches
            // learningSeconds.
            tvTime.setText(TimeUtil.timeText2(learningSeconds));
            mHandle.postDelayed(this, 1000);
        }
    };
    /**
     * 学习时间Handler
     */
    private Handler mHandle = new Handler();

    /**
     * The back arrow goes through the same onBackPressed path as the system back key;
     * NoDoubleClickUtils filters rapid repeat taps first.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            onBackPressed();
            clickNumber++;
        }
    }

    /**
     * 侧边栏状态
     */
    private DrawerLayout.State mState = DrawerLayout.State.COLLAPSED;

    /**
     * 侧边栏拖动
     */
    @OnClick(R.id.iv_drawer_drager)
    public void onIvDrawerDragerClicked() {
        //改变侧边栏隐藏状态
        dlActivityTeachFile.chageState();
        // Reads the drawer's state after the toggle. The arrow icon and the DrawerDragerEvent
        // (true when expanded) then match what is shown, so subscribers such as the page fragments
        // can react.
        switch (dlActivityTeachFile.getmState()) {
            case COLLAPSED:
                mState = DrawerLayout.State.COLLAPSED;
                ivDrawerDrager.setImageResource(R.mipmap.arrow_open);
                BusProvider.getInstance().post(new DrawerDragerEvent(false));
                break;
            case EXPANDED:
                mState = DrawerLayout.State.EXPANDED;
                ivDrawerDrager.setImageResource(R.mipmap.arrow_close);
                BusProvider.getInstance().post(new DrawerDragerEvent(true));
                break;
            default:
                break;
        }

    }

    /**
     * 关闭提示
     */
    @OnClick(R.id.tv_close)
    public void onTvCloseClicked() {
        // The preference is written only if the box was ticked. On later launches onCreate then
        // skips the guide.
        if (hasChecked) {
            PreferencesUtils.putPermanentBoolean(LCApplication.getInstance(), "teachFileNoRemind", true);
        }
        showTeachFile();
    }

    /**
     * Sets up the views and the scan list, then either loads the file right away or waits behind
     * the guide overlay. Bus registration comes last, so events such as TurnToPageEvent reach this
     * activity only after the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teach_file);
        ButterKnife.bind(this);
        //全屏
        Window win = getWindow();
        win.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // teachingNo defaults to 1 when the intent lacks it; teachingRefId and planName are null
        // if absent.
        teachingRefId = getIntent().getStringExtra("teachingRefId");
        teachingNo = getIntent().getIntExtra("teachingNo", 1);
        planName = getIntent().getStringExtra("planName");


        // The scan list shows one row per page. Its current and max page markers are pushed in
        // later by setViewProgress, isMaxPageNo and initViewPager.
        teachFileScanAdapter = new TeachFileScanAdapter(this);
        //点击观看过的表情跳到对应页面
        rvScan.setAdapter(teachFileScanAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvScan.setLayoutManager(layoutManager);
        tvPlanName.setText(planName);

        // A row tap jumps the pager to that page; setViewProgress rejects rows past maxPageNo.
        rvScan.addOnItemTouchListener(new OnRecyclerItemClickListener(rvScan) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                TeachFileScanAdapter.TeachFileScanViewHolder holder = (TeachFileScanAdapter.TeachFileScanViewHolder) vh;
                // The row just after the furthest page counts as a request to advance. For
                // example, with maxPageNo 3, tapping index 4 shows page 3 and posts a RIGHT turn
                // event for page 3, which lets the page decide whether it may move on. Tapping
                // index 5 only shows the "not yet studied" toast.
                if (holder.index == (maxPageNo + 1)) {
                    setViewProgress(maxPageNo);
                    BusProvider.getInstance().post(new TurnToLeftOrRightEvent(TurnToLeftOrRightEvent.RIGHT, maxPageNo));
                } else {
                    setViewProgress(holder.index);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // The service must exist before showTeachFile runs below, because that path sends the
        // first request at once.
        courseService = HttpMethod.getInstance(this).create(CourseService.class);
        // Whether the guide overlay is skipped is read from a permanent preference; when the
        // overlay shows, the drawer stays hidden and no data loads until the close text is tapped.
        boolean noRemind = PreferencesUtils.getPermanentBoolean(LCApplication.getInstance(), "teachFileNoRemind");
        if (noRemind) {
            showTeachFile();
        } else {
            dlActivityTeachFile.setVisibility(View.GONE);
            rlGuide.setVisibility(View.VISIBLE);
        }
        // The checkbox only records its state here; onTvCloseClicked decides whether to save it.
        checkBoxNoRemind.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked = isChecked;
            }
        });
        // Paired with the unregister in onDestroy.
        BusProvider.getInstance().register(this);
    }

    /**
     * Hides the guide, shows the main drawer and starts loading; the close button and onCreate
     * both reach loading only through this method.
     */
    private void showTeachFile() {
        dlActivityTeachFile.setVisibility(View.VISIBLE);
        rlGuide.setVisibility(View.GONE);
        selectTeachingRefForLearning();
    }

    /**
     * Views such as the page fragments can sign up here to see every raw touch before normal
     * dispatch.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<>();

    /**
     * Adding the same listener twice makes it receive each event twice, since the list allows
     * duplicates.
     */
    public void registerMyTouchListener(MyTouchListener listener){
        myTouchListeners.add(listener);
    }

    /**
     * Should be called when the listener's owner goes away; otherwise the list keeps a reference
     * to it.
     */
    public void unRegisterMyTouchListener(MyTouchListener listener){
        myTouchListeners.remove(listener);
    }

    /**
     * Forwards each event to every registered listener and ignores their return values, so a
     * listener can observe touches but never consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for(MyTouchListener listener : myTouchListeners){
            listener.onTouchEvent(event);
        }
        // Normal dispatch still runs afterwards; the child views and this activity's onTouchEvent
        // behave as if no listener existed.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Callback type for registerMyTouchListener; the boolean it returns is not read by
     * dispatchTouchEvent.
     */
    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent event);
    }


    /**
     * 触屏事件
     *
     * @param event
     * @return
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Android calls this only for touches no child view consumed. The screen bounds of the
        // head bar, drawer handle and drawer panel are taken fresh on each call, because they move
        // as the drawer opens and the bar shows or hides.
        int[] headLocation = new int[2];
        llHeadBar.getLocationOnScreen(headLocation);
        int[] drawerDragerLocation = new int[2];
        ivDrawerDrager.getLocationOnScreen(drawerDragerLocation);
        int[] drawerRightLocation = new int[2];
        rlDrawerRight.getLocationOnScreen(drawerRightLocation);

        // A touch inside the head bar, the handle or the open drawer counts as activity there. It
        // restarts the 2-second auto-hide timer and returns false, leaving the bar and drawer as
        // they are.
        if (headLocation[0] < event.getRawX() && event.getRawX() < headLocation[0] + llHeadBar.getWidth() &&
                headLocation[1] < event.getRawY() && event.getRawY() < headLocation[1] + llHeadBar.getHeight()) {
            noTouchHandler.removeMessages(NOTOUCH_FLAG);
            //2s不操作显示页面
            noTouchHandler.sendEmptyMessageDelayed(NOTOUCH_FLAG, NOTOUCH_DELAY);
        } else if (drawerDragerLocation[0] < event.getRawX() && event.getRawX() < drawerDragerLocation[0] + ivDrawerDrager.getWidth() &&
                drawerDragerLocation[1] < event.getRawY() && event.getRawY() < drawerDragerLocation[1] + ivDrawerDrager.getHeight()) {
            noTouchHandler.removeMessages(NOTOUCH_FLAG);
            //2s不操作显示页面
            noTouchHandler.sendEmptyMessageDelayed(NOTOUCH_FLAG, NOTOUCH_DELAY);
        } else if (drawerRightLocation[0] < event.getRawX() && event.getRawX() < drawerRightLocation[0] + rlDrawerRight.getWidth() &&
                drawerRightLocation[1] < event.getRawY() && event.getRawY() < drawerRightLocation[1] + rlDrawerRight.getHeight()) {
            noTouchHandler.removeMessages(NOTOUCH_FLAG);
            //2s不操作显示页面
            noTouchHandler.sendEmptyMessageDelayed(NOTOUCH_FLAG, NOTOUCH_DELAY);
        } else {
            // Only ACTION_DOWN toggles anything. Without this check, the MOVE and UP events of the
            // same tap would flip the head bar again.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                dlActivityTeachFile.setState(DrawerLayout.State.COLLAPSED);
                mState = DrawerLayout.State.COLLAPSED;
                ivDrawerDrager.setImageResource(R.mipmap.arrow_open);
                BusProvider.getInstance().post(new DrawerDragerEvent(false));
                //显示或隐藏页面
                if (touchShow) {
                    touchShow = false;
                    llHeadBar.setVisibility(View.GONE);
                    //移除延时
                    noTouchHandler.removeMessages(NOTOUCH_FLAG);
                } else {
                    touchShow = true;
                    llHeadBar.setVisibility(View.VISIBLE);
                    //2s不操作显示页面
                    noTouchHandler.sendEmptyMessageDelayed(NOTOUCH_FLAG, NOTOUCH_DELAY);
                }
            }
            // Touches on the page area fall through to the default Activity handling after the
            // toggle.
            return super.onTouchEvent(event);
        }
        // Reached only for the three protected regions above.
        return false;
    }

    /**
     * 用于延时2s设置页面隐藏的Handler
     */
    private NoTouchHandler noTouchHandler = new NoTouchHandler();

    /**
     * Runs on the main thread because it is created there. Any NOTOUCH_FLAG message it receives
     * hides the head bar and clears touchShow, so the next tap shows the bar again.
     */
    private class NoTouchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            touchShow = false;
            llHeadBar.setVisibility(View.GONE);
        }
    }

    /**
     * 查看教学文件学习信息
     */
    private void selectTeachingRefForLearning() {
        // Fetches the saved learning record and the page list for teachingRefId. It is called on
        // first show, by the "17" reload dialogs and by SelectTeachingRefForLearningEvent, so it
        // must cope with being called again.
        SelectTeachingRefForLearningEntity selectTeachingRefForLearningEntity = new SelectTeachingRefForLearningEntity();
        selectTeachingRefForLearningEntity.setTeachingRefId(teachingRefId);
        // The request runs on an IO thread and the result arrives on the main thread, so the
        // callbacks can touch views directly. The subscription goes into compositeSubscription,
        // which BaseActivity manages.
        Subscription subscription = courseService.selectTeachingRefForLearning(selectTeachingRefForLearningEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectTeachingRefForLearningBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows a toast; no pager is built and the timer
                        // does not start.
                        ToastUtil.showLongToast("加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(SelectTeachingRefForLearningBean selectTeachingRefForLearningBean) {
                        // Only result code "00" uses the body; any other code shows the server's
                        // message instead.
                        if ("00".equals(selectTeachingRefForLearningBean.getResultCd())) {
                            if (selectTeachingRefForLearningBean.getTeachingRefLearning() != null) {
                                SelectTeachingRefForLearningBean.TeachingRefLearningBean teachingRefLearningBean =
                                        selectTeachingRefForLearningBean.getTeachingRefLearning();
                                // A record without a current page keeps the previous
                                // currentPageNo, which is 0 on first load. A later showHint then
                                // goes straight to page 0.
                                if (teachingRefLearningBean.getCurrentPageNo() != null) {
                                    currentPageNo = Integer.parseInt(teachingRefLearningBean.getCurrentPageNo());
                                    maxPageNumber = Integer.parseInt(teachingRefLearningBean.getCurrentPageNo());
                                    teachFileScanAdapter.setCurrentPageNo(currentPageNo);
                                    rvScan.smoothScrollToPosition(currentPageNo);
                                }
                                // learningSeconds and learningStatus come from the record, so the
                                // clock resumes from the stored total.
                                learningSeconds = Integer.parseInt(teachingRefLearningBean.getLearningSeconds());
                                tvTime.setText(TimeUtil.timeText2(learningSeconds));
                                learningStatus = teachingRefLearningBean.getLearningStatus();
                            }
                            // Without a page list, showHint is never called. The pager stays
                            // empty, and onResume will not start the timer because
                            // fragmentPagerAdapter is still null.
                            if (selectTeachingRefForLearningBean.getTeachingRefDto() != null &&
                                    selectTeachingRefForLearningBean.getTeachingRefDto().getTrcList() != null) {
                                trcListBeanList = selectTeachingRefForLearningBean.getTeachingRefDto().getTrcList();
                                teachFileScanAdapter.setList(trcListBeanList);
                                if (selectTeachingRefForLearningBean.getTeachingRefLearning() != null) {
                                    teachingRefLearningId = selectTeachingRefForLearningBean.getTeachingRefLearning().getTeachingRefLearningId();
                                }
                                // The learning id must be stored before this call, because the
                                // resume dialog and the fragments built after it both send it to
                                // the server.
                                showHint();
                            }
                        } else {
                            ToastUtil.showLongToast(selectTeachingRefForLearningBean.getResultMsg());
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 如果上次有学习记录,需要显示提示
     */
    private void showHint() {
        // A saved page other than the first asks whether to resume or restart. Both choices end in
        // the dismiss listener below, which builds the pager.
        if (currentPageNo != 0) {
            final LearningTipDialog learningTipDialog = new LearningTipDialog(this);
            // The page is shown one-based, so a saved index of 4 reads as page 5.
            learningTipDialog.setDialogTitle("该课上次您学到第" + (currentPageNo + 1) + "页，还没学习完哦～～");
            learningTipDialog.setRestartListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restarting clears the clock at once, before the server replies, and then
                    // saves page "0", zero seconds and status "0".
                    learningSeconds = 0;
                    tvTime.setText(TimeUtil.timeText2(learningSeconds));
                    UpdateTeachingRefLearningEntity updateTeachingRefLearningEntity = new UpdateTeachingRefLearningEntity();
                    // Only this reset request sets actionFlg to "0"; the other updates in this
                    // class leave it unset.
                    updateTeachingRefLearningEntity.setActionFlg("0");
                    updateTeachingRefLearningEntity.setCurrentPageNo("0");
                    updateTeachingRefLearningEntity.setLearningSeconds(learningSeconds);
                    updateTeachingRefLearningEntity.setLearningStatus("0");
                    updateTeachingRefLearningEntity.setTeachingRefId(teachingRefId);
                    updateTeachingRefLearningEntity.setTeachingRefLearningId(teachingRefLearningId);

                    Subscription subscription = courseService.updateTeachingRefLearning(updateTeachingRefLearningEntity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<UpdateTeachingRefLearningBean>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(UpdateTeachingRefLearningBean updateTeachingRefLearningBean) {
                                    // The local page state is reset only once a reply arrives. If
                                    // the request fails, onError does nothing and the dialog stays
                                    // open for another try.
                                    currentPageNo = 0;
                                    maxPageNumber=0;
                                    // Dismissing triggers the dismiss listener. It builds the
                                    // pager at page 0 because currentPageNo was reset on the line
                                    // above.
                                    learningTipDialog.dismiss();
                                    // "17" means the plan changed on the server. The dialog cannot
                                    // be cancelled, so the user must either reload the file or
                                    // leave the activity.
                                    if ("17".equals(updateTeachingRefLearningBean.getResultCd())) {
                                        //教学计划改变,需要刷新页面
                                        final SelectTeachingRefForLearningDialog selectTeachingRefForLearningDialog =
                                                new SelectTeachingRefForLearningDialog(TeachFileActivity.this);
                                        selectTeachingRefForLearningDialog.setCancelable(false);
                                        selectTeachingRefForLearningDialog.setRestartListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                selectTeachingRefForLearningDialog.dismiss();
                                                selectTeachingRefForLearning();
                                            }
                                        });
                                        selectTeachingRefForLearningDialog.setBackListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                                        selectTeachingRefForLearningDialog.show();
                                    }
                                }
                            });
                    compositeSubscription.add(subscription);
                }
            });
            // Continuing keeps the saved currentPageNo, so the dismiss listener opens the pager at
            // the resume page.
            learningTipDialog.setContinueListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    learningTipDialog.dismiss();
                }
            });
            // The dismiss listener is attached right after show; this works because the dialog can
            // only be dismissed later, by one of the two buttons.
            learningTipDialog.show();
            // Both dialog paths build the pager here, and only after the dialog has closed, so the
            // clock does not run while the user is choosing.
            learningTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    initViewPager();
                    setViewProgress(currentPageNo);
                }
            });
        } else {
            initViewPager();
            setViewProgress(0);
        }

    }

    /**
     * 初始化viewpager
     */
    private void initViewPager() {
        // Builds a fresh fragment list each time. A reload after a "17" reply therefore replaces
        // every page, and the state adapter is rebuilt with it.
        fragments = new ArrayList<>();
        for (SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean bean : trcListBeanList) {
            TeachFileFragment fragment = new TeachFileFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("trcListBean", bean);
            bundle.putString("teachingRefLearningId", teachingRefLearningId);
            bundle.putString("teachingRefId", teachingRefId);
            // Each fragment receives the resume page as it stood when the pager was built, not its
            // own index.
            bundle.putInt("currentPageNo", currentPageNo);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // A state adapter keeps only nearby pages alive. getItem returns the stored instance, so
        // other code can cast it back to TeachFileFragment and query it.
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        vpTeachFile.setAdapter(fragmentPagerAdapter);
        // Keeps two pages on each side of the current one in memory.
        vpTeachFile.setOffscreenPageLimit(2);
        // Progress unlocked in the pager starts at the resume page. Pages beyond it open only
        // after isMaxPageNo raises the limit.
        maxPageNo = currentPageNo;
        teachFileScanAdapter.setMaxPageNo(maxPageNo);
        vpTeachFile.setCurrentItem(currentPageNo);

        // Removing before posting keeps a single one-second tick chain, even when this runs again
        // after a reload.
        mHandle.removeCallbacks(timeRunable);
        mHandle.post(timeRunable);
    }

    /**
     * 查询状态
     */
    private void getTeachingRefAllItemLearningInfo(GetTeachingRefAllItemLearningInfoEntity entity) {
        // Asks the server how each question in the file was answered and turns the reply into the
        // score dialog. Both paths that call it do so only when clickNumber has just become 1.
        Subscription subscription = courseService.getTeachingRefAllItemLearningInfo(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingRefAllItemLearningInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure resets the guard, so the next back press or last-page advance
                        // can try again.
                        clickNumber=0;
                    }

                    @Override
                    public void onNext(GetTeachingRefAllItemLearningInfoBean getTeachingRefAllItemLearningInfoBean) {
                        // A result code other than "00" skips the dialog and only resets the
                        // guard.
                        if ("00".equals(getTeachingRefAllItemLearningInfoBean.getResultCd())) {
                            String userImg = PreferencesUtils.getString(LCApplication.getInstance(), "USERIMG");
                            int percent = 0;
                            int mColorRank;
                            final FinishDialog finishDialog = new FinishDialog(TeachFileActivity.this);
                            // The count, percent and band are computed only when the item list has
                            // entries; with no items, the dialog shows the top band without
                            // setAngleAndColor.
                            int rightCount = 0;
                            //首先计算正确个数
                            if (getTeachingRefAllItemLearningInfoBean.getAllItemList() != null && !getTeachingRefAllItemLearningInfoBean.getAllItemList().isEmpty()) {
                                List<GetTeachingRefAllItemLearningInfoBean.AllItemListBean> allItemList = getTeachingRefAllItemLearningInfoBean.getAllItemList();
                                for (GetTeachingRefAllItemLearningInfoBean.AllItemListBean bean : allItemList) {
                                    // Only the string "1" counts as correct; null or any other
                                    // value counts as wrong.
                                    if (bean.getRight() != null && "1".equals(bean.getRight())) {
                                        rightCount++;
                                    }
                                }

                                //计算正确率
                                percent = rightCount * 100 / allItemList.size();
                                //按正确率分级: 88~100, 66~88, 55~66, 0~55
                                if (percent >= 88) {
                                    // The bands fall at 88, 66 and 55. Integer division rounds
                                    // down, so 7 right out of 8 gives 700 / 8 = 87 and lands in
                                    // band 2, not band 1.
                                    finishDialog.setCongratulation(1, userImg);
                                    mColorRank = 0xfff7cc56;
                                } else if (percent >= 66) {
                                    finishDialog.setCongratulation(2, userImg);
                                    mColorRank = 0xff90e174;
                                } else if (percent >= 55) {
                                    finishDialog.setCongratulation(3, userImg);
                                    mColorRank = 0xffa8ee90;
                                } else {
                                    finishDialog.setCongratulation(4, userImg);
                                    mColorRank = 0xfff2ad92;
                                }
                                // Converts the percent to degrees of a full circle. For example,
                                // 87 gives 87 * 360 / 100 = 313 after integer division.
                                finishDialog.setAngleAndColor(percent * 360 / 100, mColorRank, percent);
                            } else {
                                finishDialog.setCongratulation(1, userImg);
                                mColorRank = 0xfff7cc56;
                            }
                            // The time is frozen here, so the value saved on dismiss matches what
                            // the dialog shows even though the tick keeps counting.
                            final int totalSeconds = (int) learningSeconds;
                            // The clock shows the minute and second within the hour, so 125
                            // seconds and 3725 seconds both give minute 2 and second 5.
                            int secondsInHour = totalSeconds - 3600 * (totalSeconds / 3600);
                            final int minute = secondsInHour / 60;
                            final int second = secondsInHour - minute * 60;
                            // The color passed with the time is the one chosen for the score band
                            // above.
                            finishDialog.setTime(mColorRank, minute, second, TimeUtil.timeText(totalSeconds));
                            finishDialog.setOnFinishListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finishDialog.dismiss();
                                }
                            });
                            // Closing the dialog by any means saves the record as complete (status
                            // "1") with the page on screen, and marks isCompleteStudy so that a
                            // "00" reply finishes the activity.
                            finishDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    isCompleteStudy = "yes";
                                    UpdateTeachingRefLearningEntity updateTeachingRefLearningEntity = new UpdateTeachingRefLearningEntity();
                                    updateTeachingRefLearningEntity.setCurrentPageNo(String.valueOf(currentPageNo));
                                    updateTeachingRefLearningEntity.setLearningSeconds(totalSeconds);
                                    updateTeachingRefLearningEntity.setLearningStatus("1");
                                    updateTeachingRefLearningEntity.setTeachingRefId(teachingRefId);
                                    updateTeachingRefLearningEntity.setTeachingRefLearningId(teachingRefLearningId);
                                    // The guard is not reset on this path. Any later back press
                                    // after completion is ignored while the save is in flight.
                                    updateTeachingRefLearning(updateTeachingRefLearningEntity);
                                }
                            });
                            finishDialog.show();
                        } else {
                            // Resets the guard so another attempt can run.
                            clickNumber = 0;
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 更新学习状况,结束学习
     *
     */
    private void updateTeachingRefLearning(UpdateTeachingRefLearningEntity entity) {
        // Sends a learning update. A "17" reply prompts a reload; a "00" reply closes the activity
        // only after the score dialog has set isCompleteStudy. A plain back-press save with "00"
        // therefore leaves the activity open.
        Subscription subscription = courseService.updateTeachingRefLearning(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UpdateTeachingRefLearningBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save resets the guard, so a later back press can retry.
                        clickNumber = 0;
                    }

                    @Override
                    public void onNext(UpdateTeachingRefLearningBean updateTeachingRefLearningBean) {
                        // Same plan-changed handling as in the restart flow of showHint: reload
                        // the file or leave.
                        if ("17".equals(updateTeachingRefLearningBean.getResultCd())) {
                            //教学计划改变,需要刷新页面
                            final SelectTeachingRefForLearningDialog selectTeachingRefForLearningDialog =
                                    new SelectTeachingRefForLearningDialog(TeachFileActivity.this);
                            selectTeachingRefForLearningDialog.setCancelable(false);
                            selectTeachingRefForLearningDialog.setRestartListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectTeachingRefForLearningDialog.dismiss();
                                    selectTeachingRefForLearning();
                                }
                            });
                            selectTeachingRefForLearningDialog.setBackListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                            selectTeachingRefForLearningDialog.show();
                        }else if("00".equals(updateTeachingRefLearningBean.getResultCd()) && "yes".equals(isCompleteStudy)){
                            // Finishes the activity once the completed session has been stored.
                            finish();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }

    /**
     * 根据传入的pageNo设置Viewpager的页数
     *
     */
    private void setViewProgress(int pageNo) {
        // Accepts only indexes from 0 up to maxPageNo, and only after a page list exists. Anything
        // else, including a call before the first load, shows a toast and keeps the current page.
        if (pageNo <= maxPageNo && trcListBeanList != null && pageNo >= 0) {
            currentPageNo = pageNo;
            teachFileScanAdapter.setCurrentPageNo(pageNo);
            rvScan.smoothScrollToPosition(currentPageNo);
            // Jumps without animation. The scan list and the pager therefore land on the same page
            // at once, without sliding through the pages in between.
            vpTeachFile.setCurrentItem(currentPageNo, false);
        } else {
            ToastUtil.showShortToast("您还没有学到这个页面");
        }
    }

    /**
     * Lets fragments read the running clock.
     */
    public long getLearningSeconds() {
        return learningSeconds;
    }

    /**
     * Pages call this as they are reached. It returns true and unlocks the page only when it lies
     * beyond the current limit and inside the list; with 10 pages and a limit of 3, page 4 gives
     * true, while a second call with page 4, or a call with page 10, gives false.
     */
    public boolean isMaxPageNo(int pageNo) {
        if (pageNo < trcListBeanList.size() && pageNo > maxPageNo) {
            maxPageNo = pageNo;
            teachFileScanAdapter.setMaxPageNo(pageNo);
            return true;
        }
        return false;
    }

    /**
     * Called with the index the user wants to move to. A valid index shows that page, subject to
     * maxPageNo; an index equal to the page count means the user moved past the last page.
     */
    public void setCurrentPageNo(int pageNo) {
        if (pageNo < trcListBeanList.size() && pageNo >= 0) {
            setViewProgress(pageNo);
        }

        // Moving past the end counts only when the last page's fragment allows it. Only the first
        // such move, with clickNumber at 1, requests the score; later ones are ignored until a
        // failure resets the guard.
        if (pageNo == trcListBeanList.size() && ((TeachFileFragment) fragmentPagerAdapter.getItem(pageNo - 1)).getCanTurnToNext()) {
            clickNumber++;
            if (clickNumber == 1) {
                GetTeachingRefAllItemLearningInfoEntity getTeachingRefAllItemLearningInfoEntity = new GetTeachingRefAllItemLearningInfoEntity();
                getTeachingRefAllItemLearningInfoEntity.setTeachingRefLearningId(teachingRefLearningId);
                getTeachingRefAllItemLearningInfo(getTeachingRefAllItemLearningInfoEntity);
            }
        }
    }

    /**
     * Only stores the value; no page check or scan-list update happens here.
     */
    public void setMaxPage(int mMaxPage) {
        maxPageNumber = mMaxPage;
    }

    /**
     * Returns the value last stored by setMaxPage, the server load or the restart reset.
     */
    public int getMaxPage() {
        return maxPageNumber;
    }

    /**
     * Otto delivers this on the thread that posts it; only pages up to maxPageNo are opened.
     */
    @Subscribe
    public void turnToPage(TurnToPageEvent event) {
        // Only the upper bound is checked here; setViewProgress still rejects negative pages with
        // its own toast.
        int page = event.turnToPageNo;
        //如果跳转页小于等于对大页,则跳转,否则提示还没学到这页
        if (page <= maxPageNo) {
            setViewProgress(page);
        } else {
            ToastUtil.showShortToast("您还没有学过这个页面");
        }
    }

    /**
     * Lets other screens ask for a full reload through the bus, for example after a plan change.
     */
    @Subscribe
    public void selectTeachingRefForLearning(SelectTeachingRefForLearningEvent event) {
        selectTeachingRefForLearning();
    }

    /**
     * Nothing is saved before the page list has loaded. Once it has, the first press stores
     * maxPageNo, the furthest page reached, not the page on screen.
     */
    @Override
    public void onBackPressed() {
        // clickNumber is shared with setCurrentPageNo and the back arrow, so progress is saved and
        // the result query sent at most once. It goes back to 0 when the confirm dialog is
        // cancelled, or when the result query or the save fails.
        clickNumber++;
        // With no page list loaded, back closes the activity as usual.
        if (trcListBeanList == null) {
            super.onBackPressed();
        } else {
            // Every later press is counted but ignored until a dialog cancel or a failed request
            // sets the guard back to 0.
            if (clickNumber == 1) {
                UpdateTeachingRefLearningEntity updateTeachingRefLearningEntity = new UpdateTeachingRefLearningEntity();
                // The furthest page is saved, so a user who went back to review earlier pages
                // resumes where they had got to.
                updateTeachingRefLearningEntity.setCurrentPageNo(String.valueOf(maxPageNo));
                updateTeachingRefLearningEntity.setLearningSeconds(learningSeconds);
                updateTeachingRefLearningEntity.setLearningStatus("0");
                updateTeachingRefLearningEntity.setTeachingRefId(teachingRefId);
                updateTeachingRefLearningEntity.setTeachingRefLearningId(teachingRefLearningId);
                updateTeachingRefLearning(updateTeachingRefLearningEntity);
                // If the furthest page is the last one and its fragment allows moving on, the
                // score flow runs instead of the leave prompt; the score dialog's dismiss then
                // sends a second save, this one marked complete.
                if (maxPageNo == (trcListBeanList.size() - 1) && ((TeachFileFragment) fragmentPagerAdapter.getItem(maxPageNo)).getCanTurnToNext()) {
                    GetTeachingRefAllItemLearningInfoEntity getTeachingRefAllItemLearningInfoEntity = new GetTeachingRefAllItemLearningInfoEntity();
                    getTeachingRefAllItemLearningInfoEntity.setTeachingRefLearningId(teachingRefLearningId);
                    getTeachingRefAllItemLearningInfo(getTeachingRefAllItemLearningInfoEntity);
                } else {
                    // The leave prompt shows the elapsed time and the furthest page one-based, so
                    // maxPageNo 2 reads as page 3.
                    final BackHintDialog backHintDialog = new BackHintDialog(this);
                    backHintDialog.setDialogTitle("您本次学习用时" + TimeUtil.timeText(learningSeconds) + "，学到了第" + (maxPageNo + 1) + "页，还没学完呢，是要先走吗？");
                    // A non-cancellable dialog ignores the back key and outside taps, so the guard
                    // can only be reset through its two buttons.
                    backHintDialog.setCancelable(false);
                    backHintDialog.setOnBackListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backHintDialog.dismiss();
                            finish();
                        }
                    });
                    backHintDialog.setOnCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            backHintDialog.dismiss();
                            // Cancelling puts the guard back to 0, so a later back press saves
                            // again.
                            clickNumber=0;
                        }
                    });
                    backHintDialog.show();
                }
            }
        }
    }

    /**
     * Stops the clock while the screen is not in the foreground, so time away is not counted.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The pending tick is removed, so the count does not run on while the activity is in the
        // background.
        mHandle.removeCallbacks(timeRunable);
    }


    /**
     * Restarts the clock only once the pager exists. While the guide or the resume dialog is
     * showing, time does not start.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mHandle.removeCallbacks(timeRunable);
        // fragmentPagerAdapter is set only by initViewPager, so it marks that the study session
        // has started.
        if (fragmentPagerAdapter != null) {
            mHandle.post(timeRunable);
        }
    }

    /**
     * Removes the tick before teardown, so the handler no longer holds the runnable and the views
     * it updates.
     */
    @Override
    protected void onDestroy() {
        mHandle.removeCallbacks(timeRunable);
        // Matches the register call at the end of onCreate.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

}
