/*
 * Lists courses, each row showing the course name and a nested list of its lessons whose learning
 * count is null or "0". The nested list is built fresh on every bind: matching lessons are copied
 * into new beans with a numbered label, then handed to a new UnfinishedTeachingAdapter attached to
 * the row's inner RecyclerView. Elements are cast to
 * ListGatherAndTeachingRefBean.TeachingGatherVoListBean, so T must be that type.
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
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.ArrayList;
import java.util.List;

public class UnfinishedCourseAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    private List<T> list;

    public UnfinishedCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list){
        this.list=list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teaching_gather_volist, parent, false);
        return new UnfinishedCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnfinishedCourseViewHolder itemHolder = (UnfinishedCourseViewHolder) holder;
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean bean = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean) list.get(position);
        itemHolder.tvTeachingGatherName.setText("课程:"+bean.getTeachingGatherName());
        List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> newList=new ArrayList<>();
        // getTeachingVoList must be non-null here. The lesson number is i+1 in the full list, not
        // in the filtered one, so if only the lessons at indices 0 and 2 match, their labels read
        // 第1课时 and 第3课时 and each keeps its original number.
        for (int i = 0; i < bean.getTeachingVoList().size(); i++) {
            if (bean.getTeachingVoList().get(i).getCountLearning()==null || "0".equals(bean.getTeachingVoList().get(i).getCountLearning())){
                // Copies into a new bean so the label prefix is not written into the course's own
                // lesson objects; only plan name, learning count and reference id are carried
                // over.
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean=new ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                teachingVoListBean.setPlanName("       "+"第"+(i+1)+"课时："+bean.getTeachingVoList().get(i).getPlanName());
                teachingVoListBean.setCountLearning(bean.getTeachingVoList().get(i).getCountLearning());
                teachingVoListBean.setTeachingRefId(bean.getTeachingVoList().get(i).getTeachingRefId());
                newList.add(teachingVoListBean);
            }
        }
        // A new adapter and layout manager are created on each bind, so the inner list's expand or
        // collapse state starts over, collapsed, whenever the row is rebound.
        UnfinishedTeachingAdapter unfinishedTeachingAdapter=new UnfinishedTeachingAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        itemHolder.rvTeachingVolist.setAdapter(unfinishedTeachingAdapter);
        itemHolder.rvTeachingVolist.setLayoutManager(linearLayoutManager);
        unfinishedTeachingAdapter.setList(newList);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows; there is no footer row in this adapter.
        return list == null ? 0 : list.size();
    }

    public static class UnfinishedCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        UnfinishedCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
