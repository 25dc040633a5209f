/*
 * Shows class members in a RecyclerView followed by one footer row whenever a list has been set.
 * Member rows load the avatar through Glide with a resize suffix on the URL and show the name and
 * clanId. A member row opens a bottom sheet with a chat shortcut through ARouter, except when it
 * belongs to the signed-in user, whose memberId is read from the "USERINFO" JSON in preferences.
 * The footer is shown or collapsed according to isLoading, which callers change with setIsLoading.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.ListClassMemberBean;
import com.fenvonia.modulebbs.bean.LoginForMobileBean;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * T is not checked: onBindViewHolder casts every item to ListClassMemberBean.ClassMemberListBean,
 * so a list of any other type fails with a ClassCastException when a row is bound.
 */
public class AdminClassDetailAdapter<T> extends RecyclerView.Adapter {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private List<T> list;
    /**
     * Starts true, so the footer is visible from the first bind until a caller passes false to
     * setIsLoading.
     */
    private boolean isLoading = true;//记录当前是否在加载数据
    private Context context;

    public AdminClassDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list object itself and redraws every row; a null list gives zero rows and no
     * footer.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs setList to have run with a non-null list, because it appends to the stored list. After
     * the append, e.g. 20 rows plus 10 new, the insert starts at 30 - 10 = 20 and covers 10
     * positions.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    /**
     * The last position is always the footer, e.g. 20 members give 21 items and position 20 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        //FootView是最后一项
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_admin_class_detail_person, parent, false);
            return new AdminClassDetailViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                AdminClassDetailViewHolder adminClassDetailViewHolder = (AdminClassDetailViewHolder) holder;
                // The cast is where T is forced to the member bean type.
                final ListClassMemberBean.ClassMemberListBean classMemberListBean = (ListClassMemberBean.ClassMemberListBean) list.get(position);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.no_img).centerCrop();
                String headImageUrl = classMemberListBean.getMemberImageId();
                //缩放图片
                Glide.with(context).load(headImageUrl + "?x-oss-process=image/resize,w_200").apply(requestOptions).into(adminClassDetailViewHolder.civClassDetailPersonIcon);
                adminClassDetailViewHolder.tvClassDetailPersonName.setText(classMemberListBean.getMemberName());
                if (!TextUtils.isEmpty(classMemberListBean.getClanId())) {
                    adminClassDetailViewHolder.tvClassDetailPersonId.setText("clanId:" + classMemberListBean.getClanId());
                } else {
                    adminClassDetailViewHolder.tvClassDetailPersonId.setText("");
                }
                // The signed-in user's info is read and parsed from preferences on every
                // member-row bind.
                String userInfo = PreferencesUtils.getString(context, "USERINFO");
                LoginForMobileBean.LoginInfoBean loginInfoBean = new Gson().fromJson(userInfo, LoginForMobileBean.LoginInfoBean.class);
                adminClassDetailViewHolder.isMine = loginInfoBean.getMemberId().equals(classMemberListBean.getMemberId());
                // The listener is set or cleared on every bind because holders are reused; without
                // the clear below, the user's own row could keep a listener for another member.
                if (!adminClassDetailViewHolder.isMine) {
                    adminClassDetailViewHolder.rlPerson.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new bottom sheet is built on each click, and both of its buttons
                            // dismiss it.
                            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                            View view = View.inflate(context, R.layout.dialog_to_chat, null);
                            bottomSheetDialog.setContentView(view);
                            TextView tvToChat = view.findViewById(R.id.tv_to_chat);
                            TextView tvCancel = view.findViewById(R.id.tv_cancel);
                            tvToChat.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Opens the chat route with the member's name and id as extras
                                    // "memberName" and "receiverMemberId".
                                    ARouter.getInstance().build("/chat/ChatActivity")
                                            .withString("memberName", classMemberListBean.getMemberName())
                                            .withString("receiverMemberId", classMemberListBean.getMemberId())
                                            .navigation();
                                    bottomSheetDialog.dismiss();
                                }
                            });

                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    bottomSheetDialog.dismiss();
                                }
                            });
                            bottomSheetDialog.show();
                        }
                    });
                } else {
                    adminClassDetailViewHolder.rlPerson.setOnClickListener(null);
                }

                break;
            case TYPE_FOOTER:
                //最后一项FootView
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // Both branches pass the value of isLoading, so the footer is shown while it is
                // true and collapsed otherwise.
                if (isLoading) {
                    footViewHolder.setVisibility(true);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One extra item is counted for the footer whenever a list exists, including an empty one,
        // which then shows only the footer.
        return list == null ? 0 : list.size() + 1;//FootView
    }

    /**
     * Redraws every row so the footer picks up the new state.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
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
         * Hiding also sets width and height to zero so the collapsed footer takes no space in the
         * list; showing restores wrap-content height and full width.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams recyclerParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {//根据是否在加载数据，设置FootView显示或者隐藏
                recyclerParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                recyclerParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                recyclerParams.height = 0;
                recyclerParams.width = 0;
            }
            itemView.setLayoutParams(recyclerParams);
        }
    }

    public static class AdminClassDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_person)
        RelativeLayout rlPerson;
        @BindView(R2.id.civ_class_detail_person_icon)
        CircleImageView civClassDetailPersonIcon;
        @BindView(R2.id.tv_class_detail_person_name)
        TextView tvClassDetailPersonName;
        @BindView(R2.id.tv_class_detail_person_id)
        TextView tvClassDetailPersonId;
        /**
         * Recomputed on every bind and decides whether the row's chat listener is set.
         */
        public boolean isMine;

        public AdminClassDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
