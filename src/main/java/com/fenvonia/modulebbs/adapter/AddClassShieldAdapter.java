/*
 * Shows classes as swipeable rows, each with a button that adds that class to the blacklist
 * through the server. setList replaces the data and redraws. onBindViewHolder fills a row's text
 * and image, joins its swipe listener to the shared openedItems set so that opening one row closes
 * the others, and wires its button to a network request. A success code removes the row's item
 * from list, redraws and posts a refresh event on the bus; other codes lead to re-login or a
 * toast.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fenvonia.modulebbs.bean.SelectClassIncludeHisBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.UpdateBbsShieldClassEntity;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：班级黑名单列表适配器
 **/
public class AddClassShieldAdapter<T> extends RecyclerView.Adapter {
    /**
     * Must be a BaseActivity: each click casts it to one to keep the request's subscription.
     */
    private Context context;
    /**
     * setList stores the caller's list itself; a successful request removes from this same list,
     * so it must be mutable.
     */
    private List<T> list;
    /**
     * Swipe rows that have reported being open, shared by the listeners of every bound row so one
     * opening row can close the rest.
     */
    private Set<SwipeLayout> openedItems;
    /**
     * Made once here and reused by every click instead of per request.
     */
    private final BBSService bbsService;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AddClassShieldAdapter(Context context) {
        this.context = context;
        openedItems = new HashSet<>();
        //提前创建retrofit对象
        bbsService = HttpMethod.getInstance(context).create(BBSService.class);
    }

    /**
     * 设置数据
     *
     * @param list 数据集合
     */
    public void setList(List<T> list) {
        this.list = list;
        // A fresh set drops rows tracked for the old data; those rows are not closed here.
        openedItems = new HashSet<>();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_class_shield, parent, false);
        return new ShieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShieldViewHolder shieldViewHolder = (ShieldViewHolder) holder;
        // T is unchecked: any element that is not a DataBean fails with ClassCastException here.
        final SelectClassIncludeHisBean.DataBean dataBean = (SelectClassIncludeHisBean.DataBean) list.get(position);

        shieldViewHolder.tvClassName.setText(dataBean.getClassName());
        shieldViewHolder.tvClassId.setText(dataBean.getClassCode());

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The query string asks for a copy resized to width 348; the placeholder shows until it
        // loads, and centerCrop fills the view.
        Glide.with(context).load(dataBean.getImageId() + "?x-oss-process=image/resize,w_348").apply(options).into(shieldViewHolder.ivClass);

        //保存数据
        shieldViewHolder.classImageId = dataBean.getImageId();
        shieldViewHolder.className = dataBean.getClassName();
        shieldViewHolder.classCode = dataBean.getClassCode();
        shieldViewHolder.classId = dataBean.getClassId();

        //监听滑动事件
        shieldViewHolder.slShield.setDragChangeListener(new SwipeLayout.OnDragChangeListener() {

            @Override
            public void onStartOpen(SwipeLayout child) {
                //关闭已经展开的Item
                for (SwipeLayout openedItem : openedItems) {
                    openedItem.close();
                }
                // Emptied after the loop, not inside it, so the set is not changed while it is
                // being iterated.
                openedItems.clear();
            }

            @Override
            public void onOpen(SwipeLayout child) {
                //关闭其他已展开的Item
                for (SwipeLayout openedItem : openedItems) {
                    openedItem.close();
                }
                // Example: row A is open and row B is swiped. onStartOpen for B closes A and
                // empties the set; when B finishes opening, this clears anything left and adds B,
                // leaving {B}.
                openedItems.clear();
                //添加新打开的Item到集合中
                openedItems.add(child);
            }

            @Override
            public void onDraging(SwipeLayout child) {

            }

            @Override
            public void onStartClose(SwipeLayout child) {

            }

            @Override
            public void onClose(SwipeLayout child) {
                //Item关闭后移除
                openedItems.remove(child);
            }
        });

        //监听按钮点击事件，加入黑名单
        shieldViewHolder.tvCancelShield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UpdateBbsShieldClassEntity updateBbsShieldClassEntity = new UpdateBbsShieldClassEntity();
                // The request carries only this row's class id, taken from the bean captured at
                // bind time rather than from a position.
                updateBbsShieldClassEntity.setClassIds(dataBean.getClassId());

                // The call runs on an IO thread and its result returns on the main thread, where
                // the list and views may be touched; the subscription is then added to the
                // activity's compositeSubscription.
                Subscription subscription = bbsService.updateBbsShieldClass(updateBbsShieldClassEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // A failed call ends here with a toast, and the row stays in the
                                // list.
                                ThrowableUtil.showToast(throwable);
                            }


                            @Override
                            public void onNext(ResultBean resultBean) {
                                // Result code "00" means success, "91" calls ReLoginUtil.reLogin,
                                // and any other code shows the server's message.
                                if ("00".equals(resultBean.getResultCd())) {
                                    ToastUtil.showShortToast("加入黑名单成功");

                                    // Removes the bound item itself, so later list changes do not
                                    // shift which row goes. notifyDataSetChanged then rebinds
                                    // every row. The event that follows tells other screens to
                                    // reload.
                                    list.remove(dataBean);
                                    notifyDataSetChanged();

                                    //发射事件
                                    BusProvider.getInstance().post(new RefreshClassBBSEvent());
                                } else if ("91".equals(resultBean.getResultCd())) {
                                    ReLoginUtil.reLogin();
                                } else {
                                    ToastUtil.showShortToast(resultBean.getResultMsg());
                                }
                            }
                        });
                //保存订阅关系
                ((BaseActivity) context).compositeSubscription.add(subscription);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is called, list is null, so the list shows no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    /**
     * ViewHolder
     */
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
        /**
         * 保存数据
         */
        public String classImageId, className, classCode, classId;

        ShieldViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; a missing id fails here, when the holder is
            // created.
            ButterKnife.bind(this, view);
        }
    }
}
