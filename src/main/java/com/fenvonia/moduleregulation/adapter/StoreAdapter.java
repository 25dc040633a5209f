/*
 * Shows a paged list of store units in a RecyclerView, followed by one extra footer row that acts
 * as a load-more indicator. The caller sets the first page with setList, appends later pages with
 * addMoreList, and shows or hides the footer with setIsLoading; each of these notifies the adapter
 * so the rows are rebound. getItemCount reserves one position after the data, and getItemViewType
 * marks that last position as the footer. onCreateViewHolder and onBindViewHolder then pick the
 * layout and holder by that type. Item rows load the unit image with a placeholder, show the name
 * and address, and copy the unit's fields onto the holder.
 */
package com.fenvonia.moduleregulation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.R2;
import com.fenvonia.moduleregulation.bean.ListUnitBean;

import java.util.List;

public class StoreAdapter<T> extends RecyclerView.Adapter {

    /**
     * The list reference is stored, not copied, so addMoreList appends into the caller's list.
     * Elements must be ListUnitBean.UnitListBean, because onBindViewHolder casts them to that
     * type.
     */
    private List<T> list;
    private Context context;
    /**
     * Controls whether the footer row is shown. It starts true, so the footer is visible until
     * setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    public StoreAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs an earlier setList with a non-null list. The inserted range starts at the old size:
     * with 10 items and 5 added, positions 10 to 14 are inserted and the footer moves from
     * position 10 to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        notifyItemRangeInserted(this.list.size() - list.size() /*position*/, list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 10 items the count is 11, so position 10 is
        // the footer and positions 0 to 9 are items.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
            return new StoreViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                StoreAdapter.StoreViewHolder storeViewHolder = (StoreAdapter.StoreViewHolder) holder;
                ListUnitBean.UnitListBean item = (ListUnitBean.UnitListBean) this.list.get(position);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.icon_store)
                        .centerCrop();
                // A resize query for a 112-pixel-wide image is appended to the image URL, and the
                // store placeholder is shown while the image loads.
                Glide.with(context)
                        .load(item.getImageId() + "?x-oss-process=image/resize,w_" + 112)
                        .apply(options)
                        .into(storeViewHolder.ivStore);
                storeViewHolder.tvStoreName.setText(item.getUnitName());
                storeViewHolder.tvStoreAddress.setText(item.getAddress());

                // These copies of the bound unit are kept on the holder so code that has the
                // holder can read the unit without the list. This adapter does not read them back.
                storeViewHolder.unitId = item.getId();
                storeViewHolder.imageId = item.getImageId();
                storeViewHolder.unitName = item.getUnitName();
                storeViewHolder.licenseNumber = item.getLicenseNumber();
                storeViewHolder.unitType = item.getUnitType();
                storeViewHolder.address = item.getAddress();
                storeViewHolder.street = item.getStreet();
                break;
            case TYPE_FOOTER:
                StoreAdapter.FootViewHolder footViewHolder = (StoreAdapter.FootViewHolder) holder;
                // The footer's visibility follows isLoading, which is changed through
                // setIsLoading.
                if (isLoading) {
                    footViewHolder.setVisibility(isLoading);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows at all, not even the footer. An empty list gives one row,
        // which is the footer alone.
        return this.list == null ? 0 : this.list.size() + 1;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        // Refreshes every row so the footer is rebound with the new flag.
        notifyDataSetChanged();
    }

    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_store)
        ImageView ivStore;
        @BindView(R2.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R2.id.tv_store_address)
        TextView tvStoreAddress;
        public String unitId;
        public String imageId;
        public String unitName;
        public String licenseNumber;
        public String unitType;
        public String address;
        public String street;

        public StoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets both the visibility and the size, so a hidden footer takes no room in the list.
         * Showing the footer restores full width and content height.
         */
        public void setVisibility(boolean isVisibly) {
            //获得itemView的布局参数
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisibly) {
                //如果要显示，则把高度和宽度还原
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                //如果要隐藏，则把高和宽都设为0
                itemView.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            // Assigning the params again makes the view take the changed size at its next layout.
            itemView.setLayoutParams(params);
        }
    }


}
