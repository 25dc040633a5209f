/*
 * Lists courses, each with a nested list of only those of its lessons that nobody is learning. For
 * each course row, binding filters the course's lessons, relabels each kept lesson with its
 * original lesson number, and hands the result to a fresh MineUnfinishedTeachingAdapter. That
 * adapter splits the label apart again when a lesson is tapped, so both classes share the label
 * format.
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

public class MineUnfinishedCourseAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    /**
     * 构造函数
     *
     * @param context
     */
    public MineUnfinishedCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param list
     */
    public void setList(List<T> list) {
        this.list = list;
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
        UnfinishedCourseViewHolder courseHolder = (UnfinishedCourseViewHolder) holder;

        // Each element must be a TeachingGatherVoListBean with a non-null lesson list; any other
        // element type fails the cast.
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean teachingGroup = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean) list.get(position);
        courseHolder.tvTeachingGatherName.setText("课程:" + teachingGroup.getTeachingGatherName());
        List<ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean> newTeachingVoList = new ArrayList<>(); //新建用来重新设置课时名称和班级名称
        //只保留学习人数为空或为0的课时
        for (int j = 0; j < teachingGroup.getTeachingVoList().size(); j++) {
            // A lesson is kept when its learning count is null or the string "0".
            if (teachingGroup.getTeachingVoList().get(j).getCountLearning() == null || "0".equals(teachingGroup.getTeachingVoList().get(j).getCountLearning())) {
                // A new bean is built instead of editing the original, so binding the same row
                // again never adds the prefix twice.
                ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean newTeachingBean = new ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean();
                // The number is the lesson's place in the full list, not among the kept lessons:
                // if only the lessons at indexes 0 and 2 are kept, they read 第1课时 and 第3课时. The 第,
                // the 课 and the full-width colon are the markers MineUnfinishedTeachingAdapter
                // splits on.
                newTeachingBean.setPlanName("       第" + (j + 1) + "课时：" + teachingGroup.getTeachingVoList().get(j).getPlanName());
                newTeachingBean.setCountLearning(teachingGroup.getTeachingVoList().get(j).getCountLearning());
                newTeachingBean.setTeachingRefId(teachingGroup.getTeachingVoList().get(j).getTeachingRefId());
                newTeachingBean.setClassNo(teachingGroup.getTeachingVoList().get(j).getClassNo());
                newTeachingVoList.add(newTeachingBean);
            }
        }
        // A new child adapter and layout manager are made on every bind, so a recycled row never
        // shows another course's lessons.
        MineUnfinishedTeachingAdapter teachingAdapter = new MineUnfinishedTeachingAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        courseHolder.rvTeachingVolist.setAdapter(teachingAdapter);
        courseHolder.rvTeachingVolist.setLayoutManager(linearLayoutManager);
        teachingAdapter.setList(newTeachingVoList);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class UnfinishedCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R2.id.rv_teaching_volist)
        RecyclerView rvTeachingVolist;

        UnfinishedCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
