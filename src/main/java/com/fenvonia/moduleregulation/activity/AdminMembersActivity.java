/*
 * Shows a paged, searchable list of one unit's members, loaded from the regulation service as
 * either all members or unfinished members, depending on the "from" extra. onCreate reads the
 * intent extras, wires the adapter and listeners, then calls initData to request page one.
 * Scrolling to the end calls loadMore, which advances curPageNo and asks for the next page through
 * the same list method with isLoadMore true. The search button or keyboard search action resets to
 * page one with the trimmed query. The fields curPageNo, searchText and isLoading are read when
 * each request entity is built and are updated in the Rx callbacks on the main thread.
 */
package com.fenvonia.moduleregulation.activity;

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
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.MemberAdapter;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListAdminMemberEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedMemberEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 管理员端人员列表
 */
public class AdminMembersActivity extends BaseActivity {

    @BindView(2992)
    Toolbar tbDepartmentMembers;
    @BindView(2732)
    LinearLayout llDepartmentMembersNoData;

    private RegulationService regulationService;
    /**
     * Keeps the scroll listener from starting a second load while one is in flight; set true when
     * a request starts, false in onNext or onError, and mirrored into the adapter through
     * setIsLoading.
     */
    private boolean isLoading;
    /**
     * Holds the latest load-more request so searchClick can unsubscribe it before resetting to
     * page one, stopping its callbacks from running against the new search.
     */
    private Subscription loadMoreSubscription;
    /**
     * Used when the intent carries no "statsYear" extra; only the unfinished-member request and
     * the detail screen receive it.
     */
    private String statsYear = "2022";
    private String id;
    /**
     * Picks the endpoint: "total" or "unfinished"; any other value, including null, makes
     * initData, loadMore and searchClick send no request.
     */
    private String from;
    private String imageId;
    private String manager;
    private String unitName;

    private MemberAdapter searchMemberAdapter;
    private LinearLayoutManager searchMemberLinearLayoutManager;

    /**
     * One-based page number kept as a string because the request entities take strings; raised
     * before a load-more, lowered again if that load fails, reset to "1" on search.
     */
    private String curPageNo = "1";

    @BindView(2571)
    EditText etSearch;
    @BindView(2735)
    LinearLayout llHint;
    @BindView(3137)
    TextView tvSearchBtn;
    @BindView(2901)
    RecyclerView rvSearch;

    /**
     * Starts empty, so the first load sends an empty search text until the user searches.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_members);
        ButterKnife.bind(this);
        tbDepartmentMembers.setTitle("人员列表");
        setSupportActionBar(tbDepartmentMembers);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One service instance shared by listMember and listUnfinishedMember.
        regulationService = HttpMethod.getInstance(LCApplication.getInstance()).create(RegulationService.class);

        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }

        from = getIntent().getStringExtra("from");
        id = getIntent().getStringExtra("id");
        unitName = getIntent().getStringExtra("unitName");
        imageId = getIntent().getStringExtra("imageId");
        manager = getIntent().getStringExtra("manager");

        // 预先初始化成员搜索适配器
        searchMemberAdapter = new MemberAdapter(AdminMembersActivity.this, unitName);
        searchMemberLinearLayoutManager = new LinearLayoutManager(this);
        rvSearch.setAdapter(searchMemberAdapter);
        rvSearch.setLayoutManager(searchMemberLinearLayoutManager);

        // Must run after the adapter is assigned, because the request callbacks call
        // searchMemberAdapter.setIsLoading.
        initData();
        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        rvSearch.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only member rows open the detail screen; taps on any other view holder type the
                // adapter produces are ignored.
                if (vh instanceof MemberAdapter.MemberViewHolder) {
                    MemberAdapter.MemberViewHolder holder = (MemberAdapter.MemberViewHolder) vh;
                    Intent intent = new Intent(AdminMembersActivity.this, AdminIndividualDetailActivity.class);
                    // The unit id is sent twice, as "id" and as "unitId", while the row supplies
                    // the member's role id, image, name and phone.
                    intent.putExtra("id", id);
                    intent.putExtra("memberRoleId", holder.memberRoleId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("imageId", holder.imageId);
                    intent.putExtra("name", holder.name);
                    intent.putExtra("phone", holder.phone);

                    intent.putExtra("unitName", unitName);
                    intent.putExtra("unitId", id);
                    intent.putExtra("unitImageId", imageId);
                    intent.putExtra("manager", manager);

                    startActivity(intent);
                    //界面向左移动，该Activity消失
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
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
                // Triggers only on downward scrolls that reach the end, for example 8 children
                // shown from first position 12 with 20 items gives 8 + 12 = 20 >= 20.
                if (dy > 0 && !isLoading
                        && (searchMemberLinearLayoutManager.getChildCount() + searchMemberLinearLayoutManager.findFirstVisibleItemPosition())
                        >= searchMemberLinearLayoutManager.getItemCount()) {
                    // Set before posting so further scroll events cannot queue a duplicate
                    // load-more.
                    isLoading = true;
                    searchMemberAdapter.setIsLoading(isLoading);
                    // Defers the network check and request to a later main-thread message instead
                    // of running them inside the scroll callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                AdminMembersActivity.this.loadMore();
                            } else {
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                                // The page number has not been raised yet, so clearing the flag
                                // lets the next scroll retry the same page.
                                isLoading = false;
                                searchMemberAdapter.setIsLoading(isLoading);
                            }
                        }
                    });
                }
            }
        });
    }

    private void initData() {
        // The title and endpoint follow "from"; any other value leaves the title from onCreate and
        // loads nothing.
        if ("total".equals(from)) {
            tbDepartmentMembers.setTitle("人员列表");
            listMember(false, getListAdminMemberEntity());
        } else if ("unfinished".equals(from)) {
            tbDepartmentMembers.setTitle("未人员列表");
            listUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
        }
    }


    /**
     * Reads curPageNo and searchText at call time with a fixed page size of 20, so callers must
     * update those fields before building the entity.
     */
    private ListAdminMemberEntity getListAdminMemberEntity() {
        ListAdminMemberEntity entity = new ListAdminMemberEntity();
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setId(id);
        entity.setSearchText(searchText);

        return entity;
    }

