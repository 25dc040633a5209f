/*
 * Shows a numbered list of homework items in a RecyclerView, one row per element of the list
 * passed to setListAndType. Each row is inflated from item_answer_list. onBindViewHolder casts
 * every element to SelectSingleHomeworkItemBean.DataBean, so the list must hold only that type
 * whatever the generic parameter says. setListAndType replaces the whole list and refreshes the
 * view with notifyDataSetChanged.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.R2;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemBean;

import java.util.List;

public class AnswerListAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until setListAndType is called, and getItemCount reports 0 while it is null.
     */
    private List<T> list;

    public AnswerListAdapter(Context context) {
        this.context = context;
    }

    public void setListAndType(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_answer_list, viewGroup, false);
        return new AnswerListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        AnswerListViewHolder answerListViewHolder = (AnswerListViewHolder) holder;

        SelectSingleHomeworkItemBean.DataBean dataBean = (SelectSingleHomeworkItemBean.DataBean) list.get(i);
        // Rows are numbered from 1, so position 0 shows "1、" followed by the item type name.
        answerListViewHolder.tvQuestionListType.setText((i + 1) + "、" + dataBean.getItemTypeName());
        answerListViewHolder.tvQuestionListName.setText(dataBean.getItemContent());
        // Only a finished value of "1" shows the answered label. Any other value, including null,
        // clears the label so a recycled row does not keep an old one.
        if ("1".equals(dataBean.getFinished())) {
            answerListViewHolder.tvQuestionStatus.setText("已作答");
        } else {
            answerListViewHolder.tvQuestionStatus.setText("");
        }

        // Records the adapter position of the row last bound to this holder.
        answerListViewHolder.currentPage = i;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class AnswerListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_question_list_type)
        TextView tvQuestionListType;
        @BindView(R2.id.tv_question_list_name)
        TextView tvQuestionListName;
        @BindView(R2.id.tv_question_status)
        TextView tvQuestionStatus;

        public int currentPage;

        public AnswerListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
