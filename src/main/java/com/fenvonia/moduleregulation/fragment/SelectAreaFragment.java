/*
 * Lets the user choose the scope for the analysis screens: a citywide entry, a grid of district
 * areas, and a grid of admin units under the transportationCenter code, each opening its own
 * activity. onCreateView clears two stats beans on the host AdminActivity and restores the current
 * selection from the area and admin beans it stores. It then sets up two three-column grids that
 * don't scroll and calls listAreaCode. listAreaCode puts the returned areas in areaCodeList order.
 * If the transportationCenter entry is in the reply, it stores that entry and chains listAdmin
 * with the entry's admin ids. showType keeps the highlight in both adapters and the citywide entry
 * in step, and tapping an admin unit or the citywide entry writes the choice back to
 * AdminActivity.
 */
package com.fenvonia.moduleregulation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.activity.AdminActivity;
import com.fenvonia.moduleregulation.activity.AdminDetailActivity;
import com.fenvonia.moduleregulation.activity.AreaAnalysisActivity;
import com.fenvonia.moduleregulation.activity.CitywideAnalysisActivity;
import com.fenvonia.moduleregulation.adapter.AreaAdapter;
import com.fenvonia.moduleregulation.adapter.CivicInstitutionAdapter;
import com.fenvonia.moduleregulation.bean.ListAdminBean;
import com.fenvonia.moduleregulation.bean.ListAreaCodeBean;
import com.fenvonia.moduleregulation.constant.RegulationService;
import com.fenvonia.moduleregulation.entity.ListAdminEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectAreaFragment extends Fragment {

    /**
     * ButterKnife.bind fills these bound views in onCreateView, and they are released in
     * onDestroyView.
     */
    @BindView(R2.id.tv_return)
    TextView tvReturn;
    @BindView(R2.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R2.id.rv_select_area)
    RecyclerView rvSelectArea;
    @BindView(R2.id.tv_civic_institution)
    TextView tvCivicInstitution;
    @BindView(R2.id.rv_civic_institution)
    RecyclerView rvCivicInstitution;
    @BindView(R2.id.tv_shanghai_title)
    TextView tvShanghaiTitle;
    @BindView(R2.id.tv_shanghai)
    TextView tvShanghai;
    @BindView(R2.id.ll_shanghai)
    LinearLayout llShanghai;

    @BindView(R2.id.tv_selected_area)
    TextView tvSelectedArea;

    private GridLayoutManager gridLayoutManager;
    private GridLayoutManager civicInstitutionLayoutManager;

    private AreaAdapter areaAdapter;
    private CivicInstitutionAdapter civicInstitutionAdapter;

    Unbinder unbinder;

    private RegulationService regulationService;
    // Kept so that onDestroyView can cancel them: their replies write to this fragment's views.
    private Subscription subListAdmin;
    private Subscription subListAreaCode;

    /**
     * The entry with this code is not shown as a district. It feeds the admin-unit grid and makes
     * the citywide row visible. The code is not in areaCodeList, so it never appears in the area
     * grid.
     */
    private static final String transportationCenter = "310000";
    // Order in which the districts are shown
    private static final String[] areaCodeList = {
            "310115",
            "310101",
            "310104",
            "310105",
            "310106",
            "310107",
            "310109",
            "310110",
            "310112",
            "310113",
            "310114",
            "310116",
            "310117",
            "310118",
            "310120",
            "310230"
    };

    /**
     * These set the starting highlight that is passed to the adapters' setList. onCreateView sets
     * at most one of the two.
     */
    private String selectedAreaCode;
    private String selectedAdminId;
    /**
     * listAreaCode sets this from the transportationCenter entry. getListAdminEntity reads its
     * admin ids, so listAdmin must not run before it is set.
     */
    private ListAreaCodeBean.AreaCodeListBean civicInstitutionCodeListBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_area, container, false);
        unbinder = ButterKnife.bind(this, view);

        regulationService = HttpMethod.getInstance(getActivity()).create(RegulationService.class);

        ((AdminActivity) getActivity()).setStatsAdminTeachingByAreaCodeBean(null);

        ((AdminActivity) getActivity()).setStatsAdminTeachingCheckByAreaCodeBean(null);

        ListAreaCodeBean.AreaCodeListBean areaCodeListBean =
                ((AdminActivity) getActivity()).getAreaCodeListBean();

        ListAdminBean.AdminListBean adminListBean =
                ((AdminActivity) getActivity()).getAdminListBean();

        // Restores the last choice. A stored transportationCenter area shows the stored admin's
        // name and selects that admin; any other stored area shows its name and selects that area;
        // no stored area selects the citywide entry. If the area is transportationCenter but no
        // admin is stored, neither the label nor the selection changes.
        if (areaCodeListBean != null) {
            if (transportationCenter.equals(areaCodeListBean.getAreaCode())) {
                if (adminListBean != null) {
                    tvSelectedArea.setText("当前：上海市  " + adminListBean.getName());
                    selectedAdminId = adminListBean.getAdminId();
                }
            } else {
                tvSelectedArea.setText("当前：上海市  " + areaCodeListBean.getAreaName());
                selectedAreaCode = areaCodeListBean.getAreaCode();
            }
        } else {
            tvShanghai.setSelected(true);
            tvShanghai.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        }

        civicInstitutionAdapter = new CivicInstitutionAdapter(getActivity());

        // Returning false stops the grid from scrolling vertically by itself; the area grid below
        // does the same.
        civicInstitutionLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvCivicInstitution.setAdapter(civicInstitutionAdapter);
        rvCivicInstitution.setLayoutManager(civicInstitutionLayoutManager);

        areaAdapter = new AreaAdapter(getActivity());

        gridLayoutManager = new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rvSelectArea.setAdapter(areaAdapter);
        rvSelectArea.setLayoutManager(gridLayoutManager);

        // Fills the area grid; the admin grid is filled afterwards by the chained listAdmin call.
        listAreaCode();

        rvCivicInstitution.addOnItemTouchListener(new OnRecyclerItemClickListener(rvCivicInstitution) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The cast assumes every holder in this grid is a CivicInstitutionViewHolder.
                CivicInstitutionAdapter.CivicInstitutionViewHolder civicInstitutionViewHolder =
                        (CivicInstitutionAdapter.CivicInstitutionViewHolder) vh;
                tvSelectedArea.setText("当前：上海市  " + civicInstitutionViewHolder.adminListBean.getName());
                selectedAdminId = civicInstitutionViewHolder.adminListBean.getAdminId();
                selectedAreaCode = null;

                Intent intent = new Intent(getActivity(), AdminDetailActivity.class);
                intent.putExtra("adminId", civicInstitutionViewHolder.adminListBean.getAdminId());
                intent.putExtra("imageId", civicInstitutionViewHolder.adminListBean.getImageId());
                intent.putExtra("manager", civicInstitutionViewHolder.adminListBean.getManager());
                intent.putExtra("name", civicInstitutionViewHolder.adminListBean.getName());
                startActivity(intent);

                ((AdminActivity) getActivity()).setAreaCodeListBean(civicInstitutionCodeListBean);
                ((AdminActivity) getActivity()).setAdminListBean(civicInstitutionViewHolder.adminListBean);

                showType(civicInstitutionViewHolder.adminId, null);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        rvSelectArea.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSelectArea) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                AreaAdapter.AreaAdapterViewHolder areaAdapterViewHolder =
                        (AreaAdapter.AreaAdapterViewHolder) vh;

                // Tapping an area updates the label, opens the analysis screen and moves the
                // highlight through showType; the beans stored on AdminActivity are left
                // unchanged.
                tvSelectedArea.setText("当前：上海市  " + areaAdapterViewHolder.areaCodeListBean.getAreaName());

                Intent intent = new Intent(getActivity(), AreaAnalysisActivity.class);
                intent.putExtra("areaCode", areaAdapterViewHolder.areaCode);
                intent.putExtra("areaName", areaAdapterViewHolder.areaName);
                // The cast requires the holder's adminIdList to be an ArrayList at runtime,
                // otherwise it throws ClassCastException.
                intent.putStringArrayListExtra("adminIdList",
                        (ArrayList<String>) areaAdapterViewHolder.adminIdList);
                startActivity(intent);

                showType(null, areaAdapterViewHolder.areaCode);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });

        return view;
    }

    /**
     * Highlights at most one item in each grid; a null argument clears that grid, so showType(id,
     * null) highlights the admin and clears the area. It always deselects the citywide entry, and
     * the citywide handler selects it again afterwards.
     */
    private void showType(String adminId, String areaCode) {
        civicInstitutionAdapter.setSelectedAdminId(adminId);
        areaAdapter.setSelectedAreaCode(areaCode);
        tvShanghai.setSelected(false);
        tvShanghai.setTextColor(getActivity().getResources().getColor(R.color.colorText6));
    }

    /**
     * Precondition: civicInstitutionCodeListBean must already be set by listAreaCode, or this
     * throws NullPointerException.
     */
    private ListAdminEntity getListAdminEntity() {
        ListAdminEntity listAdminEntity = new ListAdminEntity();
        listAdminEntity.setIdList(civicInstitutionCodeListBean.getAdminIdList());
        return listAdminEntity;
    }

    private void listAdmin(ListAdminEntity listAdminEntity) {
        // Runs the admin query on the io scheduler and handles its reply on the main thread.
        subListAdmin = regulationService.listAdmin(listAdminEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAdminBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListAdminBean listAdminBean) {
                        // Only result "00" is handled. A non-empty list shows the title and the
                        // grid with selectedAdminId highlighted; a null or empty list hides both.
                        // Any other code leaves the views as they are.
                        if ("00".equals(listAdminBean.getResultCd())) {
                            if (listAdminBean.getAdminList() != null && !listAdminBean.getAdminList().isEmpty()) {
                                tvCivicInstitution.setVisibility(View.VISIBLE);
                                rvCivicInstitution.setVisibility(View.VISIBLE);
                                civicInstitutionAdapter.setList(listAdminBean.getAdminList(),
                                        selectedAdminId);
                            } else {
                                tvCivicInstitution.setVisibility(View.GONE);
                                rvCivicInstitution.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subListAdmin);
    }

    private void listAreaCode() {
        // The reply is handled on the main thread, where both grids and the citywide row are
        // updated.
        subListAreaCode = regulationService.listAreaCode("4")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAreaCodeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ListAreaCodeBean listAreaCodeBean) {
                        if ("00".equals(listAreaCodeBean.getResultCd())) {
                            if (listAreaCodeBean.getAreaCodeList() != null && !listAreaCodeBean.getAreaCodeList().isEmpty()) {
                                tvSelectArea.setVisibility(View.VISIBLE);
                                rvSelectArea.setVisibility(View.VISIBLE);

                                List<ListAreaCodeBean.AreaCodeListBean> areaCodeListBeans =
                                        new ArrayList<>();
                                // The outer loop sets the order and the inner break takes the
                                // first match. For example, a reply of [310101, 310115, 310000]
                                // gives [310115, 310101].
                                for (String areaCode : areaCodeList) {
                                    for (ListAreaCodeBean.AreaCodeListBean areaCodeListBean :
                                            listAreaCodeBean.getAreaCodeList()) {
                                        if (areaCode.equals(areaCodeListBean.getAreaCode())) {
                                            areaCodeListBeans.add(areaCodeListBean);
                                            break;
                                        }
                                    }
                                }

                                // Only the first transportationCenter entry is used. It shows the
                                // citywide row and starts listAdmin. Without such an entry,
                                // listAdmin is never called.
                                for (ListAreaCodeBean.AreaCodeListBean areaCodeListBean :
                                        listAreaCodeBean.getAreaCodeList()) {
                                    if (transportationCenter.equals(areaCodeListBean.getAreaCode())) {
                                        llShanghai.setVisibility(View.VISIBLE);
                                        tvShanghaiTitle.setVisibility(View.VISIBLE);
                                        civicInstitutionCodeListBean = areaCodeListBean;
                                        listAdmin(getListAdminEntity());
                                        break;
                                    }
                                }

                                areaAdapter.setList(areaCodeListBeans, selectedAreaCode);
                            } else {
                                tvSelectArea.setVisibility(View.GONE);
                                rvSelectArea.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        ((BaseActivity) getActivity()).compositeSubscription.add(subListAreaCode);
    }

    /**
     * Back navigation is handed to the host activity.
     */
    @OnClick(R2.id.tv_return)
    public void onTvReturnClicked() {
        ((AdminActivity) getActivity()).onBackPressed();
    }

    @OnClick(R2.id.tv_shanghai)
    public void onTvShanghaiClicked() {
        ((AdminActivity) getActivity()).setAreaCodeListBean(null);
        // Clears the stored area, the label and both grid highlights. The citywide entry is
        // selected only after showType, because showType deselects it.
        tvSelectedArea.setText("当前：上海市  ");
        showType(null, null);
        tvShanghai.setSelected(true);
        tvShanghai.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
        // The highlight changes on every tap, but the citywide screen starts only when
        // isDoubleClick returns false.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            startActivity(new Intent(getActivity(), CitywideAnalysisActivity.class));
        }
    }

    /**
     * Cancelling both requests before unbinding stops a late reply from writing to released views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subListAdmin != null) {
            subListAdmin.unsubscribe();
        }
        if (subListAreaCode != null) {
            subListAreaCode.unsubscribe();
        }
        unbinder.unbind();
    }
}
