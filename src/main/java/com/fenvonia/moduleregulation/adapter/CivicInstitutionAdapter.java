/*
 * Shows a single-choice list of institutions, one text row per ListAdminBean.AdminListBean, and
 * highlights the row whose admin id equals the stored selected id. setList replaces the data and
 * the selection together, while setSelectedAdminId changes only the selection; both rebind every
 * row. Each holder keeps its bean and id so code holding the holder can tell which institution it
 * shows.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListAdminBean;

import java.util.List;

/**
 * @description 文化事业机构适配器
 */
public class CivicInstitutionAdapter<T> extends RecyclerView.Adapter {

    private Context context;

    private List<T> list;

    /**
     * Null means no row is highlighted; if several items share this id, all of them are
     * highlighted.
     */
    private String selectedAdminId;

    public CivicInstitutionAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list,String selectedAdminId) {
        this.list = list;
        this.selectedAdminId = selectedAdminId;
        notifyDataSetChanged();
    }

    public void setSelectedAdminId(String selectedAdminId) {
        this.selectedAdminId = selectedAdminId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new CivicInstitutionViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CivicInstitutionViewHolder civicInstitutionViewHolder = (CivicInstitutionViewHolder) holder;
        ListAdminBean.AdminListBean adminListBean = (ListAdminBean.AdminListBean) list.get(position);
        // Selection toggles setSelected on the text view, which drives any state-list drawable it
        // uses, and switches the text between white and the normal grey. Both branches set both
        // values, so recycled rows never keep an old highlight.
        if (selectedAdminId != null && selectedAdminId.equals(adminListBean.getAdminId())){
            civicInstitutionViewHolder.tvAreaItem.setSelected(true);
            civicInstitutionViewHolder.tvAreaItem.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }else {
            civicInstitutionViewHolder.tvAreaItem.setSelected(false);
            civicInstitutionViewHolder.tvAreaItem.setTextColor(context.getResources().getColor(R.color.colorText6));
        }

        civicInstitutionViewHolder.tvAreaItem.setText(adminListBean.getName());

        // Refreshed on each bind so the holder always describes the item currently shown.
        civicInstitutionViewHolder.adminListBean = adminListBean;
        civicInstitutionViewHolder.adminId = adminListBean.getAdminId();
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    public static class CivicInstitutionViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_area_item)
        TextView tvAreaItem;

        public ListAdminBean.AdminListBean adminListBean;

        public String adminId;

        public CivicInstitutionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
