/*
 * Shows a paged, searchable list of units and opens StoreActivity with the details of the tapped
 * row. onCreateView binds the views, creates the service and adapter, and asks for page 1. A
 * search from the button or the keyboard sets curPageNo back to "1" and queries again with the
 * trimmed text. Scrolling to the last item raises curPageNo and appends the next page. Every query
 * goes through listUnit, which sets isLoading, tags the request with requestSeq so only the newest
 * reply is handled, and moves curPageNo back when a load-more fails. getListUnitEntity reads the
 * shared curPageNo and searchText fields when it builds each request.
 */
package com.fenvonia.moduleregulation.fragment;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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
import com.fenvonia.moduleregulation.activity.StoreActivity;
import com.fenvonia.moduleregulation.adapter.StoreAdapter;
import com.fenvonia.moduleregulation.bean.ListUnitBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListUnitEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PharmacyStoreFragment extends Fragment {

    /**
     * ButterKnife.bind fills these bound views in onCreateView. They are null before that and must
     * not be used after unbind in onDestroyView.
     */
    @BindView(R2.id.rv_store)
    RecyclerView rvStore;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;

    private StoreAdapter storeAdapter;

    private LinearLayoutManager linearLayoutManager;

    /**
     * Lets only one page load run at a time. It is set by the scroll listener and by listUnit, and
     * cleared when the current request replies or when no network is found.
     */
    private boolean isLoading;
    /**
     * Increased by each request. A response whose number no longer matches is dropped.
     */
    private int requestSeq;

    /**
     * Holds the last submitted query, trimmed. Only searchClick changes it, not typing, so a
     * load-more keeps the query that was submitted.
     */
    private String searchText = "";
    /**
     * The page number is kept as a string and goes through Integer.valueOf at each step: "1"
     * becomes "2" on load-more and goes back to "1" if that page fails.
     */
    private String curPageNo = "1";

    Unbinder unbinder;

    private RegulationService regulationService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pharmacy_store, container, false);
        unbinder = ButterKnife.bind(this, view);

        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);

        storeAdapter = new StoreAdapter(getActivity());

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvStore.setAdapter(storeAdapter);
        rvStore.setLayoutManager(linearLayoutManager);

        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);

        // The first load asks for page "1" with an empty searchText and loadMore false, so the
        // reply replaces the adapter contents.
        listUnit(false, getListUnitEntity());

        rvStore.addOnItemTouchListener(new OnRecyclerItemClickListener(rvStore) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Only StoreViewHolder rows open the detail screen; taps on any other holder type
                // are ignored.
                if (vh instanceof StoreAdapter.StoreViewHolder) {
                    StoreAdapter.StoreViewHolder storeViewHolder =
                            (StoreAdapter.StoreViewHolder) vh;
                    Intent intent = new Intent(getActivity(), StoreActivity.class);
                    intent.putExtra("unitId", storeViewHolder.unitId);
                    intent.putExtra("imageId", storeViewHolder.imageId);
                    intent.putExtra("unitName", storeViewHolder.unitName);
                    intent.putExtra("licenseNumber", storeViewHolder.licenseNumber);
                    intent.putExtra("unitType", storeViewHolder.unitType);
                    intent.putExtra("address", storeViewHolder.address);
                    intent.putExtra("street", storeViewHolder.street);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        // Load the next page once the list is scrolled down to its last item
        rvStore.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The load starts when the list scrolls down and the visible rows reach the end.
                // For example, with 20 items, first visible position 12 and 8 children, 12+8=20 >=
                // 20 starts a load. isLoading is set at once so later onScrolled calls don't queue
                // a second load.
                if (dy > 0 && !isLoading && linearLayoutManager.getChildCount()
                        + linearLayoutManager.findFirstVisibleItemPosition() >=
                        linearLayoutManager.getItemCount()) {
                    isLoading = true;
                    // Posting runs the load after the current scroll callback returns, so the
                    // adapter is not changed from inside onScrolled.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (NetWorkUtils.haveNetworkConnection(LCApplication.getInstance())) {
                                loadMoreData();
                            } else {
                                // Clearing the flag without calling loadMoreData leaves curPageNo
                                // unchanged, so the next downward scroll tries the same page
                                // again.
                                isLoading = false;
                                ToastUtil.showShortToast("\u54ce\u5440\uff01\u7f51\u7edc\u51fa\u4e86\u70b9\u95ee\u9898");
                            }
                        }
                    });
                }
            }
        });

        return view;
    }

    /**
     * Builds a request from the current curPageNo and searchText. Page size and the other fixed
     * fields are the same for every request.
     */
    private ListUnitEntity getListUnitEntity() {
        ListUnitEntity listUnitEntity = new ListUnitEntity();
        listUnitEntity.setPageSize("20");
        listUnitEntity.setCurPageNo(curPageNo);
        listUnitEntity.setUnitType("50");
        listUnitEntity.setAreaCode("310118");
        listUnitEntity.setSearchText(searchText);
        return listUnitEntity;
    }

    /**
     * With loadMore true the reply is appended to the adapter; with false it replaces the adapter
     * contents. A reply is handled only if no newer request has started since.
     */
    private void listUnit(final boolean loadMore, ListUnitEntity listUnitEntity) {
        isLoading = true;
        storeAdapter.setIsLoading(true);
        // Suppose a load-more gets seq 3 and a search then gets seq 4; when the reply for 3
        // arrives it no longer matches requestSeq and is dropped.
        final int seq = ++requestSeq;
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // the views may be changed.
        Subscription subListUnit = regulationService.listUnit(listUnitEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Rolls back the page that failed, for example "3" becomes "2", so the
                        // next scroll asks for page 3 again.
                        if (loadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        isLoading = false;
                        storeAdapter.setIsLoading(isLoading);
                        llNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ListUnitBean listUnitBean) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // Every reply ends the load; a failed page is asked for again on the
                        // next scroll, as in onError.
                        isLoading = false;
                        storeAdapter.setIsLoading(isLoading);
                        // A non-"00" result on a load-more rolls back the page in the same way as
                        // onError.
                        if (!"00".equals(listUnitBean.getResultCd()) && loadMore) {
                            curPageNo = String.valueOf(Integer.valueOf(curPageNo) - 1);
                        }
                        if ("00".equals(listUnitBean.getResultCd())) {
                            if (listUnitBean.getUnitList() != null) {
                                if (loadMore) {
                                    // An empty page on a load-more shows the no-more-data snackbar
                                    // and leaves the adapter unchanged.
                                    if (!listUnitBean.getUnitList().isEmpty()) {
                                        storeAdapter.addMoreList(listUnitBean.getUnitList());
                                    } else {
                                        notAnyMoreData();
                                    }
                                } else {
                                    // An empty first page clears the adapter and shows the
                                    // no-data view.
                                    if (!listUnitBean.getUnitList().isEmpty()) {
                                        llNoData.setVisibility(View.GONE);
                                        storeAdapter.setList(listUnitBean.getUnitList());
                                    } else {
                                        storeAdapter.setList(new ArrayList<>());
                                        llNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else if (loadMore) {
                                notAnyMoreData();
                            } else {
                                // A null first page clears the adapter and shows the no-data view.
                                storeAdapter.setList(new ArrayList<>());
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listUnitBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subListUnit);
    }

    /**
     * Shows the no-more-data message in a snackbar anchored to the list, using the accent colour.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(rvStore, "\u6ca1\u6709\u66f4\u591a\u6570\u636e\u4e86",
                R.color.colorAccent);
    }

    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    /**
     * curPageNo is reset before getListUnitEntity reads it, so a search always starts from page 1
     * and replaces the list.
     */
    private void searchClick() {
        curPageNo = "1";
        searchText = etSearch.getText().toString().trim();
        listUnit(false, getListUnitEntity());
    }

    /**
     * The page number goes up before the request is built, and listUnit rolls it back if the load
     * fails.
     */
    private void loadMoreData() {
        curPageNo = String.valueOf(Integer.valueOf(curPageNo) + 1);
        listUnit(true, getListUnitEntity());
    }

    /**
     * Only the keyboard's search action is handled and consumed (returns true); it searches, then
     * hides the keyboard. Any other action returns false so the default handling runs.
     */
    private TextView.OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchClick();
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Service.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            return true;
        }
        return false;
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
            // Hides the search icon and label while the field has text. Text of only spaces trims
            // to length 0, so they stay visible.
            if (s.toString().trim().length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Only the view bindings are released here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
