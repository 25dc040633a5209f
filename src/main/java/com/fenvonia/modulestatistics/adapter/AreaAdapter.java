/*
 * Lists areas as selectable text rows and highlights the row whose area code equals a stored
 * selected code. Callers either replace the list and the selection together with setList, or move
 * only the selection with setSelectedAreaCode; both redraw every row. Each bind also copies the
 * area's DTO, code, name and admin ids into the holder, so anything holding a holder can read them
 * without going back to the list.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;
import com.fenvonia.modulestatistics.bean.ListAreaCodeV2Bean;

import java.util.List;

public class AreaAdapter<T> extends RecyclerView.Adapter {
    private List<T> list;
    private Context context;

    /**
     * Compared with each item's area code on bind; null means no row is highlighted.
     */
    private String selectedAreaCode;//选中的地区code

    public AreaAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept as given, and every row is redrawn so that old highlights are cleared.
     */
    public void setList(List<T> list, String selectedAreaCode) {
        this.list = list;
        this.selectedAreaCode = selectedAreaCode;
        this.notifyDataSetChanged();
    }

    public void setSelectedAreaCode(String selectedAreaCode) {
        this.selectedAreaCode = selectedAreaCode;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_area, parent, false);
        return new AreaAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AreaAdapterViewHolder areaAdapterViewHolder = (AreaAdapterViewHolder) holder;
        // The adapter is generic, but each item is cast to AreaCodePsoListDTO, so the list must
        // hold only that type or this cast throws ClassCastException.
        ListAreaCodeV2Bean.AreaCodePsoListDTO areaCodePsoListDTO = (ListAreaCodeV2Bean.AreaCodePsoListDTO) list.get(position);

        // Both states are set on every bind because holders are recycled. For example, with
        // selected code "A" the row for "A" gets the selected state and white text, and a reused
        // holder that last showed "A" is reset when bound to row "B".
        if (selectedAreaCode != null && selectedAreaCode.equals(areaCodePsoListDTO.getAreaCode())) {
            areaAdapterViewHolder.tvAreaItem.setSelected(true);
            areaAdapterViewHolder.tvAreaItem.setTextColor(context.getResources().getColor(R.color.colorWhite));
        } else {
            areaAdapterViewHolder.tvAreaItem.setSelected(false);
            areaAdapterViewHolder.tvAreaItem.setTextColor(context.getResources().getColor(R.color.colorText6));
        }
        areaAdapterViewHolder.tvAreaItem.setText(areaCodePsoListDTO.getAreaName());

        areaAdapterViewHolder.areaCodePsoListDTO = areaCodePsoListDTO;
        areaAdapterViewHolder.areaCode = areaCodePsoListDTO.getAreaCode();
        areaAdapterViewHolder.areaName = areaCodePsoListDTO.getAreaName();
        areaAdapterViewHolder.adminIdList = areaCodePsoListDTO.getAdminIdList();
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is first called, shows no rows.
        return list == null ? 0 : list.size();
    }

    public static class AreaAdapterViewHolder extends RecyclerView.ViewHolder {
        public ListAreaCodeV2Bean.AreaCodePsoListDTO areaCodePsoListDTO;
        public String areaCode;
        public String areaName;
        public List<String> adminIdList;

        @BindView(R2.id.tv_area_item)
        TextView tvAreaItem;

        public AreaAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
