/*
 * Shows a paged list of assessments for a "new" or "old" tab, loaded from a HomeworkService, with
 * pull-to-refresh, load-more on scroll and a tap that opens a detail screen. Every load goes
 * through listHomework, which sends a query built from the shared curPageNo and status and passes
 * a successful reply to setData, which replaces or appends the adapter's rows. The isLoading flag,
 * shared with the scroll listener, keeps a second load-more from starting while one is pending.
 * Bus registration follows the view, so a RefreshHomeworkEvent reloads page 1 only while the view
 * exists.
 */
package com.yh.priverio.homeworkaid.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.squareup.otto.Subscribe;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.activity.HomeworkDetailActivity;
import com.yh.priverio.homeworkaid.adapter.HomeworkAdapter;
import com.yh.priverio.homeworkaid.bean.ListHomeworkBean;
import com.yh.priverio.homeworkaid.constant.HomeworkService;
import com.yh.priverio.homeworkaid.entity.ListHomeworkEntity;
import com.yh.priverio.homeworkaid.event.RefreshHomeworkEvent;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 考核
 */

public class HomeworkFragment extends Fragment {

    /**
     * Status codes sent in the query: the first for the new tab, the second for the old tab.
     */
    private static final String STATUS_NEW = "0";
    private static final String STATUS_OLD = "1";

