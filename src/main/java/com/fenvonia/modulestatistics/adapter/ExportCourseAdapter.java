/*
 * Lists courses for export, each with an image, course and class names, a short update time and a
 * check box. A box is ticked when its position appears in a caller-supplied selection list.
 * setList replaces the courses and setSelectionIndexList replaces the selection; both redraw all
 * rows. Nothing here writes to the selection.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListGatherRefForSCBean;

import java.util.ArrayList;
import java.util.List;

public class ExportCourseAdapter<T> extends RecyclerView.Adapter {
    private List<T> list;
    private Context context;
    /**
     * Holds adapter positions rather than items, so it matches the rows only while the list order
     * stays the same; it starts empty, so every box begins unchecked.
     */
    private List<Integer> selectionIndexList = new ArrayList();//保存选中的position 用以保持状态

    public ExportCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * The given list is kept as is and must not be null, since onBindViewHolder calls size() on
     * it.
     */
    public void setSelectionIndexList(List<Integer> selectionIndexList) {
        this.selectionIndexList = selectionIndexList;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_export_course, parent, false);
        return new ExportCourseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ExportCourseViewHolder exportCourseViewHolder = (ExportCourseViewHolder) holder;
        // Each item is cast to GatherRefVoListBean, so the list must hold only that type.
        ListGatherRefForSCBean.GatherRefVoListBean gatherRefVoListBean = (ListGatherRefForSCBean.GatherRefVoListBean) list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The placeholder shows until the course image has loaded.
        Glide.with(context).load(gatherRefVoListBean.getTeachingGatherImgId()).apply(options).into(exportCourseViewHolder.ivTeachingImg);
        exportCourseViewHolder.tvCourseName.setText(gatherRefVoListBean.getTeachingGatherName());
        exportCourseViewHolder.tvClassName.setText(gatherRefVoListBean.getClassName());
        // getUpdateTime must be a decimal number string, since Long.parseLong throws
        // NumberFormatException otherwise.
        exportCourseViewHolder.tvUpdateTime.setText(TimeUtil.getShortTime(Long.parseLong(gatherRefVoListBean.getUpdateTime())));
        // The checked state is written on every bind because holders are recycled. For example,
        // with selection [0, 2], position 2 is ticked and position 1 is unticked even if its
        // reused holder last showed a ticked row.
        if (selectionIndexList.size() > 0) {
            if (selectionIndexList.contains(position)) {
                exportCourseViewHolder.cbSign.setChecked(true);
            } else {
                exportCourseViewHolder.cbSign.setChecked(false);
            }
        } else {
            exportCourseViewHolder.cbSign.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows no rows.
        return list == null ? 0 : list.size();
    }

    public static class ExportCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_teaching_img)
        ImageView ivTeachingImg;
        @BindView(R2.id.tv_course_name)
        TextView tvCourseName;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R2.id.cb_sign)
        CheckBox cbSign;

        public ExportCourseViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
