/*
 * Shows a paged list of platform courses with pull-to-refresh, paging when the list is scrolled to
 * its end, and taps that open a course list screen. Each load goes through listPlatformGather,
 * which numbers the request, runs the CourseService call on an IO thread and handles the result on
 * the main thread. setData then fills or extends the adapter and toggles the no-data view.
 * curPageNo tracks the page last asked for and is stepped back when a load-more fails, while
 * isLoading keeps paging requests from stacking. A bus event reloads page one.
 */
package com.fenvonia.modulecourse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.activity.PlantformCourseListActivity;
import com.fenvonia.modulecourse.adapter.PlantformCourseAdapter;
import com.fenvonia.modulecourse.bean.ListPlatformGatherReturnBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.ListPlatformGatherEntity;
import com.fenvonia.modulecourse.event.UpdateCollectionEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 平台课程
 */

public class PlantformCourseFragment extends Fragment {

    @BindView(R2.id.ll_fragment_plantfrom_course_no_data)
    LinearLayout llFragmentPlantfromCourseNoData;
    @BindView(R2.id.rv_fragment_plantfrom_course)
    RecyclerView rvFragmentPlantfromCourse;
    @BindView(R2.id.srl_fragment_plantfrom_course)
    SwipeRefreshLayout srlFragmentPlantfromCourse;

    /**
     * Set when a request starts and cleared only by that request's own result or error; the scroll
     * listener checks it so reaching the end triggers one load at a time.
     */
    private boolean isLoading;//是否在刷新数据
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * Last successful first page, kept across view recreation so the list is redrawn without a new
     * request. Its list is the adapter's own, which later pages extend, so it holds them too.
     */
    private ListPlatformGatherReturnBean bean;
    private PlantformCourseAdapter plantformCourseAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Page last requested, as a decimal string. It is reset to "1" on refresh and moved by one per
     * load-more, e.g. "1" becomes "2" on the first scroll to the end and goes back to "1" if that
     * request fails.
     */
    private String curPageNo = "1";

