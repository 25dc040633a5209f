/*
 * Lists answer options as pairs of option number and option text, read from two parallel string
 * lists at the same index. Tapping an option's text opens an OptionContentDialog that shows that
 * pair. The item count comes from the number list alone, and the content list is only read per
 * position.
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

public class MultipleElectionAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    private List<String> multipleOptionNoList;
    private List<String> multipleOptionContentList;

    public MultipleElectionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both lists are kept as given and the whole list is redrawn. The content list must be at
     * least as long as the number list, or binding the extra rows throws
     * IndexOutOfBoundsException.
     */
    public void setList(List<String> multipleOptionNoList, List<String> multipleOptionContentList){
        this.multipleOptionNoList = multipleOptionNoList;
        this.multipleOptionContentList = multipleOptionContentList;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_answer_area, parent, false);
        return new MultipleElectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MultipleElectionViewHolder multipleElectionViewHolder = (MultipleElectionViewHolder) holder;

        multipleElectionViewHolder.tvOptionNo.setText(multipleOptionNoList.get(position));
        multipleElectionViewHolder.tvOptionContent.setText(multipleOptionContentList.get(position));
        // A new listener is set on each bind and captures that bind's position. The dialog
        // therefore reads the entries at the position last bound to this holder.
        multipleElectionViewHolder.tvOptionContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionContentDialog optionContentDialog = new OptionContentDialog(context);
                optionContentDialog.setOptionNoTitle(multipleOptionNoList.get(position));
                optionContentDialog.setOptionContent(multipleOptionContentList.get(position));
                optionContentDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null number list counts as empty.
        return multipleOptionNoList == null ? 0 : multipleOptionNoList.size();
    }

    public static class MultipleElectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_option_no)
        TextView tvOptionNo;
        @BindView(R2.id.tv_option_content)
        TextView tvOptionContent;

        public MultipleElectionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
