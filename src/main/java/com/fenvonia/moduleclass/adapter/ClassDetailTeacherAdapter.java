/*
 * Lists a class's teacher members in a RecyclerView, each row showing a resized avatar, the
 * member's name and an optional clanId line. setList stores the list and the showMore flag and
 * refreshes everything, and getItemCount shows at most three rows until showMore is true. When a
 * row is bound, the signed-in member id is parsed from the user JSON in preferences. A row whose
 * member differs from that id gets a bottom sheet offering chat through the router, and a row
 * whose member matches gets no tap action.
 */
package com.fenvonia.moduleclass.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClassDetailTeacherAdapter extends RecyclerView.Adapter {

    /**
     * Kept as passed to setList; null makes the adapter report no rows.
     */
    private List<ListClassMemberManageBean.ClassMemberListBean> list;
    /**
     * When false, only the first three teachers are listed regardless of list length.
     */
    private boolean showMore;
    private Context context;

    public ClassDetailTeacherAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<ListClassMemberManageBean.ClassMemberListBean> list, boolean showMore) {
        this.list = list;
        this.showMore = showMore;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_aid_class_detail_person, parent, false);
        return new ClassDetailPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ClassDetailPersonViewHolder viewHolder = (ClassDetailPersonViewHolder) holder;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The suffixed URL requests a copy 200 pixels wide from the image host, and no_img shows
        // in the circle until it arrives.
        Glide.with(context).load(list.get(position).getMemberImageId() + "?x-oss-process=image/resize,w_200")
                .apply(options).into(viewHolder.civClassDetailPersonIcon);
        viewHolder.tvClassDetailPersonName.setText(list.get(position).getMemberName());
        // Blank or null clanId sets empty text so a reused row never shows an earlier teacher's
        // clanId.
        if (!TextUtils.isEmpty(list.get(position).getClanId())) {
            viewHolder.tvClassDetailPersonId.setText("clanId:" + list.get(position).getClanId());
        } else {
            viewHolder.tvClassDetailPersonId.setText("");
        }

        // The preferences JSON is decoded on every bind to learn who is signed in.
        String userInfo = PreferencesUtils.getString(context, "USERINFO");
        LoginForMobileBean.LoginInfoBean loginInfoBean = new Gson().fromJson(userInfo, LoginForMobileBean.LoginInfoBean.class);
        String memberId = loginInfoBean.getMemberId();

        // A null id on either side counts as not mine, so such a row still gets the chat listener
        // instead of comparing nulls.
        if (memberId == null || list.get(position).getMemberId() == null) {
            viewHolder.isMine = false;
        } else {
            viewHolder.isMine = memberId.equals(list.get(position).getMemberId());
        }
        if (!viewHolder.isMine) {
            viewHolder.rlPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap builds and inflates its own sheet; nothing is reused between taps.
                    final BottomSheetDialog toChatDialog = new BottomSheetDialog(context);
                    View toChatView = View.inflate(context, R.layout.dialog_to_chat, null);
                    toChatDialog.setContentView(toChatView);
                    TextView tvToChat = toChatView.findViewById(R.id.tv_to_chat);
                    TextView tvCancel = toChatView.findViewById(R.id.tv_cancel);
                    // Opens the chat route with the name and id of the member at the position
                    // captured at bind time, then dismisses the sheet.
                    tvToChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到聊天详情
                            ARouter.getInstance()
                                    .build("/chat/ChatActivity")
                                    .withString("memberName", list.get(position).getMemberName())
                                    .withString("receiverMemberId", list.get(position).getMemberId())
                                    .navigation();
                            toChatDialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                            toChatDialog.dismiss();
                        }
                    });
                    toChatDialog.show();
                }
            });
        } else {
            // Removes any listener a recycled holder kept from a different member's row.
            viewHolder.rlPerson.setOnClickListener(null);
        }

    }

    /**
     * For 5 teachers this returns 3 with showMore false and 5 with it true; for 2 teachers it
     * returns 2 in both cases.
     */
    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else if (list.size() <= 3) {
            return list.size();
        } else {
            if (showMore) {
                return list.size();
            }
            return 3;
        }
    }

    public static class ClassDetailPersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.civ_class_detail_person_icon)
        CircleImageView civClassDetailPersonIcon;
        @BindView(R2.id.tv_class_detail_person_name)
        TextView tvClassDetailPersonName;
        @BindView(R2.id.tv_class_detail_person_id)
        TextView tvClassDetailPersonId;
        @BindView(R2.id.rl_person)
        RelativeLayout rlPerson;

        /**
         * Recomputed on each bind; true only when the row's member id equals the signed-in member
         * id.
         */
        public boolean isMine;

        public ClassDetailPersonViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
