/*
 * Shows the user's classes that are not yet shielded and lets the user pick one to shield people
 * in it. onCreateView binds the views, builds the adapter and the service, then calls getClassData
 * with an empty search; pull-to-refresh repeats the same call. getClassData runs the request on an
 * IO thread and handles the answer on the main thread. It filters the rows, fills the adapter and
 * registers the subscription with the host BaseActivity. Tapping a row hides this fragment and
 * adds AddPersonShieldFragment into id_select_shield with that row's class details, on the back
 * stack.
 */
package com.fenvonia.modulebbs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.fragment.AnimationFragment;
import com.fenvonia.librarycommon.lisenter.OnAdvanceRecyclerItemClickListener;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.AddClassShieldAdapter;
import com.fenvonia.modulebbs.bean.SelectClassIncludeHisBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.ListClassEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 班级屏蔽
 */
public class AddClassShieldFragment extends AnimationFragment {

    @BindView(R2.id.rv_add_class_shield)
    RecyclerView rvAddClassShield;
    @BindView(R2.id.srl_add_class_shield)
    SwipeRefreshLayout srlAddClassShield;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set true when a request starts and false when it answers; the same value is passed to the
     * refresh spinner.
     */
    private boolean isLoading;
    /**
     * Created in onCreateView, and getClassData needs it, so no load may start before that point.
     */
    private BBSService bbsService;
    @BindView(R2.id.ll_fragment_add_class_shield_no_data)
    LinearLayout llFragmentAddClassShieldNoData;
    private AddClassShieldAdapter addClassShieldAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_class_shield, container, false);
        ButterKnife.bind(this, inflate);
        srlAddClassShield.setColorSchemeResources(R.color.colorAccent);
        // Moves the spinner's resting position down by 24dp converted to pixels with the screen
        // density, e.g. 72 pixels at density 3.0.
        srlAddClassShield.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The spinner starts on because the first load begins a few lines below.
        srlAddClassShield.setRefreshing(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        addClassShieldAdapter = new AddClassShieldAdapter(getActivity());
        rvAddClassShield.setLayoutManager(linearLayoutManager);
        rvAddClassShield.setAdapter(addClassShieldAdapter);
        // The service must exist before the first getClassData call on the next line uses it.
        bbsService = HttpMethod.getInstance(LCApplication.getInstance()).create(BBSService.class);

        getClassData(getDefaultListClassEntity());

        srlAddClassShield.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the reload to a later pass of the main message loop instead of
                // running it inside the listener callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlAddClassShield.setRefreshing(true);
                        getClassData(getDefaultListClassEntity());
                    }
                });
            }
        });

        rvAddClassShield.addOnItemTouchListener(new OnAdvanceRecyclerItemClickListener(rvAddClassShield) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only rows held by ShieldViewHolder react; taps on any other holder type do
                // nothing.
                if (vh instanceof AddClassShieldAdapter.ShieldViewHolder) {
                    AddClassShieldAdapter.ShieldViewHolder holder = (AddClassShieldAdapter.ShieldViewHolder) vh;
                    AddPersonShieldFragment addPersonShieldFragment = new AddPersonShieldFragment();
                    Bundle bundle = new Bundle();
                    // These argument keys must match the ones AddPersonShieldFragment reads in its
                    // onCreateView.
                    bundle.putString("classImageId", holder.classImageId);
                    bundle.putString("className", holder.className);
                    bundle.putString("classCode", holder.classCode);
                    bundle.putString("classId", holder.classId);
                    addPersonShieldFragment.setArguments(bundle);
                    // hide rather than replace keeps this fragment and its list alive, and
                    // addToBackStack lets Back pop the person list and show this list again.
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .hide(AddClassShieldFragment.this)
                            .add(R.id.id_select_shield, addPersonShieldFragment)
                            .addToBackStack(null)
                            .commit();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        return inflate;
    }

    /**
     * Builds a fresh entity for each call, with an empty search text rather than null.
     */
    private ListClassEntity getDefaultListClassEntity() {
        ListClassEntity listClassEntity = new ListClassEntity();
        listClassEntity.setSearchText("");
        return listClassEntity;
    }

    private void getClassData(ListClassEntity listClassEntity) {
        isLoading = true;
        // The subscription goes into the host activity's composite subscription, so the host must
        // be a BaseActivity or the cast throws ClassCastException.
        Subscription subscribe = bbsService.selectClassIncludeHis(listClassEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectClassIncludeHisBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops, the empty-state view is shown and the
                        // error is reported in a snackbar anchored on the list; the adapter keeps
                        // its earlier rows.
                        isLoading = false;
                        srlAddClassShield.setRefreshing(isLoading);
                        llFragmentAddClassShieldNoData.setVisibility(View.VISIBLE);
                        ThrowableUtil.showSnackBar(e, rvAddClassShield);
                    }

                    @Override
                    public void onNext(SelectClassIncludeHisBean allClassListBean) {
                        isLoading = false;
                        srlAddClassShield.setRefreshing(isLoading);
                        // Only result code 00 updates the list; 91 calls ReLoginUtil, and any
                        // other code just stops the spinner and leaves the list and the empty view
                        // as they were.
                        if ("00".equals(allClassListBean.getResultCd())) {
                            llFragmentAddClassShieldNoData.setVisibility(View.GONE);
                            // A null data list clears the adapter and shows the empty view.
                            if (allClassListBean.getData() == null) {
                                addClassShieldAdapter.setList(new ArrayList<>());
                                llFragmentAddClassShieldNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // only classes that are not shielded yet
                            List<SelectClassIncludeHisBean.DataBean> list = new ArrayList<>();
                            for (SelectClassIncludeHisBean.DataBean data : allClassListBean.getData()) {
                                // Example: three classes flagged "0", "1", "0" give a two-row
                                // list; if every class is flagged "1", the list is empty and the
                                // empty view is shown.
                                if ("0".equals(data.getShieldClass())) {
                                    list.add(data);
                                }
                            }
                            addClassShieldAdapter.setList(list);
                            if (list.isEmpty()) {
                                llFragmentAddClassShieldNoData.setVisibility(View.VISIBLE);
                            }

                        } else if ("91".equals(allClassListBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscribe);
    }
}
