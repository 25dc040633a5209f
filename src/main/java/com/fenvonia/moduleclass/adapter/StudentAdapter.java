/*
 * Lists class members in a RecyclerView with a trailing footer row that shows or hides a load-more
 * indicator. Data arrives through setList and addMoreList, and setIsLoading switches the footer;
 * the last position is the footer and the rest are member rows. Each member row shows an avatar, a
 * name and an id. It also compares the member with the logged-in user read from preferences to
 * decide whether to offer a private-message button that opens the chat screen. Items are cast to
 * ListClassMemberManageBean.ClassMemberListBean, so T must be that type.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.ListClassMemberManageBean;
import com.fenvonia.modulebbs.bean.LoginForMobileBean;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentAdapter<T> extends RecyclerView.Adapter {


    private final static int TYPE_ITEM = 0;
    private final static int TYPE_FOOTER = 1;
    private Context context;
    /**
     * Stored by reference; addMoreList grows this same object.
     */
    private List<T> list;
    /**
     * True at start, so the footer shows until setIsLoading(false) is called.
     */
    private boolean isLoading = true;

    public StudentAdapter(Context context){
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires a prior setList call with a list that can grow. Example: 20 members plus 10 more
     * gives 30, and positions 20 to 29 are reported as inserted, which pushes the footer to
     * position 30.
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
        // With 2 members the count is 3, so position 2 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_teacher, parent, false);
            return new StudentViewHolder(view);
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
                StudentViewHolder studentViewHolder = (StudentViewHolder) holder;
                ListClassMemberManageBean.ClassMemberListBean classMemberListBean = (ListClassMemberManageBean.ClassMemberListBean) list.get(position);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.icon_head).centerCrop();
                // The avatar address gets a resize query suffix, and the icon_head placeholder
                // shows until Glide finishes loading.
                Glide.with(context).load(classMemberListBean.getMemberImageId() + "?x-oss-process=image/resize,w_200").apply(options).into(studentViewHolder.cirTeacher);
                studentViewHolder.tvTeacherName.setText(classMemberListBean.getMemberName());
                studentViewHolder.tvTeacherId.setText("ID：" + classMemberListBean.getClanId());
                // The stored USERINFO JSON is read and parsed on every bind. This requires a
                // stored entry whose memberId is set, since it is dereferenced just below.
                String userInfo = PreferencesUtils.getString(context, "USERINFO");
                LoginForMobileBean.LoginInfoBean loginInfoBean = new Gson().fromJson(userInfo, LoginForMobileBean.LoginInfoBean.class);
                // Matching member ids mark the row as belonging to the current user.
                if (loginInfoBean.getMemberId().equals(classMemberListBean.getMemberId())) {
                    studentViewHolder.isMine = true;
                } else {
                    studentViewHolder.isMine = false;
                }
                // Other members get a visible button whose listener is set again on each bind. The
                // holder is recycled, so the listener must carry this row's name and member id to
                // the chat route.
                if (!studentViewHolder.isMine) {
                    studentViewHolder.llPrivateLetter.setVisibility(View.VISIBLE);
                    studentViewHolder.llPrivateLetter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouter.getInstance().build("/chat/ChatActivity")
                                    .withString("memberName", classMemberListBean.getMemberName())
                                    .withString("receiverMemberId", classMemberListBean.getMemberId())
                                    .navigation();
                        }
                    });
                } else {
                    // The user's own row hides the button, so the user cannot open a chat with
                    // themselves from it.
                    studentViewHolder.llPrivateLetter.setVisibility(View.GONE);
                }
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Visibility follows isLoading directly; both branches do the same thing.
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
        // A null list means no rows at all; otherwise there is one extra row for the footer.
        return list == null ? 0 : list.size() + 1;
    }



    public static class StudentViewHolder extends RecyclerView.ViewHolder {

        public String isOpen;
        public String classCode;
        public String classId;
        public String adminId;
        public boolean isMine;
        @BindView(R2.id.cir_teacher)
        CircleImageView cirTeacher;
        @BindView(R2.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R2.id.tv_teacher_id)
        TextView tvTeacherId;
        @BindView(R2.id.ll_private_letter)
        LinearLayout llPrivateLetter;

        public StudentViewHolder(View view) {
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
         * When hidden, the row is GONE and sized 0 by 0 so it occupies no space. When shown, it
         * wraps its content height across the full width.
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
     * notifyDataSetChanged rebinds every row, including the footer, which then reads the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged(); //通知数据变化
    }
}
