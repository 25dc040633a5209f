/*
 * Shows administrators fetched through StatisticService.listAdmin, filtered by an id list and a
 * search text, and opens AdminDetailActivity when a row is tapped. onCreate reads the "statsYear"
 * and "idList" extras, sets up the search field and runs a first query with an empty search text.
 * The search button and the keyboard's search action both call searchClick, which stores the
 * trimmed text and sends the request again. Each new request unsubscribes the previous one, so
 * only the latest response updates the list. Result code "00" fills or empties the list, and "91"
 * calls ReLoginUtil.reLogin.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.ManageAdapter;
import com.fenvonia.modulestatistics.bean.ListAdminBean;
import com.fenvonia.modulestatistics.constant.StatisticService;
import com.fenvonia.modulestatistics.entity.ListAdminEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity that lists and searches administrators.
 *
 */
public class RegulationActivity extends BaseActivity {
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    @BindView(R2.id.rv_admin)
    RecyclerView rvAdmin;
    @BindView(R2.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    //A LinearLayoutManager.
    private LinearLayoutManager layoutManager;
    //A ManageAdapter.
    private ManageAdapter manageAdapter;
    //A instance of StatisticService.
    private StatisticService statisticService;
    //A list of idList.
    private List<String> idList;
    //Variable of search text.
    private String searchText = "";
    //Variable of year.
    private String statsYear = "2022";
    //Subscription of the latest list admin request.
    private Subscription listAdminSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulations);
        ButterKnife.bind(this);
        // The service must exist before the first listAdmin call later in onCreate.
        statisticService = HttpMethod.getInstance(this).create(StatisticService.class);
        //Get year from Intent.
        statsYear = getIntent().getStringExtra("statsYear");
        //Get id list from Intent.
        idList = getIntent().getStringArrayListExtra("idList");
        //Initialize text listener.
        etSearch.setOnEditorActionListener(onEditorActionListener);
        // The watcher only switches the hint icon and label; typing alone never starts a search.
        etSearch.addTextChangedListener(textWatcher);
        //Initialize ManageAdapter.
        manageAdapter = new ManageAdapter<>(this);
        layoutManager = new LinearLayoutManager(this);
        rvAdmin.setAdapter(manageAdapter);
        rvAdmin.setLayoutManager(layoutManager);
        // The first load uses the empty default searchText, so it lists every administrator
        // matched by idList.
        listAdmin(getListAdminEntity());
        //Add ItemTouchListener.
        rvAdmin.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAdmin) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                //Do item click.
                ManageAdapter.ManageViewHolder vh = (ManageAdapter.ManageViewHolder) viewHolder;
                // The year and the tapped row's admin fields travel as extras to the detail
                // screen.
                Bundle bundle = new Bundle();
                bundle.putString("statsYear", statsYear);
                bundle.putString("adminId", vh.adminId);
                bundle.putString("imageId", vh.imageId);
                bundle.putString("manager", vh.manager);
                bundle.putString("name", vh.name);
                Intent intent = new Intent(RegulationActivity.this, AdminDetailActivity.class);
                intent.putExtras(bundle);
                RegulationActivity.this.startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });
    }

    /**
     * Get ListAdminEntity.
     *
     * @return ListAdminEntity.
     */
    private ListAdminEntity getListAdminEntity() {
        // A new entity is built on each call from the current fields, so searchText must be
        // updated before this is called.
        ListAdminEntity listAdminEntity = new ListAdminEntity();
        listAdminEntity.setIdList(idList);
        listAdminEntity.setSearchText(searchText);
        return listAdminEntity;
    }

    /**
     * Get list admin.
     *
     * @param listAdminEntity list admin entity.
     */
    private void listAdmin(ListAdminEntity listAdminEntity) {
        // Cancelling the older request stops a slower, earlier response from overwriting the
        // results of a newer search.
        if (listAdminSubscription != null) {
            listAdminSubscription.unsubscribe();
        }
        // The request runs on an IO thread and its callbacks run on the main thread, because they
        // update views.
        listAdminSubscription = statisticService.listAdmin(listAdminEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed request the rows are cleared and the no-data view shows.
                        manageAdapter.setList(new ArrayList<>());
                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ListAdminBean searchAdminBean) {
                        // On "00", a null or empty admin list shows the no-data view. A result
                        // code other than "00" or "91" leaves the current rows as they are.
                        if ("00".equals(searchAdminBean.getResultCd())) {
                            if (searchAdminBean.getAdminList() != null && !searchAdminBean.getAdminList().isEmpty()) {
                                manageAdapter.setList(searchAdminBean.getAdminList());
                                llSearchRegulationNoData.setVisibility(View.GONE);
                            } else {
                                manageAdapter.setList(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(searchAdminBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        // The request is also added to the inherited compositeSubscription along with the handle
        // kept above.
        compositeSubscription.add(listAdminSubscription);
    }

    // Click event for return icon.
    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        finish();
    }

    // Click event for search icon.
    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    /**
     * Searches when the keyboard's search action is pressed.
     */
    private OnEditorActionListener onEditorActionListener = (v, actionId, event) -> {
        // The listener returns true only for the search action, so other editor actions keep their
        // default handling.
        boolean isHandled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchClick();
            ((InputMethodManager) (getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            isHandled = true;
        }
        return isHandled;
    };

    // Text listener.
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Text that is only whitespace counts as empty here, so the icon and the "search"
            // label come back.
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
     * Search function.
     */
    private void searchClick() {
        // The text is trimmed before it is sent, so a blank search repeats the unfiltered first
        // query.
        searchText = etSearch.getText().toString().trim();
        listAdmin(getListAdminEntity());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listeners are detached from etSearch and their fields are cleared so the field no
        // longer references them after destruction.
        onEditorActionListener = null;
        // Destroy text listener.
        etSearch.setOnEditorActionListener(null);
        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
    }
}
