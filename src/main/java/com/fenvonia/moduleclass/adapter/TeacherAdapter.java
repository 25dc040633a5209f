/*
 * Shows a list of class members as rows in a RecyclerView, followed by one trailing footer row for
 * load-more state. setList replaces the data, addMoreList appends a page, and setIsLoading toggles
 * the footer, and each of them notifies the view. Because the last position is the footer, row
 * positions map straight onto list indices. Each row loads the member's avatar, shows the name and
 * ID, and offers a private-letter button only when the member is not the logged-in user, who is
 * read from stored preferences.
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

public class TeacherAdapter<T> extends RecyclerView.Adapter {

  private static final int TYPE_ITEM = 0;//普通Item View
  private static final int TYPE_FOOTER = 1;//底部FootView
  private Context context;
  /**
   * Starts true, so the footer shows its loading state until setIsLoading(false) is called.
   */
  private boolean isLoading = true;
  /**
   * Stays null until setList is called; while it is null the adapter reports no rows, not even the
   * footer.
   */
  private List<T> list;

  public TeacherAdapter(Context context) {
    this.context = context;
  }


  public void setList(List<T> list) {
    // Keeps the caller's list itself, so later addMoreList calls append to that same list.
    this.list = list;
    notifyDataSetChanged();
  }


  public void addMoreList(List<T> list) {
    this.list.addAll(list);
    // The inserted range starts at the old size. For example, 10 items plus 5 new ones give a size
    // of 15, so 5 rows are inserted at position 10 and the footer moves to 15.
    notifyItemRangeInserted(this.list.size() - list.size(), list.size());
  }

  @Override
  public int getItemViewType(int position) {
    // With 3 items the count is 4, so positions 0 to 2 are rows and position 3 is the footer.
    if (position + 1 == getItemCount()) {
      return TYPE_FOOTER;
    } else {
      return TYPE_ITEM;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == TYPE_ITEM) {
      View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_teacher, parent, false);
      holder = new TeacherAdapter.TeacherViewHolder(itemView);
    } else if (viewType == TYPE_FOOTER) {
      View footView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_foot_refresh, parent, false);
      holder = new TeacherAdapter.FootViewHolder(footView);
    } else {
      return null;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int itemViewType = getItemViewType(position);
    switch (itemViewType) {
      case TYPE_ITEM:
        TeacherViewHolder teacherViewHolder = (TeacherViewHolder) holder;
        // Rows assume each element is a ClassMemberListBean; a list of any other element type
        // fails at this cast.
        final ListClassMemberManageBean.ClassMemberListBean classMemberListBean = (ListClassMemberManageBean.ClassMemberListBean) list.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_head).centerCrop();
        // Appends a resize query to the member's image URL to request a 200-pixel-wide image. The
        // head icon is shown until the image loads, and the image is center-cropped.
        Glide.with(context).load(classMemberListBean.getMemberImageId()
            + "?x-oss-process=image/resize,w_200").apply(options).into(teacherViewHolder.cirTeacher);
        teacherViewHolder.tvTeacherName.setText(classMemberListBean.getMemberName());
        teacherViewHolder.tvTeacherId.setText("ID："+classMemberListBean.getClanId());

        // The logged-in user is parsed from the JSON stored under USERINFO each time a row is
        // bound.
        String userInfo = PreferencesUtils.getString(context, "USERINFO");
        LoginForMobileBean.LoginInfoBean loginInfoBean = new Gson().fromJson(userInfo, LoginForMobileBean.LoginInfoBean.class);
        String memberId = loginInfoBean.getMemberId();
        // Holders are recycled across positions, so isMine is reset on every bind; for the same
        // reason the button's visibility is set in both branches below.
        if (!memberId.equals(classMemberListBean.getMemberId())) {
          teacherViewHolder.isMine = false;
        } else {
          teacherViewHolder.isMine = true;
        }
        //不是自己，可以发表私信
        if (!teacherViewHolder.isMine) {
          teacherViewHolder.llPrivateLetter.setVisibility(View.VISIBLE);
          // The listener captures this row's bean and replaces any listener left over from the
          // holder's previous position.
          teacherViewHolder.llPrivateLetter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              //跳转到聊天页面
              ARouter.getInstance().build("/chat/ChatActivity")
                  .withString("memberName", classMemberListBean.getMemberName()).withString("receiverMemberId", classMemberListBean.getMemberId()).navigation();
            }
          });
        } else {
          teacherViewHolder.llPrivateLetter.setVisibility(View.GONE);

        }

        break;
      case TYPE_FOOTER:
        FootViewHolder footViewHolder = (FootViewHolder) holder;
        // The footer follows the current flag; setIsLoading refreshes the whole adapter, so a
        // change in the flag reaches the footer.
        if (isLoading) {
          footViewHolder.setVisibility(isLoading);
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
    return list == null ? 0 : (list.size() + 1);
  }

  public void setIsLoading(boolean isLoading) {
    this.isLoading = isLoading;
    notifyDataSetChanged();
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
     * Hiding also shrinks the layout params to 0 by 0, so the footer takes no space; showing
     * restores full width and content height.
     */
    public void setVisibility(boolean isVisible) {
      RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView
          .getLayoutParams();
      if (isVisible) {
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        param.width = ViewGroup.LayoutParams.MATCH_PARENT;
        itemView.setVisibility(View.VISIBLE);
      } else {
        itemView.setVisibility(View.GONE);
        param.height = 0;
        param.width = 0;
      }
      // Setting the params again requests a new layout, which is what makes the size change take
      // effect.
      itemView.setLayoutParams(param);
    }
  }


  public static class TeacherViewHolder extends RecyclerView.ViewHolder {

    @BindView(R2.id.cir_teacher)
    CircleImageView cirTeacher;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_id)
    TextView tvTeacherId;
    @BindView(R2.id.ll_private_letter)
    LinearLayout llPrivateLetter;

    //判断teacher是否是自己
    public boolean isMine;

    public String isOpen;
    public String adminId;
    public String classId;
    public String classCode;

    public TeacherViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}
