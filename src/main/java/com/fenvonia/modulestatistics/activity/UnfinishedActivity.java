/*
 * Shows a paged list of unfinished entries for one area and year, either as units or as people,
 * chosen by a two-entry spinner. The spinner, the search button and the keyboard search action
 * each reset to page one and fetch through the statistic service. Scrolling a list to its end
 * fetches the next page. Both lists share the type, page counter, search text, loading flag and
 * single in-flight subscription, so starting any request cancels the one before it. Tapping a row
 * opens a detail screen, with that row's holder fields passed as extras.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.AreaMemberAdapter;
import com.fenvonia.modulestatistics.adapter.UnfinishAdapter;
import com.fenvonia.modulestatistics.bean.ListAdminUnfinishedBean;
import com.fenvonia.modulestatistics.bean.ListUnfinishedMemberBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.ListAdminUnfinishedEntity;
import com.fenvonia.modulestatistics.entity.ListAdminUnfinishedMemberEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UnfinishedActivity extends BaseActivity {

  @BindView(R2.id.tv_back)
  TextView tvBack;
  @BindView(R2.id.tv_unfinish_title)
  TextView tvUnfinishTitle;
  @BindView(R2.id.et_search)
  EditText etSearch;
  @BindView(R2.id.tv_search_btn)
  TextView tvSearchBtn;
  @BindView(R2.id.rv_search)
  RecyclerView rvSearch;
  @BindView(R2.id.rv_member)
  RecyclerView rvMember;
  @BindView(R2.id.ll_department_members_no_data)
  LinearLayout llDepartmentMembersNoData;
  @BindView(R2.id.iv_search_icon)
  ImageView ivSearchIcon;
  @BindView(R2.id.tv_search)
  TextView tvSearch;
  @BindView(R2.id.acs_search_regulation)
  AppCompatSpinner acsSearchRegulation;

  /**
   * Set only by the spinner. searchClick and the spinner callback branch on it to choose which
   * list is visible and which request is sent; any other value makes searchClick only reset the
   * page and search text.
   */
  private String type = "0"; //0：单位，1：个人
  private LinearLayoutManager layoutManager;
  /**
   * Kept as a decimal string because the request entities take strings. Both lists share it, so a
   * type switch or a search resets it to "1". Load-more raises it before the request and lowers it
   * again if the request errors.
   */
  private String curPageNo = "1";
  /**
   * Captured from the trimmed search box only when a fresh load starts. Load-more pages reuse it,
   * so text typed since then is not sent until the next search or type switch.
   */
  private String searchText = "";
  /**
   * Replaced in onCreate by the intent's statsYear extra, which is null if the caller did not
   * supply one. It is forwarded to every request and to both detail screens.
   */
  private String statsYear = "2021";
  private String areaCode;
  /**
   * Shared by both lists: it blocks a second load-more while any request is pending. Every onNext
   * and onError path clears it, and so does the offline branch of the scroll handlers.
   */
  private boolean isLoading;//是否正在加载数据，默认否
  private StatisticService statisticService;
  private UnfinishAdapter unfinishAdapter;
  private AreaMemberAdapter memberAdapter;
  private LinearLayoutManager memberLinearLayoutManager;
  /**
   * Most recent request. Each new request unsubscribes it first, so a late response from an older
   * search or type cannot overwrite the list of a newer one.
   */
  private Subscription loadSubscription;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_unfinished);
    ButterKnife.bind(this);
    // The service must exist before the spinner listener is attached below, because that listener
    // starts the first request.
    statisticService = HttpMethod.getInstance(this).create(StatisticService.class);
    // Read before the adapters and listeners are set up, so every request and detail intent uses
    // the caller's year and area.
    statsYear = getIntent().getStringExtra("statsYear");
    areaCode = getIntent().getStringExtra("areaCode");
    unfinishAdapter = new UnfinishAdapter(this);
    layoutManager = new LinearLayoutManager(this);
    rvSearch.setAdapter(unfinishAdapter);
    rvSearch.setLayoutManager(layoutManager);
    memberAdapter = new AreaMemberAdapter(this);
    memberLinearLayoutManager = new LinearLayoutManager(this);
    rvMember.setAdapter(memberAdapter);
    rvMember.setLayoutManager(memberLinearLayoutManager);

    // The editor action listener handles the keyboard's search key; the text watcher only toggles
    // the hint overlay.
    etSearch.setOnEditorActionListener(onEditorActionListener);
    etSearch.addTextChangedListener(textWatcher);

    // Pushes the dropdown down 30dp, converted to pixels, so it opens below the spinner rather
    // than over it.
    acsSearchRegulation.setDropDownVerticalOffset(SizeUtil.dp2px(30.0f));
    List<String> list = new ArrayList<>();
    list.add("单位");
    list.add("个人");
    ArrayAdapter<String> typeAdapter =
        new ArrayAdapter<>(this, R.layout.item_select, list);
    typeAdapter.setDropDownViewResource(R.layout.item_drop);
    acsSearchRegulation.setAdapter(typeAdapter);
    // onCreate starts no load by itself. The spinner reports its initial selection of position 0
    // once it is laid out, and that callback triggers the first unit load.
    acsSearchRegulation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Positions follow the order of the list built above: 0 is units, 1 is people. Each branch
        // swaps the title, hint and visible list, then reloads from page one.
        switch (i){
          case 0:
            type = "0";
            tvUnfinishTitle.setText("未完服务中心列表");
            tvSearch.setText("请输入单位名称");
            rvMember.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
            curPageNo = "1";
            // Reads the current box text, so switching type reruns the existing search against the
            // other list.
            searchText = etSearch.getText().toString().trim();
            listAdminUnfinished(false,getListAdminUnfinishedEntity());
            break;
          case 1:
            type = "1";
            tvUnfinishTitle.setText("未完成人员列表");
            tvSearch.setText("请输入人员姓名或手机号码");
            rvSearch.setVisibility(View.GONE);
            rvMember.setVisibility(View.VISIBLE);
            curPageNo = "1";
            searchText = etSearch.getText().toString().trim();
            listAdminUnfinishedMember(false,getListAdminUnfinishedMemberEntity());
            break;
        }
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });


    rvSearch.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSearch) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder vh) {
        // Copies the tapped unit's id, image id, manager and name, plus the year, into the extras
        // for AdminDetailActivity.
        UnfinishAdapter.UnfinishViewHolder vhHolder = (UnfinishAdapter.UnfinishViewHolder) vh;
        Bundle bData = new Bundle();
        bData.putString("statsYear", statsYear);
        bData.putString("adminId", vhHolder.adminId);
        bData.putString("imageId", vhHolder.imageId);
        bData.putString("manager", vhHolder.manager);
        bData.putString("name", vhHolder.name);
        Intent intent = new Intent(UnfinishedActivity.this, AdminDetailActivity.class);
        intent.putExtras(bData);
        startActivity(intent);
      }

      @Override
      public void onItemLongClick(RecyclerView.ViewHolder vh) {
      }
    });

    rvMember.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMember) {
      @Override
      public void onItemClick(RecyclerView.ViewHolder vh) {
        // Rows of any other holder type are ignored, so tapping them does nothing.
        if (vh instanceof AreaMemberAdapter.MemberViewHolder) {
          AreaMemberAdapter.MemberViewHolder vhHolder = (AreaMemberAdapter.MemberViewHolder) vh;
          // Passes the member's ids, role, image, name, phone and unit name, with the year, to
          // AdminIndividualDetailActivity. The unit image and manager extras are sent as empty
          // strings.
          Intent intent = new Intent(UnfinishedActivity.this,
              AdminIndividualDetailActivity.class);
          intent.putExtra("id", vhHolder.adminId);
          intent.putExtra("memberRoleId", vhHolder.memberRoleId);
          intent.putExtra("statsYear", statsYear);
          intent.putExtra("imageId", vhHolder.imageId);
          intent.putExtra("name", vhHolder.name);
          intent.putExtra("phone", vhHolder.phone);
          intent.putExtra("unitName", vhHolder.unitName);
          intent.putExtra("unitId", vhHolder.adminId);
          intent.putExtra("unitImageId", "");
          intent.putExtra("manager", "");
          startActivity(intent);
        }
      }

      @Override
      public void onItemLongClick(RecyclerView.ViewHolder vh) {
      }
    });

    rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 向下滚动
        if (dy > 0) {
          int visibleItemCount = layoutManager.getChildCount();
          int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
          int totalItemCount = layoutManager.getItemCount();

          // Fires when the last adapter position is on screen. Example: with 20 items, the first
          // visible at position 14 and 6 children laid out, 14 + 6 = 20 >= 20, so page 2 is
          // requested. The isLoading check keeps further scroll events from sending duplicates.
          if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
            isLoading = true;
            unfinishAdapter.setIsLoading(isLoading);

            // The load runs in a later main-thread message instead of inside the scroll callback,
            // so the adapter is changed after this callback returns.
            new Handler().post(new Runnable() {
              @Override
              public void run() {
                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                  loadMoreUnit();
                } else {
                  // With no connection the flag is cleared, so a later scroll can try again.
                  isLoading = false;
                  unfinishAdapter.setIsLoading(isLoading);
                  ToastUtil.showShortToast("哎呀！网络出了点问题");
                }
              }
            });
          }
        }
      }
    });

    rvMember.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 向下滚动
        if (dy > 0) {
          int visibleItemCount = memberLinearLayoutManager.getChildCount();
          int firstVisibleItem = memberLinearLayoutManager.findFirstVisibleItemPosition();
          int totalItemCount = memberLinearLayoutManager.getItemCount();

          // Reads the same isLoading flag as the unit list, so a pending request for either list
          // blocks load-more on both.
          if (!isLoading && (visibleItemCount + firstVisibleItem) >= totalItemCount) {
            isLoading = true;
            memberAdapter.setIsLoading(isLoading);

            new Handler().post(new Runnable() {
              @Override
              public void run() {
                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                  loadMoreMember();
                } else {
                  isLoading = false;
                  memberAdapter.setIsLoading(isLoading);
                  ToastUtil.showShortToast("哎呀！网络出了点问题");
                }
              }
            });
          }
        }
      }
    });

  }

  /**
   * Builds the unit request from the current page, search text, year and area, with a page size of
   * 20 and fixed class admin id and type values. curPageNo and searchText must be set before
   * calling, because they are read here.
   */
  private ListAdminUnfinishedEntity getListAdminUnfinishedEntity() {
    ListAdminUnfinishedEntity entity = new ListAdminUnfinishedEntity();
    entity.setClassAdminId("665");
    entity.setCurPageNo(curPageNo);
    entity.setPageSize("20");
    entity.setSearchText(searchText);
    entity.setStatsYear(statsYear);
    entity.setAreaCode(areaCode);
    entity.setType("42");
    return entity;
  }

  /**
   * isLoadMore chooses between appending and replacing. On a fresh load, a null or empty list
   * clears the adapter and shows the no-data view. On load-more, an empty or null page only shows
   * the snackbar and keeps the existing rows.
   */
  private void listAdminUnfinished(boolean isLoadMore,
      ListAdminUnfinishedEntity listAdminUnfinishedEntity) {
    // Cancels whichever request was last started, whether for units or people, so only this one
    // can update the screen.
    if (loadSubscription != null) {
      loadSubscription.unsubscribe();
    }
    // Also set for fresh loads, so scrolling during a search cannot start a load-more against the
    // old results.
    isLoading = true;
    unfinishAdapter.setIsLoading(true);
    // The request runs on the io scheduler and results arrive on the main thread, which every
    // callback needs because they touch views and adapters.
    Subscription subscription = statisticService.listAdminUnfinished(listAdminUnfinishedEntity)
        .subscribeOn(Schedulers
        .io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ListAdminUnfinishedBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            isLoading = false;
            unfinishAdapter.setIsLoading(isLoading);
            if (isLoadMore) {
              // Undoes the increment from loadMoreUnit. Example: a request for page "3" fails, so
              // curPageNo returns to "2" and the next scroll asks for "3" again.
              curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
            }
            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
          }

          @Override
          public void onNext(ListAdminUnfinishedBean bean) {
            isLoading = false;
            unfinishAdapter.setIsLoading(isLoading);
            // Only result code "00" updates the rows. "91" hands off to ReLoginUtil, and any other
            // code shows the no-data view while the rows stay.
            if ("00".equals(bean.getResultCd())) {
              if (bean.getAdminList() != null) {
                if (isLoadMore) {
                  if (!bean.getAdminList().isEmpty()) {
                    unfinishAdapter.addMoreList(bean.getAdminList());
                  } else {
                    notAnyMoreData();
                  }
                } else {
                  if (!bean.getAdminList().isEmpty()) {
                    unfinishAdapter.setList(bean.getAdminList());
                    llDepartmentMembersNoData.setVisibility(View.GONE);
                  } else {
                    unfinishAdapter.setList(new ArrayList<>());
                    llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                  }
                }
              } else if (isLoadMore) {
                notAnyMoreData();
              } else {
                unfinishAdapter.setList(new ArrayList<>());
                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
              }
            } else if ("91".equals(bean.getResultCd())) {
              ReLoginUtil.reLogin();
            } else {
              llDepartmentMembersNoData.setVisibility(View.VISIBLE);
            }
          }
        });
    // Remembered so that the next request can cancel it. It is also added to the base activity's
    // compositeSubscription.
    loadSubscription = subscription;
    compositeSubscription.add(subscription);
  }


  /**
   * Same fields and fixed values as the unit request, for the member endpoint. curPageNo and
   * searchText must already be set.
   */
  private ListAdminUnfinishedMemberEntity getListAdminUnfinishedMemberEntity() {
    ListAdminUnfinishedMemberEntity entity = new ListAdminUnfinishedMemberEntity();
    entity.setCurPageNo(curPageNo);
    entity.setType("42");
    entity.setClassAdminId("665");
    entity.setPageSize("20");
    entity.setSearchText(searchText);
    entity.setStatsYear(statsYear);
    entity.setAreaCode(areaCode);
    return entity;
  }


  /**
   * Same flow as listAdminUnfinished but for members, except that an unrecognised result code
   * leaves the no-data view as it is.
   */
  private void listAdminUnfinishedMember(boolean isLoadMore,
      ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity) {
    if (loadSubscription != null) {
      loadSubscription.unsubscribe();
    }
    isLoading = true;
    memberAdapter.setIsLoading(true);
    Subscription subscription = statisticService.listAdminUnfinishedMember(listAdminUnfinishedMemberEntity)
        .subscribeOn(Schedulers
            .io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ListUnfinishedMemberBean>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            isLoading = false;
            memberAdapter.setIsLoading(isLoading);
            // Undoes the increment from loadMoreMember. A fresh-load error instead empties the
            // member list and shows the no-data view.
            if (isLoadMore) {
              curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
            } else {
              memberAdapter.setList(new ArrayList<>());
              llDepartmentMembersNoData.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onNext(ListUnfinishedMemberBean bean) {
            isLoading = false;
            memberAdapter.setIsLoading(isLoading);
            if ("00".equals(bean.getResultCd())) {
              if (bean.getMemberList() != null) {
                if (isLoadMore) {
                  if (!bean.getMemberList().isEmpty()) {
                    memberAdapter.addMoreList(bean.getMemberList());
                  } else {
                    notAnyMoreData();
                  }
                } else {
                  if (!bean.getMemberList().isEmpty()) {
                    memberAdapter.setList(bean.getMemberList());
                    llDepartmentMembersNoData.setVisibility(View.GONE);
                  } else {
                    memberAdapter.setList(new ArrayList<>());
                    llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                  }
                }
              } else if (isLoadMore) {
                notAnyMoreData();
              } else {
                memberAdapter.setList(new ArrayList<>());
                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
              }
            } else if ("91".equals(bean.getResultCd())) {
              ReLoginUtil.reLogin();
            }
          }
        });
    loadSubscription = subscription;
    compositeSubscription.add(subscription);
  }

  //加载更多
  private void loadMoreUnit() {
    // curPageNo only ever holds digits, so parsing cannot fail. The counter moves before the
    // request is built, so "2" becomes "3" and page 3 is asked for. A failed request rolls it
    // back.
    curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
    listAdminUnfinished(true, getListAdminUnfinishedEntity());
  }

  private void loadMoreMember() {
    // Same step-then-request order as loadMoreUnit: the member request is built from the page
    // number just incremented.
    curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
    listAdminUnfinishedMember(true,getListAdminUnfinishedMemberEntity());
  }



  /**
   * SnackBar: 沒有更多數據
   */
  private void notAnyMoreData() {
    // Anchored on the back button view, which is bound for as long as the activity has its layout.
    SnackBarUtil.show(tvBack, "没有更多数据了", R.color.colorAccent);
  }

  @OnClick(R2.id.tv_back)
  public void onTvBackClicked() {
    finish();
  }

  @OnClick(R2.id.tv_search_btn)
  public void onTvSearchBtnClicked() {
    searchClick();
  }

  private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
      // Returns true only for the search action, which consumes it. Other editor actions return
      // false so the default handling still runs.
      boolean isHandled = false;
      if (id == EditorInfo.IME_ACTION_SEARCH) {
        searchClick();
        isHandled = true;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard after the search has started, so the results are not covered.
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
      }
      return isHandled;
    }
  };

  /**
   * Shows the list for the current type, resets the page to "1", captures the trimmed search text
   * and starts a fresh load. Page and text must be set first because the entity builders read
   * them.
   */
  private void searchClick() {
    if ("0".equals(type)) {
      rvMember.setVisibility(View.GONE);
      rvSearch.setVisibility(View.VISIBLE);
    } else if ("1".equals(type)) {
      rvSearch.setVisibility(View.GONE);
      rvMember.setVisibility(View.VISIBLE);
    }
    curPageNo = "1";
    searchText = etSearch.getText().toString().trim();
    if ("0".equals(type)) {
      listAdminUnfinished(false,getListAdminUnfinishedEntity());
    } else if ("1".equals(type)) {
      listAdminUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
    }
  }


  private TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
      // Hides the hint icon and text as soon as the box has non-blank content; text of only spaces
      // still shows the hint.
      if (editable.toString().trim().length() > 0) {
        ivSearchIcon.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);
      } else {
        ivSearchIcon.setVisibility(View.VISIBLE);
        tvSearch.setVisibility(View.VISIBLE);
      }
    }
  };


  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Detaches both listeners from the search box and drops the activity's references to them
    // after the base teardown.
    this.onEditorActionListener = null;
    etSearch.setOnEditorActionListener(null);
    etSearch.removeTextChangedListener(textWatcher);
    this.textWatcher = null;
  }
}
