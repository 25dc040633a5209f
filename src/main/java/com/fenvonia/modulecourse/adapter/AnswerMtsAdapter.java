/*
 * Lists a second set of answer options in a RecyclerView, each row showing an option label and its
 * content; tapping the content opens a dialog with that label and text. setList replaces both
 * parallel lists and redraws. Both lists are read at the same position, so they must be equally
 * long, while the row count comes from the content list alone.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.dialog.OptionContentDialog;

import java.util.List;

public class AnswerMtsAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Parallel to optionContentTwoList: entry i labels content entry i.
     */
    private List<String> optionNoTwoList;
    private List<String> optionContentTwoList;

    public AnswerMtsAdapter(Context context) {
        this.context = context;
    }

    /**
     * The lists are stored by reference, so later outside changes to them show up on the next
     * rebind.
     */
    public void setList(List<String> optionContentTwoList, List<String> optionNoTwoList) {
        this.optionContentTwoList = optionContentTwoList;
        this.optionNoTwoList = optionNoTwoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same row layout as AnswerAreaAdapter, so rows of both lists look alike.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_area, parent, false);

        return new AnswerMtsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerMtsViewHolder answerMtsViewHolder = (AnswerMtsViewHolder) holder;
        answerMtsViewHolder.tvOptionNo.setText(optionNoTwoList.get(position));
        answerMtsViewHolder.tvOptionContent.setText(optionContentTwoList.get(position));
        // A fresh listener is set on every bind, so a recycled row opens the dialog for the
        // position it is showing now.
        answerMtsViewHolder.tvOptionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionContentDialog optionContentDialog = new OptionContentDialog(context);
                optionContentDialog.setOptionNoTitle(optionNoTwoList.get(position));
                optionContentDialog.setOptionContent(optionContentTwoList.get(position));
                optionContentDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setList is called the lists are null, and the adapter reports zero rows instead of
        // failing.
        return optionContentTwoList == null ? 0 : optionContentTwoList.size();
    }

    public static class AnswerMtsViewHolder extends RecyclerView.ViewHolder{
        @BindView(3235)
        TextView tvOptionNo;
        @BindView(3234)
        TextView tvOptionContent;

        public AnswerMtsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
