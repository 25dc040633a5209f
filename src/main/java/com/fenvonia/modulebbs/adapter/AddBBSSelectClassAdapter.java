/*
 * Shows one row per class, printing each class's number and storing its id and number on the row's
 * holder. The list type is generic, but onBindViewHolder casts every element to
 * ListClassBean.DataBean, so callers must pass a list of those.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.bean.ListClassBean;

import java.util.List;

public class AddBBSSelectClassAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference; null means no rows.
     */
    private List<T> list;

    public AddBBSSelectClassAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_bbs_select_class, parent, false);
        return new AddBBSSelectClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AddBBSSelectClassViewHolder addBBSSelectClassViewHolder = (AddBBSSelectClassViewHolder) holder;
        // A ClassCastException here means the list holds something other than
        // ListClassBean.DataBean.
        ListClassBean.DataBean dataBean = (ListClassBean.DataBean) list.get(position);
        addBBSSelectClassViewHolder.tvClassName.setText(dataBean.getClassNo());
        // Kept on the holder so code that has a row's holder can read its class id and name
        // without the list; className holds the class number, the same text shown.
        addBBSSelectClassViewHolder.classId = dataBean.getClassId();
        addBBSSelectClassViewHolder.className = dataBean.getClassNo();
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return list == null ? 0 : list.size();
    }

    public static class AddBBSSelectClassViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        /**
         * Rewritten on each bind, so a recycled holder reflects the class of its current row.
         */
        public String classId;
        public String className;

        public AddBBSSelectClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(AddBBSSelectClassViewHolder.this, view);
        }
    }
}
