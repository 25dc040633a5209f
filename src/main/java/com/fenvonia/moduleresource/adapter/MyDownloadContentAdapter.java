/*
 * Shows a list of file paths in a RecyclerView, one row per path, and each row displays only the
 * part after the last slash. setList() swaps in a new list and redraws every row, and until it is
 * called the list counts as empty. Rows are built from a single layout, and each holder keeps the
 * full path and its position for other code to read.
 */
package com.fenvonia.moduleresource.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;

import java.util.List;

/**
 * <p>
 * 我的下載頁面內容列表展示的适配器
 */

public class MyDownloadContentAdapter<T> extends RecyclerView.Adapter {


    private List<T> list;

    private Context context;

    public MyDownloadContentAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_download_content, parent, false);
        return new MyDownloadContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MyDownloadContentViewHolder myDownloadContentViewHolder = (MyDownloadContentViewHolder) holder;

        // Elements must be Strings, whatever T is, or this cast fails.
        String path = (String) list.get(position);

        myDownloadContentViewHolder.myDownloadContent = path;

        // Example: "files/a/report.pdf" gives "report.pdf". A path with no slash gives lastIndexOf
        // −1, so the whole path is shown.
        myDownloadContentViewHolder.tvMyDownloadContent.setText(path.substring(path.lastIndexOf("/")+1,path.length()));

        myDownloadContentViewHolder.position = position;

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }



    public static class MyDownloadContentViewHolder extends RecyclerView.ViewHolder {

        public String myDownloadContent;


        public int position;

        @BindView(R2.id.tv_my_download_content)
        TextView tvMyDownloadContent;

        public MyDownloadContentViewHolder(View view) {


            super(view);


            ButterKnife.bind(this, view);


        }

    }
}
