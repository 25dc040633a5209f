/*
 * Shows class members as swipeable rows, each with a button that adds that member to the blacklist
 * through the server. setList replaces the data and addMoreList appends a page, each telling the
 * view what changed. Binding fills name, id and avatar and joins the row's swipe listener to the
 * shared openedItems set, so opening one row closes the others. A success code removes the member
 * from list, redraws and posts a refresh event on the bus; code "91" calls ReLoginUtil.reLogin and
 * others show the server's message.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.fenvonia.modulebbs.bean.SelectClassMemberForBbsBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.entity.UpdateBbsShieldMemberEntity;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：人员黑名单列表适配器
 **/
public class AddPersonShieldAdapter<T> extends RecyclerView.Adapter {
    /**
     * Cast to BaseActivity on each click to keep the request's subscription, so it must be one.
     */
    private Context context;
    /**
     * Holds the caller's list itself; addMoreList and successful clicks change it in place, so it
     * must be mutable.
     */
    private List<T> list;
    /**
     * Rows that reported being open, shared by every row's listener.
     */
    private Set<SwipeLayout> openedItems;
    /**
     * Created once and reused by every click.
     */
    private final BBSService bbsService;

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public AddPersonShieldAdapter(Context context) {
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
        // Starts an empty set for the new data; rows in the old set are not closed.
        openedItems = new HashSet<>();
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param list 数据集合
     */
    public void addMoreList(List<T> list) {
        // Requires setList to have supplied a non-null, mutable list first.
        this.list.addAll(list);
        // Example: 20 rows plus a page of 10 gives size 30, so rows 20 to 29 are reported
        // inserted; an empty page reports a range of zero.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_person_shield, parent, false);
        return new ShieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ShieldViewHolder shieldViewHolder = (ShieldViewHolder) holder;
        // Elements must be ClassMemberInfoBean; T is unchecked, so anything else throws
        // ClassCastException here.
        final SelectClassMemberForBbsBean.ClassMemberInfoBean classMemberInfoBean = (SelectClassMemberForBbsBean.ClassMemberInfoBean) list.get(position);

        shieldViewHolder.tvPersonName.setText(classMemberInfoBean.getMemberName());
        // The shown id is the member's clan id with a label in front, while the request below
        // sends the member id.
        shieldViewHolder.tvPersonId.setText("人员ID：" + classMemberInfoBean.getClanId());

        //加载头像
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.no_img).centerCrop();
        // The query string asks for a copy of the avatar resized to width 200.
        Glide.with(context).load(classMemberInfoBean.getMemberImageId() + "?x-oss-process=image/resize,w_200")
                .apply(options)
                .into(shieldViewHolder.ivIndividual);

        //监听滑动事件
        shieldViewHolder.slShield.setDragChangeListener(new SwipeLayout.OnDragChangeListener() {
            @Override
            public void onStartOpen(SwipeLayout child) {
                //关闭已经展开的Item
                for (SwipeLayout openedItem : openedItems) {
                    openedItem.close();
                }
                // Cleared after the loop so the set is not changed while it is being iterated.
                openedItems.clear();
            }

            @Override
            public void onOpen(SwipeLayout child) {
                //关闭其他已展开的Item
                for (SwipeLayout openedItem : openedItems) {
                    openedItem.close();
                }
                // Example: with row A open, swiping row B first closes A and empties the set; when
                // B is fully open, the set becomes {B}.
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
                final UpdateBbsShieldMemberEntity updateBbsShieldMemberEntity = new UpdateBbsShieldMemberEntity();
                // Uses the member bean captured at bind time, so the request targets this row's
                // member rather than whatever now sits at position.
                updateBbsShieldMemberEntity.setMemberIds(classMemberInfoBean.getMemberId());

                // Runs on an IO thread and delivers on the main thread, where list and the adapter
                // may be changed; the subscription is then added to the activity's
                // compositeSubscription.
                Subscription subscription = bbsService.updateBbsShieldMember(updateBbsShieldMemberEntity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ResultBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // On failure a toast explains it, and the member stays in the
                                // list.
                                ThrowableUtil.showToast(throwable);
                            }


                            @Override
                            public void onNext(ResultBean resultBean) {
                                // "00" is success, "91" calls ReLoginUtil.reLogin, and any other
                                // code shows resultMsg.
                                if ("00".equals(resultBean.getResultCd())) {
                                    ToastUtil.showShortToast("添加黑名单成功");

                                    // Removes the bound member itself. The full refresh
                                    // rebinds rows so their listeners get current positions.
                                    list.remove(classMemberInfoBean);
                                    notifyDataSetChanged();

                                    //发射事件
                                    BusProvider.getInstance().post(new RefreshPersonBBSEvent());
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
        // Zero until setList supplies a list.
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
        @BindView(R2.id.iv_individual)
        CircleImageView ivIndividual;
        @BindView(R2.id.tv_person_name)
        TextView tvPersonName;
        @BindView(R2.id.tv_person_id)
        TextView tvPersonId;
        @BindView(R2.id.sl_shield)
        SwipeLayout slShield;

        ShieldViewHolder(View view) {
            super(view);
            // Looks up the annotated views in view; a missing id fails when the holder is created.
            ButterKnife.bind(this, view);
        }
    }
}
