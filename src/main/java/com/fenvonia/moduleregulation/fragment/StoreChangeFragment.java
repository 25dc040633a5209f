/*
 * Shows two switchable lists of change records for one unit, one for personnel (request type "0")
 * and one for enterprises (request type "1"), both loaded through the same RegulationService call.
 * onCreateView wires both RecyclerViews, selects the personnel tab and fires the first request,
 * and each tab click rebuilds a request and calls listUnitDynamic again. listUnitDynamic keeps one
 * live Subscription at a time, drives the shared isLoading flag on both adapters, and shows the
 * empty view on errors or empty results. onDestroyView cancels the pending request before the
 * views are unbound.
 */
package com.fenvonia.moduleregulation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.EnterpriseChangeAdapter;
import com.fenvonia.moduleregulation.adapter.PersonnelChangeAdapter;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListUnitDynamicEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StoreChangeFragment extends Fragment {

    @BindView(R2.id.tv_personnel_change)
    TextView tvPersonnelChange;
    @BindView(R2.id.tv_enterprise_change)
    TextView tvEnterpriseChange;
    @BindView(R2.id.rv_personnel_change)
    RecyclerView rvPersonnelChange;
    @BindView(R2.id.rv_enterprise_change)
    RecyclerView rvEnterpriseChange;
    @BindView(R2.id.view_change_record)
    View viewChangeRecord;
    @BindView(R2.id.ll_change_record)
    LinearLayout llChangeRecord;
    @BindView(R2.id.ll_unit_dynamic_unit_no_data)
    LinearLayout llUnitDynamicUnitNoData;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private RegulationService regulationService;
    private PersonnelChangeAdapter personnelChangeAdapter;
    private LinearLayoutManager personnelLayoutManager;
    private EnterpriseChangeAdapter enterpriseChangeAdapter;
    private LinearLayoutManager enterpriseLayoutManager;
    /**
     * Read from the "unitId" argument and sent as the id of every request.
     */
    private String unitId;
    /**
     * Latest request only; listUnitDynamic cancels it before starting another and onDestroyView
     * cancels it on teardown.
     */
    private Subscription listSubscription;
    /**
     * Never changed in this class, so every request asks for page "1" with a page size of 20.
     */
    private String curPageNo = "1";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_change, container, false);
        unbinder = ButterKnife.bind(this, view);
        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);
        // Requires the fragment to be created with arguments; a null Bundle throws here.
        unitId = getArguments().getString("unitId");
        personnelChangeAdapter = new PersonnelChangeAdapter<>(getActivity());
        personnelLayoutManager = new LinearLayoutManager(getActivity());
        rvPersonnelChange.setAdapter(personnelChangeAdapter);
        rvPersonnelChange.setLayoutManager(personnelLayoutManager);

        enterpriseChangeAdapter = new EnterpriseChangeAdapter<>(getActivity());
        enterpriseLayoutManager = new LinearLayoutManager(getActivity());
        rvEnterpriseChange.setAdapter(enterpriseChangeAdapter);
        rvEnterpriseChange.setLayoutManager(enterpriseLayoutManager);

        // Opens on the personnel tab, so the first request uses type "0".
        tvPersonnelChange.setSelected(true);
        listUnitDynamic(false, getPersonnelListUnitDynamicEntity());
        return view;
    }

    /**
     * Only setType differs from getUnitListUnitDynamicEntity; both read curPageNo and unitId at
     * call time.
     */
    private ListUnitDynamicEntity getPersonnelListUnitDynamicEntity() {
        ListUnitDynamicEntity entity = new ListUnitDynamicEntity();
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setId(unitId);
        entity.setType("0");
        return entity;
    }

    private ListUnitDynamicEntity getUnitListUnitDynamicEntity() {
        ListUnitDynamicEntity entity = new ListUnitDynamicEntity();
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setId(unitId);
        entity.setType("1");
        return entity;
    }

    //Boolean是否是加载更多的
    private void listUnitDynamic(final boolean isMore, ListUnitDynamicEntity listUnitDynamicEntity) {
        // Both adapters get the flag even though only one list is visible; onNext or onError
        // clears it, onCompleted does not.
        isLoading = true;
        personnelChangeAdapter.setIsLoading(isLoading);
        enterpriseChangeAdapter.setIsLoading(isLoading);
        // Cancelling the previous request means a slow response for the tab just left cannot
        // overwrite the lists after a switch.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        // The call runs on the io scheduler and callbacks run on the main thread, because they
        // change views.
        Subscription subscription = regulationService.listUnitDynamic(listUnitDynamicEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitDynamicBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure clears loading on both adapters and shows the empty view;
                        // the lists keep their previous rows.
                        isLoading = false;
                        llUnitDynamicUnitNoData.setVisibility(View.VISIBLE);
                        personnelChangeAdapter.setIsLoading(isLoading);
                        enterpriseChangeAdapter.setIsLoading(isLoading);
                    }

                    @Override
                    public void onNext(ListUnitDynamicBean listUnitDynamicBean) {
                        // Loading is cleared before the result code is checked, so every response
                        // ends the loading state.
                        isLoading = false;
                        personnelChangeAdapter.setIsLoading(isLoading);
                        enterpriseChangeAdapter.setIsLoading(isLoading);
                        // Only "00" touches the lists, and both adapters receive the same list
                        // whichever tab is visible.
                        if ("00".equals(listUnitDynamicBean.getResultCd())) {
                            llUnitDynamicUnitNoData.setVisibility(View.GONE);
                            // A null list shows the empty view and leaves both adapters as they
                            // were.
                            if (listUnitDynamicBean.getUnitDynamicVoList() == null) {
                                llUnitDynamicUnitNoData.setVisibility(View.VISIBLE);
                            } else if (isMore) {
                                // Appends to the existing rows; an empty page only triggers the
                                // snackbar.
                                personnelChangeAdapter.addMoreList(listUnitDynamicBean.getUnitDynamicVoList());
                                enterpriseChangeAdapter.addMoreList(listUnitDynamicBean.getUnitDynamicVoList());
                                if (listUnitDynamicBean.getUnitDynamicVoList().isEmpty()) {
                                    notAnyMoreData();
                                }
                            } else {
                                // Replaces the rows; an empty list shows the empty view, which was
                                // hidden just above.
                                personnelChangeAdapter.setList(listUnitDynamicBean.getUnitDynamicVoList());
                                enterpriseChangeAdapter.setList(listUnitDynamicBean.getUnitDynamicVoList());
                                if (listUnitDynamicBean.getUnitDynamicVoList().isEmpty()) {
                                    llUnitDynamicUnitNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else if ("91".equals(listUnitDynamicBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // Also registered with the host's compositeSubscription, which requires the host activity
        // to be a BaseActivity or the cast throws.
        listSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Shared by both adapters and by every request.
     */
    private boolean isLoading;

    private void notAnyMoreData() {
        // Anchored to the personnel list even when the enterprise list is the visible one.
        SnackBarUtil.show(rvPersonnelChange, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Switches the selected label and the visible list, then reloads with type "0".
     */
    @OnClick(R2.id.tv_personnel_change)
    public void onTvPersonnelChangeClicked() {
        tvPersonnelChange.setSelected(true);
        tvEnterpriseChange.setSelected(false);
        rvPersonnelChange.setVisibility(View.VISIBLE);
        rvEnterpriseChange.setVisibility(View.GONE);
        listUnitDynamic(false, getPersonnelListUnitDynamicEntity());

    }

    /**
     * Mirror of the personnel handler, reloading with type "1".
     */
    @OnClick(R2.id.tv_enterprise_change)
    public void onTvEnterpriseChangeClicked() {
        tvPersonnelChange.setSelected(false);
        tvEnterpriseChange.setSelected(true);
        rvPersonnelChange.setVisibility(View.GONE);
        rvEnterpriseChange.setVisibility(View.VISIBLE);
        listUnitDynamic(false, getUnitListUnitDynamicEntity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops a late callback from touching views that have been
        // unbound.
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
