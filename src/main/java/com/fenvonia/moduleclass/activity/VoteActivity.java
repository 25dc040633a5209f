/*
 * Shows a paged list of votes for the class whose id arrives as the intent extra "classId", with
 * pull-to-refresh, paging on scroll, and an add-vote menu. Every load goes through getVoteData,
 * which runs the search on an IO thread and, on the main thread, updates the adapter, the empty
 * view, the spinner and the paging fields curPageNo, loading and requestSeq. Page one is reloaded
 * on create, on swipe, on an activity result with request code 1, and on a bus
 * ClassDetailVoteEvent. Load-more advances curPageNo by one. The activity registers on the bus in
 * onCreate and unregisters in onDestroy.
 */
package com.fenvonia.moduleclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.adapter.VoteAdapter;
import com.fenvonia.moduleclass.bean.SearchVoteEntity;
import com.fenvonia.moduleclass.bean.SelectAuthorityEntity;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.AuthorityFormEntity;
import com.fenvonia.moduleclass.entity.SearchVoteFormEntity;
import com.fenvonia.moduleclass.event.ClassDetailVoteEvent;
import com.squareup.otto.Subscribe;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 投票
 */
public class VoteActivity extends BaseActivity {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreate through
     * VoteActivity_ViewBinding, which throws if the layout lacks any of these ids.
     */
    @BindView(R2.id.tb_class_detail_vote)
    Toolbar tbClassDetailVote;
    @BindView(R2.id.rv_class_detail_vote)
    RecyclerView rvClassDetailVote;
    /**
     * Empty-state view, made visible only when a page-one load returns no votes and hidden again
     * when a page-one load returns some.
     */
    @BindView(R2.id.ll_class_detail_vote_no_data)
    LinearLayout llClassDetailVoteNoData;
    @BindView(R2.id.srl_class_detail_vote)
    SwipeRefreshLayout srlClassDetailVote;
    /**
     * Set when a load-more page is requested and cleared when it ends or cannot start, so further scroll events
     * cannot request another page while one is pending.
     */
    private boolean loading;
    /**
     * Increased by each request. A load-more response whose number no longer matches only ends the
     * load-more and is otherwise dropped.
     */
    private int requestSeq;
    /**
     * Page number kept as a decimal string because the search form takes a string; getVoteData
     * overwrites it with the page it asks for, and load-more parses it, adds one and writes it
     * back.
     */
    private String curPageNo = "1";
    /**
     * The adapter owns the shown list: setList replaces it on page-one loads and addMoreList
     * appends on load-more; changeMoreStatus drives its load-more state.
     */
    private VoteAdapter voteAdapter;
    private LinearLayoutManager classDetailVoteLinearLayoutManager;
    /**
     * Created in onCreate before the first getVoteData call; used for the vote search and the
     * authority check, and also handed to the adapter in setList.
     */
    private ClassService classService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vote);
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this);
        tbClassDetailVote.setTitle("投票");
        setSupportActionBar(tbClassDetailVote);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        srlClassDetailVote.setColorSchemeResources(R.color.colorAccent);
        // The spinner's end offset is 24dp converted to pixels for this screen, e.g. 72px at a
        // density of 3.0.
        srlClassDetailVote.setProgressViewOffset(false, 0,
                (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // Shows the spinner for the first load; every getVoteData response or error turns it off
        // again.
        srlClassDetailVote.setRefreshing(true);
        classService = HttpMethod.getInstance(LCApplication.getInstance()).create(ClassService.class);
        voteAdapter = new VoteAdapter();
        classDetailVoteLinearLayoutManager = new LinearLayoutManager(this);
        rvClassDetailVote.setAdapter(voteAdapter);
        rvClassDetailVote.setLayoutManager(classDetailVoteLinearLayoutManager);
        //下拉刷新
        srlClassDetailVote.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the main looper, so it runs after this refresh callback
                // has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A swipe always asks for page one as a non-load-more request, so the list
                        // is replaced and curPageNo goes back to "1".
                        getVoteData(getIntent().getStringExtra("classId"), false, "1");
                    }
                });
            }
        });
        //上拉加载更多
        rvClassDetailVote.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll can start paging. The check below fires when visible
                // children plus the first visible position reach the item count, e.g. 7 children
                // from position 14 with 21 items gives 21 >= 21.
                if (dy > 0) {
                    //判断是否正在加载中
                    if (!loading &&
                            (classDetailVoteLinearLayoutManager.getChildCount() + classDetailVoteLinearLayoutManager
                                    .findFirstVisibleItemPosition() >= classDetailVoteLinearLayoutManager.getItemCount())) {
                        //显示正在加载
                        voteAdapter.changeMoreStatus(VoteAdapter.PULLUP_LOAD_MORE);
                        // The flag is raised before the posted runnable runs, so scroll events
                        // arriving meanwhile cannot queue a second page.
                        loading = true;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // Without a connection curPageNo is left unchanged, the load-more
                                // state is ended and loading is cleared, so a later scroll can try
                                // the same page again.
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    //有网络
                                    curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
                                    // curPageNo was advanced on the line above, e.g. "1" to "2";
                                    // getVoteData stores the same value again and marks the
                                    // request as load-more.
                                    getVoteData(getIntent().getStringExtra("classId"), true, curPageNo);
                                } else {
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                                    loading = false;
                                }
                            }
                        });
                    }
                }
            }
        });
        //获取数据
        getVoteData(getIntent().getStringExtra("classId"), false, "1");
        // Registering lets refreshList receive ClassDetailVoteEvent; the matching unregister is in
        // onDestroy.
        BusProvider.getInstance().register(this);
    }

    /**
     * Fetches one page of 20 votes for the class, newest first. With isLoadMore the page is
     * appended; otherwise it replaces the list and decides whether the empty view shows. The page
     * asked for becomes the field curPageNo, so a reload of page one restarts the paging.
     */
    private void getVoteData(String classId, final boolean isLoadMore, final String curPageNo) {
        // The page is stored before the request goes out, so a failed load-more has to roll it
        // back in onError.
        this.curPageNo = curPageNo;
        // Each call takes a new sequence number; any later call, refresh or load-more, makes this
        // one stale for the check in onNext.
        final int seq = ++requestSeq;
        SearchVoteFormEntity searchVoteFormEntity = new SearchVoteFormEntity();
        searchVoteFormEntity.setCurPageNo(curPageNo);
        searchVoteFormEntity.setPageSize("20");//每页20条数据
        searchVoteFormEntity.setGroupId(classId);
        searchVoteFormEntity.setGroupType("0");
        searchVoteFormEntity.setDate(null);
        searchVoteFormEntity.setIsMine(null);
        searchVoteFormEntity.setSort("create_time");
        searchVoteFormEntity.setOrder("desc");
        // The request runs on the IO scheduler, and the callbacks run on the main thread so they
        // can touch views.
        Subscription searchVoteSubscription = classService.searchVote(searchVoteFormEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchVoteEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error stops the spinner, whichever kind of load failed.
                        srlClassDetailVote.setRefreshing(false);
                        if (isLoadMore) {
                            // Rolls back only while the field still holds the failed page, e.g.
                            // page "3" fails and the field becomes "2" so the next scroll asks for
                            // "3" again; if a refresh has already set it to "1", it is left alone.
                            if (curPageNo.equals(VoteActivity.this.curPageNo)) {
                                VoteActivity.this.curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                            }
                            voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                            loading = false;
                        }
                        // The error is reported as a snackbar on the list for both page-one and
                        // load-more failures.
                        ThrowableUtil.showSnackBar(e, rvClassDetailVote);
                    }

                    @Override
                    public void onNext(SearchVoteEntity searchVoteEntity) {
                        // Only load-more answers are checked against requestSeq; a stale one ends
                        // the footer state and clears loading but does not touch the list.
                        // Page-one answers are always applied.
                        if (isLoadMore && seq != requestSeq) {
                            voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                            loading = false;
                            return;
                        }
                        srlClassDetailVote.setRefreshing(false);
                        if (searchVoteEntity.getData() != null) {
                            // A page counts as loaded only when the result code is "00" and the
                            // data list is not empty.
                            if ("00".equals(searchVoteEntity.getResultCd()) && (!searchVoteEntity.getData().isEmpty())) {
                                if (!isLoadMore) {
                                    llClassDetailVoteNoData.setVisibility(View.GONE);
                                    //更新数据
                                    voteAdapter.setList(searchVoteEntity.getData(), VoteActivity.this, classService);
                                    // After a page-one load loading is not cleared here; only
                                    // load-more outcomes and the offline path reset it.
                                    voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                                } else {
                                    // The new page is added after the existing rows, and loading
                                    // is cleared so the next scroll can ask for the following
                                    // page.
                                    voteAdapter.addMoreList(searchVoteEntity.getData());
                                    voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                                    loading = false;
                                }
                            } else {
                                srlClassDetailVote.setRefreshing(false);
                                voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                                loading = false;
                                SnackBarUtil.show(srlClassDetailVote, "没有更多数据了", R.color.colorAccent);
                                // The empty view appears only for a page-one load with an empty
                                // list; a non-"00" code with a non-empty list leaves the current
                                // rows and view as they are.
                                if (searchVoteEntity.getData().isEmpty() && !isLoadMore) {
                                    llClassDetailVoteNoData.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A null data list is handled like an empty one, except that the empty
                            // view shows for any page-one load whatever the result code.
                            srlClassDetailVote.setRefreshing(false);
                            voteAdapter.changeMoreStatus(VoteAdapter.LOADING_MORE_COMPLETE);
                            loading = false;
                            SnackBarUtil.show(srlClassDetailVote, "没有更多数据了", R.color.colorAccent);
                            if (!isLoadMore) {
                                llClassDetailVoteNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
        // The subscription is handed to compositeSubscription, a field of BaseActivity.
        compositeSubscription.add(searchVoteSubscription);
    }

    /**
     * Returns true at once so the menu is shown; the add-vote items are inflated into the same
     * menu only when the authority answer arrives. Committee members need both memberRole "1" and
     * isClassCommittee "1"; administrators need isAdministrator "1". Result code "91" triggers
     * ReLoginUtil.reLogin, and any other code adds nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        AuthorityFormEntity authorityFormEntity = new AuthorityFormEntity();
        authorityFormEntity.setClassId(getIntent().getStringExtra("classId"));
        authorityFormEntity.setType("0");
        Subscription selectAuthoritySubscription = classService.selectAuthority(authorityFormEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectAuthorityEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An authority failure only shows a snackbar, so the add-vote items stay
                        // hidden.
                        ThrowableUtil.showSnackBar(e, rvClassDetailVote);
                    }

                    @Override
                    public void onNext(SelectAuthorityEntity authorityEntity) {
                        if ("00".equals(authorityEntity.getResultCd()) && authorityEntity.getData() != null) {
                            if ("1".equals(authorityEntity.getData().getMemberRole()) &&
                                    "1".equals(authorityEntity.getData().getIsClassCommittee())) {
                                // 班委
                                getMenuInflater().inflate(R.menu.menu_add_vote, menu);
                            } else if ("1".equals(authorityEntity.getData().getIsAdministrator())) {
                                // 管理员
                                getMenuInflater().inflate(R.menu.menu_add_vote, menu);
                            }
                        } else if ("91".equals(authorityEntity.getResultCd())) {
                            //重新登录
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(selectAuthoritySubscription);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 reloads page one whatever the result code and data are.
        if (requestCode == 1) {
            //刷新数据
            getVoteData(getIntent().getStringExtra("classId"), false, "1");
        }
    }

    /**
     * Every ClassDetailVoteEvent posted while this activity is registered reloads page one,
     * replacing the list.
     */
    @Subscribe
    public void refreshList(ClassDetailVoteEvent classDetailVoteEvent) {
        getVoteData(getIntent().getStringExtra("classId"), false, "1");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
