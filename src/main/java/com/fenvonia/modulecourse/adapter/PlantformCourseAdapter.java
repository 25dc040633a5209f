/*
 * Shows platform courses in a RecyclerView, with one load-more footer after the last course.
 * setList replaces the data, addMoreList appends a page, and setIsLoading shows or collapses the
 * footer. getItemViewType marks the last position as the footer, and the create and bind methods
 * pick the layout and the way each type is filled. Binding casts every element to
 * ListPlatformGatherBean, so the list must hold that type.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListPlatformGatherReturnBean;

import java.util.List;

/**
 * @Description 平台课程adapter
 */
public class PlantformCourseAdapter<T> extends RecyclerView.Adapter {

    /**
     * These row types are returned by getItemViewType and switched on when holders are created and
     * bound.
     */
    private static final int TYPE_ITEM = 0;//普通Item View
    private static final int TYPE_FOOTER = 1;//底部FootView

    private Context context;
    private List<T> list;
    /**
     * Starts true, so the footer shows until setIsLoading(false) collapses it.
     */
    private boolean isLoading = true;


    public PlantformCourseAdapter(Context context) {
        this.context = context;
    }

    /**
     * 初始列表
     */
    public void setList(List<T> list) {
        // The list is kept by reference, not copied, so addMoreList appends into the caller's list
        // object.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 更多列
     */
    public void addMoreList(List<T> list) {
        // setList must have been called first, or this.list is null here. Example: 10 rows plus 5
        // more gives position 15 - 5 = 10 for notifyItemRangeInserted.
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 courses, getItemCount is 11, so position 10 is the footer and positions 0 to 9
        // are courses.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为footerView
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        switch (viewType) {
            case TYPE_ITEM://创建 TYPE_ITEM 视图
                // Passing attachToRoot as false lets RecyclerView attach the row itself, while the
                // row still gets the parent's layout params.
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_plantform_course, parent, false);
                holder = new CourseViewHolder(view);
                break;
            case TYPE_FOOTER://创建 TYPE_FOOTER视图
                view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_foot_refresh, parent, false);
                holder = new FootViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_ITEM:
                CourseViewHolder courseHolder = (CourseViewHolder) holder;
                // list.get is reached only for positions before the footer, so the index stays
                // within the list.
                ListPlatformGatherReturnBean.ListPlatformGatherBean bean =
                        (ListPlatformGatherReturnBean.ListPlatformGatherBean) list.get(position);
                courseHolder.tvTeachingGatherName.setText(bean.getTeachingGatherName());
                // Collected is the string "1"; any other value, null included, hides the label.
                if ("1".equals(bean.getCollected())) {
                    //收藏
                    courseHolder.tvIsCollected.setVisibility(View.VISIBLE);
                } else {
                    //未收藏
                    courseHolder.tvIsCollected.setVisibility(View.GONE);
                }
                // A non-empty image id is used as a URL with a resize query for width 640, and
                // no_img shows while it loads. An empty or null id shows no_img_color instead.
                if (!TextUtils.isEmpty(bean.getTeachingGatherImgId())) {
                    //判断课程图片是否为空，为空设置成本地默认图片
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.no_img)
                            .centerCrop();
                    //课程图片
                    Glide.with(context).load(bean.getTeachingGatherImgId() + "?x-oss-process=image/resize,w_640")
                            .apply(options)
                            .into(courseHolder.ivTeachingGatherImg);
                } else {
                    //课程图片
                    courseHolder.ivTeachingGatherImg.setImageResource(R.mipmap.no_img_color);
                }

                //课程id
                courseHolder.teachingGatherId = bean.getTeachingGatherId();
                //课程收藏状态
                courseHolder.collected = bean.getCollected();
                break;
            case TYPE_FOOTER:
                FootViewHolder footHolder = (FootViewHolder) holder;
                // The footer is shown while isLoading is true and collapsed otherwise.
                if (isLoading) {
                    footHolder.setVisibility(isLoading);
                } else {
                    footHolder.setVisibility(isLoading);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With no list there are 0 rows, not even the footer; an empty list gives 1 row, the
        // footer alone.
        if (list == null) {
            return 0;
        }
        return list.size() + 1;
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
         * Hiding pairs GONE with zero width and height, so the row takes no space; showing
         * restores wrap-content height and full width. setLayoutParams applies the changed sizes.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            itemView.setLayoutParams(param);
        }
    }

    /**
     * teachingGatherId and collected are overwritten on each bind, so they hold the course most
     * recently bound into this row.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_teaching_gather_img)
        ImageView ivTeachingGatherImg;
        @BindView(R2.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R2.id.tv_is_collected)
        TextView tvIsCollected;

        //课程id
        public String teachingGatherId;
        //课程收藏状态，"1"为已收藏
        public String collected;

        CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebinds every row, not only the footer, since the flag is read only when the footer binds.
     */
    public void setIsLoading(boolean loading) {
        isLoading = loading;
        notifyDataSetChanged();
    }
}
