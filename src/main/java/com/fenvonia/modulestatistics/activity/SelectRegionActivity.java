/*
 * Shows a grid of selectable areas fetched from StatisticService and opens an analysis screen for
 * the chosen one. onCreate binds views, builds the adapter and a non-scrolling three-column grid,
 * starts the fetch and registers the item-click handler. The response is filtered and ordered by
 * the fixed areaCodeList before it reaches the adapter. Tapping an area opens AreaAnalysisActivity
 * with its code, name and admin id list, while tapping tv_shanghai opens CitywideAnalysisActivity.
 * Both paths go through showType, which hands the adapter the selected code (null for the citywide
 * case) and resets tvShanghai's highlight.
 */
package com.fenvonia.modulestatistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.adapter.AreaAdapter;
import com.fenvonia.modulestatistics.bean.ListAreaCodeV2Bean;
import com.fenvonia.modulestatistics.constant.StatisticService;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择地区列表
 */

public class SelectRegionActivity extends BaseActivity {

    /**
     * Acts as both filter and display order for the grid: onNext keeps only response entries whose
     * area code appears here, in this array's order.
     */
    private static final String[] areaCodeList = new String[]{"310115", "310101", "310104", "310105", "310106", "310107", "310109", "310110", "310112", "310113", "310114", "310116", "310117", "310118", "310120", "310230"};
    @BindView(R2.id.tv_return)
    TextView tvReturn;
    @BindView(R2.id.tv_selected_area)
    TextView tvSelectedArea;
    @BindView(R2.id.tv_shanghai_title)
    TextView tvShanghaiTitle;
    @BindView(R2.id.tv_shanghai)
    TextView tvShanghai;
    @BindView(R2.id.ll_shanghai)
    LinearLayout llShanghai;
    @BindView(R2.id.tv_select_area)
    TextView tvSelectArea;
    @BindView(R2.id.rv_select_area)
    RecyclerView rvSelectArea;
    private StatisticService statisticService;
    private AreaAdapter areaAdapter;

    private GridLayoutManager gridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_region);
        ButterKnife.bind(this);
        statisticService = HttpMethod.getInstance(this).create(StatisticService.class);
        areaAdapter = new AreaAdapter(this);
        // Three columns, with vertical scrolling turned off so the RecyclerView itself never
        // scrolls.
        gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvSelectArea.setAdapter(areaAdapter);
        rvSelectArea.setLayoutManager(gridLayoutManager);
        listAreaCodeV2();

        rvSelectArea.addOnItemTouchListener(new OnRecyclerItemClickListener(rvSelectArea) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                AreaAdapter.AreaAdapterViewHolder areaAdapterViewHolder = (AreaAdapter.AreaAdapterViewHolder) vh;
                tvSelectedArea.setText("当前：上海市  " + areaAdapterViewHolder.areaCodePsoListDTO.getAreaName());
                Intent intent = new Intent(SelectRegionActivity.this, AreaAnalysisActivity.class);
                // The holder's areaCode, areaName and adminIdList travel as extras under these
                // same keys.
                intent.putExtra("areaCode", areaAdapterViewHolder.areaCode);
                intent.putExtra("areaName", areaAdapterViewHolder.areaName);
                intent.putStringArrayListExtra("adminIdList", (ArrayList<String>) areaAdapterViewHolder.adminIdList);
                SelectRegionActivity.this.startActivity(intent);
                // Runs after the screen is launched, marking the tapped code as selected in the
                // adapter and clearing tvShanghai's highlight.
                showType(areaAdapterViewHolder.areaCode);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    private void listAreaCodeV2() {
        // The call runs on the io scheduler and its results arrive on the main thread, so onNext
        // can touch views and the adapter directly.
        Subscription sub = statisticService.listAreaCodeV2(new Object()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListAreaCodeV2Bean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure only shows a short toast, and the grid stays as it was.
                        Toast.makeText(SelectRegionActivity.this, "获取地区列表失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(ListAreaCodeV2Bean listAreaCodeV2Bean) {
                        // A response whose result code is not "00" is ignored silently, leaving
                        // the grid unchanged.
                        if ("00".equals(listAreaCodeV2Bean.getResultCd())) {
                            if (listAreaCodeV2Bean.getAreaCodePsoList() != null && !listAreaCodeV2Bean.getAreaCodePsoList().isEmpty()) {
                                List<ListAreaCodeV2Bean.AreaCodePsoListDTO> list = new ArrayList<>();
                                // The outer loop over areaCodeList sets the order, and the inner
                                // break takes the first matching entry for each code. Duplicates
                                // in the response therefore appear once, and codes the response
                                // lacks are skipped. Example: a response listing "310101" and then
                                // "310115" yields "310115" first and "310101" second.
                                for (String areaCode : areaCodeList) {
                                    for (ListAreaCodeV2Bean.AreaCodePsoListDTO areaCodePsoListDTO : listAreaCodeV2Bean.getAreaCodePsoList()) {
                                        if (areaCode.equals(areaCodePsoListDTO.getAreaCode())) {
                                            list.add(areaCodePsoListDTO);
                                            break;
                                        }
                                    }
                                }
                                areaAdapter.setList(list, null);
                            } else {
                                // A null or empty list hides both the heading and the grid instead
                                // of showing an empty grid.
                                tvSelectArea.setVisibility(View.GONE);
                                rvSelectArea.setVisibility(View.GONE);
                            }
                        }
                    }
                });
        // The subscription is added to the compositeSubscription inherited from BaseActivity.
        compositeSubscription.add(sub);
    }

    @OnClick(R2.id.tv_return)
    public void onTvReturnClicked() {
        finish();
    }

    @OnClick(R2.id.tv_shanghai)
    public void onTvShanghaiClicked() {
        // The label drops any area name, leaving only the fixed prefix.
        tvSelectedArea.setText("当前：上海市  ");
        // showType must come before the next two lines: it deselects tvShanghai and sets its
        // colorText6 text, which those lines then override to the selected state.
        showType(null);
        tvShanghai.setSelected(true);
        tvShanghai.setTextColor(getResources().getColor(R.color.colorWhite));
        // NoDoubleClickUtils gates only the opening of the new screen; the label and highlight
        // update on every tap.
        if (!NoDoubleClickUtils.isDoubleClick())
            startActivity(new Intent(this, CitywideAnalysisActivity.class));
    }


    /**
     * Sets code as the adapter's selected area (null on the citywide path) and resets tvShanghai
     * to unselected with colorText6 text.
     */
    private void showType(String code) {
        areaAdapter.setSelectedAreaCode(code);
        tvShanghai.setSelected(false);
        tvShanghai.setTextColor(getResources().getColor(R.color.colorText6));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
