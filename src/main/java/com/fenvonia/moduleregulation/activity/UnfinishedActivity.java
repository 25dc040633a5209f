/*
 * Shows a paged, searchable list of unfinished units or of unfinished members for the area and
 * statistics year passed in by the launching intent. A spinner switches between the two kinds.
 * Each kind has its own RecyclerView and adapter, but both share curPageNo, searchText, type,
 * isLoading and the single loadSubscription. A new search or a spinner change resets the page to
 * "1" and replaces the list. Scrolling to the end raises the page by one and appends the result.
 * Request entities are built from the current fields when they are called, so those fields must be
 * set first. Tapping a row opens a detail screen with that row's values.
 */
package com.fenvonia.moduleregulation.activity;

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
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.AreaMemberAdapter;
import com.fenvonia.moduleregulation.adapter.UnfinishAdapter;
import com.fenvonia.moduleregulation.bean.ListAdminUnfinishedBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedMemberEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * class note 未完成单位列表
 */
public class UnfinishedActivity extends BaseActivity {
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R2.id.ll_department_members_no_data)
    LinearLayout llDepartmentMembersNoData;
    @BindView(R2.id.rv_member)
    RecyclerView rvMember;
    @BindView(R2.id.tv_unfinish_title)
    TextView tvUnfinishTitle;
    @BindView(R2.id.acs_search_regulation)
    AppCompatSpinner acsSearchRegulation;
    private UnfinishAdapter<ListAdminUnfinishedBean.AdminListBean> unfinishAdapter;
    private AreaMemberAdapter<ListUnfinishedMemberBean.MemberListBean> memberAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Shared by both lists. It is set true when a request starts and false when it ends, so the
     * scroll listeners do not start a second page load while one is in flight.
     */
    private boolean isLoading;
    private String type = "0";//type 0:单位,1:个人
    /**
     * Page number kept as a string for the request entities. It is parsed and re-formatted on each
     * next-page load and on a failed next-page rollback, and reset to "1" on every new search.
     */
    private String curPageNo = "1";
    /**
     * classAdminId and pageSize are sent unchanged in every request of both kinds.
     */
    private String classAdminId = "198";
    private String pageSize = "20";
    private String searchText = "";
    /**
     * This is only a default: onCreate overwrites it with the intent's "statsYear" extra, which is
     * null if the extra is absent.
     */
    private String statsYear = "2021";
    private String areaCode;//区code
    private RegulationService regulationService;
    private LinearLayoutManager memberLinearLayoutManager;
    /**
     * Holds the most recent request of either kind. Each new request unsubscribes it first, so an
     * older search, or a load for the other list, is cancelled before the newer one starts.
     */
    private Subscription loadSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unfinished);
        ButterKnife.bind(this);
        regulationService = HttpMethod.getInstance(this).create(RegulationService.class);
        statsYear = getIntent().getStringExtra("statsYear");
        areaCode = getIntent().getStringExtra("areaCode");
        unfinishAdapter = new UnfinishAdapter<>(this);
        layoutManager = new LinearLayoutManager(this);
        rvSearch.setAdapter(unfinishAdapter);
        rvSearch.setLayoutManager(layoutManager);
        memberAdapter = new AreaMemberAdapter<>(this);
        memberLinearLayoutManager = new LinearLayoutManager(this);
        rvMember.setAdapter(memberAdapter);
        rvMember.setLayoutManager(memberLinearLayoutManager);

        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        acsSearchRegulation.setDropDownVerticalOffset(SizeUtil.dp2px(30));
        // The order of these entries matters: position 0 maps to type "0" (units) and position 1
        // to type "1" (members) in onItemSelected below.
        List<String> datas = new ArrayList<>();
        datas.add("单位");
        datas.add("个人");
        ArrayAdapter<String> arr_adapter = new ArrayAdapter<>(this, R.layout.item_select, datas);
        arr_adapter.setDropDownViewResource(R.layout.item_drop); //设置下拉的样式

        acsSearchRegulation.setAdapter(arr_adapter);
        // onCreate issues no request itself. The spinner reports its initial selection after
        // layout, and that triggers the first page load.
        acsSearchRegulation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        type = "0";//type 0:单位,1:个人
                        tvUnfinishTitle.setText("未完服务中心列表");
                        tvSearch.setText("请输入单位名称");
                        rvMember.setVisibility(View.GONE);
                        rvSearch.setVisibility(View.VISIBLE);
                        // The text already typed in the box is kept across a type switch, and page
                        // 1 is loaded as a fresh list.
                        curPageNo = "1";
                        searchText = etSearch.getText().toString().trim();
                        listAdminUnfinished(false, getListAdminUnfinishedEntity());
                        break;
                    case 1:
                        type = "1";//type 0:单位,1:个人
                        tvUnfinishTitle.setText("未完成人员列表");
                        tvSearch.setText("请输入人员姓名或手机号码");
                        rvSearch.setVisibility(View.GONE);
                        rvMember.setVisibility(View.VISIBLE);
                        curPageNo = "1";
                        searchText = etSearch.getText().toString().trim();
                        listAdminUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The unit view holder carries the row's identifiers. These are passed to
        // AdminDetailActivity together with the statistics year.
        rvSearch.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSearch) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                UnfinishAdapter.UnfinishViewHolder unfinishViewHolder = (UnfinishAdapter.UnfinishViewHolder) viewHolder;
                Bundle bundle = new Bundle();
                bundle.putString("statsYear", statsYear);
                bundle.putString("adminId", unfinishViewHolder.adminId);
                bundle.putString("imageId", unfinishViewHolder.imageId);
                bundle.putString("manager", unfinishViewHolder.manager);
                bundle.putString("name", unfinishViewHolder.name);
                Intent intent = new Intent(UnfinishedActivity.this, AdminDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        rvMember.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMember) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The instanceof check skips any holder that is not a member row.
                if (viewHolder instanceof AreaMemberAdapter.MemberViewHolder) {
                    AreaMemberAdapter.MemberViewHolder memberViewHolder = (AreaMemberAdapter.MemberViewHolder) viewHolder;
                    Intent intent = new Intent(UnfinishedActivity.this, AdminIndividualDetailActivity.class);
                    intent.putExtra("id", memberViewHolder.adminId);
                    intent.putExtra("memberRoleId", memberViewHolder.memberRoleId);
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("imageId", memberViewHolder.imageId);
                    intent.putExtra("name", memberViewHolder.name);
                    intent.putExtra("phone", memberViewHolder.phone);
                    intent.putExtra("unitName", memberViewHolder.unitName);
                    intent.putExtra("unitId", memberViewHolder.adminId);
                    // Member rows have no unit image or manager, so both extras are sent as empty
                    // strings.
                    intent.putExtra("unitImageId", "");
                    intent.putExtra("manager", "");
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });

        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a next-page load.
                if (dy > 0) {
                    //空闲中
                    if (!isLoading && (layoutManager.getChildCount() + layoutManager.findFirstVisibleItemPosition()) >= layoutManager.getItemCount()) {
                        // The end of the list is reached when the visible rows extend to the last
                        // item: with 20 items, first visible position 12 and 8 rows on screen, 12
                        // + 8 = 20 >= 20. Setting isLoading here, before the deferred post, stops
                        // later scroll events from queuing duplicate loads.
                        isLoading = true;
                        unfinishAdapter.setIsLoading(isLoading);
                        // The network check and the request run after the current scroll callback
                        // returns rather than inside it.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    loadMoreUnit();
                                } else {
                                    // With no connection the flag is reset at once so a later
                                    // scroll can retry. curPageNo is untouched because
                                    // loadMoreUnit has not run.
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
                if (dy > 0) {
                    //空闲中
                    if (!isLoading && (memberLinearLayoutManager.getChildCount() + memberLinearLayoutManager.findFirstVisibleItemPosition()) >= memberLinearLayoutManager.getItemCount()) {
                        // Uses the same end-of-list test as the unit list, with the member layout
                        // manager. Because isLoading is shared, a load in either list blocks this
                        // one.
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
     * Copies the current page, search text, year and area into a new request, with the request
     * type fixed to "4". Call it only after curPageNo and searchText have been updated, as
     * loadMoreUnit and searchClick do.
     */
    private ListAdminUnfinishedEntity getListAdminUnfinishedEntity() {
        ListAdminUnfinishedEntity listAdminUnfinishedEntity = new ListAdminUnfinishedEntity();
        listAdminUnfinishedEntity.setClassAdminId(classAdminId);
        listAdminUnfinishedEntity.setCurPageNo(curPageNo);
        listAdminUnfinishedEntity.setPageSize(pageSize);
        listAdminUnfinishedEntity.setSearchText(searchText);
        listAdminUnfinishedEntity.setStatsYear(statsYear);
        listAdminUnfinishedEntity.setAreaCode(areaCode);
        listAdminUnfinishedEntity.setType("4");
        return listAdminUnfinishedEntity;
    }

    /**
     * Cancels any in-flight request, marks the list as loading, and fetches the unit page
     * described by the entity on an IO thread, delivering the result on the main thread. loadMore
     * chooses between appending a next page and replacing the list for a new search.
     */
    private void listAdminUnfinished(boolean loadMore, ListAdminUnfinishedEntity listAdminUnfinishedEntity) {
        // Records which page this call asked for, so the error path can tell whether curPageNo has
        // since been changed by another request.
        final String requestedPage = curPageNo;
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        isLoading = true;
        unfinishAdapter.setIsLoading(isLoading);
        Subscription subscription = regulationService.listAdminUnfinished(listAdminUnfinishedEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminUnfinishedBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        unfinishAdapter.setIsLoading(isLoading);
                        // A failed next page is rolled back so the same page is asked for again.
                        // If page 3 fails while curPageNo is still "3", it becomes "2" and the
                        // next scroll requests 3 again. If a new search has already reset it to
                        // "1", nothing changes.
                        if (loadMore && requestedPage.equals(curPageNo)) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        // On failure the no-data view is shown, and the adapter keeps the rows it
                        // already had.
                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ListAdminUnfinishedBean listAdminUnfinishedBean) {
                        isLoading = false;
                        unfinishAdapter.setIsLoading(isLoading);
                        // "00" is handled as success. A null or empty list then means the end of
                        // the data when paging, with curPageNo left advanced. For a new search it
                        // means an emptied list with the no-data view shown.
                        if ("00".equals(listAdminUnfinishedBean.getResultCd())) {
                            if (listAdminUnfinishedBean.getAdminList() != null) {
                                if (loadMore) {
                                    if (!listAdminUnfinishedBean.getAdminList().isEmpty()) {
                                        unfinishAdapter.addMoreList(listAdminUnfinishedBean.getAdminList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listAdminUnfinishedBean.getAdminList().isEmpty()) {
                                        unfinishAdapter.setList(listAdminUnfinishedBean.getAdminList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else {
                                        unfinishAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (loadMore) {
                                notAnyMoreData();
                            } else {
                                unfinishAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listAdminUnfinishedBean.getResultCd())) {
                            // Result code "91" hands off to ReLoginUtil.reLogin(). Any other
                            // non-success code only reveals the no-data view.
                            ReLoginUtil.reLogin();
                        } else {
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });
        // Stored so the next request can cancel this one, and also added to the base class's
        // compositeSubscription.
        loadSubscription = subscription;
        compositeSubscription.add(subscription);
    }

    /**
     * Builds a request with the same fields as the unit request, read from the current state, for
     * the member endpoint.
     */
    private ListAdminUnfinishedMemberEntity getListAdminUnfinishedMemberEntity() {
        ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity = new ListAdminUnfinishedMemberEntity();
        listAdminUnfinishedMemberEntity.setCurPageNo(curPageNo);
        listAdminUnfinishedMemberEntity.setType("4");
        listAdminUnfinishedMemberEntity.setClassAdminId(classAdminId);
        listAdminUnfinishedMemberEntity.setPageSize(pageSize);
        listAdminUnfinishedMemberEntity.setSearchText(searchText);
        listAdminUnfinishedMemberEntity.setStatsYear(statsYear);
        listAdminUnfinishedMemberEntity.setAreaCode(areaCode);
        return listAdminUnfinishedMemberEntity;
    }

    /**
     * Member counterpart of listAdminUnfinished, with the same cancel, loading-flag and
     * page-rollback handling. It differs in its error handling and in unknown result codes, which
     * change no view.
     */
    private void listAdminUnfinishedMember(boolean loadMore, ListAdminUnfinishedMemberEntity listAdminUnfinishedMemberEntity) {
        final String requestedPage = curPageNo;
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        isLoading = true;
        memberAdapter.setIsLoading(isLoading);
        Subscription subscription = regulationService.listAdminUnfinishedMember(listAdminUnfinishedMemberEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnfinishedMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // On failure the loading flag is cleared. A failed next page can be requested
                    // again; a failed new search clears the list and shows the no-data view.
                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        memberAdapter.setIsLoading(isLoading);
                        if (loadMore) {
                            if (requestedPage.equals(curPageNo)) {
                                curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                            }
                        } else {
                            memberAdapter.setList(new ArrayList<>());
                            llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNext(ListUnfinishedMemberBean listUnfinishedMemberBean) {
                        isLoading = false;
                        memberAdapter.setIsLoading(isLoading);
                        if ("00".equals(listUnfinishedMemberBean.getResultCd())) {
                            if (listUnfinishedMemberBean.getMemberList() != null) {
                                if (loadMore) {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        memberAdapter.addMoreList(listUnfinishedMemberBean.getMemberList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    if (!listUnfinishedMemberBean.getMemberList().isEmpty()) {
                                        memberAdapter.setList(listUnfinishedMemberBean.getMemberList());
                                        llDepartmentMembersNoData.setVisibility(View.GONE);
                                    } else {
                                        memberAdapter.setList(new ArrayList<>());
                                        llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (loadMore) {
                                notAnyMoreData();
                            } else {
                                memberAdapter.setList(new ArrayList<>());
                                llDepartmentMembersNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listUnfinishedMemberBean.getResultCd())) {
                            // A "91" code asks the user to log in again. Any other non-success
                            // code leaves the list and the no-data view as they were.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        loadSubscription = subscription;
        compositeSubscription.add(subscription);
    }

    /**
     * Raises curPageNo by one before building the request, so the entity carries the next page:
     * "2" becomes "3". It is called only from the unit list's scroll listener, after the network
     * check.
     */
    private void loadMoreUnit() {
        Integer current = Integer.valueOf(curPageNo);
        ++current;
        curPageNo = String.valueOf(current);
        listAdminUnfinished(true, getListAdminUnfinishedEntity());
    }

    /**
     * Member counterpart of loadMoreUnit, called from the member list's scroll listener.
     */
    private void loadMoreMember() {
        Integer current = Integer.valueOf(curPageNo);
        ++current;
        curPageNo = String.valueOf(current);
        listAdminUnfinishedMember(true, getListAdminUnfinishedMemberEntity());
    }

    /**
     * Shown when a next-page request returns no rows, anchored to the back button's view.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(tvBack, "没有更多数据了", R.color.colorAccent);
    }

    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        UnfinishedActivity.this.finish();
    }

    /**
     * The keyboard's search action is treated like the search button, and the keyboard is then
     * hidden. Other editor actions return false, so their default handling goes ahead.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchClick();
                //隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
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

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The hint icon and hint text are hidden once the box holds non-blank text, and shown
            // again when it is empty or contains only spaces.
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    /**
     * Starts a fresh search in the currently selected list: it shows that list, resets to page 1
     * and uses the trimmed text from the box. Any other type value does nothing.
     */
    private void searchClick() {
        if ("0".equals(type)) {
            rvMember.setVisibility(View.GONE);
            rvSearch.setVisibility(View.VISIBLE);
            curPageNo = "1";
            searchText = etSearch.getText().toString().trim();
            listAdminUnfinished(false, getListAdminUnfinishedEntity());
        } else if ("1".equals(type)) {
            rvSearch.setVisibility(View.GONE);
            rvMember.setVisibility(View.VISIBLE);
            curPageNo = "1";
            searchText = etSearch.getText().toString().trim();
            listAdminUnfinishedMember(false, getListAdminUnfinishedMemberEntity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the base teardown, the editor and text listeners are detached from the search box
        // and their fields are cleared.
        onEditorActionListener = null;
        etSearch.setOnEditorActionListener(null);
        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
    }
}
