/*
 * Shows an admin's paged, searchable list of the people in one department, in one of two modes
 * chosen by the "from" extra: "total" calls listAdminMember and "unfinished" calls
 * listAdminUnfinishedMember. onCreate reads the intent extras, sets up the RecyclerView and sends
 * the first page request. The search button or the keyboard search action restarts at page one
 * with the trimmed text, and scrolling to the bottom fetches the next page. Both request paths
 * share curPageNo, searchText and the isLoading flag, which stops a new load-more from starting
 * until a response or error arrives. Tapping a member row opens AdminIndividualDetailActivity with
 * department and member extras.
 */
package com.fenvonia.modulestatistics.activity;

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
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.MemberAdapter;
import com.fenvonia.modulestatistics.bean.ListMemberBean;
import com.fenvonia.modulestatistics.bean.ListUnfinishedMemberBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.ListAdminMemberEntity;
import com.fenvonia.modulestatistics.entity.ListAdminUnfinishedMemberEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 管理员端--人员列表页面
 */
public class AdminMembersActivity extends BaseActivity {

    /**
     * Each bound field below is filled by ButterKnife.bind in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R2.id.tb_department_members)
    Toolbar tbDepartmentMembers;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.ll_hint)
    LinearLayout llHint;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.rv_search)
    RecyclerView rvSearch;//搜索结果列表
    @BindView(R2.id.ll_department_members_no_data)
    LinearLayout llDepartmentMembersNoData;//搜索列表结果为空

    /**
     * Created in onCreate from HttpMethod; both list requests are sent through it.
     */
    private StatisticService statisticService;
    /**
     * Shared by first loads, searches and load-more: setList replaces its rows while addMoreList
     * appends to them.
     */
    private MemberAdapter searchMemberAdapter;
    private LinearLayoutManager searchMemberLinearLayoutManager; //RecyclerView布局管理器

    /**
     * Only "total" and "unfinished" lead to a request; any other value, including a missing extra,
     * sends nothing.
     */
    private String from;//查询分支
    /**
     * Replaced by the "statsYear" extra when it is present; passed on to the detail page and sent
     * only with the unfinished request.
     */
    private String statsYear = "2022";
    private String id;//部门ID
    private String unitName;//部门名
    private String imageId;//部门图片id
    /**
     * Passed through unchanged to the detail page and not used in any request.
     */
    private String manager;