    @BindView(R.id.rv_fragment_homework)
    RecyclerView rvFragmentHomework;
    @BindView(R.id.ll_fragment_homework_no_data)
    LinearLayout llFragmentHomeworkNoData;
    @BindView(R.id.srl_fragment_homework)
    SwipeRefreshLayout srlFragmentHomework;
    @BindView(R.id.tv_homework_new)
    TextView tvHomeworkNew;
    @BindView(R.id.tv_homework_old)
    TextView tvHomeworkOld;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    private HomeworkService homeworkService;
    private HomeworkAdapter homeworkAdapter;
    private LinearLayoutManager homeworkLinearLayoutManager;
    /**
     * True from the start of a request until its matching reply or error; the scroll listener
     * checks it so that scrolling cannot queue further loads.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;
    /**
     * Kept as a string because the query entity takes strings. It is reset to "1" on refresh, tab
     * switch and bus event, increased only by loadMoreHomework, and stepped back if that load fails.
     */
    private String curPageNo = "1";
    /**
     * The selected tab, changed only by the two tab clicks and read when each query is built.
     */
    private String status = STATUS_NEW;
    /**
     * Last first-page response with result code "00". The adapter appends later pages to its list,
     * so it holds every loaded row. It outlives the view, so a rebuilt view redraws from it
     * without a new request.
     */
    private ListHomeworkBean bean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_homework, container, false);
        ButterKnife.bind(this, rootView);

        homeworkService = HttpMethod.getInstance(LCApplication.getInstance()).create(HomeworkService.class);

        // A fresh adapter for each created view; it is filled below, either from bean or from the
        // first request.
        homeworkAdapter = new HomeworkAdapter(getActivity());
        homeworkLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentHomework.setAdapter(homeworkAdapter);
        rvFragmentHomework.setLayoutManager(homeworkLinearLayoutManager);

        // Only a view created with no stored first page shows the spinner and sends a request; a
        // recreated view redraws from bean and sends none.
        if (bean == null) {
            // 下拉刷新样式
            srlFragmentHomework.setColorSchemeResources(R.color.colorAccent);
            // Puts the spinner's resting position 24dp below the top, converted to pixels for the
            // screen; for example, at density 3 it becomes 72px.
            srlFragmentHomework.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
            srlFragmentHomework.setRefreshing(true);

            // 首次加载
            listHomework(false, getListHomeworkEntity());
        } else {
            // curPageNo is left unchanged here, so the next load-more asks for the page after the
            // last one already loaded.
            setData(false, bean);
        }

        // 下拉刷新
        srlFragmentHomework.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting moves the reset and the request into a later main-thread message instead
                // of running them inside the refresh callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentHomework.setRefreshing(true);
                        // A refresh always restarts at page 1 and replaces the list instead of
                        // appending to it.
                        curPageNo = "1";
                        listHomework(false, getListHomeworkEntity());
                    }
                });
            }
        });

        // 加载更多
        rvFragmentHomework.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Fires only on a downward scroll once the last item is on screen. For example,
                // with 20 items, 6 laid-out children and the first visible at position 14, 6 + 14
                // = 20 >= 20 starts a load.
                if (dy > 0 && !isLoading && (homeworkLinearLayoutManager.getChildCount() + homeworkLinearLayoutManager.findFirstVisibleItemPosition()
                        >= homeworkLinearLayoutManager.getItemCount())) {
                    // Set at once, before the posted check runs, so scroll events arriving in
                    // between cannot post a second load.
                    isLoading = true;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadMoreHomework();
                            } else {
                                // With no network nothing is requested, so the flag must be reset
                                // here; otherwise load-more would stay blocked.
                                isLoading = false;
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });

        // RecycleView item点击事件
        rvFragmentHomework.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentHomework) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only homework rows open the detail screen; taps on any other holder type are
                // ignored.
                if (vh instanceof HomeworkAdapter.HomeworkViewHolder) {
                    HomeworkAdapter.HomeworkViewHolder homeworkViewHolder = (HomeworkAdapter.HomeworkViewHolder) vh;

                    // Copies the tapped row's ids, status, finish time, name and type into extras
                    // under the keys below.
                    Intent intent = new Intent(getActivity(), HomeworkDetailActivity.class);
                    intent.putExtra("classId", homeworkViewHolder.classId);
                    intent.putExtra("homeworkClassId", homeworkViewHolder.homeworkClassId);
                    intent.putExtra("homeworkId", homeworkViewHolder.homeworkId);
                    intent.putExtra("homeworkResultId", homeworkViewHolder.homeworkResultId);
                    intent.putExtra("status", homeworkViewHolder.status);
                    intent.putExtra("finishTime", homeworkViewHolder.finishTime);
                    intent.putExtra("homeworkName", homeworkViewHolder.homeworkName);
                    intent.putExtra("type", homeworkViewHolder.type);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // Paired with the unregister call in onDestroyView, so each created view registers once.
        BusProvider.getInstance().register(this);
        return rootView;
    }

    /**
     * 考核查询参数
     */
    private ListHomeworkEntity getListHomeworkEntity() {
        ListHomeworkEntity listHomeworkEntity = new ListHomeworkEntity();
        listHomeworkEntity.setCurPageNo(curPageNo);
        listHomeworkEntity.setPageSize("20");
        switch (status) {
            case STATUS_NEW:
                listHomeworkEntity.setStatus(STATUS_NEW);
                break;
            case STATUS_OLD:
                listHomeworkEntity.setStatus(STATUS_OLD);
                break;
        }
        return listHomeworkEntity;
    }

    /**
     * 考核
     *
     * @param isLoadMore         是否为加载更多
     * @param listHomeworkEntity 考核查询参数
     */
    private void listHomework(final boolean isLoadMore, ListHomeworkEntity listHomeworkEntity) {
        isLoading = true;
        homeworkAdapter.setIsLoading(true);
        final int seq = ++requestSeq;

        Subscription subscription = homeworkService.listHomework(listHomeworkEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListHomeworkBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Undoes the page step made by loadMoreHomework, so the next attempt asks
                        // for the same page; for example, a failed page "3" sets curPageNo back to
                        // "2".
                        if (isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        isLoading = false;
                        srlFragmentHomework.setRefreshing(isLoading);
                        // The no-data layout is shown on an error of the latest request, whether
                        // it was a first page or a later one.
                        llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
                        homeworkAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListHomeworkBean bean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        srlFragmentHomework.setRefreshing(isLoading);
                        homeworkAdapter.setIsLoading(isLoading);
                        // Only result code "00" changes the rows; any other code just clears the
                        // loading state and leaves the shown list as it is.
                        if ("00".equals(bean.getResultCd())) {
                            if (!isLoadMore) {
                                // A later page never replaces bean; only a first page does.
                                HomeworkFragment.this.bean = bean;
                            }
                            setData(isLoadMore, bean);
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 设置考核数据
     */
    private void setData(boolean isLoadMore, ListHomeworkBean bean) {
        // Hidden first, and shown again only for a null or empty first page.
        llFragmentHomeworkNoData.setVisibility(View.GONE);
        // A null list clears the adapter on a first page; an extra page ends the list.
        if (bean.getHomeworkVoList() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                homeworkAdapter.setList(new ArrayList<>());
                llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLoadMore) {
                homeworkAdapter.addMoreList(bean.getHomeworkVoList());
                // An empty extra page tells the user the list has ended, while curPageNo stays on
                // that page, so a further scroll asks for the page after it.
                if (bean.getHomeworkVoList().isEmpty()) {
                    notAnyMoreData();
                }
            } else {
                homeworkAdapter.setList(bean.getHomeworkVoList());
                if (bean.getHomeworkVoList().isEmpty()) {
                    llFragmentHomeworkNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 加载更多考核
     */
    private void loadMoreHomework() {
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listHomework(true, getListHomeworkEntity());
    }

    /**
     * "没有更多数据了"的提示条
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentHomework, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Colours the chosen label with the accent colour and the other with the plain text colour,
     * then reloads page 1 of the new status, replacing the list.
     */
    @OnClick(R.id.tv_homework_new)
    public void onTvHomeworkNewClicked() {
        tvHomeworkNew.setTextColor(getResources().getColor(R.color.colorAccent));
        tvHomeworkOld.setTextColor(getResources().getColor(R.color.colorText6));
        status = STATUS_NEW;
        curPageNo = "1";
        listHomework(false, getListHomeworkEntity());
    }

    @OnClick(R.id.tv_homework_old)
    public void onTvHomeworkOldClicked() {
        tvHomeworkNew.setTextColor(getResources().getColor(R.color.colorText6));
        tvHomeworkOld.setTextColor(getResources().getColor(R.color.colorAccent));
        status = STATUS_OLD;
        curPageNo = "1";
        listHomework(false, getListHomeworkEntity());
    }

    /**
     * Called by the otto bus on each RefreshHomeworkEvent while the fragment is registered;
     * reloads page 1 of the current tab.
     */
    @Subscribe
    public void refreshHomeworkFragment(RefreshHomeworkEvent event) {
        curPageNo = "1";
        listHomework(false, getListHomeworkEntity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
