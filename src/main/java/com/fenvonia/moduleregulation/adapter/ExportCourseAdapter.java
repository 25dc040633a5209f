/*
 * Shows courses for export, each with a thumbnail, name, class, update time and a checkbox whose
 * state comes from a list of selected positions. setList and setSelectionIndexList each replace
 * their data and rebind all rows. The adapter sets no click listener, so the checked state follows
 * whatever selection list was last passed in. Items are cast to
 * ListGatherRefForSCBean.GatherRefVoListBean.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListGatherRefForSCBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 导出课程适配器
 */
public class ExportCourseAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    private List<T> list;

    /**
     * 当前选中的下标
     */
    private List<Integer> selectionIndexList = new ArrayList<>();

    public ExportCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectionIndexList(List<Integer> selectionIndexList) {
        // The caller's list is kept by reference, so later changes to it show on the next rebind.
        this.selectionIndexList = selectionIndexList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_export_course, parent, false);
        return new ExportCourseViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExportCourseViewHolder exportCourseViewHolder = (ExportCourseViewHolder) holder;
        ListGatherRefForSCBean.GatherRefVoListBean gatherRefVoListBean = (ListGatherRefForSCBean.GatherRefVoListBean) list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The image model is the id string from the bean. The no_img placeholder shows while
        // loading, and the loaded image is center-cropped.
        Glide.with(context).load(gatherRefVoListBean.getTeachingGatherImgId()).apply(options).into(exportCourseViewHolder.ivTeachingImg);

        exportCourseViewHolder.tvCourseName.setText(gatherRefVoListBean.getTeachingGatherName());
        exportCourseViewHolder.tvClassName.setText(gatherRefVoListBean.getClassName());
        // updateTime must be numeric text for Long.parseLong.
        exportCourseViewHolder.tvUpdateTime.setText(TimeUtil.getShortTime(Long.parseLong(gatherRefVoListBean.getUpdateTime())));

        // contains boxes position to Integer and compares by value: with [0, 2], rows 0 and 2 are
        // checked. Every branch sets the checkbox, so recycled rows never keep an old tick.
        if (selectionIndexList.size() > 0){
            if (selectionIndexList.contains(position)){
                exportCourseViewHolder.cbSign.setChecked(true);
            }else {
                exportCourseViewHolder.cbSign.setChecked(false);
            }
        }else {
            exportCourseViewHolder.cbSign.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class ExportCourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.cb_sign)
        CheckBox cbSign;
        @BindView(R2.id.iv_teaching_img)
        ImageView ivTeachingImg;
        @BindView(R2.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_update_time)
        TextView tvUpdateTime;

        public ExportCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
