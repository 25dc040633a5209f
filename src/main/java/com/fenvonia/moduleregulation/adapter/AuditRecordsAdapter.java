/*
 * Displays membership requests (add, change, cancel) as cards in a RecyclerView, followed by one
 * extra footer row that shows or hides a load-more indicator. The caller supplies the first page
 * with setList, appends later pages with addMoreList, and toggles the footer with setIsLoading.
 * getItemCount, getItemViewType and onBindViewHolder all rely on the footer sitting at index
 * list.size(). Each card's reject and agree buttons pass the holder and an action code to one
 * OnItemClickListener, which can read the request id stored on the holder. Items are cast to
 * ListMemberRequestSCBean.ScMemberRequestListDTO, so T must be that type in practice.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean;

import java.util.List;

/**
 * @description 审核记录适配器
 */
public class AuditRecordsAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    /**
     * Holds the caller's list by reference, and addMoreList appends into it. It stays null until
     * setList runs, which keeps the count at zero and suppresses the footer.
     */
    private List<T> list;

    /**
     * Read only at bind time, so a listener set after rows are bound reaches them only once they
     * are rebound.
     */
    private OnItemClickListener mOnItemClickListener;

    public AuditRecordsAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The range starts at the old size, so rows animate in just above the footer. With 10 rows and
     * 5 new ones, the range starts at 10 and spans 5, and the footer moves from 10 to 15. setList
     * must have supplied a non-null list first.
     */
    public void addMoreList(List<T> list) {/*不能使用notifyDataSetChanged(),否则无法显示动画*/
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    private static final int TYPE_ITEM = 0;//正常item
    private static final int TYPE_FOOTER = 1;//上拉item

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer because getItemCount adds one. With 10 records the count
        // is 11 and position 10 gets TYPE_FOOTER. An empty list still gives a count of 1, so
        // position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audit_records, parent, false);
            return new AuditRecordsViewHolder(layout);
        } else if (viewType == TYPE_FOOTER) {
            View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(layout);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType){
            case TYPE_ITEM:
                AuditRecordsViewHolder auditRecordsViewHolder = (AuditRecordsViewHolder) holder;
                // The cast is unchecked, so an item of another type throws ClassCastException
                // here.
                ListMemberRequestSCBean.ScMemberRequestListDTO scMemberRequestListDTO = (ListMemberRequestSCBean.ScMemberRequestListDTO) list.get(position);

                /**
                 * 0:无权限  1:管理权限
                 */
                String roleText;
                // Only the string "1" means management permission; null or any other value shows
                // 无权限.
                boolean role = "1".equals(scMemberRequestListDTO.getRole());
                if (role){
                    //管理权限
                    roleText = "管理权限";
                }else {
                    roleText = "无权限";
                }

                String roleNewText;
                // Computed for every type, but shown only in the change branch below.
                boolean roleNew = "1".equals(scMemberRequestListDTO.getRoleNew());
                if (roleNew){
                    //管理权限
                    roleNewText = "管理权限";
                }else {
                    roleNewText = "无权限";
                }

                /**
                 * 申请类别：0新增人员申请；1：人员变更申请；2：注销申请
                 */
                if ("0".equals(scMemberRequestListDTO.getType())){
                    auditRecordsViewHolder.tvAuditType.setText("新增人员申请");
                    auditRecordsViewHolder.tvAuditType.setTextColor(context.getResources().getColor(R.color.color13D275));
                    auditRecordsViewHolder.tvUnit.setText(scMemberRequestListDTO.getAdminName());
                    auditRecordsViewHolder.tvPersonnelType.setText(scMemberRequestListDTO.getPositionName());
                    auditRecordsViewHolder.tvRole.setText(roleText);

                }else if ("1".equals(scMemberRequestListDTO.getType())){
                    auditRecordsViewHolder.tvAuditType.setText("变更申请");
                    auditRecordsViewHolder.tvAuditType.setTextColor(context.getResources().getColor(R.color.colorF11515));

                    // When a new unit is present, the old and new names are joined into HTML, with
                    // the connector in the grey text colour and the new name in the green colour.
                    // Otherwise only the old name is shown.
                    if (scMemberRequestListDTO.getAdminNameNew() != null){
                        auditRecordsViewHolder.tvUnit.setText(Html.fromHtml(scMemberRequestListDTO.getAdminName() + "<font color='"+context.getResources().getColor(R.color.colorText9)+"'> 变更至 </font>"+"<font color='"+context.getResources().getColor(R.color.color13D275)+"'>"+scMemberRequestListDTO.getAdminNameNew() +"</font>"));
                    }else {
                        auditRecordsViewHolder.tvUnit.setText(scMemberRequestListDTO.getAdminName());
                    }

                    if (scMemberRequestListDTO.getPositionNameNew() != null){
                        auditRecordsViewHolder.tvPersonnelType.setText(Html.fromHtml(scMemberRequestListDTO.getPositionName() + "<font color='"+context.getResources().getColor(R.color.colorText9)+"'> 变更为 </font>"+"<font color='"+context.getResources().getColor(R.color.color13D275)+"'>"+scMemberRequestListDTO.getPositionNameNew() +"</font>"));
                    }else {
                        auditRecordsViewHolder.tvPersonnelType.setText(scMemberRequestListDTO.getPositionName());
                    }

                    // The permission line shows the label and the new role text, not the old role.
                    // roleNewText is 管理权限 only when getRoleNew() is "1".
                    if (scMemberRequestListDTO.getRoleNew() != null){
                        auditRecordsViewHolder.tvRole.setText(Html.fromHtml("权限类别"+ "<font color='"+context.getResources().getColor(R.color.colorText9)+"'> 变更为 </font>"+"<font color='"+context.getResources().getColor(R.color.color13D275)+"'>"+roleNewText +"</font>"));
                    }else {
                        auditRecordsViewHolder.tvRole.setText(roleText);
                    }

                }else if ("2".equals(scMemberRequestListDTO.getType())){
                    auditRecordsViewHolder.tvAuditType.setText("注销人员申请");
                    auditRecordsViewHolder.tvAuditType.setTextColor(context.getResources().getColor(R.color.colorF11515));
                    auditRecordsViewHolder.tvUnit.setText(scMemberRequestListDTO.getAdminName());
                    auditRecordsViewHolder.tvPersonnelType.setText(scMemberRequestListDTO.getPositionName());
                    auditRecordsViewHolder.tvRole.setText(roleText);
                }
                // createTime must be numeric text; Long.parseLong throws NumberFormatException on
                // null or non-digit input, which aborts the bind.
                auditRecordsViewHolder.tvAuditTime.setText("申请时间："+ TimeUtil.getDateTime(Long.parseLong(scMemberRequestListDTO.getCreateTime())));
                auditRecordsViewHolder.tvName.setText(scMemberRequestListDTO.getMemberName());
                auditRecordsViewHolder.tvPhone.setText(scMemberRequestListDTO.getLoginPhone());

                // A null reason hides the view with GONE so it takes no space. Both branches set
                // visibility, so a recycled holder is reset either way.
                if (scMemberRequestListDTO.getReason() != null){
                    auditRecordsViewHolder.tvReasonApply.setText(scMemberRequestListDTO.getReason());
                    auditRecordsViewHolder.tvReasonApply.setVisibility(View.VISIBLE);
                }else {
                    auditRecordsViewHolder.tvReasonApply.setVisibility(View.GONE);
                }

                // The two buttons report "2" for reject and "3" for agree. The listener receives
                // the holder rather than a position, so it identifies the request through
                // scMemberRequestId. Every bind creates new click listeners, replacing those left
                // from the holder's previous item.
                if (mOnItemClickListener != null) {
                    ((AuditRecordsViewHolder) holder).tvReject.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(auditRecordsViewHolder,"2");
                        }
                    });
                }

                if (mOnItemClickListener != null) {
                    ((AuditRecordsViewHolder) holder).tvAgree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClick(auditRecordsViewHolder,"3");
                        }
                    });
                }

                // Set on every bind so a recycled holder never carries the previous row's id into
                // a click.
                auditRecordsViewHolder.scMemberRequestId = scMemberRequestListDTO.getScMemberRequestId();


                break;
            case TYPE_FOOTER:

                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // isLoading is read only here, so changing it needs a rebind, which setIsLoading
                // triggers.
                footViewHolder.setVisibility(isLoading); //隐藏或显示特定的View(见具体实现)

                break;
        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            // A null list gives 0, so there is no footer before setList; otherwise one extra slot
            // is reserved for the footer.
            return list.size() + 1; /*addFooterview*/
        }
    }

    public static class AuditRecordsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_audit_type)
        TextView tvAuditType;
        @BindView(R2.id.tv_audit_time)
        TextView tvAuditTime;
        @BindView(R2.id.tv_name)
        TextView tvName;
        @BindView(R2.id.tv_phone)
        TextView tvPhone;
        @BindView(R2.id.tv_unit)
        TextView tvUnit;
        @BindView(R2.id.tv_personnel_type)
        TextView tvPersonnelType;
        @BindView(R2.id.tv_role)
        TextView tvRole;
        @BindView(R2.id.tv_reason_apply)
        TextView tvReasonApply;
        @BindView(R2.id.tv_reject)
        TextView tvReject;
        @BindView(R2.id.tv_agree)
        TextView tvAgree;

        /**
         * Id of the request currently bound, for the click listener to tell which request was
         * acted on.
         */
        public String scMemberRequestId;

        public AuditRecordsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        /**
         * Hiding sets GONE and shrinks the params to 0 by 0. Showing has to restore WRAP_CONTENT
         * height and MATCH_PARENT width, because the same holder may have been collapsed earlier.
         * setLayoutParams applies the edited params.
         */
        public void setVisibility(boolean isVisibility) {
            //通常情况用来改变“上拉加载”这事件，以显示正在加载的画面或消失画面
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisibility) {
                param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                param.width = LinearLayout.LayoutParams.MATCH_PARENT;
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
     * 用来决定是否显示上拉加载的标识
     */
    private boolean isLoading = true;

    /**
     * 决定是否显示 正在加载更多
     *
     * @param isLoading
     */
    public void setIsLoading(boolean isLoading) {
        // notifyDataSetChanged has no range, so every row is rebound, not just the footer.
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * item 的点击事件
     */
    public interface OnItemClickListener {
        /**
         * type is the action code: "2" from the reject button, "3" from the agree button.
         */
        void onItemClick(RecyclerView.ViewHolder holder, String type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
