/*
 * Shows each course group as a row with the group name and a nested list of its lessons whose
 * learning count is null or "0". On every bind, onBindViewHolder filters the group's lessons and
 * builds new lesson beans with numbered, indented names. It hands those beans to a fresh
 * TeachingVoListAdapter attached to the row's inner RecyclerView, and that adapter shows the first
 * two lessons behind an expand footer.
 */
package com.fenvonia.moduleregulation.adapter;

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

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.ArrayList;
import java.util.List;

public class TeachingGatherVoListAdapter<T> extends RecyclerView.Adapter {

    /**
     * Stored by reference. Elements must be ListGatherAndTeachingRefBean.TeachingGatherVoListBean,
     * because onBindViewHolder casts them to that type.
     */
    private List<T> list;
    private Context context;

    public TeachingGatherVoListAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_gather_volist, parent, false);
        return new TeachingGatherVoListAdapter.TeachingGatherVoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TeachingGatherVoListViewHolder viewHolder = (TeachingGatherVoListViewHolder) holder;
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean item = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean) this.list.get(position);
        viewHolder.tvTeachingGatherName.setText("课程:" + item.getTeachingGatherName());


        //回显课程
        List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> teachingVoListList = new ArrayList<>();
        // A lesson is kept only when its countLearning is null or exactly "0". The number comes
        // from the lesson's index in the full list, so gaps remain: if the second of three lessons
        // is dropped, the shown lessons are numbered 1 and 3. New beans are built, so the prefixed
        // names leave the source beans unchanged.
        for (int i = 0; i < item.getTeachingVoList().size(); i++) {
            if (item.getTeachingVoList().get(i).getCountLearning() == null || "0".equals(item.getTeachingVoList().get(i).getCountLearning())) {
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean = new ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                teachingVoListBean.setPlanName("       " + "第" + (i + 1) + "课时：" + item.getTeachingVoList().get(i).getPlanName());
                teachingVoListBean.setCountLearning(item.getTeachingVoList().get(i).getCountLearning());
                teachingVoListBean.setTeachingRefId(item.getTeachingVoList().get(i).getTeachingRefId());
                teachingVoListList.add(teachingVoListBean);
            }
        }

        // A new adapter and layout manager are made on every bind, so a rebound row's lesson list
        // always starts collapsed. setList runs after the adapter is attached, so its refresh
        // reaches the inner RecyclerView.
        TeachingVoListAdapter teachingVoListAdapter = new TeachingVoListAdapter<>(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        viewHolder.rvTeachingVolist.setAdapter(teachingVoListAdapter);
        viewHolder.rvTeachingVolist.setLayoutManager(linearLayoutManager);
        teachingVoListAdapter.setList(teachingVoListList);
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows.
        return this.list == null ? 0 : this.list.size();
    }

    public static class TeachingGatherVoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R2.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        TeachingGatherVoListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
