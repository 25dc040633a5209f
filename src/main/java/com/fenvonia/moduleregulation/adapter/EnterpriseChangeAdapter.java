/*
 * Lists unit activity entries, each with a formatted time, its content and an optional operator,
 * followed by one footer row whose load-more indicator setIsLoading shows or hides. Paging works
 * as in AuditRecordsAdapter. setList sets the first page and addMoreList appends before the
 * footer. getItemCount reserves index list.size() for the footer, and getItemViewType and
 * onBindViewHolder use that to pick the row kind. Items are cast to
 * ListUnitDynamicBean.UnitDynamicVoListBean.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;

import java.util.List;

/**
 * @description 单位动态适配器
 */
public class EnterpriseChangeAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    private List<T> list;

    public EnterpriseChangeAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The range starts at the old size. With 20 rows and 10 new ones, the start is 20 and the
     * count 10, which pushes the footer from 20 to 30. setList must have supplied a non-null list
     * first.
     */
    public void addMoreList(List<T> list) {/*不能使用notifyDataSetChanged(),否则无法显示动画*/
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    private static final int TYPE_ITEM = 0;//正常item
    private static final int TYPE_FOOTER = 1;//上拉item

    @Override
    public int getItemViewType(int position) {
        // With n records the count is n+1, so position n is the footer; an empty list shows only
        // the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_enterprise_change, parent, false);
            return new EnterpriseChangeViewHolder(layout);
        } else if (viewType == TYPE_FOOTER) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(layout);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_ITEM:

                EnterpriseChangeViewHolder enterpriseChangeViewHolder = (EnterpriseChangeViewHolder) holder;
                ListUnitDynamicBean.UnitDynamicVoListBean unitDynamicVoListBean = (ListUnitDynamicBean.UnitDynamicVoListBean) list.get(position);
                // createTime must parse as a long for TimeUtil.getShortTime; non-numeric text
                // throws NumberFormatException during the bind.
                enterpriseChangeViewHolder.tvCreateTime.setText(TimeUtil.getShortTime(Long.parseLong(unitDynamicVoListBean.getCreateTime())));
                enterpriseChangeViewHolder.tvContent.setText(unitDynamicVoListBean.getContent());
                // A null operator hides the line with GONE. The visible branch also sets VISIBLE,
                // so a recycled row that was hidden before shows again.
                if (unitDynamicVoListBean.getOperator() != null){
                    enterpriseChangeViewHolder.tvOperator.setText("操作人："+unitDynamicVoListBean.getOperator());
                    enterpriseChangeViewHolder.tvOperator.setVisibility(View.VISIBLE);
                }else {
                    enterpriseChangeViewHolder.tvOperator.setVisibility(View.GONE);
                }


                break;
            case TYPE_FOOTER:

                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // true shows the load-more row and false collapses it; the flag changes only
                // through setIsLoading, which rebinds.
                footViewHolder.setVisibility(isLoading); //隐藏或显示特定的View(见具体实现)

                break;
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // A null list yields no rows and no footer.
            return list.size() + 1; /*addFooterview*/
        }
    }

    public static class EnterpriseChangeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_operator)
        TextView tvOperator;


        public EnterpriseChangeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Both branches set size and visibility because footer holders are reused. Hiding gives 0
         * by 0 plus GONE, and showing restores full width and wrapped height.
         */
        public void setVisibility(boolean isVisibility) {
            //通常情况用来改变“上拉加载”这事件，以显示正在加载的画面或消失画面
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisibility) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * 用来决定是否显示上拉加载的标识
     */
    private boolean isLoading = true;

    /**
     * 决定是否显示 正在加载更多
     *
     * @param isLoading
     */
    public void setIsLoading(boolean isLoading) {
        // Rebinds all rows so the footer picks up the new flag.
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

}