    /**
     * Kept as a string because the request entities take strings; loadMore and the load-more error
     * path parse it with Integer.valueOf to step it up or down.
     */
    private String curPageNo = "1";
    private String searchText = "";//搜索人名
    /**
     * Set before each request and cleared in onNext and onError; the scroll listener starts no
     * load while it is true.
     */
    private boolean isLoading;//是否加载中
    /**
     * Holds only the latest load-more request so searchClick can cancel it; first loads and
     * searches are not stored here.
     */
    private Subscription loadMoreSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_members);
        ButterKnife.bind(this);

        tbDepartmentMembers.setTitle("人员列表");
        setSupportActionBar(tbDepartmentMembers);
        //ActionBar显示返回图标
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must exist before initData below, which sends the first request through it.
        statisticService = HttpMethod.getInstance(LCApplication.getInstance()).create(StatisticService.class);

        // Keeps the field's default when the extra is absent instead of overwriting it with null.
        if (getIntent().getStringExtra("statsYear") != null) {
            statsYear = getIntent().getStringExtra("statsYear");
        }
        from = getIntent().getStringExtra("from");

        id = getIntent().getStringExtra("id");
        unitName = getIntent().getStringExtra("unitName");
        imageId = getIntent().getStringExtra("imageId");
        manager = getIntent().getStringExtra("manager");

        // The adapter receives the department name when it is built; the layout manager is kept in
        // a field because the scroll listener reads its positions.
        searchMemberAdapter = new MemberAdapter(AdminMembersActivity.this, unitName);
        searchMemberLinearLayoutManager = new LinearLayoutManager(AdminMembersActivity.this);
        rvSearch.setAdapter(searchMemberAdapter);
        rvSearch.setLayoutManager(searchMemberLinearLayoutManager);
        // Runs after the adapter is attached, because the response handlers call setList and
        // setIsLoading on it.
        initData();

        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        //跳转到下一层级页面
        rvSearch.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Taps on any other view holder type do nothing.
                if (vh instanceof MemberAdapter.MemberViewHolder) {
                    MemberAdapter.MemberViewHolder memberViewHolder = (MemberAdapter.MemberViewHolder) vh;
                    // Member extras come from fields on the tapped view holder and department
                    // extras from this activity, so the department id is sent as both "id" and
                    // "unitId".
                    Intent intent = new Intent(AdminMembersActivity.this, AdminIndividualDetailActivity.class);
                    intent.putExtra("id", id);//部门ID
                    intent.putExtra("memberRoleId", memberViewHolder.memberRoleId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("imageId", memberViewHolder.imageId);
                    intent.putExtra("name", memberViewHolder.name);
                    intent.putExtra("phone", memberViewHolder.phone);
                    intent.putExtra("unitName", unitName);//部门名
                    intent.putExtra("unitId", id);
                    intent.putExtra("unitImageId", imageId);
                    intent.putExtra("manager", manager);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        //滑到底部自动加载更多数据
        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The bottom test below adds the on-screen row count to the first visible
                // position; with 20 rows loaded, the first visible at 12 and 8 on screen, 8 + 12 =
                // 20 >= 20, so a downward scroll loads the next page.
                super.onScrolled(recyclerView, dx, dy);
                //dy大于0，则表示RecyclerView向下滚动
                if (dy > 0
                        //加载结束才执行滑动刷新
                        && !isLoading
                        //如果lastVisibleItemPosition的值等于itemCount，则表示RecyclerView已经滑动到最底部
                        && searchMemberLinearLayoutManager.getChildCount() + searchMemberLinearLayoutManager.findFirstVisibleItemPosition() >= searchMemberLinearLayoutManager.getItemCount()) {
                    // Set before the deferred post so further scroll events are ignored until the
                    // request's onNext or onError, or a missing network, clears the flag.
                    isLoading = true;
                    // Tells the adapter a load is in progress; every path that later clears
                    // isLoading calls setIsLoading again.
                    searchMemberAdapter.setIsLoading(isLoading);
                    //使用handler提交下面执行的方法
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The network check runs in the posted Runnable, after the current
                            // scroll callback returns; with no connection the flag is cleared here
                            // because no request will clear it.
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadMore();
                            } else {
                                isLoading = false;
                                searchMemberAdapter.setIsLoading(isLoading);
                                ToastUtil.showShortToast("哎呀！网络出了点问题");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the first page request for the mode in from and sets the toolbar title to match; other
     * values send nothing.
     */
    private void initData() {
        if ("total".equals(from)) {
            tbDepartmentMembers.setTitle("人员列表");
            //首次加载数据
            listMember(false, getListAdminMemberEntity());
        } else if ("unfinished".equals(from)) {
            tbDepartmentMembers.setTitle("未人员列表");
            //首次加载数据
            listUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
        }
    }

    //获取查询部门下所有人员请求实体
    private ListAdminMemberEntity getListAdminMemberEntity() {
        // Built from the current fields on each call, so callers must set curPageNo and searchText
        // first; the page size is fixed at 20.
        ListAdminMemberEntity listAdminMemberEntity = new ListAdminMemberEntity();
        listAdminMemberEntity.setCurPageNo(curPageNo);
        listAdminMemberEntity.setPageSize("20");
        listAdminMemberEntity.setId(id);
        listAdminMemberEntity.setSearchText(searchText);
        return listAdminMemberEntity;
    }

    //查询部门下所有人员列表
    private void listMember(boolean isLoadingMore, ListAdminMemberEntity listAdminMemberEntity) {
        // Set here as well as in the scroll listener so that first loads and searches also block
        // load-more until they finish.
        isLoading = true;
        Subscription subscription = statisticService.listAdminMember(listAdminMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load-more gives its page number back, so the next scroll asks
                        // for the same page again, e.g. a failed page "3" leaves curPageNo at "2";
                        // a failed first load or search shows the empty view and leaves the
                        // current rows in place.
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);
                        if (isLoadingMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListMemberBean listMemberBean) {
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);
                        // Only result code "00" changes the list and "91" calls
                        // ReLoginUtil.reLogin; any other code changes nothing beyond clearing the
                        // loading flag.
                        if ("00".equals(listMemberBean.getResultCd())) {
                            if (listMemberBean.getMemberList() != null) {
                                // A load-more appends, and an empty or null page only shows the
                                // no-more-data snackbar; a first load or search replaces the rows
                                // and toggles the empty view.
                                if (isLoadingMore) {
                                    if (!listMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.addMoreList(listMemberBean.getMemberList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.setList(listMemberBean.getMemberList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else { //返回的列表长度为0
                                        // An empty list is set so the previous search's rows do
                                        // not stay on screen.
                                        searchMemberAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (isLoadingMore) {
                                notAnyMoreData();
                            } else {
                                searchMemberAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }

                        } else if ("91".equals(listMemberBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        // Only load-more requests are kept for cancellation; every request is added to the
        // inherited compositeSubscription.
        if (isLoadingMore) {
            loadMoreSubscription = subscription;
        }
        compositeSubscription.add(subscription);
    }

    //获取查询部门下所有人员请求实体(未完成)
    private ListAdminUnfinishedMemberEntity getListAdminUnfinishedMemberEntity() {
        // Same fields as getListAdminMemberEntity, plus statsYear and a fixed class admin id.
        ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity = new ListAdminUnfinishedMemberEntity();
        listAdminUnfinishedMemberEntity.setCurPageNo(curPageNo);
        listAdminUnfinishedMemberEntity.setPageSize("20");
        listAdminUnfinishedMemberEntity.setId(id);
        listAdminUnfinishedMemberEntity.setSearchText(searchText);
        listAdminUnfinishedMemberEntity.setStatsYear(statsYear);
        listAdminUnfinishedMemberEntity.setClassAdminId("665");
        return listAdminUnfinishedMemberEntity;
    }

    //查询部门下所有未完成人员
    private void listUnfinishedMember(boolean isLoadingMore, ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity) {
        // Mirrors listMember for the unfinished endpoint: same loading flag, page rollback on a
        // failed load-more and the same result-code handling.
        isLoading = true;
        Subscription subscription = statisticService.listAdminUnfinishedMember(listAdminUnfinishedMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnfinishedMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);
                        if (isLoadingMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        } else {
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListUnfinishedMemberBean listUnfinishedMemberBean) {
                        isLoading = false;
                        searchMemberAdapter.setIsLoading(isLoading);
                        if ("00".equals(listUnfinishedMemberBean.getResultCd())) {
                            if (listUnfinishedMemberBean.getMemberList() != null) {
                                if (isLoadingMore) {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.addMoreList(listUnfinishedMemberBean.getMemberList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        searchMemberAdapter.setList(listUnfinishedMemberBean.getMemberList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else {//返回的列表长度为0
                                        searchMemberAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (isLoadingMore) {
                                notAnyMoreData();
                            } else {
                                searchMemberAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }

                        } else if ("91".equals(listUnfinishedMemberBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        if (isLoadingMore) {
            loadMoreSubscription = subscription;
        }
        compositeSubscription.add(subscription);
    }

    private void loadMore() {
        // Advances the page before the request is sent. With "1" the next request asks for page
        // "2"; curPageNo is reset to "1" in searchClick and stepped back when a load more fails.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);

        if ("total".equals(from)) {
            listMember(true, getListAdminMemberEntity());
        } else if ("unfinished".equals(from)) {
            listUnfinishedMember(true, getListAdminUnfinishedMemberEntity());
        }
    }

    /**
     * Uses the toolbar as the view the snackbar attaches to, in the accent colour.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(tbDepartmentMembers, "没有更多数据了", R.color.colorAccent);
    }

    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        // The keyboard search action calls the same searchClick, so both paths share its page
        // reset.
        searchClick();
    }

    /**
     * 搜索按钮
     */
    private void searchClick() {
        //搜索应该从第一页开始哇
        curPageNo = "1";
        // Cancels a pending load-more so a late page from the previous search is not appended to
        // the new results.
        if (loadMoreSubscription != null) {
            loadMoreSubscription.unsubscribe();
        }
        // Trimmed, so a query of only spaces is sent as an empty string.
        searchText = etSearch.getText().toString().trim();
        // Makes sure the list is visible before the new results arrive.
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
            // Only the search action is consumed and returns true; other actions return false so
            // the EditText's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // Hides the keyboard after the search has started, using the search field's window
                // token.
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                return true;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Toggles the hint overlay on every edit, with whitespace-only text counting as empty;
            // typing alone sends no search.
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
        // Detaches both listeners from the EditText before super.onDestroy, so the field no longer
        // references them.
        onEditorActionListener = null;
        etSearch.setOnEditorActionListener(null);
        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
        super.onDestroy();
    }
}
