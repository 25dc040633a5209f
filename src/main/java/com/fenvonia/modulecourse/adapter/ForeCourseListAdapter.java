/*
 * Lists upcoming lessons, numbered to continue after the lessons already released. setList takes
 * the list and the released count together and redraws. Each row shows the number releaseSize +
 * position + 1, the plan name, and either a formatted release time or a fixed coming-soon label.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;

import java.util.List;

public class ForeCourseListAdapter<T> extends RecyclerView.Adapter {

    private List<T> mList;
    private Context mContext;

    /**
     * The number of lessons listed before this one, used to offset the numbering. With releaseSize
     * 5, position 0 shows 6、.
     */
    private int releaseSize;

    public ForeCourseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list, int releaseSize) {
        mList = list;
        this.releaseSize = releaseSize;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fore_course_list, parent, false);
        return new ForeCourseListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ForeCourseListAdapterViewHolder foreCourseListViewHolder = (ForeCourseListAdapterViewHolder) holder;
        ListTeachingRefBean.TeachingRefLearningBoListBean teachingRefLearningBoListBean
                = (ListTeachingRefBean.TeachingRefLearningBoListBean) mList.get(position);

        foreCourseListViewHolder.tvForePlanNumber.setText((releaseSize + position+1)+"、");
        foreCourseListViewHolder.tvForePlanName.setText(teachingRefLearningBoListBean.getPlanName());
        // Empty, null and the literal text "null" all fall through to the coming-soon label. Any
        // other value must be numeric, or parseLong throws.
        if (!TextUtils.isEmpty(teachingRefLearningBoListBean.getSendTime()) && !"null".equals(teachingRefLearningBoListBean.getSendTime())) {
            foreCourseListViewHolder.tvForeUpdateTime.setText("发布时间："+TimeUtil.getShortTime(Long.parseLong(teachingRefLearningBoListBean.getSendTime())));
        }else {
            foreCourseListViewHolder.tvForeUpdateTime.setText("发布时间：敬请期待");
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    public static class ForeCourseListAdapterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R2.id.tv_fore_update_time)
        TextView tvForeUpdateTime;
        @BindView(R2.id.tv_fore_plan_name)
        TextView tvForePlanName;
        @BindView(R2.id.tv_fore_plan_number)
        TextView tvForePlanNumber;

        public ForeCourseListAdapterViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
