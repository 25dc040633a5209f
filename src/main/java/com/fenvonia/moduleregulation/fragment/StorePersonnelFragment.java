/*
 * Loads and lists the members of one unit for the current year, and opens StoreLearningActivity
 * for a tapped member. onCreateView reads unitId, captures the year, sets up the RecyclerView,
 * starts the request and attaches the click listener. listUnitMember fills the count label and the
 * adapter, or shows the no-data view. onDestroyView cancels the request before unbinding the
 * views.
 */
package com.fenvonia.moduleregulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.activity.StoreLearningActivity;
import com.fenvonia.moduleregulation.adapter.StorePeopleAdapter;
import com.fenvonia.moduleregulation.bean.ListUnitMemberBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListUnitMemberEntity;

import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StorePersonnelFragment extends Fragment {
    @BindView(R2.id.tv_store_number)
    TextView tvStoreNumber;
    @BindView(R2.id.rv_store_people)
    RecyclerView rvStorePeople;
    @BindView(R2.id.ll_no_data)
    LinearLayout llNoData;
    Unbinder unbinder;
    private RegulationService regulationService;
    private StorePeopleAdapter storePeopleAdapter;
    private LinearLayoutManager linearLayoutManager;
    private String unitId;
    /**
     * Captured once in onCreateView, so later requests from this view keep that year.
     */
    private int year;
    /**
     * Cancelled in onDestroyView and also registered with the host's compositeSubscription.
     */
    private Subscription memberSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_personnel, container, false);
        unbinder = ButterKnife.bind(this, view);
        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);
        // Needs arguments carrying "unitId"; a null Bundle throws here.
        unitId = getArguments().getString("unitId");
        year = Calendar.getInstance().get(Calendar.YEAR);
        storePeopleAdapter = new StorePeopleAdapter<>(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvStorePeople.setAdapter(storePeopleAdapter);
        rvStorePeople.setLayoutManager(linearLayoutManager);
        listUnitMember(getListUnitMemberEntity());

        // Taps open StoreLearningActivity; long presses do nothing.
        rvStorePeople.addOnItemTouchListener(new OnRecyclerItemClickListener(rvStorePeople) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Rows whose holder is not a StorePeopleViewHolder are ignored.
                if (vh instanceof StorePeopleAdapter.StorePeopleViewHolder) {
                    StorePeopleAdapter.StorePeopleViewHolder viewHolder = (StorePeopleAdapter.StorePeopleViewHolder) vh;
                    // The extras come from fields on the tapped holder, plus this fragment's
                    // unitId.
                    Intent intent = new Intent(getActivity(), StoreLearningActivity.class);
                    intent.putExtra("unitId", unitId);
                    intent.putExtra("imageId", viewHolder.imageId);
                    intent.putExtra("name", viewHolder.name);
                    intent.putExtra("personType", viewHolder.personType);
                    intent.putExtra("phone", viewHolder.phone);
                    intent.putExtra("memberRoleId", viewHolder.memberRoleId);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        return view;
    }

    /**
     * Fixed unit type "50"; year + "" turns the int year into its decimal string.
     */
    private ListUnitMemberEntity getListUnitMemberEntity() {
        ListUnitMemberEntity entity = new ListUnitMemberEntity();
        entity.setId(unitId);
        entity.setUnitType("50");
        entity.setStatsYear(year + "");
        return entity;
    }

    private void listUnitMember(ListUnitMemberEntity entity) {
        Subscription subscription = regulationService.listUnitMember(entity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListUnitMemberBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the no-data view changes; the count label keeps its
                        // layout text.
                        llNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ListUnitMemberBean listUnitMemberBean) {
                        if ("00".equals(listUnitMemberBean.getResultCd())) {
                            // The count is shown as the server sent it, even when the member list
                            // is empty.
                            tvStoreNumber.setText("人员查看：" + listUnitMemberBean.getCount() + "个");
                            // A null list and an empty list are treated alike. This code never
                            // hides llNoData, so once shown it stays visible.
                            if (listUnitMemberBean.getMemberList() == null || listUnitMemberBean.getMemberList().isEmpty()) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                storePeopleAdapter.setList(listUnitMemberBean.getMemberList());
                            }
                        } else if ("91".equals(listUnitMemberBean.getResultCd())) {
                            // "91" calls ReLoginUtil.reLogin(); other codes change nothing on
                            // screen.
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        memberSubscription = subscription;
        ((BaseActivity) getActivity()).compositeSubscription.add(subscription);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a late response from writing to views that have been
        // unbound.
        if (memberSubscription != null) {
            memberSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
