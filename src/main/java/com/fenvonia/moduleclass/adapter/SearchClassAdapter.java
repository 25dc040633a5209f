/*
 * Shows a paged list of classes in a RecyclerView, with one extra footer row after the data that
 * shows or hides a load-more indicator. Callers hand in the first page with setList, append later
 * pages with addMoreList, and switch the footer with setIsLoading. Position decides the row kind:
 * getItemViewType marks the last position as the footer, onCreateViewHolder inflates the matching
 * layout and onBindViewHolder fills it. List items are cast to
 * SearchClassForJoinBean.ClasslistBean, so T must be that type.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.SearchClassForJoinBean;

import java.util.List;

public class SearchClassAdapter<T> extends RecyclerView.Adapter {

    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;

    /**
     * Used by Glide in onBindViewHolder; inflation uses the parent's context instead.
     */
    private Context context;
    /**
     * Held by reference, so addMoreList appends into the caller's own list object.
     */
    private List<T> list;
    /**
     * Starts true, so the footer shows from the first bind until setIsLoading(false) is called.
     */
    private boolean isLoading = true;

    public SearchClassAdapter(Context context){
        this.context = context;
    }


    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setList call with a list that accepts addAll. Example: with 10 items, adding 5
     * makes the size 15, and rows 10 to 14 are reported as inserted; the footer moves from
     * position 10 to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    /**
     * 根据位置判断类型
     */
    @Override
    public int getItemViewType(int position) {
        // Example: 3 items give a count of 4, so position 3 is the footer and positions 0 to 2 are
        // class rows.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Class rows and the footer use separate layouts and holder classes; the casts in
        // onBindViewHolder rely on this pairing.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_class, parent, false);
            return new SearchClassViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int viewType = getItemViewType(position);

        switch (viewType){
            case TYPE_ITEM:
                SearchClassViewHolder searchClassViewHolder = (SearchClassViewHolder) holder;
                SearchClassForJoinBean.ClasslistBean searchClassBean = (SearchClassForJoinBean.ClasslistBean) list.get(position);
                // The title is the school and class names joined by a space, with the nickname
                // added in parentheses when it is not null; school A, class B and nickname C give
                // "A B (C)". searchClassName keeps the same text on the holder.
                if (searchClassBean.getNickname() == null) {
                    searchClassViewHolder.tvSearchClassName.setText(searchClassBean.getSchoolName() + " " + searchClassBean.getClassName());
                    searchClassViewHolder.searchClassName = searchClassBean.getSchoolName() + " " + searchClassBean.getClassName();
                } else {
                    searchClassViewHolder.tvSearchClassName.setText(searchClassBean.getSchoolName() + " " + searchClassBean.getClassName() + " (" + searchClassBean.getNickname() + ")");
                    searchClassViewHolder.searchClassName = searchClassBean.getSchoolName() + " " + searchClassBean.getClassName() + " (" + searchClassBean.getNickname() + ")";
                }
                searchClassViewHolder.tvSearchClassTeacher.setText("班主任：" + searchClassBean.getMemberName());
                searchClassViewHolder.tvSearchClassTime.setText("创建时间：" + searchClassBean.getCreateTimeStr());
                // Rows without an image id show the local no_img picture directly; otherwise Glide
                // loads the address with a resize query suffix and shows no_img while loading.
                if (TextUtils.isEmpty(searchClassBean.getImageId())) {
                    searchClassViewHolder.ivSearchClassIcon.setImageResource(R.mipmap.no_img);
                } else {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.mipmap.no_img).centerCrop();
                    Glide.with(context).load(searchClassBean.getImageId() + "?x-oss-process=image/resize,w_480").apply(options).into(searchClassViewHolder.ivSearchClassIcon);
                }
                // These values are stored on the holder so they stay with whichever view currently
                // shows this class after recycling.
                searchClassViewHolder.applyStatus = searchClassBean.getApplyStatus();
                searchClassViewHolder.isOpen = searchClassBean.getIsOpen();
                searchClassViewHolder.classId = searchClassBean.getClassId();
                searchClassViewHolder.classCode = searchClassBean.getClassCode();
                searchClassViewHolder.adminId = searchClassBean.getAdminId();
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Both branches pass isLoading through, so the footer's visibility simply follows
                // the flag.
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
        // A null list gives zero rows and no footer; an empty list gives one row, the footer
        // alone.
        return list == null ? 0 : list.size() + 1;
    }


    public static class SearchClassViewHolder extends RecyclerView.ViewHolder {
        public String searchClassName;
        public String applyStatus;
        public String isOpen;
        public String classId;
        public String classCode;
        public String adminId;
        @BindView(R2.id.tv_search_class_name)
        TextView tvSearchClassName;
        @BindView(R2.id.tv_search_class_teacher)
        TextView tvSearchClassTeacher;
        @BindView(R2.id.tv_search_class_time)
        TextView tvSearchClassTime;
        @BindView(R2.id.iv_search_class_icon)
        ImageView ivSearchClassIcon;

        public SearchClassViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;


        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Hiding sets the row to GONE and also zeroes its width and height so it takes no space in
         * the list. Showing restores wrap-content height and full width. setLayoutParams then
         * applies the changed params to the view.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                // 显示
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;

            }
            itemView.setLayoutParams(param);
        }
    }
    /**
     * A full refresh is used so the footer row is rebound and picks up the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged(); //通知数据变化
    }
}
