/*
 * Shows one row per lesson with its label and class, and opens the lesson's document screen
 * through an ARouter route when a row is tapped. Its items are the relabelled lessons built by
 * MineUnfinishedCourseAdapter, and it splits that label back into a lesson number and a lesson
 * name.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherAndTeachingRefBean;

import java.util.List;

public class MineUnfinishedTeachingAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    /**
     * 构造函数
     *
     * @param context
     */
    public MineUnfinishedTeachingAdapter(Context context) {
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
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mine_teaching_volist, parent, false);
        return new UnfinishedTeachingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UnfinishedTeachingViewHolder teachingHolder = (UnfinishedTeachingViewHolder) holder;
        // Every element must be a TeachingVoListBean; any other element type fails the cast.
        ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean teachingVoListBean
                = (ListGatherAndTeachingRefBean.TeachingGatherVoListBean.TeachingVoListBean) list.get(position);
        //设置课时名称
        teachingHolder.tvPlanName.setText(teachingVoListBean.getPlanName());
        //设置班级名称
        teachingHolder.tvClassNo.setText("       班级：" + teachingVoListBean.getClassNo());
        //点击进入查看文档
        teachingHolder.llItemTeachingVolist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind sets a new listener that replaces the old one, so a recycled row opens
                // the lesson it now shows.
                String planNameStr = teachingVoListBean.getPlanName();
                // The number is the text between the first 第 and the first 课, and the name is
                // everything after the first full-width colon: 第3课时：Intro gives teachingNo 3 and
                // planName Intro. If the label has no 课, substring throws.
                String teachingNo = planNameStr.substring(planNameStr.indexOf("第") + 1, planNameStr.indexOf("课"));
                String planName = planNameStr.substring(planNameStr.indexOf("：") + 1); //课时名称
                // All three extras go to the route as strings, the lesson number included.
                ARouter.getInstance()
                        .build("/course/TeachFileActivity")
                        .withString("teachingRefId", teachingVoListBean.getTeachingRefId()) //课时ID
                        .withString("teachingNo", teachingNo) //课时编号
                        .withString("planName", planName) //课时名称
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class UnfinishedTeachingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_plan_name)
        TextView tvPlanName;
        @BindView(R2.id.tv_class_No)
        TextView tvClassNo;
        @BindView(R2.id.ll_item_teaching_volist)
        LinearLayout llItemTeachingVolist;

        public UnfinishedTeachingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
