/*
 * Shows the subjects returned by mainService.listGatherRefSubject in a three-column grid, next to
 * a list of Boolean flags that records which entries are selected. onCreateView binds the views,
 * creates the service and starts the request, and the response callback rebuilds the adapter with
 * every flag set to false. Reset repeats the same request, which also clears all selections. The
 * arrow switches the adapter between its two list modes, and done posts two bus events that carry
 * the adapter's selected ids. onDestroyView stops the request before it releases the views that
 * the request would write to.
 */
package com.fenvonia.modulemain.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.event.CourseFilterEvent;
import com.fenvonia.extra.event.MainDrawerCloseEvent;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulemain.R;
import com.fenvonia.modulemain.R2;
import com.fenvonia.modulemain.adapter.SubjectFilterAdapter;
import com.fenvonia.modulemain.bean.ListGatherRefSubjectBean;
import com.fenvonia.modulemain.constant.MainService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 专题菜单Fragment
 */
public class CourseFilterFragment extends Fragment {
    @BindView(R2.id.tv_subject_filter_title)
    TextView tvSubjectFilterTitle;
    @BindView(R2.id.iv_subject_drawer)
    ImageView ivSubjectDrawer;
    @BindView(R2.id.rl_subject_filter)
    RecyclerView rlSubjectFilter;
    @BindView(R2.id.tv_reset)
    TextView tvReset;
    @BindView(R2.id.tv_complate)
    TextView tvComplate;
    private GridLayoutManager gridLayoutManager;
    //专题菜单列表的选择状态
    private List<Boolean> selectedList = new ArrayList<>();
    //专题菜单列表
    private List<ListGatherRefSubjectBean.SubjectVoListBean> subjectVoListBeanList;
    private MainService mainService;
    private SubjectFilterAdapter subjectFilterAdapter;
    private Unbinder unbinder;
    /**
     * The request in flight, kept so that a new request or onDestroyView can cancel it.
     */
    private Subscription subjectSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_course_filter, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mainService = HttpMethod.getInstance(LCApplication.getInstance()).create(MainService.class);
        // The click handlers call methods on subjectFilterAdapter, so one exists before any data
        // arrives; onNext replaces it once the subjects load.
        subjectFilterAdapter = new SubjectFilterAdapter(getActivity(), selectedList);
        listGatherRefSubject();
        return rootView;
    }

    /**
     * 查询所有专题接口
     */
    private void listGatherRefSubject() {
        // Cancelling the earlier request means repeated reset taps leave only the latest response
        // to be applied.
        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
        }
        Observable<ListGatherRefSubjectBean> listGatherRefSubjectObservable = mainService
                .listGatherRefSubject(new Object());
        subjectSubscription = listGatherRefSubjectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListGatherRefSubjectBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a snackbar anchored to the grid; the flags and list
                        // from any earlier load stay as they were.
                        ThrowableUtil.showSnackBar(e, rlSubjectFilter);
                    }

                    @Override
                    public void onNext(ListGatherRefSubjectBean listGatherRefSubjectBean) {
                        // Only result code "00" rebuilds the grid. Code "91" triggers re-login,
                        // and any other code changes nothing.
                        if ("00".equals(listGatherRefSubjectBean.getResultCd())) {
                            selectedList.clear();
                            // Adds one false per subject, so flag i matches subject i. For
                            // example, 7 subjects give 7 flags and a grid of 3 rows (3, 3 and 1
                            // items).
                            for (ListGatherRefSubjectBean.SubjectVoListBean subjectVoListBean : listGatherRefSubjectBean.getSubjectVoList()) {
                                selectedList.add(false);
                            }
                            subjectFilterAdapter = new SubjectFilterAdapter(getActivity(), selectedList);
                            gridLayoutManager = new GridLayoutManager(getActivity(), 3);
                            rlSubjectFilter.setAdapter(subjectFilterAdapter);
                            rlSubjectFilter.setLayoutManager(gridLayoutManager);
                            subjectVoListBeanList = listGatherRefSubjectBean.getSubjectVoList();
                            // The arrow image and the boolean passed to setList change together:
                            // arrow_down goes with false and arrow_up goes with true.
                            subjectFilterAdapter.setList(subjectVoListBeanList, false);
                            ivSubjectDrawer.setImageResource(R.mipmap.arrow_down);
                        } else if ("91".equals(listGatherRefSubjectBean.getResultCd())) {
                            //令牌过期，重新登录
                            ReLoginUtil.reLogin();
                        }
                    }
                });
    }

    /**
     * 重置
     */
    @OnClick(R2.id.tv_reset)
    public void onTvResetClicked() {
        // Refetching refills selectedList with false for every subject, which is how the
        // selections are cleared.
        listGatherRefSubject();
    }

    /**
     * 完成
     */
    @OnClick(R2.id.tv_complate)
    public void onTvComplateClicked() {
        //更新首页专题标签数据
        BusProvider.getInstance().post(new MainDrawerCloseEvent());
        // The drawer-close event is posted first; the filter event carries whatever getSelectedId
        // returns from the current adapter.
        BusProvider.getInstance().post(new CourseFilterEvent(subjectFilterAdapter.getSelectedId()));
    }

    /**
     * 下拉或上拉
     */
    @OnClick(R2.id.iv_subject_drawer)
    public void onIvSubjectDrawerClicked() {
        // An open adapter is set back with false and arrow_down; a closed one gets true and
        // arrow_up.
        if (subjectFilterAdapter.isOpen()) {
            ivSubjectDrawer.setImageResource(R.mipmap.arrow_down);
            subjectFilterAdapter.setList(subjectVoListBeanList, false);
        } else {
            ivSubjectDrawer.setImageResource(R.mipmap.arrow_up);
            subjectFilterAdapter.setList(subjectVoListBeanList, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before unbind keeps a late response from reaching onNext after the view
        // fields have been set to null.
        if (subjectSubscription != null) {
            subjectSubscription.unsubscribe();
            subjectSubscription = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
