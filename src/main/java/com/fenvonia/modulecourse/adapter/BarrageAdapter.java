/*
 * Shows chat-style barrage messages in a RecyclerView with one extra footer row. The caller
 * supplies the message list and a room-rule text through setList, appends pages with addMoreList,
 * and expands or collapses the footer with setIsLoading. getItemCount adds one row for the footer,
 * and getItemViewType maps position 0 to a header and the last position to the footer.
 * onBindViewHolder reads list.get(position) directly, so list index and adapter position coincide
 * for every non-footer row. The header reuses the message layout and also shows the room rule.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListBbsForTeachingGatherBean;

import java.util.List;

public class BarrageAdapter <T> extends RecyclerView.Adapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 2;
    /**
     * Held by reference, not copied, so addMoreList appends to the caller's own list.
     */
    private List<T> list;
    private Context context;
    /**
     * Starts true, so a fresh adapter shows its footer expanded until setIsLoading(false) is
     * called.
     */
    private boolean isLoading = true;
    private String mRoomRule;

    public BarrageAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list,String roomRule) {
        this.list = list;
        mRoomRule = roomRule;
        notifyDataSetChanged();
    }

    /**
     * setList must have run with a non-null list first. Example: 10 messages plus 5 new ones gives
     * size 15, so the insert is reported at positions 10 through 14, which pushes the footer from
     * position 10 to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested before the footer, so with an empty list (count 1) the only row is
        // the header and no footer appears. With 3 messages (count 4), position 0 is the header, 1
        // and 2 are items and 3 is the footer.
        if (position==0){
            return TYPE_HEADER;
        }else if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barrage, parent, false);
            return new BarrageAdapter.BarrageViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new BarrageAdapter.FootViewHolder(view);
        }else if (viewType == TYPE_HEADER){
            // Same layout as ordinary rows; the header differs only in binding, where tvRoomRule
            // is shown and filled.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barrage, parent, false);
            return new BarrageAdapter.BarrageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM:
                BarrageAdapter.BarrageViewHolder barrageViewHolder = (BarrageAdapter.BarrageViewHolder) holder;
                // Elements are cast to BbsVoListBean, so the list must hold that type whatever T
                // is declared as.
                ListBbsForTeachingGatherBean.BbsVoListBean bbsVoListBean = (ListBbsForTeachingGatherBean.BbsVoListBean) list.get(position);
                // Item rows hide the room-rule view, so it appears only on the header row.
                barrageViewHolder.tvRoomRule.setVisibility(View.GONE);
                // Name and content are HTML-escaped before being wrapped in font tags, so markup
                // inside a message shows as plain text. String.valueOf turns a null name or
                // content into the text "null". The name and the content each get their own color
                // resource.
                barrageViewHolder.tvBarrageContent.setText(
                        Html.fromHtml("<font color='"+ context.getResources().getColor(R.color.color13D275) +"'>" + TextUtils.htmlEncode(String.valueOf(bbsVoListBean.getMemberName())) + "：</font>" +
                                "<font color='"+context.getResources().getColor(R.color.colorText3)+"'>" + TextUtils.htmlEncode(String.valueOf(bbsVoListBean.getContent()))+"</font>"));
                break;
            case TYPE_FOOTER:
                BarrageAdapter.FootViewHolder footViewHolder = (BarrageAdapter.FootViewHolder) holder;
                if (isLoading) {
                    // Expanded with wrap-content height while loading, collapsed to zero size
                    // otherwise.
                    footViewHolder.setVisibility(isLoading);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;
            case TYPE_HEADER:
                BarrageAdapter.BarrageViewHolder headerHolder = (BarrageAdapter.BarrageViewHolder) holder;
                headerHolder.tvRoomRule.setVisibility(View.VISIBLE);
                headerHolder.tvRoomRule.setText(mRoomRule);
                // With an empty list only the rule text is set, and the message text view is not
                // touched.
                if (list.size()>0){
                    // Position is 0 here, so the header row also carries the first message in the
                    // list.
                    bbsVoListBean = (ListBbsForTeachingGatherBean.BbsVoListBean) list.get(position);
                    headerHolder.tvBarrageContent.setText(
                            Html.fromHtml("<font color='"+ context.getResources().getColor(R.color.color13D275) +"'>" + TextUtils.htmlEncode(String.valueOf(bbsVoListBean.getMemberName())) + "：</font>" +
                                    "<font color='"+context.getResources().getColor(R.color.colorText3)+"'>" + TextUtils.htmlEncode(String.valueOf(bbsVoListBean.getContent()))+"</font>"));
                }
                break;

        }

    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // The extra row is the footer, or the lone header when the list is empty.
        return list.size() + 1;
    }

    /**
     * Redraws every row, not just the footer, so each change rebinds all visible messages.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }


    public static class BarrageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_roomRule)
        TextView tvRoomRule;
        @BindView(R2.id.tv_barrage_content)
        TextView tvBarrageContent;

        BarrageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Hides the row by setting GONE together with a 0×0 size, so it takes no space in the
         * list. The cast requires the row's params to be RecyclerView.LayoutParams.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                p.height = 0;
                p.width = 0;
            }
            itemView.setLayoutParams(p);
        }
    }
}
