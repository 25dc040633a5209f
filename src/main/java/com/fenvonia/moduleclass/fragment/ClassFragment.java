/*
 * Shows the result of ClassService.listClass in a pull-to-refresh RecyclerView and opens
 * ClassDetailActivity for a tapped row. onCreateView wires the views, starts the first load and
 * registers on the Otto bus; onDestroyView unregisters. The first load, a pull and an
 * UpdateClassEvent all reload through getClassData with a fresh request whose searchText is empty,
 * and the reply decides between the list and the no-data view. The host activity must be a
 * BaseActivity, because each request is added to its compositeSubscription.
 */
package com.fenvonia.moduleclass.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.activity.ClassDetailActivity;
import com.fenvonia.moduleclass.adapter.ClassAdapter;
import com.fenvonia.modulebbs.bean.ClassBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.modulelogin.entity.ListClassEntity;
import com.fenvonia.moduleclass.event.UpdateClassEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassFragment extends Fragment {

    @BindView(R.id.rv_fragment_class)
    RecyclerView rvFragmentClass;
    @BindView(R.id.ll_fragment_class_no_data)
    LinearLayout llFragmentClassNoData;
    @BindView(R.id.srl_fragment_class)
    SwipeRefreshLayout srlFragmentClass;

    /**
     * Both managers are built on every onCreateView; only the one that matches the device type is
     * attached.
     */
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    /**
     * Set true when a request starts and false when it ends; that value is what is passed to
     * setRefreshing.
     */
    private boolean isLoading;
    ClassService classService;
    ClassAdapter classAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class, container, false);
        // Must run right after inflation; the three @BindView fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this, view);
        srlFragmentClass.setColorSchemeResources(R.color.colorAccent);
        // Sets the spinner's end position to 24dp from the top, converted to pixels for this
        // screen: at density 2.0 that is 48 pixels.
        srlFragmentClass.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The spinner shows at once because the first load starts below, before any pull.
        srlFragmentClass.setRefreshing(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        classAdapter = new ClassAdapter(getActivity());
        // Tablets get a two-column grid; other devices get a single-column list.
        if (SizeUtil.isTabletDevice()) {
            rvFragmentClass.setLayoutManager(gridLayoutManager);
        } else {
            rvFragmentClass.setLayoutManager(linearLayoutManager);
        }
        rvFragmentClass.setAdapter(classAdapter);
        classService = HttpMethod.getInstance(LCApplication.getInstance()).create(ClassService.class);

        getClassData(getDefaultListClassEntity());
        srlFragmentClass.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Defers the reload to a later message on this thread's looper, so it runs after
                // the current refresh callback has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentClass.setRefreshing(true);
                        getClassData(getDefaultListClassEntity());
                    }
                });
            }
        });
        rvFragmentClass.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentClass) {

            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof ClassAdapter.ClassViewHolder) {
                    ClassAdapter.ClassViewHolder classViewHolder = (ClassAdapter.ClassViewHolder) viewHolder;
                    // Only a row whose adminId equals "198" also passes adminId to the detail
                    // screen; every other row passes classId and the "class" origin alone.
                    if (classViewHolder.adminId != null && "198".equals(classViewHolder.adminId)) {
                        Intent classDetail = new Intent(getActivity(), ClassDetailActivity.class);
                        classDetail.putExtra("classId", classViewHolder.classId);
                        classDetail.putExtra("adminId", classViewHolder.adminId);
                        classDetail.putExtra("from", "class");
                        startActivity(classDetail);
                    } else {
                        Intent classDetail = new Intent(getActivity(), ClassDetailActivity.class);
                        classDetail.putExtra("classId", classViewHolder.classId);
                        classDetail.putExtra("from", "class");
                        startActivity(classDetail);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        // Registered here and unregistered in onDestroyView, so reload events arrive only while
        // this view exists.
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * A new entity for each call, with searchText set to empty, so every load sends the same
     * request.
     */
    private ListClassEntity getDefaultListClassEntity() {
        ListClassEntity entity = new ListClassEntity();
        entity.setSearchText("");
        return entity;
    }

    /**
     * Runs the request on the io scheduler and handles the reply on the main thread, where views
     * may be touched; the subscription is kept by the host activity, so getActivity() must be a
     * BaseActivity.
     */
    private void getClassData(ListClassEntity entity) {
        isLoading = true;
        Subscription subscription = classService.listClass(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops and the no-data view shows, while the
                        // adapter keeps the list it already had.
                        isLoading = false;
                        srlFragmentClass.setRefreshing(isLoading);
                        llFragmentClassNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ClassBean classBean) {
                        isLoading = false;
                        srlFragmentClass.setRefreshing(isLoading);
                        // For "00": hide the no-data view, give the adapter the data (an empty
                        // list if it is null), and show the no-data view again when that list is
                        // empty. "91" calls ReLoginUtil.reLogin(); any other code only stops the
                        // spinner.
                        if ("00".equals(classBean.getResultCd())) {
                            llFragmentClassNoData.setVisibility(View.GONE);
                            if (classBean.getData() == null) {
                                classAdapter.setList(new ArrayList<>());
                                llFragmentClassNoData.setVisibility(View.VISIBLE);
                            } else {
                                classAdapter.setList(classBean.getData());
                                if (classBean.getData().isEmpty()) {
                                    llFragmentClassNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if ("91".equals(classBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                })
                ;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /* 有更新班级 */
    @Subscribe
    public void UpdateClassEvent(UpdateClassEvent updateClassEvent) {
        // Otto calls this for each posted UpdateClassEvent while the fragment is registered; it
        // reloads without first turning the spinner on.
        getClassData(getDefaultListClassEntity());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in onCreateView; each new view registers again.
        BusProvider.getInstance().unregister(this);
    }
}
