/*
 * Shows one row per course, and each row holds a nested list of that course's unfinished lessons.
 * setList replaces the whole list and triggers a full refresh. onBindViewHolder filters the
 * course's lessons into new beans and hands them to a fresh UnfinishedTeachingAdapter inside the
 * row's own RecyclerView. The row count is zero until a list is set.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.bean.ListGatherAndTeachingRefBean;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedCourseAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    public UnfinishedCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_gather_volist, parent, false);

        return new UnfinishedCourseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnfinishedCourseViewHolder viewHolder = (UnfinishedCourseViewHolder) holder;

        // List elements are cast to the course bean type, so T must be that type at runtime or the
        // cast throws ClassCastException.
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean bean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean) list.get(position);

        viewHolder.tvTeachingGatherName.setText("课程:" + bean.getTeachingGatherName());
        List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> unfinishedTeachingList = new ArrayList<>();
        // A lesson counts as unfinished when its learning count is null or the string "0". The
        // number shown is the 1-based position among all lessons, not among the unfinished ones.
        // Example: counts "3", null, "0" give two rows numbered 2 and 3.
        for (int i = 0; i < bean.getTeachingVoList().size(); i++) {
            if (bean.getTeachingVoList().get(i).getCountLearning() == null || "0".equals(bean.getTeachingVoList().get(i).getCountLearning())) {
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean unfinishedTeachingBean = new ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                unfinishedTeachingBean.setPlanName("       第" + (i+1) + "课时：" + bean.getTeachingVoList().get(i).getPlanName());
                unfinishedTeachingBean.setCountLearning(bean.getTeachingVoList().get(i).getCountLearning());
                unfinishedTeachingBean.setTeachingRefId(bean.getTeachingVoList().get(i).getTeachingRefId());
                unfinishedTeachingList.add(unfinishedTeachingBean);
            }
        }

        // A new adapter and layout manager are built on every bind, so a recycled row never keeps
        // the previous course's lessons. It also means the nested list starts collapsed again each
        // time the row is bound.
        UnfinishedTeachingAdapter<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> adapter = new UnfinishedTeachingAdapter<>(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        viewHolder.rvTeachingVolist.setAdapter(adapter);
        viewHolder.rvTeachingVolist.setLayoutManager(layoutManager);

        adapter.setList(unfinishedTeachingList);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class UnfinishedCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(3004)
        TextView tvTeachingGatherName;
        @BindView(2824)
        RecyclerView rvTeachingVolist;

        UnfinishedCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
