/*
 * Shows admin positions as checkboxes. Each checked state is stored in its AdminPosition, so
 * getCheckedList reads the user's choices straight from the models. setEnable turns every checkbox
 * on or off by rebinding all rows.
 */
package com.fenvonia.moduleregulation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.AdminPosition;

import java.util.ArrayList;
import java.util.List;

public class PositionAdapter extends RecyclerView.Adapter<PositionAdapter.PositionViewHolder> {

    /**
     * Starts empty, so the count is 0 before setList is called.
     */
    private List<AdminPosition> list = new ArrayList<>();

    private boolean enable = true;

    public void setList(List<AdminPosition> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        notifyDataSetChanged();
    }

    @Override
    public PositionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PositionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_position_name, parent, false));
    }

    @Override
    public void onBindViewHolder(PositionViewHolder holder, int position) {
        holder.bindView(list.get(position), enable);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns a new list, in the current order, holding the same AdminPosition objects that are
     * checked.
     */
    public List<AdminPosition> getCheckedList() {
        List<AdminPosition> checkedList = new ArrayList<>();
        for (AdminPosition adminPosition : list) {
            if (adminPosition.isChecked()) {
                checkedList.add(adminPosition);
            }
        }
        return checkedList;
    }

    public static class PositionViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public PositionViewHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.checkbox_position);
        }

        public void bindView(AdminPosition adminPosition, boolean enable) {
            // The old listener is removed first because the holder may be recycled: if it still
            // pointed at the previously bound position, the setChecked call below would overwrite
            // that position's flag with this one's value.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(adminPosition.isChecked());
            checkBox.setText(adminPosition.getName());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> adminPosition.setChecked(isChecked));
            checkBox.setEnabled(enable);
        }

    }
}
