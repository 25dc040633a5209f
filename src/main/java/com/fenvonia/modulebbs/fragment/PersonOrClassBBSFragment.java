/*
 * Shows a paged list of board posts for either a personal or a class board, picked by the
 * "bbsType" argument set in newInstance. onCreateView binds the views and builds the adapter, then
 * either shows the last successful reply kept in a field or requests page 1. Pull-to-refresh and
 * bus events also request page 1, while scrolling to the bottom requests the next page. Both board
 * types share one page counter, one loading flag and one subscription, and each new request
 * cancels the previous one. Replies are fetched on an I/O thread and handled on the main thread,
 * where setData or setClassData replaces or extends the adapter's list and toggles the empty-state
 * view.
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
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.NetWorkUtils;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.PersonOrClassBBSAdapter;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.SelectBbsListForPersonEntity;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonOrClassBBSFragment extends Fragment {
    @BindView(R2.id.rv_fragment_individual_bbs)
    RecyclerView rvFragmentIndividualBbs;
    @BindView(R2.id.ll_fragment_individual_bbs_no_data)
    LinearLayout llFragmentIndividualBbsNoData;
    private BBSService bbsService;

    /**
     * Puts the board type in the arguments bundle, which the framework restores when it re-creates
     * the fragment; onCreateView reads it back from there.
     */
    public static PersonOrClassBBSFragment newInstance(String bbsType) {
        PersonOrClassBBSFragment personOrClassBBSFragment = new PersonOrClassBBSFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bbsType", bbsType);
        personOrClassBBSFragment.setArguments(bundle);

        return personOrClassBBSFragment;
    }

    @BindView(R2.id.srl_fragment_individual_bbs)
    SwipeRefreshLayout srlFragmentIndividualBbs;
    private PersonOrClassBBSAdapter personOrClassBBSAdapter;

    private String bbsType;

    /**
     * Page number of the latest request as a decimal string. Every page-1 request resets it to
     * "1", and each load-more raises it by one before sending.
     */
    private String curPageNo = "1";

    private LinearLayoutManager linearLayoutManager;
    /**
     * Set when a request starts or a load-more is triggered, and cleared when the reply or error
     * arrives. The scroll listener checks it so that one bottom-of-list scroll cannot start a
     * second load-more.
     */
    private boolean isLoading;
    private Subscription bbsSubscription;
    /**
     * Last successful reply for each board type. These fields outlive onDestroyView on the same
     * instance, so a rebuilt view can be filled from them without a request.
     */
    private SelectBbsListForPersonBean mSelectBbsListForPersonBean;
    private SelectBbsListForPersonBean mSelectBbsListForClassBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_or_class_bbs, container, false);

        // Must run before the swipe layout and list are touched below, since those fields stay
        // null until bound.
        ButterKnife.bind(this, view);

        srlFragmentIndividualBbs.setColorSchemeResources(R.color.colorAccent);
        // Converts 24 dp to pixels for the spinner's resting offset, e.g. 72 px on a screen with
        // density 3.0.
        srlFragmentIndividualBbs.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));

        // bbsType is read only from the arguments, so the fragment is meant to be created through
        // newInstance.
        if (getArguments() != null) {
            bbsType = getArguments().getString("bbsType");
        }

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvFragmentIndividualBbs.setLayoutManager(linearLayoutManager);

        // Built before the switch because the first load below already calls it.
        bbsService = HttpMethod.getInstance(LCApplication.getInstance()).create(BBSService.class);

        // Only "individual" and "class" create an adapter and start a load. The same two values
        // drive every later switch and event handler.
        switch (bbsType) {
            case "individual":
                personOrClassBBSAdapter = new PersonOrClassBBSAdapter(getActivity(), "individual");
                rvFragmentIndividualBbs.setAdapter(personOrClassBBSAdapter);
                // A null cache means no page has succeeded yet for this instance, so the spinner
                // is shown and page 1 is requested.
                if (mSelectBbsListForPersonBean == null) {
                    srlFragmentIndividualBbs.setRefreshing(true);
                    selectBbsListForPerson(false, getDefaultSelectBbsListForPersonEntity());
                } else {
                    // A cached reply needs no request, so the adapter's loading state is cleared
                    // before the list is filled.
                    personOrClassBBSAdapter.setIsLoading(false);
                    setData(false, mSelectBbsListForPersonBean);
                }
                break;
            case "class":
                personOrClassBBSAdapter = new PersonOrClassBBSAdapter(getActivity(), "class");
                rvFragmentIndividualBbs.setAdapter(personOrClassBBSAdapter);
                if (mSelectBbsListForClassBean == null) {
                    srlFragmentIndividualBbs.setColorSchemeResources(R.color.colorAccent);
                    srlFragmentIndividualBbs.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
                    srlFragmentIndividualBbs.setRefreshing(true);
                    selectBbsListForClass(false, getDefaultSelectBbsListForPersonEntity());
                } else {
                    personOrClassBBSAdapter.setIsLoading(false);
                    setClassData(false, mSelectBbsListForClassBean);
                }
                break;
        }

        // Pull-to-refresh always starts over at page 1 through
        // getDefaultSelectBbsListForPersonEntity, dropping any pages loaded by scrolling.
        srlFragmentIndividualBbs.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting defers the reload to a later main-thread message instead of running it
                // inside the refresh callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlFragmentIndividualBbs.setRefreshing(true);
                        switch (bbsType) {
                            case "individual":
                                selectBbsListForPerson(false, getDefaultSelectBbsListForPersonEntity());
                                break;
                            case "class":
                                selectBbsListForClass(false, getDefaultSelectBbsListForPersonEntity());
                                break;
                        }
                    }
                });
            }
        });

        rvFragmentIndividualBbs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can trigger paging; upward scrolls and layout passes with
                // dy 0 are ignored.
                if (dy > 0) {
                    if (!isLoading) {
                        // True once the last item is on screen, e.g. 8 visible rows starting at
                        // position 12 of 20 give 8 + 12 = 20 ≥ 20.
                        if (linearLayoutManager.getChildCount() + linearLayoutManager.findFirstVisibleItemPosition() >= linearLayoutManager.getItemCount()) {
                            // Set right away, before the posted task runs, so further scroll
                            // events in the meantime cannot queue a second load-more.
                            isLoading = true;
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                        switch (bbsType) {
                                            case "individual":
                                                loadMoreBbsListForPerson();
                                                break;
                                            case "class":
                                                loadMoreBbsListForClass();
                                                break;
                                        }
                                    } else {
                                        // Without a connection the page counter is never raised,
                                        // since only the loadMore methods raise it. Clearing the
                                        // flag lets the next scroll try again.
                                        isLoading = false;
                                        ToastUtil.showShortToast("哎呀！网络出了点问题");
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });

        rvFragmentIndividualBbs.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentIndividualBbs) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
        // Paired with the unregister in onDestroyView, so refresh events are only handled while
        // this view exists.
        BusProvider.getInstance().register(this);

        return view;
    }

    /**
     * As a side effect, resets the shared page counter to "1", so every caller that uses this
     * entity restarts paging. The page size is fixed at 20.
     */
    private SelectBbsListForPersonEntity getDefaultSelectBbsListForPersonEntity() {
        curPageNo = "1";
        SelectBbsListForPersonEntity selectBbsListForPersonEntity = new SelectBbsListForPersonEntity();
        selectBbsListForPersonEntity.setCurPageNo(curPageNo);
        selectBbsListForPersonEntity.setPageSize("20");

        return selectBbsListForPersonEntity;
    }

    /**
     * Requests one page of the personal board. isLoadMore decides whether the reply extends or
     * replaces the list, and whether a failure steps the page counter back.
     */
    private void selectBbsListForPerson(final boolean isLoadMore, SelectBbsListForPersonEntity selectBbsListForPersonEntity) {
        isLoading = true;
        personOrClassBBSAdapter.setIsLoading(isLoading);
        // Cancels the earlier request so its late reply cannot overwrite the list or the page
        // counter after this one.
        if (bbsSubscription != null) {
            bbsSubscription.unsubscribe();
        }
        // The network call runs on an I/O thread, and the callbacks below run on the main thread,
        // where views may be touched.
        Subscription subscription = bbsService.selectBbsListForPerson(selectBbsListForPersonEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SelectBbsListForPersonBean>() {
            @Override
            public void onError(Throwable e) {
                // Clears the loading state and spinner first, so the user can refresh or scroll
                // again after the error.
                isLoading = false;
                srlFragmentIndividualBbs.setRefreshing(isLoading);
                llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
                personOrClassBBSAdapter.setIsLoading(isLoading);
                if (isLoadMore) {
                    curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                }
                ThrowableUtil.showSnackBar(e, rvFragmentIndividualBbs);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SelectBbsListForPersonBean selectBbsListForPersonBean) {
                isLoading = false;
                srlFragmentIndividualBbs.setRefreshing(isLoading);
                personOrClassBBSAdapter.setIsLoading(isLoading);
                // Only result code "00" counts as success. Any other code just stops the spinner
                // and leaves the list and the cache unchanged.
                if ("00".equals(selectBbsListForPersonBean.getResultCd())) {
                    mSelectBbsListForPersonBean = selectBbsListForPersonBean;
                    setData(isLoadMore, selectBbsListForPersonBean);
                }
            }
        });
        // Kept so the next request can cancel this one. The host activity must be a BaseActivity,
        // because the subscription is also added to its compositeSubscription.
        bbsSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * The no-data view is hidden first so a placeholder left by an earlier error or empty result
     * goes away. A null list counts as empty: it clears the adapter for page 1 and ends a load-more.
     */
    private void setData(boolean isLoadMore, SelectBbsListForPersonBean selectBbsListForPersonBean) {
        llFragmentIndividualBbsNoData.setVisibility(View.GONE);
        if (selectBbsListForPersonBean.getBbsList() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                personOrClassBBSAdapter.setList(new ArrayList<>());
                llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLoadMore) {
                // The empty check comes after appending, so an empty later page adds nothing and
                // shows the end-of-list message.
                personOrClassBBSAdapter.addMoreList(selectBbsListForPersonBean.getBbsList());
                if (selectBbsListForPersonBean.getBbsList().isEmpty()) {
                    notAnyMoreData();
                }
            } else {
                // Page 1 replaces the whole list, which drops rows from earlier paging.
                personOrClassBBSAdapter.setList(selectBbsListForPersonBean.getBbsList());
                if (selectBbsListForPersonBean.getBbsList().isEmpty()) {
                    llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Counterpart of selectBbsListForPerson for the class board. It calls the class endpoint with
     * the same request and reply types, and caches into mSelectBbsListForClassBean.
     */
    private void selectBbsListForClass(final boolean isLoadMore, SelectBbsListForPersonEntity selectBbsListForPersonEntity) {
        isLoading = true;
        personOrClassBBSAdapter.setIsLoading(isLoading);
        if (bbsSubscription != null) {
            bbsSubscription.unsubscribe();
        }
        Subscription subscription = bbsService.selectBbsListForClass(selectBbsListForPersonEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SelectBbsListForPersonBean>() {
            @Override
            public void onError(Throwable e) {
                isLoading = false;
                srlFragmentIndividualBbs.setRefreshing(isLoading);
                llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
                personOrClassBBSAdapter.setIsLoading(isLoading);
                if (isLoadMore) {
                    curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                }
                ThrowableUtil.showSnackBar(e, rvFragmentIndividualBbs);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(SelectBbsListForPersonBean selectBbsListForPersonBean) {
                isLoading = false;
                srlFragmentIndividualBbs.setRefreshing(isLoading);
                personOrClassBBSAdapter.setIsLoading(isLoading);
                if ("00".equals(selectBbsListForPersonBean.getResultCd())) {
                    mSelectBbsListForClassBean = selectBbsListForPersonBean;
                    setClassData(isLoadMore, mSelectBbsListForClassBean);
                }
            }
        });
        bbsSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    /**
     * Mirrors setData branch for branch, for the class board's adapter contents.
     */
    private void setClassData(boolean isLoadMore, SelectBbsListForPersonBean selectBbsListForPersonBean) {
        llFragmentIndividualBbsNoData.setVisibility(View.GONE);
        if (selectBbsListForPersonBean.getBbsList() == null) {
            if (isLoadMore) {
                notAnyMoreData();
            } else {
                personOrClassBBSAdapter.setList(new ArrayList<>());
                llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
            }
        } else {
            if (isLoadMore) {
                personOrClassBBSAdapter.addMoreList(selectBbsListForPersonBean.getBbsList());
                if (selectBbsListForPersonBean.getBbsList().isEmpty()) {
                    notAnyMoreData();
                }
            } else {
                personOrClassBBSAdapter.setList(selectBbsListForPersonBean.getBbsList());
                if (selectBbsListForPersonBean.getBbsList().isEmpty()) {
                    llFragmentIndividualBbsNoData.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void loadMoreBbsListForPerson() {
        // Advances the shared page number before the request, e.g. "1" becomes "2". A failed page
        // steps it back, so the next load-more asks for the same page again.
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        SelectBbsListForPersonEntity selectBbsListForPersonEntity = new SelectBbsListForPersonEntity();
        selectBbsListForPersonEntity.setCurPageNo(curPageNo);
        selectBbsListForPersonEntity.setPageSize("20");

        selectBbsListForPerson(true, selectBbsListForPersonEntity);
    }

    /**
     * Shares curPageNo with the personal path; each instance shows only one board type, so the two
     * never interleave.
     */
    private void loadMoreBbsListForClass() {
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        SelectBbsListForPersonEntity selectBbsListForPersonEntity = new SelectBbsListForPersonEntity();
        selectBbsListForPersonEntity.setCurPageNo(curPageNo);
        selectBbsListForPersonEntity.setPageSize("20");

        selectBbsListForClass(true, selectBbsListForPersonEntity);
    }

    /**
     * Shown on the swipe layout when a load-more returns a null or empty list.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlFragmentIndividualBbs, "没有更多数据了", R.color.colorAccent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released after this, so bus events must stop reaching this instance.
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Posted from elsewhere to force a reload, e.g. when a member is blocked or unblocked. Both
     * boards react, since a blocked member's posts leave the class board too, and start again at
     * page 1.
     */
    @Subscribe
    public void RefreshIndividualShield(RefreshPersonBBSEvent refreshPersonBBSEvent) {
        // These reloads don't turn the spinner on, though the reply handlers still turn it off.
        if ("individual".equals(bbsType)) {
            selectBbsListForPerson(false, getDefaultSelectBbsListForPersonEntity());
        } else if ("class".equals(bbsType)) {
            selectBbsListForClass(false, getDefaultSelectBbsListForPersonEntity());
        }
    }

    @Subscribe
    public void RefreshClassShield(RefreshClassBBSEvent refreshClassBBSEvent) {
        // Only the class board reloads here; the personal board ignores this event.
        if ("class".equals(bbsType)) {
            selectBbsListForClass(false, getDefaultSelectBbsListForPersonEntity());
        }
    }

}
