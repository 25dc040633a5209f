/*
 * Lists shielded board entries for one type, "class" or "individual", chosen by the fragment
 * argument. It offers pull-to-refresh, pages of 20 per request and an empty-state view. The first
 * page comes from getDefaultGetShieldInfoForClassEntity, which resets curPageNo to "1"; the
 * load-more methods advance curPageNo and roll it back if the request fails. Both request methods
 * share curPageNo, the isLoading flag and shieldSubscription, and each new request cancels the one
 * before it. Results arrive on the main thread and either replace or extend the adapter chosen by
 * type, and bus refresh events reload page 1 while the view exists.
 */
package com.fenvonia.modulebbs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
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
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.adapter.ClassOrPersonShieldAdapter;
import com.fenvonia.modulebbs.adapter.PersonShieldAdapter;
import com.fenvonia.modulebbs.bean.GetShieldInfoForClassBean;
import com.fenvonia.modulebbs.bean.GetShieldInfoForPersonBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.GetShieldInfoForClassEntity;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassOrPersonShieldFragment extends Fragment {

    /**
     * Pull-to-refresh wrapper; its spinner runs from onCreateView until the first response or
     * error.
     */
    @BindView(R.id.srl_shield)
    SwipeRefreshLayout srlShield;
    /**
     * Empty-state view, shown on errors and when page 1 comes back empty or null.
     */
    @BindView(R.id.ll_fragment_class_shield_no_data)
    LinearLayout llFragmentClassShieldNoData;
    @BindView(R.id.rv_shield)
    RecyclerView rvShield;
    /**
     * Either "class" or "individual"; read from the arguments in onCreateView and used by every
     * switch below.
     */
    private String shieldType;
    private BBSService bbsService;
    private ClassOrPersonShieldAdapter classOrPersonShieldAdapter;
    private PersonShieldAdapter personShieldAdapter;
    /**
     * True while a request is outstanding; the scroll listener checks it so only one load-more
     * starts at a time.
     */
    private boolean isLoading;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Latest request, kept so the next request can unsubscribe it first.
     */
    private Subscription shieldSubscription;
    /**
     * Number of the last requested page as a decimal string; Integer.valueOf parses it at each
     * step.
     */
    private String curPageNo = "1";

    /**
     * Keeps the type in the arguments Bundle, which the fragment framework restores when it
     * re-creates the fragment.
     */
    public static ClassOrPersonShieldFragment newInstance(String shieldType) {
        ClassOrPersonShieldFragment fragment = new ClassOrPersonShieldFragment();
        Bundle args = new Bundle();
        args.putString("shieldType", shieldType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_class_or_person_shield, container, false);
        ButterKnife.bind(this, view);

        // Without arguments shieldType stays null, and a switch on a null String throws
        // NullPointerException, so the fragment must come from newInstance.
        if (getArguments() != null) {
            shieldType = getArguments().getString("shieldType");
        }

        srlShield.setColorSchemeResources(R.color.colorAccent);
        // The spinner's end offset is 24 dp converted to pixels; at density 3.0 that is 72 px.
        srlShield.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources()
                        .getDisplayMetrics()));

        srlShield.setRefreshing(true);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Both adapters are created, but only the one matching shieldType is attached to the list
        // and filled by requests.
        classOrPersonShieldAdapter = new ClassOrPersonShieldAdapter(getActivity());
        personShieldAdapter = new PersonShieldAdapter(getActivity());

        rvShield.setLayoutManager(linearLayoutManager);
        bbsService = HttpMethod.getInstance(LCApplication.getInstance()).create(BBSService.class);

        // Any value other than the two handled types starts no request and attaches no adapter.
        switch (shieldType) {
            case "class":
                getShieldInfoForClass(false, getDefaultGetShieldInfoForClassEntity());
                rvShield.setAdapter(classOrPersonShieldAdapter);
                break;
            case "individual":
                getShieldInfoForPerson(false, getDefaultGetShieldInfoForClassEntity());
                rvShield.setAdapter(personShieldAdapter);
                break;
        }

        srlShield.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted to the main thread's handler and restarts at page 1,
                // because the default entity resets curPageNo.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlShield.setRefreshing(true);

                        switch (shieldType) {
                            case "class":
                                getShieldInfoForClass(false, getDefaultGetShieldInfoForClassEntity());
                                break;
                            case "individual":
                                getShieldInfoForPerson(false, getDefaultGetShieldInfoForClassEntity());
                                break;
                        }
                    }
                });
            }
        });

        rvShield.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger a load-more.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int firstVisibleItem = linearLayoutManager
                            .findFirstVisibleItemPosition();

                    // Loads more once the last item is visible. With 20 items, first visible
                    // position 14 and 6 children, 14 + 6 = 20 reaches the count. isLoading is set
                    // before posting, so further scroll events do nothing until the flag is
                    // cleared.
                    if (!isLoading && ((visibleItemCount + firstVisibleItem) >= linearLayoutManager.getItemCount())) {
                        isLoading = true;
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // When offline, a toast is shown and isLoading is cleared, so a
                                // later scroll tries again.
                                if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                    switch (shieldType) {
                                        case "class":
                                            loadMoreShieldInfoForClass();
                                            break;
                                        case "individual":
                                            loadMoreShieldInfoForPerson();
                                            break;
                                    }
                                } else {
                                    isLoading = false;
                                    ToastUtil.showShortToast("哎呀！网络出了点问题");
                                }
                            }
                        });
                    }
                }
            }
        });

        // Registers the two refresh handlers below; they are unregistered in onDestroyView.
        BusProvider.getInstance().register(this);

        return view;
    }

    /**
     * Each bus handler reloads page 1 of its list, in the tab of that shieldType only.
     */
    @Subscribe
    public void RefreshClass(RefreshClassBBSEvent refreshClassBBSEvent) {
        if ("class".equals(shieldType)) {
            getShieldInfoForClass(false, getDefaultGetShieldInfoForClassEntity());
        }
    }

    @Subscribe
    public void RefreshIndividual(RefreshPersonBBSEvent refreshPersonBBSEvent) {
        if ("individual".equals(shieldType)) {
            getShieldInfoForPerson(false, getDefaultGetShieldInfoForClassEntity());
        }
    }

    /**
     * 第一页的数据载入Entity
     */
    private GetShieldInfoForClassEntity getDefaultGetShieldInfoForClassEntity() {
        // Side effect: resets the shared page counter, so the next load-more asks for page 2.
        curPageNo = "1";
        GetShieldInfoForClassEntity getShieldInfoForClassEntity = new GetShieldInfoForClassEntity();
        getShieldInfoForClassEntity.setCurPageNo(curPageNo);
        getShieldInfoForClassEntity.setPageSize("20");
        return getShieldInfoForClassEntity;
    }

    /**
     * 班级屏蔽信息查询
     */
    private void getShieldInfoForClass(final boolean isLoadMore, GetShieldInfoForClassEntity
            getShieldInfoForClassEntity) {
        // Marks loading and cancels the previous request before subscribing. An unsubscribed
        // request gets no more callbacks, so its flag reset and page rollback never run, and this
        // request's callbacks clear the flag instead.
        isLoading = true;
        classOrPersonShieldAdapter.setIsLoading(isLoading);
        if (shieldSubscription != null) {
            shieldSubscription.unsubscribe();
        }
        // Network work runs on the io scheduler, and results arrive on the main thread, where
        // views and adapters are touched.
        Subscription subscription = bbsService.getShieldInfoForClass(getShieldInfoForClassEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetShieldInfoForClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlShield.setRefreshing(isLoading);
                        llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                        classOrPersonShieldAdapter.setIsLoading(isLoading);
                        if (isLoadMore) {
                            // Undoes the increment made by loadMoreShieldInfoForClass. A failed
                            // request for page 3 sets curPageNo back to "2", so the next scroll
                            // asks for page 3 again.
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        ThrowableUtil.showSnackBar(e, rvShield);
                    }

                    @Override
                    public void onNext(GetShieldInfoForClassBean getShieldInfoForClassBean) {
                        isLoading = false;
                        srlShield.setRefreshing(isLoading);
                        classOrPersonShieldAdapter.setIsLoading(isLoading);

                        // Only "00" touches the list; "91" calls ReLoginUtil.reLogin, and any
                        // other code just stops the spinner.
                        if ("00".equals(getShieldInfoForClassBean.getResultCd())) {
                            llFragmentClassShieldNoData.setVisibility(View.GONE);

                            // A null list counts as empty: for page 1 the adapter is cleared and
                            // the empty view is shown.
                            if (getShieldInfoForClassBean.getClasslist() == null) {
                                if (isLoadMore) {
                                    notAnyMoreData();
                                } else {
                                    classOrPersonShieldAdapter.setList(new ArrayList<>());
                                    llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Load-more appends; an empty page still goes through addMoreList
                                // and then shows the no-more-data snackbar.
                                if (isLoadMore) {
                                    classOrPersonShieldAdapter.addMoreList(getShieldInfoForClassBean.getClasslist());

                                    if (getShieldInfoForClassBean.getClasslist().isEmpty()) {
                                        notAnyMoreData();
                                    }
                                } else {
                                    // Page 1 replaces the adapter contents, and an empty list
                                    // shows the empty view.
                                    classOrPersonShieldAdapter.setList(getShieldInfoForClassBean.getClasslist());

                                    if (getShieldInfoForClassBean.getClasslist().isEmpty()) {
                                        llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("91".equals(getShieldInfoForClassBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        // Stored so the next request can cancel it, and added to the hosting activity's
        // compositeSubscription, which requires that activity to be a BaseActivity.
        shieldSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 加载更多班级屏蔽信息
     */
    private void loadMoreShieldInfoForClass() {
        // Advances the page before building the request, for example "1" to "2";
        // getShieldInfoForClass rolls it back if the call fails.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        GetShieldInfoForClassEntity getShieldInfoForClassEntity = new GetShieldInfoForClassEntity();
        getShieldInfoForClassEntity.setCurPageNo(curPageNo);
        getShieldInfoForClassEntity.setPageSize("20");
        getShieldInfoForClass(true, getShieldInfoForClassEntity);
    }

    /**
     * 个人屏蔽信息查询
     */
    private void getShieldInfoForPerson(final boolean isLoadMore, GetShieldInfoForClassEntity getShieldInfoForClassEntity) {
        // Same flow as getShieldInfoForClass, with the person adapter and getPersonlist; it shares
        // curPageNo, isLoading and shieldSubscription with the class request.
        isLoading = true;
        personShieldAdapter.setIsLoading(isLoading);
        if (shieldSubscription != null) {
            shieldSubscription.unsubscribe();
        }
        Subscription subscription = bbsService.getShieldInfoForPerson(getShieldInfoForClassEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetShieldInfoForPersonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlShield.setRefreshing(isLoading);
                        llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                        personShieldAdapter.setIsLoading(isLoading);
                        if (isLoadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        ThrowableUtil.showSnackBar(e, rvShield);
                    }

                    @Override
                    public void onNext(GetShieldInfoForPersonBean getShieldInfoForPersonBean) {
                        isLoading = false;
                        srlShield.setRefreshing(isLoading);
                        personShieldAdapter.setIsLoading(isLoading);

                        if ("00".equals(getShieldInfoForPersonBean.getResultCd())) {
                            llFragmentClassShieldNoData.setVisibility(View.GONE);

                            if (getShieldInfoForPersonBean.getPersonlist() == null) {
                                if (isLoadMore) {
                                    notAnyMoreData();
                                } else {
                                    personShieldAdapter.setList(new ArrayList<>());
                                    llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (isLoadMore) {
                                    personShieldAdapter.addMoreList(getShieldInfoForPersonBean.getPersonlist());

                                    if (getShieldInfoForPersonBean.getPersonlist().isEmpty()) {
                                        notAnyMoreData();
                                    }
                                } else {
                                    personShieldAdapter.setList(getShieldInfoForPersonBean.getPersonlist());

                                    if (getShieldInfoForPersonBean.getPersonlist().isEmpty()) {
                                        llFragmentClassShieldNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else if ("91".equals(getShieldInfoForPersonBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });

        shieldSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * 加载更多个人屏蔽信息
     */
    private void loadMoreShieldInfoForPerson() {
        // Advances the shared page counter and requests the next person page with the same page
        // size of 20.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        GetShieldInfoForClassEntity getShieldInfoForClassEntity = new GetShieldInfoForClassEntity();
        getShieldInfoForClassEntity.setCurPageNo(curPageNo);
        getShieldInfoForClassEntity.setPageSize("20");
        getShieldInfoForPerson(true, getShieldInfoForClassEntity);
    }

    /**
     * Snackbar on the refresh layout, shown when a load-more page comes back empty or null.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlShield, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        // Unregistering along with the view stops bus refresh events from reaching destroyed
        // views.
        super.onDestroyView();
        BusProvider.getInstance().unregister(this);
    }
}
