/*
 * Lists the questions of a finished homework item together with the result of each. setListAndType
 * stores the list and redraws all rows. onBindViewHolder casts each element to
 * SelectSingleHomeworkItemFinishedBean.DataBean, shows the numbered type name and the content, and
 * chooses a right or wrong icon from the answer result string. It also records the row's position
 * on the holder.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.bean.SelectSingleHomeworkItemFinishedBean;

import java.util.List;

public class QuestionListAdapter <T> extends RecyclerView.Adapter {

    private Context context;
    private List<T>  list;

    public QuestionListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes only a list despite the method name, and redraws all rows; null leaves the view empty.
     */
    public void setListAndType(List<T> list) {
        this.list= list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's context.
        View v = LayoutInflater.from(context).inflate(R.layout.item_question_list, parent, false);
        return new QuestionListViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int currentPage) {
        QuestionListViewHolder viewHolder = (QuestionListViewHolder) holder;
        SelectSingleHomeworkItemFinishedBean.DataBean dataBean =(SelectSingleHomeworkItemFinishedBean.DataBean)list.get(currentPage);

        // Numbering example: position 0 yields the prefix "1、". The addition happens before string
        // concatenation because the expression is evaluated left to right.
        viewHolder.tvQuestionListType.setText(currentPage+1+"、"+dataBean.getItemTypeName());
        viewHolder.tvQuestionListName.setText(dataBean.getItemContent());
        if(dataBean.getAnswerResult()!=null){
            // Results "0" and "3" show icon_true. "1", "2" and any other string show icon_false.
            switch (dataBean.getAnswerResult()){
                case "0":
                    viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_true);
                    break;
                case "1":
                    viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
                    break;
                case "2":
                    viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
                    break;
                case "3":
                    viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_true);
                    break;
                default:
                    viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
                    break;
            }
        }else{
            // A missing result is shown the same way as a wrong one. The icon is made visible in
            // every branch, so a recycled holder never keeps it hidden.
            viewHolder.ivQuestionListStatus.setVisibility(View.VISIBLE);
            viewHolder.ivQuestionListStatus.setImageResource(R.mipmap.icon_false);
        }

        // Saved on the holder so code that has only the holder can tell which row it shows.
        viewHolder.currentPage=currentPage;
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public static class QuestionListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question_list_type)
        TextView tvQuestionListType;
        @BindView(R.id.tv_question_list_name)
        TextView tvQuestionListName;
        @BindView(R.id.iv_question_list_status)
        ImageView ivQuestionListStatus;

        /**
         * Zero-based position of the bound row, rewritten on each bind.
         */
        public int currentPage;

        public QuestionListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
