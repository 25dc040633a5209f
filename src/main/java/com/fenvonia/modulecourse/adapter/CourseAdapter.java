/*
 * Shows a list of course-collection rows followed by one footer row that shows or hides a
 * load-more indicator. setList replaces the data and addMoreList appends a page. getItemCount adds
 * one for the footer, and getItemViewType treats the final position as that footer. Binding a
 * course row fills its text, a new badge, a cover image loaded with Glide and a paid tag, and
 * records ids and an access flag on the holder. setIsLoading redraws everything so the footer
 * picks up the new flag.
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
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;

import java.util.List;

/**
 * T is not checked: binding casts every element to GatherRefListBean, so a list of any other type
 * throws ClassCastException when a row is bound.
 */
public class CourseAdapter<T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1; // 最后一个item

    private List<T> mList;
    private Context mContext;

    /**
     * Starts true, so the footer shows its loading views until setIsLoading(false) is called.
     */
    private boolean isLoading = true;

    public CourseAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setList to have run first with a list that supports addAll, since mList is used
     * directly. The range starts at the old end: 10 items plus 5 new gives start 15-5=10 and count
     * 5, which pushes the footer from position 10 to 15.
     */
    public void addMoreList(List<T> list) {
        mList.addAll(list);
        notifyItemRangeInserted(mList.size()-list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is always the footer. With 3 courses, getItemCount is 4 and
        // position 3 maps to TYPE_FOOTER. With an empty but non-null list, the footer is the only
        // row.
        if (position+1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns only these two types, so neither branch leaves the holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
            holder = new CourseViewHolder(view);
        }else if(viewType == TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            holder = new FootViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case TYPE_ITEM:
                CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
                ListGatherRefBean.GatherRefListBean gatherRefListBean = (ListGatherRefBean.GatherRefListBean) mList.get(position);
                courseViewHolder.tvClassName.setText(gatherRefListBean.getClassNo());
                courseViewHolder.tvTeachingGatherName.setText(gatherRefListBean.getTeachingGatherName());

                if (gatherRefListBean.getUpdateTime() != null) {
                    // updateTime is parsed with parseLong before TimeUtil formats it, so a
                    // non-numeric string throws NumberFormatException. The null branch clears the
                    // text so a recycled row does not keep a previous time.
                    courseViewHolder.tvUpdateTime.setText(TimeUtil.getShortTime(Long.parseLong(gatherRefListBean.getUpdateTime())));
                } else {
                    courseViewHolder.tvUpdateTime.setText("");
                }

                // Only the exact string "1" shows the badge; null or any other value hides it.
                // Both branches set visibility, which resets recycled rows.
                if ("1".equals(gatherRefListBean.getIsNew())) {
                    courseViewHolder.ivIsnew.setVisibility(View.VISIBLE);
                }else {
                    courseViewHolder.ivIsnew.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(gatherRefListBean.getTeachingGatherImgId())) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.no_img).centerCrop();
                    // A resize query is appended to the image URL, asking for a copy 640 pixels
                    // wide. The placeholder shows while the image loads, and centerCrop fills the
                    // view.
                    Glide.with(mContext).load(gatherRefListBean.getTeachingGatherImgId() + "?x-oss-process=image/resize,w_640").apply(options).into(courseViewHolder.ivTeachingGatherImg);
                }else {
                    // With no image id the row gets a fixed fallback image instead of a Glide
                    // load.
                    courseViewHolder.ivTeachingGatherImg.setImageResource(R.mipmap.no_img_color);
                }

                // The paid tag shows only when isOpen is "2" and authorityTime is either null or
                // earlier than the current time. For example, isOpen "2" with a future
                // authorityTime hides the tag. When authorityTime is present it must be numeric,
                // or parseLong throws.
                if ("2".equals(gatherRefListBean.getIsOpen()) && (gatherRefListBean.getAuthorityTime() ==null || Long.parseLong(gatherRefListBean.getAuthorityTime()) < TimeUtil.getCurrentTimeInLong())) {
                    courseViewHolder.tvIsOpen.setVisibility(View.VISIBLE);
                    courseViewHolder.tvIsOpen.setText("付费");
                }else {
                    courseViewHolder.tvIsOpen.setVisibility(View.GONE);
                }

                // Uses the same condition as the tag above, so haveAuthority is false exactly when
                // the paid tag is visible.
                if ("2".equals(gatherRefListBean.getIsOpen()) && (gatherRefListBean.getAuthorityTime() ==null || Long.parseLong(gatherRefListBean.getAuthorityTime()) < TimeUtil.getCurrentTimeInLong())) {
                    courseViewHolder.haveAuthority = false;
                }else {
                    courseViewHolder.haveAuthority = true;
                }
                courseViewHolder. teachingGatherId = gatherRefListBean.getTeachingGatherId();
                courseViewHolder.classId = gatherRefListBean.getClassId();
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // The footer is sized and shown according to the current isLoading value.
                if (isLoading) {
                    footViewHolder.setVisibility(isLoading);
                }
                else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows and no footer; otherwise there is one extra row for the footer.
        return mList == null ? 0 : mList.size() +1;
    }


    /**
     * Redraws every row rather than only the footer, so the footer's bind reads the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * teachingGatherId, classId and haveAuthority are public and rewritten on every bind. Code
     * holding the holder can therefore read the current row's ids and access state without
     * touching the list.
     */
    public static class CourseViewHolder extends RecyclerView.ViewHolder{
        public String teachingGatherId;
        public String classId;
        public boolean haveAuthority;
        @BindView(R2.id.iv_teaching_gather_img)
        ImageView ivTeachingGatherImg;
        @BindView(R2.id.iv_isnew)
        ImageView ivIsnew;
        @BindView(R2.id.tv_teaching_gather_name)
        TextView tvTeachingGatherName;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_update_time)
        TextView tvUpdateTime;
        @BindView(R2.id.tv_is_open)
        TextView tvIsOpen;

        /**
         * ButterKnife.bind fills the annotated view fields, which onBindViewHolder relies on
         * before it sets any text.
         */
        CourseViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * To hide, it sets GONE and zero width and height; to show, it restores wrap-content
         * height and full width. Writing the params back makes the size change take effect.
         */
        public void setVisibility (boolean visibility){
            //设置item的布局参数
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (visibility) {
                //可见时，高度自适应，宽度占满
                layoutParams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                //不可见时，将宽高设置为0
                itemView.setVisibility(View.GONE);
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            itemView.setLayoutParams(layoutParams);
        }

    }
}
