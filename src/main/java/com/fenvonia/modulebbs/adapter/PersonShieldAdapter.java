/*
 * Shows blocked members in a RecyclerView, with one extra footer row after the last member whose
 * visibility follows isLoading. Each member row shows a name, an ID and an avatar inside a
 * SwipeLayout, and the shared openedItems set is used to close other open rows when one opens.
 * Tapping the cancel text sends removeBbsShieldMember for that member on an IO thread and handles
 * the result on the main thread. Code "00" drops the row and posts RefreshPersonBBSEvent, "91"
 * starts re-login, and any other code is shown as a toast. The context passed in must be a
 * BaseActivity, because each request's subscription is added to its compositeSubscription.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.fenvonia.modulebbs.bean.GetShieldInfoForPersonBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.RemoveBbsShieldMemberEntity;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonShieldAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    /**
     * Starts true, so the footer is shown until setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Created once here from HttpMethod's instance and reused by every cancel tap.
     */
    private final BBSService bbsService;

    public PersonShieldAdapter(Context context) {
        this.context = context;
        openedItems = new HashSet<> ();
        bbsService = HttpMethod.getInstance(context).create(BBSService.class);
    }

    public void setList(List<T> list) {
        this.list = list;
        // A new list starts with no open rows recorded.
        openedItems = new HashSet<> ();
        notifyDataSetChanged();
    }

    /**
     * Requires setList to have been called with a non-null list; the stored list is changed in
     * place, so the caller's list object grows too.
     */
    public void addMoreList(List<T> moreList) {
        list.addAll(moreList);
        // With 10 members and 5 more added, this reports 5 items inserted at 10, which pushes the
        // footer from position 10 to 15.
        notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());

    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer: with 3 members getItemCount is 4 and position 3
        // is the footer; an empty list yields only the footer, and a null list yields no rows at
        // all.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_shield, parent, false);
            return new ShieldViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_ITEM:
                ShieldViewHolder shieldViewHolder = (ShieldViewHolder) holder;
                // Items must be PersonlistBean; bean is final so the listeners below act on the
                // member shown at this bind.
                final GetShieldInfoForPersonBean.PersonlistBean bean = (GetShieldInfoForPersonBean.PersonlistBean) list.get(position);

                shieldViewHolder.tvPersonName.setText(bean.getMemberName());
                // The ID line shows getClanId, while the cancel request sends getMemberId.
                shieldViewHolder.tvPersonId.setText("人员ID：" + bean.getClanId());

                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img);
                options.centerCrop();
                Glide.with(context)
                        .load(bean.getMemberImageId() + "?x-oss-process=image/resize,w_200")
                        .apply(options)
                        .into(shieldViewHolder.ivIndividual);

                // The listener is replaced on every bind, so a recycled row reports into the same
                // shared openedItems set.
                shieldViewHolder.slShield.setDragChangeListener(new SwipeLayout.OnDragChangeListener() {
                    @Override
                    public void onStartClose(SwipeLayout swipeLayout) {

                    }

                    @Override
                    public void onClose(SwipeLayout swipeLayout) {
                        openedItems.remove(swipeLayout);
                    }

                    @Override
                    public void onStartOpen(SwipeLayout swipeLayout) {
                        //判断打开状态
                        for (Iterator<SwipeLayout> iterator = openedItems.iterator();
                             iterator.hasNext(); ) {
                            SwipeLayout next = iterator.next();
                            next.close();
                        }
                        openedItems.clear();
                    }

                    @Override
                    public void onOpen(final SwipeLayout swipeLayout) {
                        //判断打开状态
                        for (Iterator<SwipeLayout> iterator = openedItems.iterator();
                             iterator.hasNext(); ) {
                            SwipeLayout next = iterator.next();
                            next.close();
                        }
                        openedItems.clear();
                        // After the others are closed, only this row is left recorded as open.
                        openedItems.add(swipeLayout);
                    }

                    @Override
                    public void onDraging(SwipeLayout swipeLayout) {

                    }
                });

                shieldViewHolder.tvCancelShield.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RemoveBbsShieldMemberEntity entity = new RemoveBbsShieldMemberEntity();
                        // The request carries the member id of the row's bean captured at bind
                        // time.
                        entity.setMemberIds(bean.getMemberId());
                        Subscription subscription = bbsService.removeBbsShieldMember(entity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResultBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        ThrowableUtil.showToast(throwable);
                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        if ("00".equals(resultBean.getResultCd())) {
                                            ToastUtil.showShortToast("取消黑名单成功");
                                            // Removal is by equals on the bean, then every row is
                                            // rebound, and the posted RefreshPersonBBSEvent lets
                                            // other subscribers on the shared bus refresh.
                                            list.remove(bean);
                                            notifyDataSetChanged();
                                            BusProvider.getInstance().post(new RefreshPersonBBSEvent());
                                        } else if ("91".equals(resultBean.getResultCd())) {
                                            ReLoginUtil.reLogin();
                                        } else {
                                            ToastUtil.showShortToast(resultBean.getResultMsg());
                                        }
                                    }
                                });
                        ((BaseActivity) context).compositeSubscription.add(subscription);
                    }
                });
                break;
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // The footer is expanded while isLoading is true and collapsed otherwise.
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
        return list == null ? 0 : list.size() + 1;
    }

    public void setIsLoading(boolean loading) {
        isLoading = loading;
        // Rebinds every row so the footer picks up the new flag.
        notifyDataSetChanged();
    }

    public static class ShieldViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_cancel_shield)
        TextView tvCancelShield;
        @BindView(R2.id.rl_cancel_shield)
        RelativeLayout rlCancelShield;
        @BindView(R2.id.iv_individual)
        CircleImageView ivIndividual;
        @BindView(R2.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R2.id.tv_person_id)
        TextView tvPersonId;
        @BindView(R2.id.sl_shield)
        SwipeLayout slShield;

        ShieldViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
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

        public void setVisibility(boolean visibility) {
            // Inflating with the parent gives the item RecyclerView.LayoutParams, which this cast
            // relies on.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)
                    itemView.getLayoutParams();
            if (visibility) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                // Setting the size to zero as well as GONE means the collapsed footer has no size
                // in the list as well as being hidden.
                layoutParams.height = 0;
                layoutParams.width = 0;
            }
            // The changed params are set back so the view is laid out with its new size.
            itemView.setLayoutParams(layoutParams);
        }
    }

    /**
     * SwipeLayouts currently recorded as open; assigned in the constructor and in setList, and
     * shared by every row's drag listener.
     */
    private Set<SwipeLayout> openedItems;
}
