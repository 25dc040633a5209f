/*
 * Shows the user's collected course groups in a paged, pull-to-refresh list and opens a course
 * list screen when a row is tapped. Pages of 20 come from CourseService on an IO thread and are
 * handled on the main thread. listCollectedGather keeps isLoading, the adapter's loading flag and
 * the refresh spinner in step, and setData either replaces or extends the adapter's list. The
 * refresh, scroll and bus paths share curPageNo, isLoading and requestSeq, so a newer request
 * silently supersedes an older one. An UpdateCollectionEvent on the Otto bus reloads the first
 * page while the view exists.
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
import com.fenvonia.modulecourse.adapter.CollectedCourseAdapter;
import com.fenvonia.modulecourse.bean.ListCollectedGatherReturnBean;
import com.fenvonia.modulecourse.constant.CourseService;
import com.fenvonia.modulecourse.entity.ListCollectedGatherEntity;
import com.fenvonia.modulecourse.event.UpdateCollectionEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectedCourseFragment extends Fragment {

    @BindView(R2.id.ll_fragment_collected_course_no_data)
    LinearLayout llFragmentCollectedCourseNoData;
    @BindView(R2.id.rv_fragment_collected_course)
    RecyclerView rvFragmentCollectedCourse;
    @BindView(R2.id.srl_fragment_collected_course)
    SwipeRefreshLayout srlFragmentCollectedCourse;

    private CollectedCourseAdapter collectedCourseAdapter;
    private LinearLayoutManager linearLayoutManager;
    private CourseService courseService;
    /**
     * Page number as a decimal string. Every first-page request resets it to "1", and each
     * load-more steps it up by one, then back down if that load-more fails.
     */
    private String curPageNo = "1";
    /**
     * True from the moment a request or a posted load-more is queued until its response or failure
     * is handled; the scroll listener does nothing while it is set.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * Last successful first page. When the view is recreated, it is passed to setData(false, bean)
     * instead of making a new request. Its list is the adapter's own, which later pages extend, so
     * it holds them too.
     */
    private ListCollectedGatherReturnBean bean;
    private boolean canClick = true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collected_course, container,false);
        ButterKnife.bind(this, view);
        srlFragmentCollectedCourse.setColorSchemeResources(R.color.colorAccent);
        srlFragmentCollectedCourse.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        collectedCourseAdapter = new CollectedCourseAdapter(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentCollectedCourse.setAdapter(collectedCourseAdapter);
        rvFragmentCollectedCourse.setLayoutManager(linearLayoutManager);
        courseService = HttpMethod.getInstance(LCApplication.getInstance()).create(CourseService.class);
        // A retained first page means the fragment outlived its previous view, so the list is
        // rebuilt from memory with no spinner and no request.
        if(bean == null){
            srlFragmentCollectedCourse.setRefreshing(true);
            listCollectedGather(false, getDefaultListCollectedGatherEntity());
        }else{
            setData(false, bean);
        }
        initListener();
        // onDestroyView undoes this registration, so bus events only arrive while the bound views
        // exist.
        BusProvider.getInstance().register(this);
        return view;
    }

    private void initListener(){
        srlFragmentCollectedCourse.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the main looper, so it runs after the refresh callback
                // has returned, and it always restarts at page 1.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentCollectedCourse.setRefreshing(true);
                        listCollectedGather(false, getListCollectedGatherEntity());
                    }
                });

            }
        });
        //上拉加载
        rvFragmentCollectedCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls can trigger a load-more.
                if (dy <= 0) {
                    return;
                }
                if (isLoading) {
                    return;
                }
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                int totalItemCount = linearLayoutManager.getItemCount();
                // One past the last visible position. Example: first visible 15, 5 children
                // attached and 20 items gives 20, which reaches the total and triggers a load.
                int lastVisibleItemPosition = firstVisibleItemPosition + linearLayoutManager.getChildCount();
                if (lastVisibleItemPosition >= totalItemCount) {
                    // Set before posting so that later scroll events in the same gesture do not
                    // queue further loads.
                    isLoading = true;
                    new Handler().post(loadMoreMyCourseRun);
                }
            }
        });

        //recyclerview条目点击事件
        rvFragmentCollectedCourse.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentCollectedCourse) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                if (vh instanceof CollectedCourseAdapter.CourseViewHolder) {
                    if(canClick){
                        canClick = false;
                        CollectedCourseAdapter.CourseViewHolder courseViewHolder = (CollectedCourseAdapter.CourseViewHolder) vh;
                        Intent intent = new Intent(getActivity(), PlantformCourseListActivity.class);
                        // The tapped holder carries its group id, and the two constant extras are
                        // passed unchanged to the opened screen.
                        intent.putExtra("teachingGatherId", courseViewHolder.teachingGatherId);
                        intent.putExtra("collected", "1");
                        intent.putExtra("sendType", "5");
                        startActivity(intent);
                        canClick = true;
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    private Runnable loadMoreMyCourseRun = new Runnable() {
        @Override
        public void run() {
            // Without a connection the flag is cleared so that a later scroll can retry, and
            // curPageNo is left untouched.
            if(NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())){
                loadMoreMyCourse();
            }else{
                isLoading = false;
                ToastUtil.showShortToast("哎呀！网络出了点问题");
            }
        }

    };

    /**
     * Builds the same request as getListCollectedGatherEntity (page 1, page size 20, type 5) and
     * also resets curPageNo.
     */
    private ListCollectedGatherEntity getDefaultListCollectedGatherEntity(){
        curPageNo = "1";
        ListCollectedGatherEntity listCollectedGatherEntity = new ListCollectedGatherEntity();
        listCollectedGatherEntity.setCurPageNo(curPageNo);
        listCollectedGatherEntity.setPageSize("20");
        listCollectedGatherEntity.setType("5");

        return listCollectedGatherEntity;
    }

    private ListCollectedGatherEntity getListCollectedGatherEntity(){
        curPageNo = "1";
        return getListCollectedGatherEntityByCurPageNo(curPageNo);
    }
    private ListCollectedGatherEntity getListCollectedGatherEntityByCurPageNo(String curPageNo){
        ListCollectedGatherEntity listCollectedGatherEntity = new ListCollectedGatherEntity();
        listCollectedGatherEntity.setCurPageNo(curPageNo);
        listCollectedGatherEntity.setPageSize("20");
        listCollectedGatherEntity.setType("5");

        return listCollectedGatherEntity;
    }
    private void loadMoreMyCourse(){
        // Advances the page before the request, so "2" becomes "3"; onError undoes this for a
        // load-more so the same page is asked for again next time.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listCollectedGather(true, getListCollectedGatherEntityByCurPageNo(curPageNo));
    }
    private void listCollectedGather(final boolean isLoadMore, ListCollectedGatherEntity listCollectedGatherEntity){
        // Marks loading in both the fragment and the adapter before subscribing; each callback
        // below clears both flags and the spinner.
        isLoading = true;
        collectedCourseAdapter.setIsLoading(isLoading);
        // Example: a load-more takes seq 3, then a pull-to-refresh takes seq 4 and resets
        // curPageNo to 1. The load-more's late response or error is then ignored, so it neither
        // appends rows nor steps the page back.
        final int seq = ++requestSeq;
        Subscription subscription = courseService.listCollectedGather(listCollectedGatherEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListCollectedGatherReturnBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(seq != requestSeq){
                            return;
                        }
                        isLoading = false;
                        srlFragmentCollectedCourse.setRefreshing(isLoading);
                        // A failed load-more steps the page back so the next scroll requests it
                        // again. A failed first page only reveals the empty view and keeps the
                        // existing rows.
                        if(isLoadMore){
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }else{
                            llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
                        }
                        collectedCourseAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListCollectedGatherReturnBean listCollectedGatherReturnBean) {
                        if(seq != requestSeq){
                            return;
                        }
                        isLoading = false;
                        srlFragmentCollectedCourse.setRefreshing(isLoading);
                        collectedCourseAdapter.setIsLoading(isLoading);
                        // "00" shows the response (stored when it is a first page), and "91"
                        // triggers re-login. Any other code only shows the empty view.
                        if("00".equals(listCollectedGatherReturnBean.getResultCd())){
                            if(!isLoadMore){
                                bean = listCollectedGatherReturnBean;
                            }
                            setData(isLoadMore, listCollectedGatherReturnBean);
                        }else if("91".equals(listCollectedGatherReturnBean.getResultCd())){
                            ReLoginUtil.reLogin();
                        }else{
                            llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }
    /**
     * A null list counts as an empty one. An empty first page shows the empty view. An empty
     * load-more page keeps the existing rows and shows a "no more data" snackbar.
     */
    private void setData(boolean isLoadMore, ListCollectedGatherReturnBean listCollectedGatherReturnBean){
        // Hidden first so that each branch only has to show it again for an empty result.
        llFragmentCollectedCourseNoData.setVisibility(View.GONE);
        if(listCollectedGatherReturnBean.getListCollectedGather() == null){
            if(isLoadMore){
                notAnyMoreData();
            }else{
                collectedCourseAdapter.setList(new ArrayList<>());
                llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
            }
        }else{
            if(isLoadMore){
                // New rows are appended before the emptiness check, so an empty page adds nothing
                // and only shows the snackbar.
                collectedCourseAdapter.addMoreList(listCollectedGatherReturnBean.getListCollectedGather());
                if(listCollectedGatherReturnBean.getListCollectedGather().isEmpty()){
                    notAnyMoreData();
                }
            }else{
                // A first page replaces every existing row.
                collectedCourseAdapter.setList(listCollectedGatherReturnBean.getListCollectedGather());
                if(listCollectedGatherReturnBean.getListCollectedGather().isEmpty()){
                    llFragmentCollectedCourseNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    private void notAnyMoreData(){
        SnackBarUtil.show(srlFragmentCollectedCourse, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void updateCollection(UpdateCollectionEvent event){
        listCollectedGather(false, getListCollectedGatherEntity());
    }
}
