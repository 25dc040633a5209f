/*
 * Lists classes as cards whose picture height follows the screen width. The adapter is generic,
 * but onBindViewHolder casts each element to ClassBean.DataBean, so the list given to setList must
 * hold those. For each card it fills the code, name and school text, and sizes the image to half
 * the card width. It then loads the image or a fallback, marks paid classes whose access time is
 * missing or past, and stores the class and admin ids on the holder.
 */
package com.fenvonia.moduleclass.adapter;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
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
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.modulebbs.bean.ClassBean;

import java.util.List;

/**
 *
 * 班级列表排列
 */

public class ClassAdapter<T> extends RecyclerView.Adapter {

    private List<T> list;
    private Context context;

    public ClassAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the reference and redraws every row; null shows an empty list through getItemCount.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class, parent, false);
        return new ClassViewHolder(view);
    }

    @SuppressLint({"NewApi", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassViewHolder classViewHolder = (ClassViewHolder) holder;
        ClassBean.DataBean dataBean = (ClassBean.DataBean) list.get(position);
        classViewHolder.tvClassCode.setText("编号：" + dataBean.getClassCode());
        classViewHolder.tvClassName.setText(dataBean.getClassNo());
        classViewHolder.tvSchoolName.setText(dataBean.getSchoolName());
        int width;
        // Screen width is read from the window once and cached in preferences under screenWidth. A
        // stored 0 means it is not cached yet, and in that case the context must be a BaseActivity
        // for the cast below.
        if (PreferencesUtils.getInt(context, "screenWidth", 0) == 0) {
            BaseActivity activity = (BaseActivity) context;
            WindowManager wm = activity.getWindowManager();
            DisplayMetrics metric = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metric);
            width = metric.widthPixels;
            PreferencesUtils.putInt(context, "screenWidth", width);
        } else {
            width = PreferencesUtils.getInt(context, "screenWidth", 0);
        }

        int itemWidth;
        // Tablets subtract 40dp from half the width, phones from the full width. For example, on a
        // tablet 1600 px wide with dp2px(40) = 80, the card is 720 px and the picture 360 px. On a
        // phone 1080 px wide with dp2px(40) = 120, the card is 960 px and the picture 480 px.
        if (SizeUtil.isTabletDevice()) {
            itemWidth = (width / 2 - SizeUtil.dp2px(40));
            // The card's current params are copied into RelativeLayout params so that a 4dp margin
            // can be set on all four sides.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(classViewHolder.cvClass.getLayoutParams());
            layoutParams.setMargins(SizeUtil.dp2px(4), SizeUtil.dp2px(4), SizeUtil.dp2px(4), SizeUtil.dp2px(4));
            classViewHolder.cvClass.setLayoutParams(layoutParams);
        } else {
            itemWidth = (width - SizeUtil.dp2px(40));
        }
        // 图片高度为条目宽度的一半
        ViewGroup.LayoutParams layoutParams = classViewHolder.ivClassIcon.getLayoutParams();
        layoutParams.height = itemWidth / 2;
        classViewHolder.ivClassIcon.setLayoutParams(layoutParams);
        // Only a non-empty image id is loaded. It is used as a URL with a resize query appended,
        // and no_img shows while loading. Otherwise the colored no-image drawable is set directly.
        if (!TextUtils.isEmpty(dataBean.getImageId())) {
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img).centerCrop();
            Glide.with(context).load(dataBean.getImageId() + "?x-oss-process=image/resize,w_1440")
                    .apply(options).into(classViewHolder.ivClassIcon);
        } else {
            classViewHolder.ivClassIcon.setImageResource(R.mipmap.no_img_color);
        }
        // An isOpen value of "2" marks a paid class. It shows the paid label and sets isOpen
        // false, unless authorityTime, parsed as a long, is not earlier than the current time. A
        // null or earlier authorityTime counts as paid; an equal or later one hides the label. Any
        // other isOpen value is treated as open.
        if ("2".equals(dataBean.getIsOpen())) {
            if (dataBean.getAuthorityTime() == null || (Long.parseLong(dataBean.getAuthorityTime()) < TimeUtil.getCurrentTimeInLong())) {//收费课程
                classViewHolder.tvIsOpen.setVisibility(View.VISIBLE);
                classViewHolder.tvIsOpen.setText("付费");
                classViewHolder.isOpen = false;
            } else {
                classViewHolder.tvIsOpen.setVisibility(View.GONE);
                classViewHolder.isOpen = true;
            }
        } else {
            classViewHolder.tvIsOpen.setVisibility(View.GONE);
            classViewHolder.isOpen = true;
        }
        // Stored on the holder so that code holding the view holder can tell which class the row
        // shows.
        classViewHolder.classId = dataBean.getClassId();
        classViewHolder.adminId = dataBean.getAdminId();
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ClassViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.iv_class_icon)
        ImageView ivClassIcon;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_is_open)
        TextView tvIsOpen;
        @BindView(R2.id.tv_school_name)
        TextView tvSchoolName;
        @BindView(R2.id.tv_class_code)
        TextView tvClassCode;
        @BindView(R2.id.cv_class)
        CardView cvClass;

        /**
         * Per-row values written in onBindViewHolder and overwritten whenever the holder is
         * rebound to another position.
         */
        public String classId;
        public String adminId;
        public boolean isOpen;

        ClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
