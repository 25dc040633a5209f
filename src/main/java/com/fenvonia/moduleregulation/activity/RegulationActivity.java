/*
 * Shows a searchable list of administrators, loaded from the server for the ids and year passed in
 * the starting Intent. onCreate reads those extras, wires the search box and the RecyclerView, and
 * runs a first load with an empty search text. The search button and the keyboard search action
 * both store the trimmed box text in searchText and reload through listAdmin. Each load builds a
 * fresh ListAdminEntity from idList and searchText, and its reply either fills ManageAdapter or
 * shows the no-data view. Tapping a row opens AdminDetailActivity with that row's holder fields
 * and statsYear.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.adapter.ManageAdapter;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListAdminEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegulationActivity extends BaseActivity
{
    // 接口对象
    private RegulationService regulationService;
    // LinearLayoutManager对象
    private LinearLayoutManager layoutManager;
    // ManageAdapter对象
    private ManageAdapter manageAdapter;
    // 查询框内容
    @BindView(R2.id.et_search)
    EditText etSearch;
    // 搜索条件传内容
    private String searchText = "";
    @BindView(R2.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.ll_search_regulation_no_data)
    LinearLayout llSearchRegulationNoData;
    @BindView(R2.id.tv_back)
    TextView tvBack;
    @BindView(R2.id.tv_search_btn)
    TextView tvSearchBtn;
    // 数组
    private List<String> idList;
    // 管理员列表显示
    @BindView(R2.id.rv_admin)
    RecyclerView rvAdmin;
    // 年份
    private String statsYear = "2021";
    /**
     * Set at the end of every listAdmin call and used there to cancel the previous request; the
     * same subscription is also handed to compositeSubscription.
     */
    private Subscription listAdminSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regulation);
        ButterKnife.bind(this);
        regulationService = HttpMethod.getInstance(this).create(RegulationService.class);
        Intent intent = getIntent();
        // The extra replaces the field's initial value; when the extra is absent the field becomes
        // null, and that null is what row taps pass on.
        statsYear = intent.getStringExtra("statsYear");
        // Sent unchanged in every request built by getListAdminEntity, including when it is null
        // because the extra was not supplied.
        idList = intent.getStringArrayListExtra("idList");
        // 搜索框监听器
        etSearch.setOnEditorActionListener(onEditorActionListener);
        etSearch.addTextChangedListener(textWatcher);
        manageAdapter = new ManageAdapter(this);
        // 纵向排列
        layoutManager = new LinearLayoutManager(this);
        rvAdmin.setAdapter(manageAdapter);
        rvAdmin.setLayoutManager(layoutManager);
        // 管理员列表
        listAdmin(getListAdminEntity());
        // The cast below relies on every holder in rvAdmin being a ManageViewHolder, so it depends
        // on ManageAdapter being the adapter set above.
        rvAdmin.addOnItemTouchListener(new OnRecyclerItemClickListener(rvAdmin) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                ManageAdapter.ManageViewHolder manageViewHolder = (ManageAdapter.ManageViewHolder) vh;
                Bundle bundle = new Bundle();
                bundle.putString("statsYear", statsYear);
                bundle.putString("adminId", manageViewHolder.adminId);
                bundle.putString("imageId", manageViewHolder.imageId);
                bundle.putString("manager", manageViewHolder.manager);
                bundle.putString("name", manageViewHolder.name);
                Intent intent = new Intent(RegulationActivity.this, AdminDetailActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Long presses are ignored on purpose, so only a plain tap opens the detail screen.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) { }
        });
    }

    /**
     * 返回
     */
    @OnClick(R2.id.tv_back)
    public void onTvBackClicked() {
        finish();
    }

    /**
     * 搜索
     */
    @OnClick(R2.id.tv_search_btn)
    public void onTvSearchBtnClicked() {
        searchClick();
    }

    private void searchClick() {
        // The text is trimmed before use, so "  abc " is sent as "abc", and a box holding only
        // spaces sends "", the same as the first load.
        searchText = etSearch.getText().toString().trim();
        listAdmin(getListAdminEntity());
    }

    private ListAdminEntity getListAdminEntity() {
        // A new entity is built for each request, so every load carries the current idList and
        // whatever searchText held at that moment.
        ListAdminEntity listAdminEntity = new ListAdminEntity();
        listAdminEntity.setIdList(idList);
        listAdminEntity.setSearchText(searchText);
        return listAdminEntity;
    }

    private void listAdmin(ListAdminEntity listAdminEntity) {
        // The request runs on the io scheduler. Results come back on the main thread because
        // onNext and onError change views. An earlier request still running is cancelled.
        if (listAdminSubscription != null) {
            listAdminSubscription.unsubscribe();
        }
        Subscription subscription = regulationService.listAdmin(listAdminEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminBean>() {


                    @Override
                    public void onError(Throwable e) {
                        // Shows the no-data view and clears the adapter, so rows from an
                        // earlier load do not stay under it.
                        manageAdapter.setList(new ArrayList<>());
                        llSearchRegulationNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ListAdminBean listAdminBean) {
                        // Only code "00" changes the list; an empty or null admin list then counts
                        // as no data and clears the adapter.
                        if ("00".equals(listAdminBean.getResultCd())) {
                            if (listAdminBean.getAdminList() != null && !listAdminBean.getAdminList().isEmpty()) {
                                manageAdapter.setList(listAdminBean.getAdminList());
                                llSearchRegulationNoData.setVisibility(View.GONE);
                            } else {
                                manageAdapter.setList(new ArrayList<>());
                                llSearchRegulationNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(listAdminBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        listAdminSubscription = subscription;
        compositeSubscription.add(subscription);
    }


    /**
     * Handles only IME_ACTION_SEARCH and returns true for it; every other action returns false, so
     * the system handles it as usual.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isHandled = false;
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    searchClick();
                    // After the search starts, the soft keyboard is closed using the search box's
                    // window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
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
            // Trimmed length decides: for "ab" the search icon and hint text hide, and for "" or
            // only spaces they show again.
            String editable = s.toString().trim();
            if (editable.length() > 0) {
                ivSearchIcon.setVisibility(View.GONE);
                tvSearch.setVisibility(View.GONE);
            } else {
                ivSearchIcon.setVisibility(View.VISIBLE);
                tvSearch.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both listeners from etSearch and clears the fields after super.onDestroy, so
        // the edit text no longer refers to these inner listener objects.
        onEditorActionListener = null;
        etSearch.setOnEditorActionListener(null);
        etSearch.removeTextChangedListener(textWatcher);
        textWatcher = null;
    }

}
