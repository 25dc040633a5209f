/*
 * Lists a course's lessons as numbered rows, casting each element to
 * TeachingRefLearningBoListBean. setList swaps the data and redraws. Each bind writes a colored
 * ordinal and the plan name, both rendered from HTML, and shows or hides an unfinished marker. It
 * also stores the plan name, 1-based number and teaching ref id on the holder so code holding it
 * can read them.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListTeachingRefBean;

import java.util.List;

public class CourseListAdapter<T> extends RecyclerView.Adapter {

    private List<T> mList;
    private Context mContext;

    public CourseListAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_list, parent, false);
        return new CourseListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CourseListViewHolder courseListViewHolder = (CourseListViewHolder) holder;
        ListTeachingRefBean.TeachingRefLearningBoListBean teachingRefLearningBoListBean
                = (ListTeachingRefBean.TeachingRefLearningBoListBean) mList.get(position);

        // The color resource int is concatenated as a decimal string into the font tag. The number
        // is position plus one, so position 0 shows 1、.
        courseListViewHolder.tvCourseListNumber.setText(Html.fromHtml("<font color='"+mContext.getResources().getColor(R.color.colorText3)+"'>"+(position+1)+"、"+"</font>"));
        courseListViewHolder.tvCourseListName.setText(Html.fromHtml(teachingRefLearningBoListBean.getPlanName()));
        courseListViewHolder.planName = teachingRefLearningBoListBean.getPlanName();
        // Matches the visible ordinal, so the holder's number is 1-based like the text.
        courseListViewHolder.teachingNo = position+1;
        courseListViewHolder.  teachingRefId = teachingRefLearningBoListBean.getTeachingRefId();

        // A null or "0" learning count shows the unfinished marker; any other string hides it.
        // Both branches set visibility, which resets recycled rows.
        if (teachingRefLearningBoListBean.getCountLearning() == null || "0".equals(teachingRefLearningBoListBean.getCountLearning())) {
            courseListViewHolder.tvUnfinish.setVisibility(View.VISIBLE);
        }else {
            courseListViewHolder.tvUnfinish.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * The public fields are rewritten on each bind, so they always describe the row currently
     * shown.
     */
    public static class CourseListViewHolder extends RecyclerView.ViewHolder{
        public String planName;
        public int teachingNo;
        public String teachingRefId;
        @BindView(R2.id.tv_course_list_name)
        TextView tvCourseListName;
        @BindView(R2.id.tv_unfinish)
        TextView tvUnfinish;
        @BindView(R2.id.tv_course_list_number)
        TextView tvCourseListNumber;

        public CourseListViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
