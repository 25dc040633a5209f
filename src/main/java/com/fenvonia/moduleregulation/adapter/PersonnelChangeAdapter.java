/*
 * Shows a pageable feed of unit change records, one row per record plus a trailing load-more
 * footer row. setList gives the first page, addMoreList appends into that same list, and
 * setIsLoading shows or collapses the footer. Each row shows the member name, a time, the content
 * and, when present, the operator. createTime must be a decimal number string, because it goes
 * through Long.parseLong before TimeUtil.getShortTime formats it.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListUnitDynamicBean;

import java.util.List;

public class PersonnelChangeAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0; //普通Item View
    private static final int TYPE_FOOTER = 1; //底部FootView

    private Context context;
    private List<T> list;
    /**
     * Starts true, so the footer shows until setIsLoading(false) is called; it is read only when
     * the footer row is bound.
     */
    private boolean isLoading = true; //是否显示加载更多

    /**
     * 构造函数
     *
     * @param context
     */
    public PersonnelChangeAdapter(Context context) {
        this.context = context;
    }

    /**
     * 首次加载数据
     *
     * @param list
     */
    public void setList(List<T> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * 加载更多追加数据
     *
     * @param data
     */
    public void addMoreList(List<T> data) {
        // Requires setList to have been called first with a list that accepts addAll.
        this.list.addAll(data);
        // The inserted range starts at the old size: 20 records plus 10 inserts positions 20 to
        // 29, and the footer moves from position 20 to 30.
        notifyItemRangeInserted(list.size() - data.size(), data.size()); //局部刷新RecyclerView
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position: 5 records give a count of 6, with the footer at
        // position 5.
        if (position + 1 == getItemCount()) { //判断是否是最后一个Item
            return TYPE_FOOTER; //底部FootView
        } else {
            return TYPE_ITEM; //普通Item View
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personnel_change, parent, false);
            return new PersonnelChangeViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_ITEM) {
            PersonnelChangeViewHolder changeHolder = (PersonnelChangeViewHolder) holder;

            // Every element that is not the footer must be a UnitDynamicVoListBean.
            ListUnitDynamicBean.UnitDynamicVoListBean data = (ListUnitDynamicBean.UnitDynamicVoListBean) list.get(position);
            //设置名字
            String memberName = data.getMemberName();
            // Both null and the literal text "null" count as no name and leave tvName empty.
            if (memberName == null || "null".equals(memberName)) {
                //留空
                changeHolder.tvName.setText("");
            } else {
                changeHolder.tvName.setText(memberName);
            }
            //设置时间
            changeHolder.tvCreateTime.setText(TimeUtil.getShortTime(Long.parseLong(data.getCreateTime())));
            //设置内容
            changeHolder.tvContent.setText(data.getContent());
            //设置操作人
            if (data.getOperator() != null) {
                // Both branches set the visibility because holders are recycled; a row reused from
                // a record that had an operator would otherwise keep showing it.
                changeHolder.tvOperator.setVisibility(View.VISIBLE);
                changeHolder.tvOperator.setText("操作人：" + data.getOperator());
            } else {
                changeHolder.tvOperator.setVisibility(View.GONE);
            }
        } else if (viewType == TYPE_FOOTER) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Both branches pass isLoading straight through: true restores the footer's size and
            // shows it, and false hides it and shrinks it to zero.
            if (isLoading) {
                footHolder.setVisibility(isLoading);
            } else {
                footHolder.setVisibility(isLoading);
            }
        }
    }

    /**
     * A null list shows nothing, not even the footer; a non-null list always gets one extra row
     * for the footer.
     */
    @Override
    public int getItemCount() {
        //添加一个加载更多Item
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * Redraws every row so the footer is rebound with the new flag.
     */
    public void setIsLoading(boolean loading) {
        this.isLoading = loading;
        notifyDataSetChanged();
    }

    public static class PersonnelChangeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R2.id.tv_content)
        TextView tvContent;
        @BindView(R2.id.tv_operator)
        TextView tvOperator;

        public PersonnelChangeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setVisibility(boolean isVisible) {
            // The cast holds because the view was inflated with the RecyclerView as its parent, so
            // it carries RecyclerView layout params.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
                    .getLayoutParams(); //取控件当前的布局参数
            if (isVisible) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT; //控件的高强制设置为WRAP_CONTENT
                param.width = RecyclerView.LayoutParams.MATCH_PARENT; //控件的宽强制设置为MATCH_PARENT
                itemView.setVisibility(View.VISIBLE); //设置控件可见
            } else {
                // Besides GONE, width and height are set to zero so the collapsed footer slot
                // takes up no room.
                itemView.setVisibility(View.GONE); //设置控件不可见
                param.height = 0; //设置控件高度为0
                param.width = 0; //设置控件宽度为0
            }
            // Writing the params back makes the new size take effect on the next layout.
            itemView.setLayoutParams(param);
        }
    }
}