    /**
     * isLoadMore decides whether the response is appended to the adapter or replaces its list, and
     * whether failures show the no-data view.
     */
    private void listMember(boolean isLoadMore, ListAdminMemberEntity listAdminMemberEntity) {
        // Also set for first loads and searches so a scroll cannot start a load-more alongside
        // them.
        isLoading = true;
        Subscription subscription = regulationService.listAdminMember(listAdminMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the current list stays in the adapter; the no-data view is
                        // shown only when a first load or search fails.
                        if (isLoadMore) {
                            // Undoes the increment from loadMore, for example a failed page "3"
                            // goes back to "2", so the next scroll asks for page 3 again.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);

                        if (!isLoadMore) {
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListMemberBean listMemberBean) {
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);

                        // "00" is success and "91" sends the user to log in again; any other code
                        // only clears the loading state and leaves the list as it was.
                        if ("00".equals(listMemberBean.getResultCd())) {
                            if (listMemberBean.getMemberList() != null) {
                                if (isLoadMore) {
                                    if (!listMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.addMoreList(listMemberBean.getMemberList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.setList(listMemberBean.getMemberList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else {
                                        // Replacing with an empty list clears the rows of a
                                        // previous search rather than leaving them under the
                                        // no-data view.
                                        searchMemberAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (isLoadMore) {
                                notAnyMoreData();
                            } else {
                                //设置一个空的  都没有带上来
                                searchMemberAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listMemberBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        // Only load-more requests are remembered for cancelling, and every request is also added
        // to the inherited compositeSubscription.
        if (isLoadMore) {
            loadMoreSubscription = subscription;
        }
        compositeSubscription.add(subscription);
    }

    /**
     * Same paging, unit id and search text as the total-member request, plus the stats year and a
     * fixed classAdminId.
     */
    private ListAdminUnfinishedMemberEntity getListAdminUnfinishedMemberEntity() {
        ListAdminUnfinishedMemberEntity entity = new ListAdminUnfinishedMemberEntity();

        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        entity.setId(id);
        entity.setSearchText(searchText);
        entity.setStatsYear(statsYear);
        entity.setClassAdminId("198");

        return entity;
    }

    /**
     * Mirrors listMember with a different endpoint and response type, so a change to one usually
     * needs the same change in the other.
     */
    private void listUnfinishedMember(boolean isLoadMore, ListAdminUnfinishedMemberEntity entity) {
        isLoading = true;
        Subscription subscription = regulationService.listAdminUnfinishedMember(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnfinishedMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isLoadMore) {
                            // Same page rollback as in listMember, so a failed page is requested
                            // again on the next scroll.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);

                        if (!isLoadMore) {
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListUnfinishedMemberBean listUnfinishedMemberBean) {
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);

                        // Same result-code handling as listMember: append or replace on "00",
                        // re-login on "91".
                        if ("00".equals(listUnfinishedMemberBean.getResultCd())) {
                            if (listUnfinishedMemberBean.getMemberList() != null) {
                                if (isLoadMore) {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.addMoreList(listUnfinishedMemberBean.getMemberList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.setList(listUnfinishedMemberBean.getMemberList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else {
                                        searchMemberAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (isLoadMore) {
                                notAnyMoreData();
                            } else {
                                //设置一个空的  都没有带上来
                                searchMemberAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listUnfinishedMemberBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        if (isLoadMore) {
            loadMoreSubscription = subscription;
        }
        compositeSubscription.add(subscription);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Raised before the entity is built because the getters read curPageNo, for example "1"
        // becomes "2".
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        if ("total".equals(from)) {
            listMember(true, getListAdminMemberEntity());
        } else if ("unfinished".equals(from)) {
            listUnfinishedMember(true, getListAdminUnfinishedMemberEntity());
        }
    }

    /**
     * Called only when a load-more page comes back empty or without a list.
     */
    private void notAnyMoreData() {
        // The snackbar is anchored to the toolbar.
        SnackBarUtil.show(tbDepartmentMembers, "没有更多数据了", R.color.colorAccent);
    }

    @OnClick({R2.id.tv_search_btn})
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    private void searchClick() {

        // Only the last load-more request is cancelled here, before the page is reset.
        if (loadMoreSubscription != null) {
            loadMoreSubscription.unsubscribe();
        }
        curPageNo = "1";
        // Trimmed, so searching with a blank box sends an empty search text and reloads from page
        // one.
        searchText = etSearch.getText().toString().trim();
        rvSearch.setVisibility(View.VISIBLE);
        if ("total".equals(from)) {
            listMember(false, getListAdminMemberEntity());
        } else if ("unfinished".equals(from)) {
            listUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Only the search action is handled; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                //点击搜索的时候隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Hides the hint while there is non-blank text; typing alone never sends a request.
            if (s.toString().trim().length() > 0) {
                llHint.setVisibility(View.GONE);
            } else {
                llHint.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected void onDestroy() {
        // Detaches both editor listeners before super.onDestroy so the EditText keeps no reference
        // to them.
        onEditorActionListener = null;
        etSearch.setOnEditorActionListener(null);

        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }

}
