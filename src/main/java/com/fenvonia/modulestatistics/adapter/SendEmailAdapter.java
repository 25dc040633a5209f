/*
 * Displays a list of email strings in a RecyclerView, one item_send_email row per element, with
 * the text put into a single TextView. setList replaces the list and redraws every row. There is
 * no footer, and the row count equals the list size.
 */
package com.fenvonia.modulestatistics.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulestatistics.R;
import com.fenvonia.modulestatistics.R2;

import java.util.List;

public class SendEmailAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    public SendEmailAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_email, parent, false);
        return new SendEmailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SendEmailViewHolder viewHolder = (SendEmailViewHolder) holder;

        // The cast requires every element of T to be a String; any other type throws
        // ClassCastException here.
        String email = (String) list.get(position);
        viewHolder.tvEmail.setText(email);
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setList is called, counts as zero rows.
        return list == null ? 0 : list.size();
    }

    public static class SendEmailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_email)
        TextView tvEmail;

        public SendEmailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
