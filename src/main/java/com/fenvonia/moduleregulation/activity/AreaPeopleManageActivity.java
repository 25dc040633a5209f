/*
 * Lists one area's personnel requests in pages of 20, filtered by a type tab, and lets the user
 * reject or pass a request. onCreate reads areaName and adminId from the launching intent, binds
 * the list, requests page 1 and adds a scroll listener that calls loadMore near the end of the
 * list. Every list request goes through listMemberRequestSC and is built from the shared
 * curPageNo, type and adminId fields. loadMore advances curPageNo first, and failed load-more
 * responses roll it back. A successful review update reloads page 1 and posts a
 * PersonnelManagementEvent on the bus, and each subscription is added to the inherited
 * compositeSubscription.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.PersonnelManagementEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.AuditRecordsAdapter;
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.dialog.ReviewTipsDialog;
import com.fenvonia.moduleregulation.entity.ListMemberRequestSCEntity;
import com.fenvonia.moduleregulation.entity.UpdateMemberRequestSCEntity;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 人员管理
 */
public class AreaPeopleManageActivity extends BaseActivity {


  @BindView(R2.id.tl_title)
  Toolbar tlTitle;
  @BindView(R2.id.rv_audit_records)
  RecyclerView rvAuditRecords;
  @BindView(R2.id.ll_audit_no_data)
  LinearLayout llAuditNoData;
  @BindView(R2.id.tv_all)
  TextView tvAll;
  @BindView(R2.id.tv_add)
  TextView tvAdd;
  @BindView(R2.id.tv_log_out)
  TextView tvLogOut;
  @BindView(R2.id.tv_change)
  TextView tvChange;

  /**
   * Created once in onCreate from HttpMethod; the list and update calls both return Observables
   * that are subscribed on the io scheduler and observed on the main thread.
   */
  private RegulationService regulationService;
  private AuditRecordsAdapter auditRecordsAdapter;
  /**
   * Page number kept as a decimal string, because the request entity takes strings and
   * Integer.valueOf parses it back. Every tab click and every successful update resets it to "1".
   */
  private String curPageNo = "1";
  /**
   * Filter sent with every list request: empty for the all tab, and "0", "2" or "1" for the add,
   * reduce and change tabs.
   */
  private String type = "";

  /**
   * Set true by the scroll listener before a load-more is posted. It is cleared when there is no
   * network or when a response is accepted, so further scrolling cannot start a second load-more
   * in the meantime.
   */
  private boolean isLoading;
  /**
   * Increased by each request. A load-more response whose number no longer matches is dropped,
   * since a scroll may start a load-more while a first page is still loading.
   */
  private int requestSeq;

  private LinearLayoutManager linearLayoutManager;

  private ReviewTipsDialog reviewTipsDialog;

