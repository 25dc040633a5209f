/*
 * Lists the members of one street, given by the "streetId" extra, 20 per page through
 * listAdminMember, with an optional search text. onCreate loads page 1, and a downward scroll to
 * the last row calls loadMore. Pressing the keyboard search key resets to page 1 with the trimmed
 * box text, and a StreetPeopleManageEvent resets to page 1 with the search cleared. The listeners
 * and the response callbacks share isLoading, curPageNo, requestSeq and searchText on the main
 * thread. The menu opens StreetApplyRecordActivity in street mode, the add-staff view opens
 * AddStaffActivity, and tapping a member whose status is not "1" opens PeopleViewActivity.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.StreetPersonnelAdapter;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListAdminMemberEntity;
import com.fenvonia.moduleregulation.event.StreetPeopleManageEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StreetPeopleManageActivity extends BaseActivity {

    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.tv_personnel_total)
    TextView tvPersonnelTotal;
    @BindView(R2.id.et_search_personnel)
    EditText etSearchPersonnel;
    @BindView(R2.id.rv_street_personnel)
    RecyclerView rvStreetPersonnel;

    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    private RegulationService regulationService;
    private StreetPersonnelAdapter streetPersonnelAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Kept as a decimal string that loadMore and onError parse with Integer.valueOf; a non-numeric
     * value would throw there.
     */
    private String curPageNo = "1";
    /**
     * Sent as the request id and passed on under the "adminId" extra to the screens this one
     * opens.
     */
    private String streetId;//adminId
    private String streetName;
    /**
     * Set to true by the scroll listener before a load-more is posted, and cleared by the
     * response, an error or a missing network, so only one load-more runs at a time.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A load-more response whose number no longer matches is dropped,
     * since a scroll may start a load-more while a first page is still loading.
     */
    private int requestSeq;
    /**
     * Null until the first search and sent in every request as it is; searchClick sets it to the
     * trimmed box text, and the bus event sets it to "".
     */
    private String searchText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_street_people_manage);
        ButterKnife.bind(this);

        tlTitle.setTitle("");
        setSupportActionBar(tlTitle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        Intent intent = getIntent();
        streetName = intent.getStringExtra("streetName");
        streetId = intent.getStringExtra("streetId");
        tlTitle.setTitle(streetName);

        // The attached watcher does nothing in any of its callbacks, so typing alone sends no
        // request; only the keyboard search action does.
        etSearchPersonnel.setOnEditorActionListener(onEditorActionListener);
        etSearchPersonnel.addTextChangedListener(textWatcher);

        streetPersonnelAdapter = new StreetPersonnelAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        rvStreetPersonnel.setAdapter(streetPersonnelAdapter);
        rvStreetPersonnel.setLayoutManager(linearLayoutManager);

        //读取人员列表
        listAdminMember(false, getListAdminMemberEntity());
        //分页处理数据
        rvStreetPersonnel.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && !isLoading) {
                    // Fires when the visible rows reach the end. For example, 8 visible children
                    // starting at position 12 gives 8 + 12 = 20, which is at least itemCount 20,
                    // so the next page is loaded.
                    if ((linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition()) >= linearLayoutManager.getItemCount()) {
                        isLoading = true;
                        // Posting runs the network check and the request after the current scroll
                        // callback returns; isLoading is already true, so scroll events in the
                        // meantime are ignored.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMore();
                                } else {
                                    // Clears the flag so a later scroll can retry; curPageNo is
                                    // unchanged because loadMore was not called.
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }
                            }
                        });
                    }
                }
            }
        });

        rvStreetPersonnel.addOnItemTouchListener(new OnRecyclerItemClickListener(rvStreetPersonnel) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only holders of this type respond, so taps on any other view type the adapter
                // produces are ignored.
                if (vh instanceof StreetPersonnelAdapter.StreetPersonnelViewHolder) {
                    StreetPersonnelAdapter.StreetPersonnelViewHolder streetPersonnelViewHolder = (StreetPersonnelAdapter.StreetPersonnelViewHolder) vh;
                    // Rows whose status is "1" open nothing.
                    if (!"1".equals(streetPersonnelViewHolder.status)) {
                        Intent intent = new Intent(StreetPeopleManageActivity.this, PeopleViewActivity.class);
                        intent.putExtra("userImageUrl",streetPersonnelViewHolder.userImageUrl);
                        intent.putExtra("userName",streetPersonnelViewHolder.userName);
                        intent.putExtra("userPhone",streetPersonnelViewHolder.userPhone);
                        intent.putExtra("personnelType",streetPersonnelViewHolder.personnelType);
                        intent.putExtra("positionId",streetPersonnelViewHolder.positionId);
                        intent.putExtra("role",streetPersonnelViewHolder.role);
                        intent.putExtra("memberRoleId",streetPersonnelViewHolder.memberRoleId);
                        // The street name and id come from this screen's own extras, not from the
                        // tapped row.
                        intent.putExtra("streetName",streetName);
                        intent.putExtra("adminId",streetId);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        BusProvider.getInstance().register(this);
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
            boolean isHandled = false;
            //键盘搜索键
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                //隐藏输入法
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // hideSoftInputFromWindow needs the window token of the focused field to close the
                // keyboard.
                inputMethodManager.hideSoftInputFromWindow(etSearchPersonnel.getWindowToken(), 0);
                isHandled = true;
            }
            return isHandled;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Each request carries the current page, a page size of 20, the street id and the current
     * searchText, so a load-more keeps the active search filter.
     */
    private ListAdminMemberEntity getListAdminMemberEntity() {
        ListAdminMemberEntity listAdminMemberEntity = new ListAdminMemberEntity();
        listAdminMemberEntity.setCurPageNo(curPageNo);
        listAdminMemberEntity.setPageSize("20");
        listAdminMemberEntity.setId(streetId);
        listAdminMemberEntity.setSearchText(searchText);
        return listAdminMemberEntity;
    }

    private void listAdminMember(boolean isLoadMore, ListAdminMemberEntity listAdminMemberEntity) {
        // The adapter is marked as loading for both first-page and load-more requests, and is
        // cleared again in onNext and onError.
        streetPersonnelAdapter.setIsLoading(true);
        // Each call takes the next number; callbacks compare it with requestSeq to find load-more
        // replies that a newer request has overtaken.
        final int seq = ++requestSeq;
        Subscription subscription = regulationService.listAdminMember(listAdminMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only load-more results are dropped when stale; first-page results are
                        // always applied. For example, if load-more seq 4 is pending when a search
                        // sends seq 5, the reply to seq 4 is ignored.
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        if (isLoadMore) {
                            // Undoes loadMore's increment so a retry asks for the same page: a
                            // failed request for page "2" sets curPageNo back to "1".
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        streetPersonnelAdapter.setIsLoading(false);
                    }

                    @Override
                    public void onNext(ListMemberBean listMemberBean) {
                        if (isLoadMore && seq != requestSeq) {
                            return;
                        }
                        isLoading = false;
                        streetPersonnelAdapter.setIsLoading(false);
                        // Only result code "00" updates the screen; "91" calls
                        // ReLoginUtil.reLogin(); any other code only clears the loading state.
                        if ("00".equals(listMemberBean.getResultCd())) {
                            if (listMemberBean.getMemberList() != null) {
                                // The total comes from the reply's count and is refreshed on every
                                // successful page, load-more included.
                                tvPersonnelTotal.setText("人员列表：共计" + listMemberBean.getCount() + "人");
                                if (isLoadMore) {
                                    // An empty load-more page shows a snackbar and keeps the
                                    // advanced curPageNo, so the next load-more asks for the page
                                    // after it.
                                    if (listMemberBean.getMemberList().isEmpty()) {
                                        notAnyMoreData();
                                    } else {
                                        streetPersonnelAdapter.addMoreList(listMemberBean.getMemberList());
                                    }
                                } else {
                                    if (listMemberBean.getMemberList().isEmpty()) {
                                        // An empty first page, for example a search with no
                                        // matches, clears the adapter with a new empty list.
                                        streetPersonnelAdapter.setList(new ArrayList<>());
                                    } else {
                                        streetPersonnelAdapter.setList(listMemberBean.getMemberList());
                                    }
                                }
                            }
                        } else if ("91".equals(listMemberBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // Added to the compositeSubscription inherited from BaseActivity.
        compositeSubscription.add(subscription);
    }

    private void notAnyMoreData() {
        SnackBarUtil.show(tvPersonnelTotal, "没有更多数据了", R.color.colorAccent);
    }

    private void loadMore() {
        // Advances the page before the entity is built, because getListAdminMemberEntity reads
        // curPageNo: "1" becomes "2".
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listAdminMember(true, getListAdminMemberEntity());
    }

    private void searchClick() {
        curPageNo = "1";
        // The trimmed text becomes the filter for this request and for every later load-more,
        // until the next search or a bus event.
        searchText = etSearchPersonnel.getText().toString().trim();
        listAdminMember(false, getListAdminMemberEntity());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_apply, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the request list in street mode, passing this street's id as "adminId".
        if (id == R.id.apply_records) {
            Intent intent = new Intent(StreetPeopleManageActivity.this, StreetApplyRecordActivity.class);
            intent.putExtra("adminId", streetId);
            intent.putExtra("pageType", "street");
            startActivity(intent);
        }
        // Always defers to the base class, including for the selected record item, so the up
        // button in the toolbar is handled there.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R2.id.rv_add_staff)
    public void onRvAddStaffClicked() {
        Intent intent = new Intent(StreetPeopleManageActivity.this, AddStaffActivity.class);
        // AddStaffActivity gets only the street id here; the record screen also passes the
        // applicant's details.
        intent.putExtra("adminId", streetId);
        startActivity(intent);
    }

    /**
     * Reloads from page 1 with the search filter cleared, while whatever text is in the search box
     * stays as typed.
     */
    @Subscribe
    public void getStreetPeopleData(StreetPeopleManageEvent event) {
        curPageNo = "1";
        searchText = "";
        listAdminMember(false, getListAdminMemberEntity());
    }

    @Override
    protected void onDestroy() {
        // Paired with the register call in onCreate, and runs before the base teardown.
        BusProvider.getInstance().unregister(this);//取消事件总线
        super.onDestroy();
    }

}
