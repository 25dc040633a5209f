/*
 * Shows a page of items followed by one footer row. getItemCount adds the extra position,
 * getItemViewType marks it, and onBindViewHolder toggles the footer's visibility from isLoading.
 * Subclasses supply only the item holder and the item binding. The adapter stores the list it is
 * given and later appends to that same list.
 */
package com.fenvonia.modulemessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.modulemessage.R;

import java.util.List;

/**
 * 分页列表的共同部分：列表之后是一行“加载更多”底栏（NoticeListAdapter 的 FootViewHolder），
 * setIsLoading(true) 时显示。setList 保留传入的列表本身，addMoreList 追加到它后面。
 */
public abstract class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Kept for subclasses; this class itself only stores it.
     */
    protected final Context context;
    private List<T> list;
    /**
     * Starts true, so the footer shows on first display until setIsLoading(false).
     */
    private boolean isLoading = true;

    LoadMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference, so later calls to addMoreList also change that list.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires an earlier setList with a non-null list that can grow; otherwise addAll fails.
     */
    public void addMoreList(List<T> moreList) {
        list.addAll(moreList);
        // For example, with 10 items plus 5 more, the size becomes 15 and the insert is reported
        // at start 10 with count 5, which pushes the footer down to 15.
        notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());
    }

    public List<T> getList() {
        return list;
    }

    /**
     * Rebinds every row, not only the footer, to apply the new visibility.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits one past the last item. With 10 items, positions 0 to 9 are items and
        // position 10 is the footer.
        return position == list.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // Reuses NoticeListAdapter's footer holder and the item_foot_refresh layout.
            return new NoticeListAdapter.FootViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_foot_refresh, parent, false));
        }
        return createItemHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than the view type, so bindItem never receives
        // the footer.
        if (holder instanceof NoticeListAdapter.FootViewHolder) {
            ((NoticeListAdapter.FootViewHolder) holder).setVisibility(isLoading);
        } else {
            bindItem(holder, list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer. Otherwise there is one extra row for the
        // footer.
        return list == null ? 0 : list.size() + 1;
    }

    protected abstract RecyclerView.ViewHolder createItemHolder(ViewGroup parent);

    protected abstract void bindItem(RecyclerView.ViewHolder holder, T item);
}
