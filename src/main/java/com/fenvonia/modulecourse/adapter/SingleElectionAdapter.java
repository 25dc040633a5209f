/*
 * Shows at most one answer option, made of an option number and its text, in a RecyclerView.
 * Tapping the text opens an OptionContentDialog with the same two strings. setList stores the pair
 * and refreshes, and getItemCount decides from the number alone whether the row exists.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.dialog.OptionContentDialog;

import java.util.List;

/**
 * @Description 单选题选项内容adapter
 */
public class SingleElectionAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    private String optionNo;
    private String optionContent;

    /**
     * The context is kept for building the dialog in the click listener.
     */
    public SingleElectionAdapter(Context context) {
        this.context = context;
    }

    public void setList(String optionNo, String optionContent) {
        this.optionNo = optionNo;
        this.optionContent = optionContent;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses item_answer_area, since there is only one view type.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_answer_area, parent, false);
        return new SingleElectionAdapter.SingleElectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SingleElectionAdapter.SingleElectionViewHolder viewHolder = (SingleElectionAdapter.SingleElectionViewHolder) holder;
        viewHolder.tvOptionNo.setText(optionNo);
        viewHolder.tvOptionContent.setText(optionContent);
        // A new listener is set on each bind. It reads the adapter's fields when tapped, so the
        // dialog shows the current values even if setList ran after binding.
        viewHolder.tvOptionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionContentDialog optionContentDialog = new OptionContentDialog(context);
                optionContentDialog.setOptionNoTitle(optionNo);
                optionContentDialog.setOptionContent(optionContent);
                optionContentDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row exists only when optionNo is non-empty; optionContent may be null or empty and
        // the row still shows.
        if (optionNo == null || optionNo.isEmpty()) {
            return 0;
        }
        return 1;
    }

    public static class SingleElectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_option_no)
        TextView tvOptionNo;
        @BindView(R2.id.tv_option_content)
        TextView tvOptionContent;

        public SingleElectionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
