/*
 * Shows the classes returned by the listClass request and returns the tapped one to the caller.
 * The request starts in onCreate, and its reply either fills the adapter or, when the list is null
 * or empty, shows the no-data layout. A tap on a row reads classId and className from its view
 * holder, sets result code 200 with those extras and finishes. AddBBSActivity checks for exactly
 * this result on request 200.
 */
package com.fenvonia.modulebbs.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.AddBBSSelectClassAdapter;
import com.fenvonia.modulebbs.bean.ListClassBean;
import com.fenvonia.modulebbs.constant.BBSService;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBBSSelectClassActivity extends BaseActivity {
    @BindView(R2.id.tb_select_class)
    Toolbar tbSelectClass;
    @BindView(R2.id.ll_select_class_no_data)
    LinearLayout llSelectClassNoData;
    @BindView(R2.id.rv_select_class)
    RecyclerView rvSelectClass;

    private LinearLayoutManager linearLayoutManager;
    private AddBBSSelectClassAdapter selectClassAdapter;
    private BBSService bbsService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bbs_select_class);
        ButterKnife.bind(this);


        tbSelectClass.setTitle("选择可见班级");
        setSupportActionBar(tbSelectClass);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bbsService = HttpMethod.getInstance(this).create(BBSService.class);
        // The request starts before the adapter is assigned below. Its callbacks are posted to the
        // main thread, so they run only after onCreate returns, when selectClassAdapter is already
        // set.
        listClass();

        linearLayoutManager = new LinearLayoutManager(this);
        selectClassAdapter = new AddBBSSelectClassAdapter<>(this);
        rvSelectClass.setLayoutManager(linearLayoutManager);
        rvSelectClass.setAdapter(selectClassAdapter);

        // A tap whose holder is not an AddBBSSelectClassViewHolder is ignored, and long presses do
        // nothing.
        rvSelectClass.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSelectClass) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder) {
                    AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder selectClassViewHolder =
                            (AddBBSSelectClassAdapter.AddBBSSelectClassViewHolder) viewHolder;
                    Intent intent = new Intent();
                    intent.putExtra("classId", selectClassViewHolder.classId);
                    intent.putExtra("className", selectClassViewHolder.className);
                    // Uses result code 200 rather than RESULT_OK, because the caller matches on
                    // exactly this value.
                    setResult(200, intent);
                    finish();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

            }
        });
    }

    private void listClass() {
        // The request takes a bare new Object() as its argument.
        Subscription subscription = bbsService.listClass(new Object())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request is handed to ThrowableUtil, which shows it
                        // against the list view.
                        ThrowableUtil.showSnackBar(e, rvSelectClass);
                    }

                    @Override
                    public void onNext(ListClassBean listClassBean) {
                        if ("00".equals(listClassBean.getResultCd())) {
                            if (listClassBean.getData() == null || listClassBean.getData().isEmpty()) {
                                llSelectClassNoData.setVisibility(View.VISIBLE);
                            } else {
                                selectClassAdapter.setList(listClassBean.getData());
                            }
                        } else if ("91".equals(listClassBean.getResultCd())) {
                            // 登录失效重新登录
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        compositeSubscription.add(subscription);
    }
}
