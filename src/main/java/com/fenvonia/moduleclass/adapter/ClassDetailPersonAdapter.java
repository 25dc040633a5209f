/*
 * Lists class members as rows with avatar, name and an optional ID, and lets the user open a
 * bottom sheet to start a chat with any member other than themself. The list is generic, but each
 * element is cast to ListClassMemberManageBean.ClassMemberListBean when bound. On every bind, the
 * signed-in user is read as JSON from the USERINFO preference and compared by member id. The
 * result is kept on the holder and decides whether the row is clickable. The chat action routes
 * through ARouter to /chat/ChatActivity, passing the member's name and id.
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

/**
 * @Description: 班级详情人员信息列表
 */
public class ClassDetailPersonAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    public ClassDetailPersonAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference and redraws all rows; null yields zero items.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the list last set, so setList must have received a non-null, mutable list. Inside
     * this method, list means the parameter, so the insert range starts at the old size. For
     * example, 20 rows plus 10 new ones give a start of 30 - 10 = 20 and a count of 10, so only
     * the new rows are bound.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_aid_class_detail_person, parent, false);
        return new ClassDetailPersonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassDetailPersonViewHolder itemHolder = (ClassDetailPersonViewHolder) holder;
        // Declared final so the click listeners below can capture it for the chat extras.
        final ListClassMemberManageBean.ClassMemberListBean classMemberListBean = (ListClassMemberManageBean.ClassMemberListBean) list.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_head).centerCrop();
        // A resize query is appended to the avatar URL, and icon_head shows until loading
        // finishes.
        Glide.with(context).load(classMemberListBean.getMemberImageId() + "?x-oss-process=image/resize,w_200")
                .apply(options).into(itemHolder.civClassDetailPersonIcon);
        itemHolder.tvClassDetailPersonName.setText(classMemberListBean.getMemberName());

        // A null or empty clan id writes an empty string, so a recycled row never keeps the
        // previous member's ID text.
        if (!TextUtils.isEmpty(classMemberListBean.getClanId())) {
            itemHolder.tvClassDetailPersonId.setText("ID：" + classMemberListBean.getClanId());
        } else {
            itemHolder.tvClassDetailPersonId.setText("");
        }
        // The stored user JSON is parsed on each bind to get the viewer's member id, so the
        // preference must hold an entry with a memberId.
        String personInfoStr = PreferencesUtils.getString(context, "USERINFO");
        LoginForMobileBean.LoginInfoBean personInfo = new Gson().fromJson(personInfoStr, LoginForMobileBean.LoginInfoBean.class);
        itemHolder.isMine = personInfo.getMemberId().equals(classMemberListBean.getMemberId());
        // Other members get a click listener. The viewer's own row gets null instead, which also
        // clears any listener left on a recycled holder.
        if(!itemHolder.isMine){
            itemHolder.rlPerson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new bottom sheet is built on each click from dialog_to_chat, whose layout
                    // must contain tv_to_chat and tv_cancel.
                    final BottomSheetDialog toChatDialog = new BottomSheetDialog(context);
                    View toChatView = View.inflate(context, R.layout.dialog_to_chat, null);
                    toChatDialog.setContentView(toChatView);
                    TextView tvToChat = toChatView.findViewById(R.id.tv_to_chat);
                    TextView tvCancel = toChatView.findViewById(R.id.tv_cancel);
                    tvToChat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转聊天
                            ARouter.getInstance().build("/chat/ChatActivity")
                                    // 接收人名字
                                    .withString("memberName", classMemberListBean.getMemberName())
                                    // 接收人id
                                    .withString("receiverMemberId", classMemberListBean.getMemberId())
                                    .navigation();
                            // Closes the sheet once the route to the chat screen has been
                            // requested.
                            toChatDialog.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            toChatDialog.dismiss();
                        }
                    });
                    toChatDialog.show();
                }
            });
        } else {
            itemHolder.rlPerson.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class ClassDetailPersonViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.rl_person)
        RelativeLayout rlPerson;
        @BindView(R2.id.civ_class_detail_person_icon)
        CircleImageView civClassDetailPersonIcon;
        @BindView(R2.id.tv_class_detail_person_name)
        TextView tvClassDetailPersonName;
        @BindView(R2.id.tv_class_detail_person_id)
        TextView tvClassDetailPersonId;

        /**
         * True when this row is the signed-in user; recomputed on every bind.
         */
        public boolean isMine;

        public ClassDetailPersonViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
