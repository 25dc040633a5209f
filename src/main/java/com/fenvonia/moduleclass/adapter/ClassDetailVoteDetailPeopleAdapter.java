/*
 * Lists vote options as one text label per option in a RecyclerView. setList replaces the list and
 * redraws all rows, and a null list shows nothing. Each row reuses the homework label layout and
 * shows the option number, a dot and the option text.
 */
package com.fenvonia.moduleclass.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleclass.R;
import com.fenvonia.moduleclass.R2;
import com.fenvonia.moduleclass.bean.VoteOptionBaseEntity;

import java.util.List;

public class ClassDetailVoteDetailPeopleAdapter extends RecyclerView.Adapter {

    /**
     * Set only through setList; null means zero rows.
     */
    private List<VoteOptionBaseEntity> list;

    public void setList(List<VoteOptionBaseEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_homework_detail_label, parent, false);
        return new ClassDetailVoteDetailPeopleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClassDetailVoteDetailPeopleViewHolder viewHolder = (ClassDetailVoteDetailPeopleViewHolder) holder;
        // An option numbered 2 with content Yes renders as "2.Yes"; a null number or content
        // appears as the text null, because string concatenation converts null that way.
        viewHolder.tvHwLabel.setText(list.get(position).getOptionNo() + "." + list.get(position).getOptionContent());
    }

    @Override
    public int getItemCount() {
        // A list that was never set or was set to null gives no rows, so onBindViewHolder is never
        // called with a null list.
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Holds the one label view, bound by id when the holder is created.
     */
    public static class ClassDetailVoteDetailPeopleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_hw_label)
        TextView tvHwLabel;

        public ClassDetailVoteDetailPeopleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
