/*
 * Shows a list of shielded classes followed by one extra footer row, whose visibility follows a
 * loading flag. Each class row sits in a SwipeLayout, and the adapter keeps the set of opened rows
 * so that opening one closes the others. Tapping the cancel button sends a remove request through
 * BBSService on an IO thread. On success the row is dropped from the shared list, the list is
 * redrawn and a RefreshClassBBSEvent is posted on the bus. Callers fill rows with setList, append
 * pages with addMoreList and toggle the footer with setIsLoading.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.ThrowableUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.view.SwipeLayout;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.bean.GetShieldInfoForClassBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.RemoveBbsShieldClassEntity;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ClassOrPersonShieldAdapter
 * <p>
 * 班级或人黑名单列表的adapter
 */
public class ClassOrPersonShieldAdapter<T> extends RecyclerView.Adapter {

    /**
     * Cast to BaseActivity when a cancel request is sent, so the context must be that activity for
     * the cancel button to work.
     */
    private Context context;
    /**
     * Held by reference: addMoreList and the cancel handler change the caller's list in place.
     * Rows are read as GetShieldInfoForClassBean.ClasslistBean whatever T is.
     */
    private List<T> list;
    /**
     * Rows whose SwipeLayout is open; the drag listener keeps at most one entry here.
     */
    private Set<SwipeLayout> openedItems;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts true, so the footer shows until setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private final BBSService bbsService;

    public ClassOrPersonShieldAdapter(Context context) {
        this.context = context;
        openedItems = new HashSet<>();
        bbsService = HttpMethod.getInstance(context).create(BBSService.class);
    }

    public void setList(List<T> list) {
        this.list = list;
        // The old set refers to layouts of the replaced rows, so it is reset along with the data.
        openedItems = new HashSet<>();
        notifyDataSetChanged();
    }

    public void addMoreList(List<T> list) {
        // Relies on setList having run first, since list starts out null.
        this.list.addAll(list);
        // The inserted range starts at the old size. For example, 10 rows plus 5 new ones gives
        // start 15 - 5 = 10 and count 5, and the footer moves from position 10 to 15.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is always the footer. With 4 rows getItemCount is 5, so
        // position 4 is TYPE_FOOTER and positions 0 to 3 are class rows.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_or_person_shield, parent, false);
            return new ShieldViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_ITEM: {
                ShieldViewHolder viewHolder = (ShieldViewHolder) holder;
                // The cast ignores T, so the list must hold ClasslistBean objects for item rows to
                // bind.
                GetShieldInfoForClassBean.ClasslistBean classlistBean = (GetShieldInfoForClassBean.ClasslistBean) list.get(position);
                viewHolder.tvClassName.setText(classlistBean.getClassName());
                viewHolder.tvClassId.setText(classlistBean.getClassCode());
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img)
                        .centerCrop();
                // A fixed query string is appended to the image URL; the no_img placeholder shows
                // until the image loads.
                Glide.with(context)
                        .load(classlistBean.getImageId() + "?x-oss-process=image/resize,w_348")
                        .apply(options)
                        .into(viewHolder.ivClass);
                // The listener is replaced on every bind, so a recycled holder reports only for
                // the row it currently shows.
                viewHolder.slShield.setDragChangeListener(new SwipeLayout.OnDragChangeListener() {
                    @Override
                    public void onClose(SwipeLayout swipeLayout) {
                        openedItems.remove(swipeLayout);
                    }

                    @Override
                    public void onDraging(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onOpen(SwipeLayout swipeLayout) {
                        // Closes and forgets every other open row, then records this one, so only
                        // one row stays open.
                        for (SwipeLayout openedItem : openedItems) {
                            openedItem.close();
                        }
                        openedItems.clear();
                        openedItems.add(swipeLayout);
                    }

                    @Override
                    public void onStartClose(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onStartOpen(SwipeLayout swipeLayout) {
                        // Starting to open closes any open row early, before this one finishes
                        // opening.
                        for (SwipeLayout openedItem : openedItems) {
                            openedItem.close();
                        }
                        openedItems.clear();
                    }
                });
                viewHolder.tvCancelShield.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoveBbsShieldClassEntity shieldClassEntity = new RemoveBbsShieldClassEntity();
                        // The row captured at bind time is the one removed; rebinding the holder
                        // replaces this listener with one for the new row.
                        shieldClassEntity.setClassIds(classlistBean.getClassId());
                        // The request runs on the IO scheduler and its results arrive on the main
                        // thread, so the callbacks can change the list and views.
                        Subscription subscription = bbsService.removeBbsShieldClass(shieldClassEntity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResultBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failed request only shows a toast; the list is left
                                        // untouched.
                                        ThrowableUtil.showToast(e);
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        if ("00".equals(resultBean.getResultCd())) {
                                            ToastUtil.showShortToast("取消黑名单成功");
                                            // Removes by equality rather than position, so rows
                                            // shifting since bind do not matter; the full redraw
                                            // then renumbers the rows and the footer.
                                            list.remove(classlistBean);
                                            notifyDataSetChanged();
                                            // Tells bus subscribers that a class was removed from
                                            // the shield list.
                                            BusProvider.getInstance().post(new RefreshClassBBSEvent());
                                        } else if ("91".equals(resultBean.getResultCd())) {
                                            ReLoginUtil.reLogin();
                                        } else {
                                            ToastUtil.showShortToast(resultBean.getResultMsg());
                                        }
                                    }
                                });
                        ((BaseActivity) ClassOrPersonShieldAdapter.this.context).compositeSubscription.add(subscription);
                    }
                });
                break;
            }
            case TYPE_FOOTER: {
                FootViewHolder viewHolder = (FootViewHolder) holder;
                // Both branches pass isLoading, so the footer is shown while loading and collapsed
                // otherwise.
                if (isLoading) {
                    viewHolder.setVisibility(isLoading);
                } else {
                    viewHolder.setVisibility(isLoading);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One is added for the footer. A null list gives no rows and no footer, while an empty
        // list still gives the footer alone.
        return list == null ? 0 : list.size() + 1;
    }

    public static class ShieldViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_cancel_shield)
        TextView tvCancelShield;
        @BindView(R2.id.rl_cancel_shield)
        RelativeLayout rlCancelShield;
        @BindView(R2.id.iv_class)
        ImageView ivClass;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_class_id)
        TextView tvClassId;
        @BindView(R2.id.sl_shield)
        SwipeLayout slShield;

        ShieldViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Hiding zeroes the height and width as well as setting GONE, so the footer takes no room
         * in the list; showing restores wrap-content height and full width.
         */
        public void setVisibility(boolean isVisible) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                param.height = 0;
                param.width = 0;
            }
            // The modified params are set again so the new size takes effect.
            itemView.setLayoutParams(param);
        }
    }

    /**
     * Redraws everything so the footer is rebound with the new flag.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }
}
