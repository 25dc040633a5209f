/*
 * Puts a list of header views ahead of another RecyclerView adapter's items. Positions below the
 * header count belong to headers. Every other position is shifted back by that count before it is
 * forwarded for view type, holder creation and binding. Change notifications from the wrapped
 * adapter are re-posted with the same offset.
 */
package com.fenvonia.librarycommon.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 包装一个 Adapter，在它的条目前面加上头部 View
 */
public class WrapAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 头部的 viewType 从这里往下数，不与被包装的 Adapter 的 viewType 冲突 */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    private final RecyclerView.Adapter adapter;
    /**
     * Order in this list is header order: header i shows at position i and uses view type
     * TYPE_HEADER + i.
     */
    private final List<View> headerViews = new ArrayList<>();

    public WrapAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        // 被包装的 Adapter 数据变化时整体刷新
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Shifts wrapped positions past the headers: with 2 headers, a change at wrapped
                // position 0 is reported at position 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // Moves are not translated; they are reported as a full refresh.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // The new header is last in the header list, so it is inserted at position size - 1, just
        // before the first wrapped item.
        notifyItemInserted(headerViews.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER + position;
        }
        return adapter.getItemViewType(position - headerViews.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header types are recognised by their offset from TYPE_HEADER; all other types go to the
        // wrapped adapter's onCreateViewHolder.
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headerViews.size()) {
            View header = headerViews.get(viewType - TYPE_HEADER);
            // Headers that have no layout params get full-width, wrap-content params before they
            // are wrapped in a holder.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new RecyclerView.ViewHolder(header) {
            };
        }
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header holders are left as they are; only wrapped positions are bound, after the header
        // count is subtracted.
        if (position >= headerViews.size()) {
            adapter.onBindViewHolder(holder, position - headerViews.size());
        }
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount();
    }
}
