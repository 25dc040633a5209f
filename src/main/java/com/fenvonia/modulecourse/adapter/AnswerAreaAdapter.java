/*
 * Lists answer options in a RecyclerView, each row showing an option label and its content;
 * tapping the content opens a dialog with that label and text. setList replaces both parallel
 * lists and redraws. onBindViewHolder reads both lists at the same position, so they must be
 * equally long, while the row count comes from the content list alone.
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

public class AnswerAreaAdapter<T> extends RecyclerView.Adapter {
    private Context context;
    /**
     * Parallel to optionContentOneList: entry i labels content entry i.
     */
    private List<String> optionNoOneList;
    private List<String> optionContentOneList;
    private String[] optionNo = {"A", "B", "C", "D", "E", "F", "G", "H"};

    public AnswerAreaAdapter(Context context) {
        this.context = context;
    }

    /**
     * The lists are stored by reference, so later outside changes to them show up on the next
     * rebind.
     */
    public void setList(List<String> optionContentOneList, List<String> optionNoOneList) {
        this.optionContentOneList = optionContentOneList;
        this.optionNoOneList = optionNoOneList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_area, parent, false);

        return new AnswerAreaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnswerAreaViewHolder answerAreaViewHolder = (AnswerAreaViewHolder) holder;
        answerAreaViewHolder.tvOptionNo.setText(optionNoOneList.get(position));
        answerAreaViewHolder.tvOptionContent.setText(optionContentOneList.get(position));
        // A fresh listener is set on every bind, so a recycled row opens the dialog for the
        // position it is showing now.
        answerAreaViewHolder.tvOptionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionContentDialog optionContentDialog = new OptionContentDialog(context);
                optionContentDialog.setOptionNoTitle(optionNoOneList.get(position));
                optionContentDialog.setOptionContent(optionContentOneList.get(position));
                optionContentDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Until setList is called the lists are null, and the adapter reports zero rows instead of
        // failing.
        return optionContentOneList == null ? 0 : optionContentOneList.size();
    }


    public static class AnswerAreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(3235)
        TextView tvOptionNo;
        @BindView(3234)
        TextView tvOptionContent;

        public AnswerAreaViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
