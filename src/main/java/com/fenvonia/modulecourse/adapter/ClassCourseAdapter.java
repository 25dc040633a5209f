/*
 * Lists a class's courses as cards, one row per list element with no header or footer. setList
 * replaces the list and addMoreList appends a page. onBindViewHolder fills each card from a
 * GatherRefListBean, sizes the cover to half the computed card width, loads it with Glide and
 * marks paid courses whose access is missing or expired. The holder also receives the course id,
 * the class id and an authority flag, so code holding it can read them later. The screen width is
 * read once from the display and then cached in preferences.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListGatherRefBean;

import java.util.List;

public class ClassCourseAdapter<T> extends RecyclerView.Adapter {

    private List<T> list;
    private Context context;

    public ClassCourseAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires setList with a non-null list first. New elements land after the old ones; for
     * example, 8 existing plus 4 new are reported as inserted at positions 8 through 11.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_course, parent, false);
        return new CourseViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
        ListGatherRefBean.GatherRefListBean gatherRefListBean = (ListGatherRefBean.GatherRefListBean) list.get(position);
        courseViewHolder.tvClassName.setText(gatherRefListBean.getClassNo());
        courseViewHolder.tvTeachingGatherName.setText(gatherRefListBean.getTeachingGatherName());
        // Skipped when null; otherwise the update time must parse as a long, or parseLong throws
        // NumberFormatException.
        if (null != gatherRefListBean.getUpdateTime()) {
            courseViewHolder.tvUpdateTime.setText(TimeUtil.getShortTime(Long.parseLong(gatherRefListBean.getUpdateTime())));
        }

        // Only the exact string "1" shows the new marker; null or any other value hides it.
        if ("1".equals(gatherRefListBean.getIsNew())) {
            courseViewHolder.ivIsnew.setVisibility(View.VISIBLE);
        }else {
            courseViewHolder.ivIsnew.setVisibility(View.GONE);
        }

        WindowManager wm;
        DisplayMetrics dm ;
        int screenWidth;
        // A stored 0 means no width is cached yet. In that case context must be a BaseActivity for
        // the cast, and the measured pixel width is saved so later binds skip the display query.
        if (PreferencesUtils.getInt(context, "screenWidth", 0)==0) {
            wm = ((BaseActivity) context).getWindowManager();
            dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            screenWidth = dm.widthPixels;
            PreferencesUtils.putInt(context, "screenWidth", screenWidth);
        }else {
            screenWidth = PreferencesUtils.getInt(context, "screenWidth", 0);
        }

        int width;
        // Tablets get half the screen per card. For example, a 1080-pixel screen with dp2px(40)
        // returning 120 gives 420 on a tablet and 960 on a phone.
        if (SizeUtil.isTabletDevice()){
            width = screenWidth/2 - SizeUtil.dp2px(40);
            // Copies the card's current size into new RelativeLayout params and adds 4dp margins
            // on every side.
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(courseViewHolder.cvCourse.getLayoutParams());
            params.setMargins(SizeUtil.dp2px(4),SizeUtil.dp2px(4),SizeUtil.dp2px(4),SizeUtil.dp2px(4));
            courseViewHolder.cvCourse.setLayoutParams(params);
        }else {
            width = screenWidth - SizeUtil.dp2px(40);
        }
        ViewGroup.LayoutParams params = courseViewHolder.ivTeachingGatherImg.getLayoutParams();
        // Height is half the width, keeping a 2:1 cover; a width of 960 gives 480.
        params.height = width / 2;
        courseViewHolder.ivTeachingGatherImg.setLayoutParams(params);

        if (!TextUtils.isEmpty(gatherRefListBean.getTeachingGatherImgId())) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            // The appended query asks the image server for a 1440-pixel-wide resize. The
            // placeholder shows until loading finishes, and centerCrop fills the fixed-height
            // view.
            Glide.with(context)
                    .load(gatherRefListBean.getTeachingGatherImgId()+"?x-oss-process=image/resize,w_1440")
                    .apply(options)
                    .into(courseViewHolder.ivTeachingGatherImg);
        } else {
            // An empty or null image id shows a fixed fallback image and makes no request.
            courseViewHolder.ivTeachingGatherImg.setImageResource(R.mipmap.no_img_color);
        }

        // The label shows only when isOpen is "2" and the authority time is missing or already
        // earlier than now. For example, isOpen "2" with a future authority time hides it, and
        // isOpen "1" always hides it. A non-numeric authority time throws.
        if ("2".equals(gatherRefListBean.getIsOpen())&&(gatherRefListBean.getAuthorityTime() == null||Long.parseLong(gatherRefListBean.getAuthorityTime())<TimeUtil.getCurrentTimeInLong())) {
            courseViewHolder.tvIsOpen.setVisibility(View.VISIBLE);
            courseViewHolder.tvIsOpen.setText("付费");
        }else {
            courseViewHolder.tvIsOpen.setVisibility(View.GONE);
        }

        // Repeats the label test, so haveAuthority is false exactly when the label is shown.
        if ("2".equals(gatherRefListBean.getIsOpen())&&(gatherRefListBean.getAuthorityTime() == null||Long.parseLong(gatherRefListBean.getAuthorityTime())<TimeUtil.getCurrentTimeInLong())) {
            courseViewHolder.haveAuthority = false;
        }else {
            courseViewHolder.haveAuthority = true;
        }
        courseViewHolder.teachingGatherId = gatherRefListBean.getTeachingGatherId();
        courseViewHolder.classId = gatherRefListBean.getClassId();

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }


    public static class CourseViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R2.id.cv_course)
        CardView cvCourse;
        /**
         * Copied from the bound element so code holding the holder can identify the course and
         * class without the list.
         */
        public String teachingGatherId;
        public String classId;
        public boolean haveAuthority;
        CourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
