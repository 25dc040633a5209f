/*
 * Shows a plain list of email address strings, one text row each; setList replaces the whole list.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;

import java.util.List;

public class SendEmailAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    /**
     * 构造函数
     *
     * @param context
     */
    public SendEmailAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置列表数据
     *
     * @param list
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_send_email, parent, false);
        return new SendEmailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SendEmailViewHolder emailHolder = (SendEmailViewHolder) holder;

        // Elements are cast to String, so a list of any other element type throws
        // ClassCastException when it is bound.
        String emailStr = (String) list.get(position);
        emailHolder.tvEmail.setText(emailStr);
    }

    @Override
    public int getItemCount() {
        // A null list, before setList is called, shows no rows.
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
