/*
 * Shows a paged list of member requests fetched through RegulationService, in one of two modes
 * chosen by the "pageType" extra. "area" sends adminId plus the status list "2" and "3", while
 * "street" sends only the page number and size. onCreate loads page 1, and a downward scroll that
 * reaches the last row calls loadMore, which advances curPageNo and requests the next page; in
 * street mode a StreetPeopleManageEvent on the bus reloads page 1. The scroll listener and the
 * response callbacks share isLoading, curPageNo and requestSeq, all on the main thread. Tapping a
 * row opens AddStaffActivity or PeopleViewActivity, depending on the row's applyType.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.ApplyRecordAdapter;
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListMemberRequestSCEntity;
import com.fenvonia.moduleregulation.event.StreetPeopleManageEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StreetApplyRecordActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.rv_apply_record)
    RecyclerView rvApplyRecord;
    @BindView(R2.id.ll_apply_no_data)
    LinearLayout llApplyNoData;

    private RegulationService regulationService;
    private ApplyRecordAdapter applyRecordAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept as a decimal string because loadMore and onError parse it with Integer.valueOf and
     * write it back with String.valueOf; anything non-numeric would throw NumberFormatException
     * there.
     */
    private String curPageNo = "1";
    private String adminId;
    /**
     * Set to true by the scroll listener before a load-more is posted, and cleared by a response,
     * an error or a missing network, so only one load-more runs at a time.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A load-more response whose number no longer matches is dropped,
     * since a scroll may start a load-more while a first page is still loading.
     */
    private int requestSeq;
    private String pageType;//area--审核记录  street--申请记录
    /**
     * Rebuilt on every call of getAreaListMemberRequestSCEntity, so each area request carries a
     * fresh list holding "2" and "3".
     */
    private List<String> statusList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_apply_record);
        ButterKnife.bind(this);

        tlTitle.setTitle("");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        Intent intent = getIntent();
        adminId = intent.getStringExtra("adminId");
        pageType = intent.getStringExtra("pageType");
        applyRecordAdapter = new ApplyRecordAdapter(this,pageType);
        linearLayoutManager = new LinearLayoutManager(this);
        rvApplyRecord.setAdapter(applyRecordAdapter);
        rvApplyRecord.setLayoutManager(linearLayoutManager);

        // When pageType is neither "area" nor "street", no request is sent and the toolbar title
        // stays empty.
        if ("area".equals(pageType)){
            tlTitle.setTitle("审核记录");
            listMemberRequestSC(false, getAreaListMemberRequestSCEntity());
        }else if ("street".equals(pageType)){
            tlTitle.setTitle("申请记录");
            listMemberRequestSC(false, getListMemberRequestSCEntity());
        }

        rvApplyRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (dy > 0) can trigger paging, and only while no load is in
                // flight.
                if (dy > 0 && !isLoading) {
                    // Fires when the visible rows reach the end. For example, 8 visible children
                    // starting at position 12 gives 8 + 12 = 20, which is at least itemCount 20,
                    // so the next page is requested.
                    if ((linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {
                        isLoading = true;
                        // Posting defers the network check and the request until after the current
                        // scroll callback has returned; isLoading is already true, so further
                        // scroll events in the meantime are ignored.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMore();
                                } else {
                                    // Clears the flag so a later scroll can retry; curPageNo is
                                    // untouched because loadMore was never called.
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }
                            }
                        });
                    }
                }
            }
        });

        applyRecordAdapter.setOnItemClickListener(new ApplyRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder) {
                ApplyRecordAdapter.ApplyRecordViewHolder applyRecordViewHolder = (ApplyRecordAdapter.ApplyRecordViewHolder) holder;
                // applyType "0" opens AddStaffActivity prefilled with this screen's adminId and
                // the row's data; "1" or "2" opens PeopleViewActivity with the row's own adminId
                // and type; any other value does nothing.
                if ("0".equals(applyRecordViewHolder.applyType)) {
                    Intent intent = new Intent(StreetApplyRecordActivity.this, AddStaffActivity.class);
                    intent.putExtra("adminId", adminId);
                    intent.putExtra("userName", applyRecordViewHolder.memberName);
                    intent.putExtra("userPhone", applyRecordViewHolder.loginPhone);
                    intent.putExtra("personnelType", applyRecordViewHolder.positionId);
                    intent.putExtra("applyContent", applyRecordViewHolder.reason);
                    startActivity(intent);
                } else if ("1".equals(applyRecordViewHolder.applyType) || "2".equals(applyRecordViewHolder.applyType)) {
                    Intent intent = new Intent(StreetApplyRecordActivity.this, PeopleViewActivity.class);
                    intent.putExtra("userImageUrl", applyRecordViewHolder.userImageUrl);
                    intent.putExtra("userName", applyRecordViewHolder.memberName);
                    intent.putExtra("userPhone", applyRecordViewHolder.loginPhone);
                    intent.putExtra("personnelType", applyRecordViewHolder.positionName);
                    intent.putExtra("reason",applyRecordViewHolder.reason);
                    intent.putExtra("memberRoleId",applyRecordViewHolder.memberRoleId);
                    intent.putExtra("streetName",applyRecordViewHolder.streetName);
                    intent.putExtra("adminId",applyRecordViewHolder.adminId);
                    intent.putExtra("type",applyRecordViewHolder.type);
                    startActivity(intent);
                }
            }
        });

        // Registration lets getStreetPeopleData receive StreetPeopleManageEvent; onDestroy
        // unregisters it.
        BusProvider.getInstance().register(this);
    }

    /**
     * Street-mode request: the current page number and a fixed page size of 20, with no adminId or
     * status filter.
     */
    private ListMemberRequestSCEntity getListMemberRequestSCEntity() {
        ListMemberRequestSCEntity listMemberRequestSCEntity = new ListMemberRequestSCEntity();
        listMemberRequestSCEntity.setCurPageNo(curPageNo);
        listMemberRequestSCEntity.setPageSize("20");
        return listMemberRequestSCEntity;
    }

    /**
     * Area-mode request: the same paging, restricted to this adminId and the statuses "2" and "3".
     */
    private ListMemberRequestSCEntity getAreaListMemberRequestSCEntity() {
        statusList = new ArrayList<>();
        statusList.add("2");
        statusList.add("3");
        ListMemberRequestSCEntity listMemberRequestSCEntity = new ListMemberRequestSCEntity();
        listMemberRequestSCEntity.setCurPageNo(curPageNo);
        listMemberRequestSCEntity.setPageSize("20");
        listMemberRequestSCEntity.setAdminId(adminId);
        listMemberRequestSCEntity.setStatusList(statusList);
        return listMemberRequestSCEntity;
    }

    private void listMemberRequestSC(boolean isLoadMore, ListMemberRequestSCEntity listMemberRequestSCEntity) {
        // Passes the current flag to the adapter, which is false for the first load from onCreate
        // and true for a load-more started by the scroll listener.
        applyRecordAdapter.setIsLoading(isLoading);
        // Each call takes the next number; callbacks compare it with requestSeq to tell whether a
        // newer request has been sent since.
        final int seq = ++requestSeq;
        Subscription subscription = regulationService.listMemberRequestSC(listMemberRequestSCEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMemberRequestSCBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more results are dropped when stale; first-page results are
                        // always applied. For example, if load-more seq 2 is still pending when a
                        // refresh sends seq 3, the reply to seq 2 is ignored.
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        applyRecordAdapter.setIsLoading(isLoading);
                        if (isLoadMore) {
                            // Undoes loadMore's increment so the same page is asked for again: a
                            // failed request for page "3" sets curPageNo back to "2".
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                    }

                    @Override
                    public void onNext(ListMemberRequestSCBean listMemberRequestSCBean) {
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        applyRecordAdapter.setIsLoading(isLoading);
                        // Only result code "00" updates the list; "91" calls
                        // ReLoginUtil.reLogin(); any other code only clears the loading state
                        // above.
                        if ("00".equals(listMemberRequestSCBean.getResultCd())) {
                            // A successful reply with a null list changes nothing.
                            if (listMemberRequestSCBean.getScMemberRequestList() != null) {
                                if (isLoadMore) {
                                    // An empty load-more page shows a snackbar without rolling
                                    // curPageNo back, so the next load-more asks for the page
                                    // after the empty one.
                                    if (listMemberRequestSCBean.getScMemberRequestList().isEmpty()) {
                                        notAnyMoreData();
                                    } else {
                                        applyRecordAdapter.addMoreList(listMemberRequestSCBean.getScMemberRequestList());
                                    }
                                } else {
                                    // For a first page, an empty result clears the list and shows the
                                    // no-data view. Otherwise the view is hidden and the list is replaced.
                                    if (listMemberRequestSCBean.getScMemberRequestList().isEmpty()) {
                                        applyRecordAdapter.setList(listMemberRequestSCBean.getScMemberRequestList());
                                        llApplyNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        llApplyNoData.setVisibility(View.GONE);
                                        applyRecordAdapter.setList(listMemberRequestSCBean.getScMemberRequestList());
                                    }
                                }
                            }
                        } else if ("91".equals(listMemberRequestSCBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // Added to the compositeSubscription inherited from BaseActivity.
        compositeSubscription.add(subscription);
    }

    private void notAnyMoreData() {
        SnackBarUtil.show(tlTitle, "没有更多数据了", R.color.colorAccent);
    }

    /**
     * Advances the page before building the entity, because both entity builders read curPageNo:
     * "1" becomes "2".
     */
    private void loadMore() {
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        if ("area".equals(pageType)){
            listMemberRequestSC(true, getAreaListMemberRequestSCEntity());
        }else if ("street".equals(pageType)){
            listMemberRequestSC(true, getListMemberRequestSCEntity());
        }

    }

    /**
     * Only street mode reloads, from page 1; in area mode the event is ignored.
     */
    @Subscribe
    public void getStreetPeopleData(StreetPeopleManageEvent event) {
        if ("street".equals(pageType)){
            curPageNo = "1";
            listMemberRequestSC(false, getListMemberRequestSCEntity());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before the base teardown, matching the register call in
        // onCreate.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
