/*
 * Shows the user's collected courses in a RecyclerView followed by one load-more footer row.
 * setList replaces the list, addMoreList appends a page, and setIsLoading expands or collapses the
 * footer. getItemCount is the list size plus one; the last position is the footer, and every
 * earlier position indexes the list directly. Each course row gets its name, formatted update time
 * and cover image, and the holder keeps the course id.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListCollectedGatherReturnBean;

import java.util.List;

public class CollectedCourseAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private List<T> list;
    private Context context;
    /**
     * True at start, so the footer shows expanded until setIsLoading(false) is called.
     */
    private boolean isLoading = true;

    public CollectedCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setList with a non-null list first. The list is held by reference, so this also
     * appends to the caller's list. For example, 20 items plus 10 reports inserts at positions 20
     * through 29 and moves the footer from 20 to 30.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the count is 1, so position 0 is the footer and no course rows show.
        // With 2 items, positions 0 and 1 are courses and 2 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_course, parent, false);
            return new CollectedCourseAdapter.CourseViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new CollectedCourseAdapter.FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                CollectedCourseAdapter.CourseViewHolder courseViewHolder = (CollectedCourseAdapter.CourseViewHolder) holder;
                // Elements are cast to ListCollectedGatherBean, so the list must hold that type.
                ListCollectedGatherReturnBean.ListCollectedGatherBean collectedGatherBean = (ListCollectedGatherReturnBean.ListCollectedGatherBean) list.get(position);
                courseViewHolder.tvTeachingGatherName.setText(collectedGatherBean.getTeachingGatherName());
                // Every collected item's update time must be a numeric string; null or non-numeric
                // text makes parseLong throw NumberFormatException.
                courseViewHolder.tvUpdateTime.setText(TimeUtil.getShortTime(Long.parseLong(collectedGatherBean.getUpdateTime())));

                if (!TextUtils.isEmpty(collectedGatherBean.getTeachingGatherImgId())) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.no_img)
                            .centerCrop();
                    // Requests a 640-pixel-wide resized image, with the placeholder shown while it
                    // loads and centerCrop filling the view.
                    Glide.with(context)
                            .load(collectedGatherBean.getTeachingGatherImgId()+"?x-oss-process=image/resize,w_640")
                            .apply(options)
                            .into(courseViewHolder.ivTeachingGatherImg);
                } else {
                    // An empty or null image id skips loading and shows a fixed fallback.
                    courseViewHolder.ivTeachingGatherImg.setImageResource(R.mipmap.no_img_color);
                }

                // Stored so code holding the holder can find the course id without the list.
                courseViewHolder.teachingGatherId = collectedGatherBean.getTeachingGatherId();
                break;
            case TYPE_FOOTER:
                CollectedCourseAdapter.FootViewHolder footViewHolder = (CollectedCourseAdapter.FootViewHolder) holder;
                // The footer is expanded while loading and collapsed to zero size otherwise.
                if (isLoading) {
                    footViewHolder.setVisibility(isLoading);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size() + 1;
    }

    /**
     * Rebinds every row, not just the footer.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }


    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_teaching_gather_img)
        ImageView ivTeachingGatherImg;
        @BindView(R2.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R2.id.tv_update_time)
        TextView tvUpdateTime;

        public String teachingGatherId;
        CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Setting GONE together with a 0×0 size makes the footer take no space. The cast requires
         * RecyclerView.LayoutParams on the row.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                p.height = 0;
                p.width = 0;
            }
            itemView.setLayoutParams(p);
        }
    }
}
