/*
 * Shows one course collection: a cover image, a "continue learning" line, two tabs that switch
 * between the lesson list and an introduction, and lesson lists loaded from CourseService.
 * onCreate binds the views and builds an outer RecyclerView whose header view holds the inner
 * lesson list. It then starts two independent requests: getData for lessons and getHeadData for
 * the course header. Both requests run on the io scheduler, deliver on the main thread, and write
 * their results straight into views and adapters. Pull-to-refresh reruns only getData, while
 * onRestart reruns both. Tapping a lesson or the cover opens TeachFileActivity with that lesson's
 * id, 1-based number and name.
 */
package com.fenvonia.modulecourse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.adapter.WrapAdapter;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.adapter.CourseListAdapter;
import com.fenvonia.modulecourse.adapter.ForeCourseListAdapter;
import com.fenvonia.modulecourse.adapter.LabelNameAdapter;
import com.fenvonia.modulecourse.bean.GetTeachingGatherInfoBean;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能介绍：课程列表
*/
public class CourseListActivity extends BaseActivity {

    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.tv_course_list_name)
    TextView tvCourseListName;
    @BindView(R.id.tl_activity_course_list)
    TabLayout tlActivityCourseList;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_subject_name)
    TextView tvSubjectName;
    @BindView(R.id.tv_textbook_name)
    TextView tvTextbookName;
    @BindView(R.id.tv_label_name)
    TextView tvLabelName;
    @BindView(R.id.rl_label_name)
    RecyclerView rlLabelName;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.nsv_course_introduce)
    NestedScrollView nsvCourseIntroduce;
    @BindView(R.id.ll_course_no_data)
    LinearLayout llCourseNoData;
    @BindView(R.id.srl_course_list)
    SwipeRefreshLayout srlCourseList;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.rv_release_fore_course_list)
    RecyclerView rvReleaseForeCourseList;

    /**
     * Inflated header placed at the top of rvReleaseForeCourseList. It contains the inner lesson
     * list and the container for the extended (learning type "2") lessons.
     */
    private View headView;
    private HeadViewHolder headViewHolder;
    private CourseService courseService;
    private CourseListAdapter courseListAdapter;
    private ForeCourseListAdapter foreCourseListAdapter;
    /**
     * Both ids are read once from the launching intent in onCreate, and every reload reuses them.
     * They are null if the extras were not supplied.
     */
    private String teachingGatherId;
    private String classId;
    /**
     * Layout manager for the inner lesson list in the header. layoutManager below serves the outer
     * list, because a RecyclerView cannot share one manager with another.
     */
    private LinearLayoutManager linearLayoutManager;
    private WrapAdapter wrapAdapter;
    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // Must run before any @BindView field is touched, since those fields stay null until it
        // binds them.
        ButterKnife.bind(this);
        //刷新控件颜色
        srlCourseList.setColorSchemeResources(R.color.colorAccent);
        //设置刷新样式
        srlCourseList.setProgressViewOffset(false,0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,24,getResources().getDisplayMetrics()));
        //一进入界面就显示刷新效果
        srlCourseList.setRefreshing(true);
        //请求服务类
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);

        //设置TabLayout
        tlActivityCourseList.addTab(tlActivityCourseList.newTab().setText("课时"));
        tlActivityCourseList.addTab(tlActivityCourseList.newTab().setText("简介"));
        // Tabs are matched by their displayed text, so each case label must equal the text given
        // to addTab above. Any other text falls to default and changes nothing.
        tlActivityCourseList.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "课时":
                        nsvCourseIntroduce.setVisibility(View.GONE);
                        rlCourse.setVisibility(View.VISIBLE);
                        break;
                    case "简介":
                        nsvCourseIntroduce.setVisibility(View.VISIBLE);
                        rlCourse.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //接收课程id
        teachingGatherId = getIntent().getStringExtra("teachingGatherId");
        // Only lesson requests use classId. The header request uses teachingGatherId alone.
        classId = getIntent().getStringExtra("classId");
        //获取adapter实例
        foreCourseListAdapter = new ForeCourseListAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        wrapAdapter = new WrapAdapter(foreCourseListAdapter);
        rvReleaseForeCourseList.setAdapter(wrapAdapter);
        rvReleaseForeCourseList.setLayoutManager(layoutManager);
        //获取head_view
        headView = LayoutInflater.from(this).inflate(R.layout.head_course_list, null);
        headViewHolder = new HeadViewHolder(headView);
        // The header must be added to wrapAdapter before data arrives, so that the inner lesson
        // list exists when getData fills courseListAdapter.
        wrapAdapter.addHeaderView(headView);

        courseListAdapter = new CourseListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        headViewHolder.rvCourseList.setAdapter(courseListAdapter);
        headViewHolder.rvCourseList.setLayoutManager(linearLayoutManager);
        //获取课时数据
        getData(teachingGatherId,classId);
        //获取头部数据
        getHeadData(teachingGatherId);

        // Listens on the inner lesson list only. Taps on other holder types are ignored, and the
        // extras come from fields held by the tapped CourseListViewHolder.
        headViewHolder.rvCourseList.addOnItemTouchListener(new OnRecyclerItemClickListener(headViewHolder.rvCourseList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder childViewHolder) {
                if (childViewHolder instanceof CourseListAdapter.CourseListViewHolder) {
                    CourseListAdapter.CourseListViewHolder courseListViewHolder =
                            (CourseListAdapter.CourseListViewHolder) childViewHolder;
                    Intent intent = new Intent(CourseListActivity.this,
                            TeachFileActivity.class);
                    intent.putExtra("teachingRefId", courseListViewHolder.teachingRefId);
                    intent.putExtra("teachingNo", courseListViewHolder.teachingNo);
                    intent.putExtra("planName", courseListViewHolder.planName);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder childViewHolder) {

            }
        });

        //下拉刷新
        srlCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posts the reload to the main looper so that it runs after the refresh callback
                // returns. Only lessons reload here; the header is not refetched.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        getData(teachingGatherId,classId);
                    }
                });
            }
        });
    }

    /**
     * 获取课程课时数据
     *
     * @param teachingGatherId
     */
    private void getData(String teachingGatherId,String classId) {
        // Loads the lessons and routes each one by learning type. Type "2" goes to the extended
        // list in the outer adapter, and every other type, including "1" and null, goes to the
        // inner lesson list. It also picks the lesson for "continue learning". Result code "91"
        // triggers a re-login, and "12" swaps the refresh layout for the no-data view.
        Subscription subscribe = courseService.listTeachingRef(teachingGatherId,classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListTeachingRefBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner is stopped and the error is shown as a snackbar
                        // anchored to the outer list.
                        srlCourseList.setRefreshing(false);
                        ThrowableUtil.showSnackBar(e, rvReleaseForeCourseList);
                    }

                    @Override
                    public void onNext(ListTeachingRefBean listTeachingRefBean) {
                        // Stopped before branching, so every result code ends the spinner, even
                        // codes that match no branch below.
                        srlCourseList.setRefreshing(false);
                        if ("00".equals(listTeachingRefBean.getResultCd())) {
                            List<ListTeachingRefBean.TeachingRefLearningBoListBean> teachingRefLearningBoList = listTeachingRefBean.getTeachingRefLearningBoList();
                            List<ListTeachingRefBean.TeachingRefLearningBoListBean> courseList = new ArrayList<>();
                            List<ListTeachingRefBean.TeachingRefLearningBoListBean> foreCourseList = new ArrayList<>();
                            // Keeps the server's order within each list, so lesson numbers below
                            // are positions in courseList, not in the full response.
                            for (ListTeachingRefBean.TeachingRefLearningBoListBean listBean : teachingRefLearningBoList) {
                                if ("1".equals(listBean.getLearningType())) {
                                    courseList.add(listBean);
                                }else if ("2".equals(listBean.getLearningType())){
                                    foreCourseList.add(listBean);
                                }else {
                                    courseList.add(listBean);
                                }
                            }
                            courseListAdapter.setList(courseList);
                            //处理继续学习
                            if (!courseList.isEmpty()) {
                                // Starts from the first lesson, then keeps the later lesson with
                                // the strictly greatest learning time among those whose isNew is
                                // null or "1". For example, times [null, "5", "9", "7"] give
                                // maxTime "0", then "5" at i=1 (number 2), then "9" at i=2 (number
                                // 3). "7" does not beat 9, so number 3 is chosen. Ties keep the
                                // earlier lesson.
                                String planName = courseList.get(0).getPlanName();
                                String teachingRefId = courseList.get(0).getTeachingRefId();
                                int teachingNumber = 1;
                                String maxTime = courseList.get(0).getLearningTime()==null?"0"
                                        : courseList.get(0).getLearningTime();
                                for (int i = 0; i < courseList.size(); i++) {
                                    ListTeachingRefBean.TeachingRefLearningBoListBean teachingRefLearningBoListBean =
                                            courseList.get(i);
                                    if (teachingRefLearningBoListBean.getLearningTime() != null ){
                                        if (Long.parseLong(teachingRefLearningBoListBean.getLearningTime())>Long.parseLong(maxTime)) {
                                            // Only the lesson that replaces the default is
                                            // filtered by isNew. The first lesson stays the
                                            // default whatever its isNew value.
                                            if (teachingRefLearningBoListBean.getIsNew()==null ||
                                                    ("1".equals(teachingRefLearningBoListBean.getIsNew()))){
                                                maxTime = teachingRefLearningBoListBean.getLearningTime();
                                                planName = teachingRefLearningBoListBean.getPlanName();
                                                teachingRefId = teachingRefLearningBoListBean.getTeachingRefId();
                                                teachingNumber = i + 1;
                                            }
                                        }
                                    }
                                }
                                // Prefixes the chosen lesson name with a label colored by
                                // colorAccent, using HTML font markup.
                                tvCourseListName.setText(Html.fromHtml("<font color='"+getResources().getColor(R.color.colorAccent)+"'>继续学习：</font>"+planName));
                                final String finalTeachingRefId = teachingRefId;
                                final int finalTeachingNumber = teachingNumber;
                                final String finalPlanName = planName;
                                // Each successful non-empty load replaces the cover listener. When
                                // the list is empty no listener is set here, so an earlier one
                                // stays in place.
                                ivCover.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(CourseListActivity.this,
                                                TeachFileActivity.class);
                                        intent.putExtra("teachingRefId", finalTeachingRefId);
                                        intent.putExtra("teachingNo", finalTeachingNumber);
                                        intent.putExtra("planName", finalPlanName);
                                        startActivity(intent);
                                    }
                                });
                            }
                            //处理拓展课程
                            if (!foreCourseList.isEmpty()) {
                                headViewHolder.llForeCourseList.setVisibility(View.VISIBLE);
                                int postion = 0;
                                if (!courseList.isEmpty()) {
                                    postion = courseList.size();
                                }
                                foreCourseListAdapter.setList(foreCourseList,postion);
                            } else {
                                // An empty list is still passed, so extended lessons from a
                                // previous load are cleared.
                                headViewHolder.llForeCourseList.setVisibility(View.GONE);
                                foreCourseListAdapter.setList(foreCourseList,0);
                            }
                        } else if ("91".equals(listTeachingRefBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        } else if ("12".equals(listTeachingRefBean.getResultCd())) {
                            srlCourseList.setVisibility(View.GONE);
                            llCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Kept in compositeSubscription, inherited from BaseActivity, alongside the activity's
        // other subscriptions.
        compositeSubscription.add(subscribe);
    }


    /**
     * 获取头部该课程的数据
     *
     * @param teachingGatherId
     */
    private void getHeadData(String teachingGatherId) {
        // Fetches the course's own details and fills the cover, the name, subject and source
        // lines, the label grid and the introduction. Result code "91" triggers a re-login. Errors
        // only show a snackbar.
        Subscription subscribe = courseService.getTeachingGatherInfo(teachingGatherId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTeachingGatherInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableUtil.showSnackBar(e, rvReleaseForeCourseList);
                    }

                    @Override
                    public void onNext(GetTeachingGatherInfoBean getTeachingGatherInfoBean) {
                        if ("00".equals(getTeachingGatherInfoBean.getResultCd())) {
                            final GetTeachingGatherInfoBean.GatherDataBean gatherData = getTeachingGatherInfoBean.getGatherData();
                            // The literal string "null" counts as absent. In that case the cover
                            // falls back to the second rectangle image id, which is loaded without
                            // any check.
                            if (!TextUtils.isEmpty(gatherData.getTeachingGatherImgId()) && !"null".equals(gatherData.getTeachingGatherImgId())) {
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.no_img_color).centerCrop();
                                // The appended query asks the image host for a version 1440 pixels
                                // wide. The placeholder shows while loading, and centerCrop fills
                                // the ImageView.
                                Glide.with(LCApplication.getInstance()).load(gatherData.getTeachingGatherImgId()+"?x-oss-process=image/resize,w_1440").apply(options).into(ivCover);
                            }else {
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.no_img_color).centerCrop();
                                Glide.with(LCApplication.getInstance()).load(gatherData.getRectangle2ImageId()+"?x-oss-process=image/resize,w_1440").apply(options).into(ivCover);
                            }
                            tvCourseName.setText("课程：" + gatherData.getTeachingGatherName());
                            tvSubjectName.setText("科目：" + gatherData.getSubjectName());
                            tvTextbookName.setText("来源：" + gatherData.getBookName());
                            // A new adapter and a 3-column grid are attached on every successful
                            // load, replacing the previous ones.
                            LabelNameAdapter labelNameAdapter = new LabelNameAdapter();
                            rlLabelName.setAdapter(labelNameAdapter);
                            rlLabelName.setLayoutManager(new GridLayoutManager(CourseListActivity.this, 3));
                            labelNameAdapter.setList(gatherData.getLabelVoList());
                            // When the description is null the text is left as it was, so a reload
                            // keeps any earlier introduction.
                            if (gatherData.getGatherDesc() != null) {
                                tvIntroduce.setText("简介：" + gatherData.getGatherDesc());
                            }
                        } else if ("91".equals(getTeachingGatherInfoBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscribe);
    }

    //刷新数据
    @Override
    protected void onRestart() {
        // Returning to this activity, for example back from TeachFileActivity, reloads both
        // lessons and header so learning progress and the continue-learning target are current.
        super.onRestart();
        getData(teachingGatherId,classId);
        getHeadData(teachingGatherId);
    }

    //头部View的Holder
    class HeadViewHolder {
        @BindView(R.id.rv_course_list)
        RecyclerView rvCourseList;
        @BindView(R.id.ll_fore_course_list)
        LinearLayout llForeCourseList;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
