/*
 * Shows application records in a RecyclerView with one trailing footer row for loading more.
 * setList replaces the data, addMoreList appends to it and setIsLoading shows or hides the footer.
 * Binding maps type and status codes to labels, formats the creation time and copies the record's
 * fields onto the holder. A click hands that holder to the listener, which reads the copied fields
 * from it.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMemberRequestSCBean;

import java.util.List;

/**
 * 申请记录适配器：街道（pageType "street"）看自己提交的申请，区域（pageType "area"）看已审核的申请及其所属街道。
 * 末尾一行为加载更多
 */
public class ApplyRecordAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer is always the last position, and every other position is an item.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final String pageType;
    private List<T> list;
    /**
     * Starts true, so the footer is shown until setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private OnItemClickListener onItemClickListener;

    public ApplyRecordAdapter(Context context, String pageType) {
        this.context = context;
        this.pageType = pageType;
    }

    /**
     * The adapter keeps this list object itself, and addMoreList later appends into that same
     * object.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * setList must have been called first with a non-null, modifiable list, or addAll fails.
     * Example: with 20 items and 10 added, the inserted range starts at 30 - 10 = 20 and covers 10
     * rows.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    /**
     * Redraws every row, not only the footer.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 records getItemCount is 6, so positions 0 to 4 are items and 5 is the
        // footer.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new ApplyRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apply_record, parent, false));
        }
        // Any view type other than TYPE_ITEM gets a footer holder.
        return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer row only toggles its visibility and returns before any item casting.
        if (getItemViewType(position) == TYPE_FOOTER) {
            ((FootViewHolder) holder).setVisibility(isLoading);
            return;
        }
        ApplyRecordViewHolder viewHolder = (ApplyRecordViewHolder) holder;
        // Whatever T is, each item must be a ScMemberRequestListDTO, or this cast throws a
        // ClassCastException.
        ListMemberRequestSCBean.ScMemberRequestListDTO dto = (ListMemberRequestSCBean.ScMemberRequestListDTO) list.get(position);
        // 申请类别：0新增人员申请；1人员变更申请；2注销申请
        if ("0".equals(dto.getType())) {
            viewHolder.tvApplyType.setText("新增人员申请");
            viewHolder.tvApplyType.setTextColor(context.getResources().getColor(R.color.color13D275));
        } else if ("1".equals(dto.getType())) {
            viewHolder.tvApplyType.setText("变更申请");
            // Types "1" and "2" share the same colour, while "0" uses a different one.
            viewHolder.tvApplyType.setTextColor(context.getResources().getColor(R.color.colorF11515));
        } else if ("2".equals(dto.getType())) {
            viewHolder.tvApplyType.setText("注销人员申请");
            viewHolder.tvApplyType.setTextColor(context.getResources().getColor(R.color.colorF11515));
        }
        // 审核状态：1待审核；2已驳回；3已通过
        if ("2".equals(dto.getStatus())) {
            viewHolder.tvStatus.setText("已驳回");
        } else if ("3".equals(dto.getStatus())) {
            viewHolder.tvStatus.setText("已通过");
        } else {
            // Any other status, including null, shows as pending.
            viewHolder.tvStatus.setText("待审核");
        }
        // Long.parseLong throws a NumberFormatException if createTime is null or not a whole
        // number.
        viewHolder.tvApplyTime.setText("申请时间：" + TimeUtil.getDateTime(Long.parseLong(dto.getCreateTime())));
        viewHolder.tvName.setText(dto.getMemberName());
        viewHolder.tvPhone.setText(dto.getLoginPhone());
        viewHolder.tvPersonnelType.setText(dto.getPositionName());
        viewHolder.tvStreet.setText(dto.getAdminName());
        // Visibility is set on every bind, so a recycled holder never keeps the previous page's
        // setting. The street text is filled in even when it is hidden.
        viewHolder.tvStreet.setVisibility("area".equals(pageType) ? View.VISIBLE : View.GONE);

        viewHolder.applyType = dto.getType();
        // type and applyType both hold the same record type code.
        viewHolder.type = dto.getType();
        viewHolder.memberName = dto.getMemberName();
        viewHolder.loginPhone = dto.getLoginPhone();
        viewHolder.positionId = dto.getPositionId();
        viewHolder.positionName = dto.getPositionName();
        viewHolder.reason = dto.getReason();
        viewHolder.userImageUrl = dto.getMemberImageUrl();
        viewHolder.memberRoleId = dto.getMemberRoleId();
        viewHolder.streetName = dto.getAdminName();
        viewHolder.adminId = dto.getAdminId();
        // The listener is read when the click happens, so one set after binding still applies to
        // rows already shown.
        viewHolder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(viewHolder);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, not even the footer. An empty list shows only the footer.
        return list == null ? 0 : list.size() + 1;
    }

    /**
     * 条目点击
     */
    public interface OnItemClickListener {
        /**
         * Receives the holder rather than a position. The record's fields are read from the public
         * fields of ApplyRecordViewHolder.
         */
        void onItemClick(RecyclerView.ViewHolder holder);
    }

    /**
     * The public string fields are overwritten on each bind with the data of the record now shown.
     */
    public static class ApplyRecordViewHolder extends RecyclerView.ViewHolder {
        public String applyType;
        public String memberName;
        public String loginPhone;
        public String positionId;
        public String positionName;
        public String reason;
        public String userImageUrl;
        public String memberRoleId;
        public String streetName;
        public String adminId;
        public String type;

        /**
         * The views are looked up once, when the holder is built, and reused across binds.
         */
        final TextView tvApplyType;
        final TextView tvStatus;
        final TextView tvApplyTime;
        final TextView tvName;
        final TextView tvPhone;
        final TextView tvPersonnelType;
        final TextView tvStreet;

        ApplyRecordViewHolder(View view) {
            super(view);
            tvApplyType = view.findViewById(R.id.tv_apply_type);
            tvStatus = view.findViewById(R.id.tv_status);
            tvApplyTime = view.findViewById(R.id.tv_apply_time);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvPersonnelType = view.findViewById(R.id.tv_personnel_type);
            tvStreet = view.findViewById(R.id.tv_street);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        FootViewHolder(View view) {
            super(view);
        }

        /**
         * Hiding sets the width and height to zero as well as GONE, so the row takes no space.
         * Showing restores wrap-content height and full width.
         */
        void setVisibility(boolean visible) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            params.height = visible ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
            params.width = visible ? ViewGroup.LayoutParams.MATCH_PARENT : 0;
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The changed params take effect only once they are set back on the view.
            itemView.setLayoutParams(params);
        }
    }
}
