/*
 * Shows the members of one class so the user can choose whom to shield. It reads the class image,
 * name, code and id from the arguments set by AddClassShieldFragment and shows them as a header.
 * It then loads the members through selectClassMemberForBbs with that class id and an empty
 * search. Pull-to-refresh repeats a full reload; each answer either replaces the adapter list or,
 * in load-more mode, appends to it. The request runs on an IO thread, answers on the main thread,
 * and the host BaseActivity holds its subscription.
 */
package com.fenvonia.modulebbs.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.fragment.AnimationFragment;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.adapter.AddPersonShieldAdapter;
import com.fenvonia.modulebbs.bean.SelectClassMemberForBbsBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.SelectClassMemberForBbsEntity;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description: 人员屏蔽
 */
public class AddPersonShieldFragment extends AnimationFragment {

    @BindView(R2.id.iv_class)
    ImageView ivClass;
    @BindView(R2.id.tv_class_name)
    TextView tvClassName;
    @BindView(R2.id.tv_class_id)
    TextView tvClassId;
    @BindView(R2.id.rv_add_individual_shield)
    RecyclerView rvAddIndividualShield;
    @BindView(R2.id.srl_add_individual_shield)
    SwipeRefreshLayout srlAddIndividualShield;
    private LinearLayoutManager linearLayoutManager;
    private boolean isLoading;
    private BBSService bbsService;
    /**
     * These four values are copied from the arguments in onCreateView; classId feeds every member
     * request.
     */
    private String classImageId;
    private String className;
    private String classCode;
    private String classId;
    @BindView(R2.id.ll_fragment_add_individual_shield_no_data)
    LinearLayout llFragmentAddIndividualShieldNoData;
    private String curPageNo = "1";
    private AddPersonShieldAdapter addPersonShieldAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_person_shield, container, false);
        ButterKnife.bind(this, inflate);
        // getArguments returns null if no bundle was set, and the next line would then throw, so
        // this fragment must be created with the bundle AddClassShieldFragment builds.
        Bundle arguments = getArguments();
        classImageId = arguments.getString("classImageId");
        className = arguments.getString("className");
        classCode = arguments.getString("classCode");
        classId = arguments.getString("classId");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img)
                .centerCrop();
        // The image id is used as a URL, with a query suffix that asks for a resized image; the
        // no_img placeholder shows while it loads, and the image is center-cropped.
        Glide.with(LCApplication.getInstance()).load(classImageId + "?x-oss-process=image/resize,w_348").apply(options).into(ivClass);
        tvClassName.setText(className);
        tvClassId.setText(classCode);


        srlAddIndividualShield.setColorSchemeResources(R.color.colorAccent);
        srlAddIndividualShield.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The spinner is shown before the first load starts.
        srlAddIndividualShield.setRefreshing(true);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        addPersonShieldAdapter = new AddPersonShieldAdapter(getActivity());
        rvAddIndividualShield.setLayoutManager(linearLayoutManager);
        rvAddIndividualShield.setAdapter(addPersonShieldAdapter);
        // The service must exist before the load call on the next line uses it.
        bbsService = HttpMethod.getInstance(LCApplication.getInstance()).create(BBSService.class);
        // The first load replaces the list rather than appending to it.
        selectClassMemberForBbs(false, getDefaultSelectClassMemberForBbsEntity());

        srlAddIndividualShield.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        srlAddIndividualShield.setRefreshing(true);
                        selectClassMemberForBbs(false, getDefaultSelectClassMemberForBbsEntity());
                    }
                });
            }
        });
        return inflate;
    }

    /**
     * Built fresh for each request with the stored classId, so it must run after onCreateView has
     * read the arguments.
     */
    private SelectClassMemberForBbsEntity getDefaultSelectClassMemberForBbsEntity() {
        SelectClassMemberForBbsEntity selectClassMemberForBbsEntity = new SelectClassMemberForBbsEntity();
        selectClassMemberForBbsEntity.setSearchText("");
        selectClassMemberForBbsEntity.setClassId(classId);
        return selectClassMemberForBbsEntity;
    }

    private void selectClassMemberForBbs(boolean isLoadMore, SelectClassMemberForBbsEntity selectClassMemberForBbsEntity) {
        isLoading = true;
        Subscription subscribe = bbsService.selectClassMemberForBbs(selectClassMemberForBbsEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectClassMemberForBbsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the spinner stops, the empty view is shown and the error is
                        // reported in a snackbar; the adapter keeps its earlier rows.
                        isLoading = false;
                        srlAddIndividualShield.setRefreshing(isLoading);
                        llFragmentAddIndividualShieldNoData.setVisibility(View.VISIBLE);
                        ThrowableUtil.showSnackBar(e, rvAddIndividualShield);
                    }

                    @Override
                    public void onNext(SelectClassMemberForBbsBean selectClassMemberForBbsBean) {
                        isLoading = false;
                        srlAddIndividualShield.setRefreshing(isLoading);
                        // Only code 00 changes the list; 91 calls ReLoginUtil, and any other code
                        // just stops the spinner.
                        if ("00".equals(selectClassMemberForBbsBean.getResultCd())) {
                            llFragmentAddIndividualShieldNoData.setVisibility(View.GONE);
                            // A null member list clears the adapter and shows the empty view,
                            // whatever the mode.
                            if (selectClassMemberForBbsBean.getClassMemberInfo() == null) {
                                addPersonShieldAdapter.setList(new ArrayList<>());
                                llFragmentAddIndividualShieldNoData.setVisibility(View.VISIBLE);
                                return;
                            }
                            // In load-more mode the rows are appended, and an empty page leaves
                            // the list unchanged but shows the no-more-data snackbar; otherwise
                            // the list is replaced, and an empty result shows the empty view.
                            if (isLoadMore) {
                                addPersonShieldAdapter.addMoreList(selectClassMemberForBbsBean.getClassMemberInfo());
                                if (selectClassMemberForBbsBean.getClassMemberInfo().isEmpty()) {
                                    notAnyMoreData();
                                }
                            } else {
                                addPersonShieldAdapter.setList(selectClassMemberForBbsBean.getClassMemberInfo());
                                if (selectClassMemberForBbsBean.getClassMemberInfo().isEmpty()) {
                                    llFragmentAddIndividualShieldNoData.setVisibility(View.VISIBLE);
                                }
                            }

                        } else if ("91".equals(selectClassMemberForBbsBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subscribe);
    }

    /**
     * Shows a snackbar on the refresh layout in the accent color, saying there is no more data.
     */
    private void notAnyMoreData() {
        SnackBarUtil.show(srlAddIndividualShield, "没有更多数据了", R.color.colorAccent);
    }
}