    public PlantformCourseFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plantform_course, container, false);
        ButterKnife.bind(this, view);
        srlFragmentPlantfromCourse.setColorSchemeResources(R.color.colorAccent);
        srlFragmentPlantfromCourse.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        plantformCourseAdapter = new PlantformCourseAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());

        rvFragmentPlantfromCourse.setAdapter(plantformCourseAdapter);
        rvFragmentPlantfromCourse.setLayoutManager(linearLayoutManager);

        // The service must exist before the first listPlatformGather call below, which uses it.
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);
        // With a kept first page the list is redrawn from it and no request is sent; otherwise the
        // spinner is shown and page one is fetched.
        if (bean == null) {
            srlFragmentPlantfromCourse.setRefreshing(true);
            listPlatformGather(false, getDefaultListPlatformGatherEntity());
        } else {
            setData(false, bean);
        }
        srlFragmentPlantfromCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting runs the request in a later main-thread message instead of inside the
                // refresh callback itself.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentPlantfromCourse.setRefreshing(true);
                        listPlatformGather(false, getListPlatformGatherEntity());
                    }
                });
            }
        });
        rvFragmentPlantfromCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem;
                // Only downward scrolls are checked. Visible child count plus first visible
                // position reaches the item count only when the last row is on screen, e.g. 8
                // children from position 12 with 20 items gives 20 >= 20.
                if (dy > 0) {
                    // 判断是否滚动到底部
                    lastVisibleItem = linearLayoutManager.getChildCount() +
                            linearLayoutManager.findFirstVisibleItemPosition();
                    if (lastVisibleItem >= linearLayoutManager.getItemCount()) {
                        // isLoading is set before posting so further scroll events do not queue
                        // more loads; with no network it is cleared again so the next scroll can
                        // retry.
                        if (!isLoading) {
                            // 加载更多功能的代码
                            isLoading = true;
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                        loadMoreMyCourse();
                                    } else {
                                        isLoading = false;
                                        ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
        rvFragmentPlantfromCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentPlantfromCourse) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only CourseViewHolder rows open the course list, passing that row's id and
                // collected flag together with a fixed send type of "5".
                if (vh instanceof PlantformCourseAdapter.CourseViewHolder && canClick) {
                    canClick = false;
                    PlantformCourseAdapter.CourseViewHolder holder = (PlantformCourseAdapter.CourseViewHolder) vh;
                    Intent intent = new Intent(getActivity(), PlantformCourseListActivity.class);
                    intent.putExtra("teachingGatherId", holder.teachingGatherId);
                    intent.putExtra("collected", holder.collected);
                    intent.putExtra("sendType", "5");
                    startActivity(intent);
                    canClick = true;
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Registered here and unregistered in onDestroyView, so update events reach the fragment
        // only while it has a view.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * Also resets curPageNo, so later load-more steps count on from page 1.
     */
    private ListPlatformGatherEntity getDefaultListPlatformGatherEntity() {
        curPageNo = "1";
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo("1");
        entity.setPageSize("20");
        entity.setType("5");
        entity.setLearningType("1");
        return entity;
    }

    /**
     * Refresh path: paging goes back to page 1 before the request is built.
     */
    private ListPlatformGatherEntity getListPlatformGatherEntity() {
        curPageNo = "1";
        return getListPlatformGatherEntityByCurPageNo(curPageNo);
    }

    /**
     * Builds a request for the given page with a fixed page size of 20 and the same type values as
     * the default request.
     */
    private ListPlatformGatherEntity getListPlatformGatherEntityByCurPageNo(String curPageNo) {
        ListPlatformGatherEntity entity = new ListPlatformGatherEntity();
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setType("5");
        entity.setLearningType("1");
        return entity;
    }

    private void loadMoreMyCourse() {
        // The page is advanced before the request so it asks for the next page; onNext and onError
        // step it back if that page fails.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listPlatformGather(true, getListPlatformGatherEntityByCurPageNo(curPageNo));
    }

    private CourseService courseService;
    private boolean canClick = true;

    /**
     * 加载平台课程列表
     */
    private void listPlatformGather(final boolean isLoadMore, ListPlatformGatherEntity entity) {
        isLoading = true;
        plantformCourseAdapter.setIsLoading(isLoading);
        // Every call takes a new number, and each handler returns early unless its number is still
        // the latest. A slower older response therefore cannot overwrite a newer load or clear
        // isLoading on its behalf.
        final int seq = ++requestSeq;
        Subscription subscription = courseService.listPlatformGather(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListPlatformGatherReturnBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Any failure clears the spinner. A failed load-more keeps the rows shown;
                        // any other failure shows the no-data view.
                        isLoading = false;
                        srlFragmentPlantfromCourse.setRefreshing(isLoading);
                        plantformCourseAdapter.setIsLoading(isLoading);
                        // Stepping curPageNo back makes the next scroll to the end ask for the
                        // same page again.
                        if (isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llFragmentPlantfromCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListPlatformGatherReturnBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentPlantfromCourse.setRefreshing(isLoading);
                        plantformCourseAdapter.setIsLoading(isLoading);
                        // A load-more answered with any code other than "00" is handled like a
                        // failure for paging, so the page number is stepped back.
                        if (isLoadMore && !"00".equals(bean.getResultCd())) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        // Only code "00" reaches setData, and only a first page is stored in bean.
                        // Code "91" calls ReLoginUtil.reLogin. Any other code does nothing beyond
                        // the spinner and loading flags cleared above.
                        if ("00".equals(bean.getResultCd())) {
                            if (!isLoadMore) {
                                PlantformCourseFragment.this.bean = bean;
                            }
                            setData(isLoadMore, bean);
                        } else if ("91".equals(bean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Hides the no-data view, then branches on the returned list. A null list shows the snack bar
     * on load-more, or empties the adapter and shows no-data on a first page. An empty list on
     * load-more appends nothing and shows the snack bar. An empty first page shows no-data.
     */
    private void setData(boolean isLoadMore, ListPlatformGatherReturnBean bean) {
        llFragmentPlantfromCourseNoData.setVisibility(View.GONE);
        if (bean.getListPlatformGather() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                plantformCourseAdapter.setList(new ArrayList<>());
                llFragmentPlantfromCourseNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLoadMore) {
                plantformCourseAdapter.addMoreList(bean.getListPlatformGather());
                if (bean.getListPlatformGather().isEmpty()) {
                    notAnyMoreData();
                }
            } else {
                plantformCourseAdapter.setList(bean.getListPlatformGather());
                if (bean.getListPlatformGather().isEmpty()) {
                    llFragmentPlantfromCourseNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 提示没有更多的数据了
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentPlantfromCourse, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; a recreated view registers again.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Runs when an UpdateCollectionEvent is posted on the bus. It reloads page one without turning
     * the spinner on, and the new request number makes any still-pending response be dropped.
     */
    @Subscribe
    public void updateCollection(UpdateCollectionEvent event) {
        listPlatformGather(false, getListPlatformGatherEntity());
    }
}