  private String areaName; //地区名
  private String adminId; //管理员id

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_area_people_manage);
    // Must run after setContentView so the annotated views exist; every later step uses them.
    ButterKnife.bind(this);

    tlTitle.setTitle("");
    setSupportActionBar(tlTitle);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    regulationService =
        HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

    // adminId goes into every list request and is also passed to the records screen from the menu.
    areaName = getIntent().getStringExtra("areaName");
    adminId = getIntent().getStringExtra("adminId");
    tlTitle.setTitle(areaName + "社区事务受理中心");
    // The all tab starts selected, which matches the empty type used by the first request.
    tvAll.setSelected(true);
    auditRecordsAdapter = new AuditRecordsAdapter<>(this);
    linearLayoutManager = new LinearLayoutManager(this);
    rvAuditRecords.setAdapter(auditRecordsAdapter);
    rvAuditRecords.setLayoutManager(linearLayoutManager);
    // The first page is requested before the scroll listener is attached; isBottom false means the
    // result replaces the rows.
    listMemberRequestSC(false, getListMemberRequestSCEntity());
    rvAuditRecords.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Only downward scrolls can trigger a load-more.
        if (dy > 0) {
          int totalItemCount = linearLayoutManager.getItemCount();
          int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
          // Fires when the visible rows reach the end. For example, with 20 items, first visible
          // position 12 and 8 children, 8 + 12 = 20 >= 20.
          if (!isLoading
              && linearLayoutManager.getChildCount() + firstVisibleItem >= totalItemCount) {
            isLoading = true;
            // The Handler is created on the main thread, so the runnable runs there after the
            // current scroll callback returns.
            Handler handler = new Handler();
            Runnable r = new Runnable() {
              public void run() {
                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                  loadMore();
                } else {
                  // Without a connection the flag is reset at once so a later scroll can try
                  // again; curPageNo has not been advanced yet.
                  isLoading = false;
                  ToastUtil.showShortToast("哎呀！网络出了点问题");
                }
              }
            };
            handler.post(r);
          }
        }
      }
    });

    auditRecordsAdapter.setOnItemClickListener(new AuditRecordsAdapter.OnItemClickListener() {

      @Override
      public void onItemClick(RecyclerView.ViewHolder viewHolder, final String reqStatus) {
        // The holder is final so the confirm listener can read its scMemberRequestId when the user
        // presses confirm.
        final AuditRecordsAdapter.AuditRecordsViewHolder auditRecordsViewHolder =
            (AuditRecordsAdapter.AuditRecordsViewHolder) viewHolder;
        if (!NoDoubleClickUtils.isDoubleClick()) {
          // reqStatus is both the branch key and the status sent to the server: "2" asks whether
          // to reject, "3" asks whether to pass, and any other value does nothing.
          if ("2".equals(reqStatus)) {
            // A new dialog is assigned to the shared field on every click, and its listeners
            // dismiss it through that field.
            reviewTipsDialog = new ReviewTipsDialog(AreaPeopleManageActivity.this);
            reviewTipsDialog.setContentText("是否驳回本次申请？");
            reviewTipsDialog.setCancelText("否");
            reviewTipsDialog.setConfirmText("是");
            reviewTipsDialog.setCancelListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                reviewTipsDialog.dismiss();
              }
            });
            reviewTipsDialog.setConfirmListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                // Confirm sends the update and closes the dialog immediately; the list refreshes
                // only after the server answers.
                updateMemberRequestSC(getUpdateMemberRequestSCEntity(auditRecordsViewHolder.scMemberRequestId, reqStatus));
                reviewTipsDialog.dismiss();
              }
            });
            reviewTipsDialog.show();
          } else if ("3".equals(reqStatus)){
            reviewTipsDialog = new ReviewTipsDialog(AreaPeopleManageActivity.this);
            reviewTipsDialog.setContentText("是否通过本次申请？");
            reviewTipsDialog.setCancelText("否");
            reviewTipsDialog.setConfirmText("是");
            reviewTipsDialog.setCancelListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                reviewTipsDialog.dismiss();
              }
            });
            reviewTipsDialog.setConfirmListener(new View.OnClickListener() {
              @Override public void onClick(View v) {
                updateMemberRequestSC(getUpdateMemberRequestSCEntity(auditRecordsViewHolder.scMemberRequestId, reqStatus));
                reviewTipsDialog.dismiss();
              }
            });
            reviewTipsDialog.show();
          }
        }
      }
    });
  }

  /**
   * Takes a snapshot of type, adminId and curPageNo, so callers must update those fields before
   * building it. Status is fixed at "1" and page size at "20".
   */
  private ListMemberRequestSCEntity getListMemberRequestSCEntity() {
    ListMemberRequestSCEntity listMemberRequestSCEntity = new ListMemberRequestSCEntity();
    listMemberRequestSCEntity.setType(type);
    listMemberRequestSCEntity.setStatus("1");
    listMemberRequestSCEntity.setAdminId(adminId);
    listMemberRequestSCEntity.setCurPageNo(curPageNo);
    listMemberRequestSCEntity.setPageSize("20");
    return listMemberRequestSCEntity;
  }

  /**
   * Sends one list request. With isBottom true the page is appended to the adapter; with false it
   * replaces the rows.
   */
  private void listMemberRequestSC(final boolean isBottom,
      ListMemberRequestSCEntity listMemberRequestSCEntity) {

    auditRecordsAdapter.setIsLoading(isLoading);
    // Each callback compares its own number with the latest one. For example, a load-more numbered
    // 4 is ignored once a tab click has raised requestSeq to 5.
    final int seq = ++requestSeq;

    Subscription subscription = regulationService.listMemberRequestSC(listMemberRequestSCEntity).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ListMemberRequestSCBean>() {

          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            // Dropping a stale load-more error keeps it from decrementing a curPageNo that a newer
            // request has already reset.
            if (isBottom && seq != requestSeq) {
              return;
            }
            isLoading = false;
            auditRecordsAdapter.setIsLoading(isLoading);
            if (isBottom) {
              // Undoes the increment from loadMore so the next load-more asks for the same page
              // again; a failed page 3 returns curPageNo to 2.
              curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
            }
            llAuditNoData.setVisibility(View.VISIBLE);
          }

          @Override public void onNext(ListMemberRequestSCBean listMemberRequestSCBean) {
            if (isBottom && seq != requestSeq) {
              return;
            }
            isLoading = false;
            auditRecordsAdapter.setIsLoading(isLoading);
            // "00" is the success code. A success response with a null list leaves the rows and
            // curPageNo unchanged.
            if ("00".equals(listMemberRequestSCBean.getResultCd())) {
              if (listMemberRequestSCBean.getScMemberRequestList() != null) {
                if (isBottom) {
                  // An empty load-more page shows the end-of-data snackbar instead of appending
                  // anything.
                  if (listMemberRequestSCBean.getScMemberRequestList().isEmpty()) {
                    notAnyMoreData();
                  } else {
                    auditRecordsAdapter.addMoreList(listMemberRequestSCBean.getScMemberRequestList());
                  }
                } else {
                  // An empty first page clears the rows and shows the no-data view.
                  if (listMemberRequestSCBean.getScMemberRequestList().isEmpty()) {
                    auditRecordsAdapter.setList(listMemberRequestSCBean.getScMemberRequestList());
                    llAuditNoData.setVisibility(View.VISIBLE);
                  } else {
                    llAuditNoData.setVisibility(View.GONE);
                    auditRecordsAdapter.setList(listMemberRequestSCBean.getScMemberRequestList());
                  }
                }
              }
            } else if (isBottom) {
              // A non-success code on a load-more also rolls the page back; on a first-page load
              // the old rows stay on screen.
              curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
            }
          }
        });
    compositeSubscription.add(subscription);
  }

  private UpdateMemberRequestSCEntity getUpdateMemberRequestSCEntity(String scMemberRequestId,
      String status) {
    UpdateMemberRequestSCEntity entity = new UpdateMemberRequestSCEntity();
    entity.setScMemberRequestId(scMemberRequestId);
    entity.setStatus(status);
    return entity;
  }

  /**
   * Sends the reviewed status for one request; the result is reported through a refresh or a
   * toast.
   */
  private void updateMemberRequestSC(UpdateMemberRequestSCEntity entity) {

    auditRecordsAdapter.setIsLoading(isLoading);

    Subscription subscription = regulationService.updateMemberRequestSC(entity).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ResultBean>() {
          @Override public void onCompleted() {

          }

          @Override public void onError(Throwable e) {
            ToastUtil.showShortToast("哎呀！网络出了点问题");
          }

          @Override public void onNext(ResultBean resultBean) {
            if ("00".equals(resultBean.getResultCd())) {
              // On success the list restarts from page 1 with the current tab's type, and bus
              // subscribers are told that personnel changed.
              curPageNo = "1";
              listMemberRequestSC(false, getListMemberRequestSCEntity());
              BusProvider.getInstance().post(new PersonnelManagementEvent());
            } else {
              // Failures with a result code show the server message. Transport errors in onError
              // show a network toast.
              ToastUtil.showLongToast(resultBean.getResultMsg());
            }
          }
        });
    compositeSubscription.add(subscription);
  }

  //没有更多数据了
  private void notAnyMoreData() {
    // The snackbar is anchored on the toolbar.
    SnackBarUtil.show(tlTitle, "没有更多数据了", R.color.colorAccent);
  }

  private void loadMore() {
    // The page must be advanced before the entity is built, because getListMemberRequestSCEntity
    // reads curPageNo.
    curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
    listMemberRequestSC(true, getListMemberRequestSCEntity());
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    // 加载menu文件
    getMenuInflater().inflate(R.menu.menu_audit, menu);
    // Returning true makes the inflated menu visible.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    int menuId = item.getItemId();

    if (menuId == R.id.audit_records) {

      // Opens the records screen with the same adminId and the pageType "area".
      Intent intent = new Intent(AreaPeopleManageActivity.this, StreetApplyRecordActivity.class);
      intent.putExtra("adminId", adminId);
      intent.putExtra("pageType", "area");
      startActivity(intent);
    }

    return super.onOptionsItemSelected(item);
  }

  //所有人员
  @OnClick(R2.id.tv_all)
  public void onTvAllClicked() {
    // Each tab handler sets type, restarts at page 1, moves the highlight and reloads, in that
    // order, because the entity is built from these fields.
    type = "";
    curPageNo = "1";
    clearTextColor();
    tvAll.setSelected(true);
    listMemberRequestSC(false, getListMemberRequestSCEntity());
  }

  //增员
  @OnClick(R2.id.tv_add)
  public void onTvAddClicked() {
    type = "0";
    curPageNo = "1";
    clearTextColor();
    tvAdd.setSelected(true);
    listMemberRequestSC(false, getListMemberRequestSCEntity());
  }

  //减员
  @OnClick(R2.id.tv_log_out)
  public void onTvLogOutClicked() {
    type = "2";
    curPageNo = "1";
    clearTextColor();
    tvLogOut.setSelected(true);
    listMemberRequestSC(false, getListMemberRequestSCEntity());
  }

  //变更
  @OnClick(R2.id.tv_change)
  public void onTvChangeClicked() {
    type = "1";
    curPageNo = "1";
    clearTextColor();
    tvChange.setSelected(true);
    listMemberRequestSC(false, getListMemberRequestSCEntity());
  }

  /**
   * Clears the selected state of all four tabs so that only the tab the caller selects next stays
   * highlighted.
   */
  private void clearTextColor() {
    tvAll.setSelected(false);
    tvAdd.setSelected(false);
    tvLogOut.setSelected(false);
    tvChange.setSelected(false);
  }
}
