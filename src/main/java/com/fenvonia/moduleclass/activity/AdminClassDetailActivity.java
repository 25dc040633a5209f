/*
 * Shows the student members of one class page by page in a RecyclerView with pull-to-refresh and
 * scroll-triggered loading of further pages, plus the name of the admin whose id is stored in
 * preferences. onCreate starts a first-page member request and an admin lookup. A refresh calls
 * listClassMember again with a fresh first-page entity, while scrolling to the end calls loadMore,
 * which advances curPageNo. curPageNo, isLoading and requestSeq are shared by these paths on the
 * main thread, and each member response checks its sequence number so only the latest request
 * updates the views and the page counter.
 */
package com.fenvonia.moduleclass.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.adapter.AdminClassDetailAdapter;
import com.fenvonia.moduleclass.bean.ListAdminBean;
import com.fenvonia.moduleclass.bean.ListClassMemberBean;
import com.fenvonia.moduleclass.constant.ClassService;
import com.fenvonia.moduleclass.entity.ListAdminEntity;
import com.fenvonia.moduleclass.entity.ListClassMemberEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdminClassDetailActivity extends BaseActivity
{
    @BindView(R.id.tb_admin_class_detail)
    Toolbar            tbAdminClassDetail;
    @BindView(R.id.rv_admin_class_detail)
    RecyclerView       rvAdminClassDetail;
    @BindView(R.id.srl_admin_class_detail)
    SwipeRefreshLayout srlAdminClassDetail;

    @BindView(R.id.tv_street)
    TextView tvStreet;

    @BindView(R.id.tv_member_count)
    TextView tvMemberCount;

    private AdminClassDetailAdapter adminClassDetailAdapter;

    private LinearLayoutManager linearLayoutManager;

    private String classId;

    private ClassService classService;

    /**
     * Current page number as text; getDefaultClassMemberEntity resets it to "1", and loadMore and
     * a failed load-more move it.
     */
    private String curPageNo = "1";

    /**
     * Guards the scroll listener so that at most one load-more is queued until a response or the
     * network check clears it.
     */
    private boolean isLoading;

    /**
     * Increased by each member request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    /**
     * Read from preferences in onCreate and empty when none is stored; sent with every member
     * request and used for the admin lookup.
     */
    private String adminId;

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_class_detail);

        // getStringExtra returns null when the launching intent has no "classId" extra.
        this.classId = getIntent().getStringExtra("classId");

        adminId = PreferencesUtils.getString(LCApplication.getInstance(), "ADMINID", "");

        // The service is created before any request below, since listClassMember and listAdmin
        // both use it.
        classService = HttpMethod.getInstance(this)
                                 .create(ClassService.class);

        // Binding has to follow setContentView and come before the toolbar and list views are
        // touched.
        ButterKnife.bind(this);

        tbAdminClassDetail.setTitle("人员");

        setSupportActionBar(tbAdminClassDetail);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        adminClassDetailAdapter = new AdminClassDetailAdapter<>(this);

        linearLayoutManager = new LinearLayoutManager(this);

        rvAdminClassDetail.setAdapter(adminClassDetailAdapter);

        rvAdminClassDetail.setLayoutManager(linearLayoutManager);

        srlAdminClassDetail.setColorSchemeResources(R.color.colorAccent);

        srlAdminClassDetail.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // The spinner is turned on by hand for the first load because no user pull started it;
        // onNext or onError turns it off.
        srlAdminClassDetail.setRefreshing(true);

        // The first-page member request and the admin lookup are independent, and their responses
        // may arrive in either order.
        listClassMember(false, getDefaultClassMemberEntity());

        ListAdminEntity listAdminEntity = new ListAdminEntity();

        List<String> idList = new ArrayList<>();

        // An empty admin id leaves idList empty instead of sending an empty string.
        if (!adminId.isEmpty())
        {
            idList.add(adminId);
        }

        listAdminEntity.setIdList(idList);

        listAdmin(listAdminEntity);

        srlAdminClassDetail.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // The reload is posted to this thread's message queue rather than run inside the
                // refresh callback.
                new Handler().post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        listClassMember(false, getDefaultClassMemberEntity());
                    }
                });
            }
        });

        rvAdminClassDetail.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0)
                {
                    // Fires once the last item is in view: with 20 items, 8 children on screen and
                    // the first visible at position 12, 8 + 12 = 20 reaches the item count.
                    // isLoading is set at once so further scroll events do not queue a second
                    // load.
                    if (!isLoading && (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()))
                    {
                        isLoading = true;
                        new Handler().post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Without a connection no request is made and isLoading is reset,
                                // so the next downward scroll can try again; curPageNo stays
                                // unchanged.
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance()))
                                {
                                    loadMore();
                                }
                                else
                                {
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    private void listAdmin(ListAdminEntity listAdminEntity)
    {
        // Only a "00" result updates the street label, using the name of the first admin in the
        // list; other results and errors leave the label as it was.
        Subscription subscribe = classService.listAdmin(listAdminEntity)
                                             .subscribeOn(Schedulers.io())
                                             .observeOn(AndroidSchedulers.mainThread())
                                             .subscribe(new Subscriber<ListAdminBean>()
                                             {
                                                 @Override
                                                 public void onCompleted()
                                                 {
                                                 }

                                                 @Override
                                                 public void onError(Throwable e)
                                                 {
                                                 }

                                                 @Override
                                                 public void onNext(ListAdminBean listAdminBean)
                                                 {
                                                     if ("00".equals(listAdminBean.getResultCd()))
                                                     {
                                                         List<ListAdminBean.AdminListBean> adminList =
                                                                 listAdminBean.getAdminList();
                                                         String adminName =
                                                                 adminList.get(0).getName();
                                                         if (adminName != null)
                                                         {
                                                             tvStreet.setText(adminName);
                                                         }
                                                     }
                                                 }
                                             });

        // Kept in compositeSubscription together with the member requests.
        compositeSubscription.add(subscribe);
    }

    /**
     * Besides building the first-page query, this resets curPageNo to "1", which is what makes a
     * refresh restart paging.
     */
    private ListClassMemberEntity getDefaultClassMemberEntity()
    {
        curPageNo = "1";
        ListClassMemberEntity listClassMemberEntity = new ListClassMemberEntity();
        listClassMemberEntity.setAdminId(adminId);
        listClassMemberEntity.setClassId(classId);
        listClassMemberEntity.setMemberRole(ListClassMemberEntity.STUDENT);
        listClassMemberEntity.setPageSize("20");
        listClassMemberEntity.setCurPageNo(curPageNo);
        return listClassMemberEntity;
    }

    private void loadMore()
    {
        // The page advances before the request so the entity asks for the next one; for example
        // "1" becomes "2".
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        ListClassMemberEntity listClassMemberEntity = new ListClassMemberEntity();
        listClassMemberEntity.setCurPageNo(curPageNo);
        listClassMemberEntity.setPageSize("20");
        listClassMemberEntity.setMemberRole(ListClassMemberEntity.STUDENT);
        listClassMemberEntity.setClassId(classId);
        listClassMemberEntity.setAdminId(adminId);
        listClassMember(true, listClassMemberEntity);
    }

    /**
     * Every call marks loading, shows the adapter's loading state and takes a new sequence number
     * before subscribing; isLoadMore decides whether the response replaces the list or is appended
     * to it.
     */
    private void listClassMember(boolean isLoadMore,
                                 ListClassMemberEntity listClassMemberEntity)
    {
        isLoading = true;

        adminClassDetailAdapter.setIsLoading(true);

        // Taking the number here makes any earlier request still in flight stale: if a refresh
        // starts while page 2 is loading, the page-2 response is dropped and cannot touch
        // curPageNo, which the refresh has already reset to "1".
        final int seq = ++requestSeq;

        Subscription subscribe =
                classService.listClassMember(listClassMemberEntity)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ListClassMemberBean>()
                            {
                                @Override
                                public void onCompleted()
                                {
                                }

                                @Override
                                public void onError(Throwable e)
                                {
                                    if (seq != requestSeq)
                                    {
                                        return;
                                    }
                                    // A failure ends the loading state and steps a load-more page
                                    // number back. No message is shown.
                                    if (isLoadMore)
                                    {
                                        curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                                    }
                                    isLoading = false;

                                    // isLoading is now false, so this stops both the pull spinner
                                    // and the adapter's loading state.
                                    srlAdminClassDetail.setRefreshing(isLoading);

                                    adminClassDetailAdapter.setIsLoading(isLoading);
                                }

                                @Override
                                public void onNext(ListClassMemberBean listClassMemberBean)
                                {
                                    if (seq != requestSeq)
                                    {
                                        return;
                                    }
                                    // Loading ends for every current response before the result
                                    // code is checked, so a result other than "00" still stops the
                                    // spinner.
                                    isLoading = false;

                                    srlAdminClassDetail.setRefreshing(isLoading);

                                    adminClassDetailAdapter.setIsLoading(isLoading);

                                    if ("00".equals(listClassMemberBean.getResultCd()))
                                    {
                                        // A null count keeps the previous label text.
                                        String count = listClassMemberBean.getCount();
                                        if (count != null)
                                        {
                                            tvMemberCount.setText("：" + count + "人");
                                        }

                                        // A null member list empties the adapter on a first-page
                                        // load; on a load-more response it means no more data.
                                        if (listClassMemberBean.getClassMemberList() == null)
                                        {
                                            if (isLoadMore)
                                            {
                                                notAnyMoreData();
                                            }
                                            else
                                            {
                                                adminClassDetailAdapter.setList(new ArrayList<>());
                                            }
                                        }
                                        else
                                        {
                                            if (isLoadMore)
                                            {
                                                // New members are appended first; an empty page
                                                // still goes through addMoreList and then shows the
                                                // no-more-data message.
                                                adminClassDetailAdapter.addMoreList(
                                                        listClassMemberBean.getClassMemberList());
                                                if (listClassMemberBean.getClassMemberList()
                                                                       .isEmpty())
                                                {
                                                    notAnyMoreData();
                                                }
                                            }
                                            else
                                            {
                                                // A first-page result replaces whatever the adapter
                                                // held.
                                                adminClassDetailAdapter.setList(
                                                        listClassMemberBean.getClassMemberList());
                                            }
                                        }
                                    }
                                    else if ("91".equals(listClassMemberBean.getResultCd()))
                                    {
                                        // A "91" result calls ReLoginUtil.reLogin() without
                                        // touching the list; any other code changes nothing beyond
                                        // the loading state already cleared above.
                                        ReLoginUtil.reLogin();
                                    }
                                }
                            });

        compositeSubscription.add(subscribe);
    }

    /**
     * Shows a snackbar over the refresh layout in the accent colour; called when a load-more page
     * comes back null or empty.
     */
    private void notAnyMoreData()
    {
        SnackBarUtil.show(srlAdminClassDetail, "没有更多数据了", R.color.colorAccent);
    }
}
