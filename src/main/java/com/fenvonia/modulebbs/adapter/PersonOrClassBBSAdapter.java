/*
 * Shows a paged list of forum posts and a footer row after the last post that shows loading
 * progress. Each post row has its author, time, collapsible text, images, likes and comments. The
 * post list and two Boolean flag lists (text expanded, comments expanded) share the same indexes.
 * setList and addMoreList add one collapsed flag of each kind per post, and a delete removes all
 * three entries at the same index. onBindViewHolder wires per-row clicks that call BBSService on
 * the IO scheduler, handle results on the main thread and register each Subscription with the
 * hosting BaseActivity. Shield and comment actions post events on the BusProvider bus.
 */
package com.fenvonia.modulebbs.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.librarycommon.bean.ResultBean;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.PreferencesUtils;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulebbs.R;
import com.fenvonia.modulebbs.R2;
import com.fenvonia.modulebbs.bean.LoginForMobileBean;
import com.fenvonia.modulebbs.bean.SelectBbsListForPersonBean;
import com.fenvonia.modulebbs.constant.BBSService;
import com.fenvonia.modulebbs.dialog.PhotoViewDialog;
import com.fenvonia.modulebbs.entity.AddAppraiseEntity;
import com.fenvonia.modulebbs.entity.DeleteBbsInfoEntity;
import com.fenvonia.modulebbs.entity.UpdateBbsShieldMemberEntity;
import com.fenvonia.modulebbs.event.AddCommentInfoEvent;
import com.fenvonia.modulebbs.event.RefreshClassBBSEvent;
import com.fenvonia.modulebbs.event.RefreshPersonBBSEvent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Despite the type parameter, onBindViewHolder casts every element to
 * SelectBbsListForPersonBean.BbsListBean, so items of any other type fail when their row is bound.
 */
public class PersonOrClassBBSAdapter<T> extends RecyclerView.Adapter {
    /**
     * The footer always takes the last position and is never stored in list.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Starts true, so the footer shows its loading content until setIsLoading(false) is called.
     */
    private boolean isLoading = true;
    private List<T> list;
    private Context context;
    private BBSService bbsService;
    /**
     * Compared with "class" and "individual" to choose the refresh event and the comment event's
     * type; any other value posts no refresh and leaves the event's type unset.
     */
    private String bbsType;
    /**
     * One flag per post, at the same index as in list; true when that post's text is shown in
     * full.
     */
    private List<Boolean> showingMoreList;
    /**
     * Indexed like showingMoreList; true when the post's comments are expanded. The flag is handed
     * to CommentAdapter.setList.
     */
    private List<Boolean> showingMoreCommentList;

    public PersonOrClassBBSAdapter(Context context, String bbsType) {
        this.context = context;
        bbsService = HttpMethod.getInstance(context).create(BBSService.class);
        showingMoreList = new ArrayList<>();
        showingMoreCommentList = new ArrayList<>();
        this.bbsType = bbsType;

    }

    /**
     * Keeps the given list itself, so later changes to it show here. Both flag lists start again
     * with one collapsed flag per item.
     */
    public void setList(List<T> list) {
        this.list = list;
        showingMoreList.clear();
        showingMoreCommentList.clear();
        for (T t : list) {
            showingMoreList.add(false);
            showingMoreCommentList.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page to the list given to setList, which must have run first because this.list is
     * used directly. The inserted range starts at the old size: 10 posts plus a page of 5 gives
     * size 15, so positions 10 to 14 are notified and the footer moves to 15.
     */
    public void addMoreList(List<T> list) {
        this.list.addAll(list);
        for (T t : list) {
            showingMoreList.add(false);
            showingMoreCommentList.add(false);
        }
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. With 10 posts getItemCount is 11, so position 10
        // returns TYPE_FOOTER and 0 to 9 return TYPE_ITEM.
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
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_person_or_class_bbs, parent, false);
            return new IndividualBBSViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(v);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ITEM) {
            final IndividualBBSViewHolder bbsViewHolder = (IndividualBBSViewHolder) holder;
            // The position is used directly as the list index, because the footer comes after all
            // posts.
            final SelectBbsListForPersonBean.BbsListBean bean = (SelectBbsListForPersonBean.BbsListBean) list.get(position);
            //获取memberId
            String info = PreferencesUtils.getString(context, "USERINFO");
            // The logged-in user's info is parsed from the preference JSON on every bind. isMine
            // then chooses the post menu (delete for own posts, shield for others) and is passed
            // to CommentAdapter. A missing id on either side counts as not mine.
            LoginForMobileBean.LoginInfoBean infoBean = new Gson().fromJson(info, LoginForMobileBean.LoginInfoBean.class);
            String memberId = infoBean.getMemberId();
            if (memberId != null && bean.getMemberId() != null) {
                bbsViewHolder.isMine = memberId.equals(bean.getMemberId());
            } else {
                bbsViewHolder.isMine = false;
            }
            //设置item数据
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img).centerCrop();
            // The avatar URL is the image id with a fixed resize query appended: w_160 here, and
            // w_480 for a single post image.
            Glide.with(context).load(bean.getMemberImageId() + "?x-oss-process=image/resize,w_160").apply(options).into(bbsViewHolder.civMemberHead);

            bbsViewHolder.tvMemberName.setText(bean.getMemberName());
            // createTime must be a decimal string that parses as a long; TimeUtil.getMediumTime
            // formats the result.
            bbsViewHolder.tvBbsCreatTime.setText(TimeUtil.getMediumTime(Long.parseLong(bean.getCreateTime())));
            // The content is parsed as HTML, so markup in it is rendered instead of being shown as
            // text.
            bbsViewHolder.tvBbsContent.setText(Html.fromHtml(bean.getContent()));
            // Below Jelly Bean, none of the line limit or full-text toggle below is applied, and
            // tvBbsShowContent keeps whatever visibility it had before.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // The saved flag sets the starting state, so a recycled holder shows this post's
                // state and not the previous post's.
                if (showingMoreList.get(position)) {
                    bbsViewHolder.tvBbsContent.setMaxLines(Integer.MAX_VALUE);
                    bbsViewHolder.tvBbsShowContent.setText("收起");
                } else {
                    bbsViewHolder.tvBbsContent.setMaxLines(3);
                    bbsViewHolder.tvBbsShowContent.setText("全文");
                }
                // A new row has no text layout yet, so the line count is read after the next
                // layout pass.
                bbsViewHolder.tvBbsContent.post(new Runnable() {
                    @Override
                    public void run() {
                        // The toggle label appears only when the text is longer than three lines;
                        // otherwise it is removed from the layout.
                        if (bbsViewHolder.tvBbsContent.getLineCount() > 3) {
                            bbsViewHolder.tvBbsShowContent.setVisibility(View.VISIBLE);
                            bbsViewHolder.tvBbsShowContent.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Writes the flag back by the row's position now (posts above it
                                    // may have been deleted since the bind), so the state survives
                                    // recycling and rebinding.
                                    int index = bbsViewHolder.getAdapterPosition();
                                    if (showingMoreList.get(index)) {
                                        bbsViewHolder.tvBbsContent.setMaxLines(3);
                                        bbsViewHolder.tvBbsShowContent.setText("全文");
                                        showingMoreList.set(index, false);
                                    } else {
                                        bbsViewHolder.tvBbsContent.setMaxLines(Integer.MAX_VALUE);
                                        bbsViewHolder.tvBbsShowContent.setText("收起");
                                        showingMoreList.set(index, true);
                                    }
                                }
                            });
                        } else bbsViewHolder.tvBbsShowContent.setVisibility(View.GONE);
                    }
                });
            }
            //设置赞与评论数量
            bbsViewHolder.tvPositiveCount.setText(bean.getPositiveCount());
            // The counts are shown as the bean's strings; the like handler later parses
            // positiveCount as a long.
            bbsViewHolder.tvCommentCount.setText(bean.getCommentCount());
            //设置图片（没有、单张、多张）
            if (bean.getBbsImageBaseList() != null && bean.getBbsImageBaseList().size() == 1) {//一张图时
                bbsViewHolder.ivBbsImage.setVisibility(View.VISIBLE);
                bbsViewHolder.rvBbsImage.setVisibility(View.GONE);
                RequestOptions imageOptions = new RequestOptions();
                imageOptions.placeholder(R.mipmap.no_img).centerCrop();
                Glide.with(context).load(bean.getBbsImageBaseList().get(0).getImageId() + "?x-oss-process=image/resize,w_480").apply(imageOptions).into(bbsViewHolder.ivBbsImage);
                bbsViewHolder.ivBbsImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens PhotoViewDialog at index 0. This view is its only drawable, and
                        // the tapped view's screen position and size come from
                        // getLocationOnScreen.
                        PhotoViewDialog dialog = new PhotoViewDialog(context);
                        dialog.setCurrentItem(0);
                        List<ImageView> list = new ArrayList<>();
                        list.add(bbsViewHolder.ivBbsImage);
                        dialog.setDrawableList(list);
                        dialog.setListBeans(bean.getBbsImageBaseList());
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        dialog.setRect(location[0], location[1], v.getWidth(), v.getHeight());
                        dialog.build();
                        dialog.show();
                    }
                });
            } else if (bean.getBbsImageBaseList() != null && bean.getBbsImageBaseList().size() > 1) {//多张图时
                bbsViewHolder.rvBbsImage.setVisibility(View.VISIBLE);
                bbsViewHolder.ivBbsImage.setVisibility(View.GONE);
                // A fresh grid manager and image adapter are built on every bind, so nothing from
                // the previously bound post stays in the grid.
                GridLayoutManager manager = new GridLayoutManager(context, 3);
                PersonOrClassBBSImageAdapter adapter = new PersonOrClassBBSImageAdapter(context);
                bbsViewHolder.rvBbsImage.setAdapter(adapter);
                bbsViewHolder.rvBbsImage.setLayoutManager(manager);
                bbsViewHolder.rvBbsImage.setNestedScrollingEnabled(false);
                adapter.setList(bean.getBbsImageBaseList());
            } else {
                bbsViewHolder.ivBbsImage.setVisibility(View.GONE);
                bbsViewHolder.rvBbsImage.setVisibility(View.GONE);
            }
            //设置评论区
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // A new CommentAdapter is made per bind with this post's comments and expanded flag;
            // the toggle below keeps this same adapter to switch it.
            final CommentAdapter commentAdapter = new CommentAdapter(context, bbsType, bbsViewHolder.isMine);
            bbsViewHolder.rvComment.setLayoutManager(manager);
            bbsViewHolder.rvComment.setAdapter(commentAdapter);
            bbsViewHolder.rvComment.setNestedScrollingEnabled(false);
            final List commentListBeanList = bean.getCommentList();
            commentAdapter.setList(commentListBeanList, showingMoreCommentList.get(position));
            // A null or empty comment list hides the comment view entirely.
            if (commentListBeanList == null || commentListBeanList.isEmpty())
                bbsViewHolder.rvComment.setVisibility(View.GONE);
            else
                bbsViewHolder.rvComment.setVisibility(View.VISIBLE);
            //设置评论展开与收起
            if (showingMoreCommentList.get(position))
                bbsViewHolder.tvCommentShowMore.setText("收起");
            else
                bbsViewHolder.tvCommentShowMore.setText("查看全部评论");
            // The show-more label is offered only when there are more than three comments; with
            // three or fewer it is hidden even if the flag is true.
            if (commentListBeanList != null && commentListBeanList.size() > 3) {
                bbsViewHolder.tvCommentShowMore.setVisibility(View.VISIBLE);
                bbsViewHolder.tvCommentShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's position now, as in the full-text toggle.
                        int index = bbsViewHolder.getAdapterPosition();
                        if (showingMoreCommentList.get(index)) {
                            showingMoreCommentList.set(index, false);
                            // Calling setList again with the new flag redraws the comment list in
                            // place, without rebinding the whole row.
                            commentAdapter.setList(commentListBeanList, showingMoreCommentList.get(index));
                            bbsViewHolder.tvCommentShowMore.setText("查看全部评论");
                        } else {
                            showingMoreCommentList.set(index, true);
                            commentAdapter.setList(commentListBeanList, showingMoreCommentList.get(index));
                            bbsViewHolder.tvCommentShowMore.setText("收起");
                        }
                    }

                });
            } else {
                bbsViewHolder.tvCommentShowMore.setVisibility(View.GONE);
            }
            //设置bbs右上角菜单
            bbsViewHolder.tvBbsMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isMine holds the value set on this holder by the most recent bind.
                    if (bbsViewHolder.isMine) {
                        final BottomSheetDialog bbsMenuDeleteDialog = new BottomSheetDialog(context);
                        View menuView = View.inflate(context, R.layout.dialog_bbs_menu_delete, null);
                        bbsMenuDeleteDialog.setContentView(menuView);
                        TextView tvDeleteBbs = menuView.findViewById(R.id.tv_delete_bbs);
                        TextView tvCancel = menuView.findViewById(R.id.tv_cancel);
                        tvDeleteBbs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Builds the delete request for this post's id. Its subscription
                                // is added to the host's compositeSubscription, which needs
                                // context to be a BaseActivity.
                                DeleteBbsInfoEntity entity = new DeleteBbsInfoEntity();
                                entity.setBbsId(bean.getBbsId());
                                // The request runs on the IO scheduler and its result is handled
                                // on the main thread, where the list and notify calls are allowed.
                                // onError is empty, so a failure changes nothing.
                                Subscription subscription = bbsService.deleteBbsInfo(entity)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<ResultBean>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onNext(ResultBean resultBean) {
                                                // On "00" the post is removed, on "91"
                                                // ReLoginUtil.reLogin is called, and any other code
                                                // leaves the list unchanged.
                                                if ("00".equals(resultBean.getResultCd())) {
                                                    // The post is looked up where it now sits in the
                                                    // list. The post's flags go with it.
                                                    int index = list.indexOf(bean);
                                                    // indexOf returns -1 when the post is no longer in
                                                    // the list, for example after setList replaced it,
                                                    // and then nothing is removed.
                                                    if (index >= 0) {
                                                        // All three removals use the same index, which keeps
                                                        // the flag lists aligned with the posts.
                                                        showingMoreList.remove(index);
                                                        showingMoreCommentList.remove(index);
                                                        list.remove(index);
                                                        notifyItemRemoved(index);
                                                    }
                                                } else if ("91".equals(resultBean.getResultCd())) {
                                                    ReLoginUtil.reLogin();
                                                }
                                            }
                                        });
                                ((BaseActivity) context).compositeSubscription.add(subscription);
                                // The sheet closes as soon as the request is sent, without waiting
                                // for the reply.
                                bbsMenuDeleteDialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bbsMenuDeleteDialog.dismiss();
                            }
                        });
                        bbsMenuDeleteDialog.show();
                    } else {
                        // Other users' posts get a shield menu instead, which sends the post
                        // author's member id.
                        final BottomSheetDialog bbsMenuShieldDialog = new BottomSheetDialog(context);
                        View menuView = View.inflate(context, R.layout.dialog_bbs_menu_shield, null);
                        bbsMenuShieldDialog.setContentView(menuView);
                        TextView tvShieldMember = menuView.findViewById(R.id.tv_shield_member);
                        TextView tvCancel = menuView.findViewById(R.id.tv_cancel);
                        tvShieldMember.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UpdateBbsShieldMemberEntity entity = new UpdateBbsShieldMemberEntity();
                                entity.setMemberIds(bean.getMemberId());
                                Subscription subscription = bbsService.updateBbsShieldMember(entity)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<ResultBean>() {
                                            @Override
                                            public void onCompleted() {
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            @Override
                                            public void onNext(ResultBean resultBean) {
                                                if ("00".equals(resultBean.getResultCd())) {
                                                    // After "00" this adapter's list is left as it is; a
                                                    // refresh event is posted for the matching board
                                                    // type, and any other type posts nothing.
                                                    switch (bbsType) {
                                                        case "class":
                                                            BusProvider.getInstance().post(new RefreshClassBBSEvent());
                                                            break;
                                                        case "individual":
                                                            BusProvider.getInstance().post(new RefreshPersonBBSEvent());
                                                            break;
                                                        default:
                                                            break;
                                                    }
                                                } else if ("91".equals(resultBean.getResultCd())) {
                                                    ReLoginUtil.reLogin();
                                                }
                                            }
                                        });
                                ((BaseActivity) context).compositeSubscription.add(subscription);
                                bbsMenuShieldDialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bbsMenuShieldDialog.dismiss();
                            }
                        });
                        bbsMenuShieldDialog.show();
                    }
                }
            });
            //是否赋赞
            bbsViewHolder.llPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only appraiseViewType "2" sends a like. Success sets it to "0", so a later
                    // tap on the same post sends nothing.
                    if ("2".equals(bean.getAppraiseViewType())) {
                        AddAppraiseEntity entity = new AddAppraiseEntity();
                        entity.setAppraiseFlag(AddAppraiseEntity.POSITIVE);
                        entity.setAppraiseType(AddAppraiseEntity.BBS);
                        entity.setBbsId(bean.getBbsId());
                        //发布赞内容请求
                        Subscription subscription = bbsService.addAppraise(entity)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ResultBean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(ResultBean resultBean) {
                                        if ("00".equals(resultBean.getResultCd())) {
                                            bbsViewHolder.tvPositive.setBackgroundResource(R.mipmap.icon_positive_orange);
                                            // The view and the bean each add one to the old count.
                                            // For example "5" is shown as 6 and stored as "6",
                                            // because the bean still holds "5" when the view is
                                            // set.
                                            bbsViewHolder.tvPositiveCount.setText(String.valueOf(Long.parseLong(bean.getPositiveCount()) + 1));
                                            //更新bean的数据，否则复用回来后会被置为初始值
                                            bean.setAppraiseViewType("0");
                                            bean.setPositiveCount(String.valueOf(Long.parseLong(bean.getPositiveCount()) + 1));
                                            // The rebind reads the updated bean, so the icon and
                                            // count come from the model and not only from the
                                            // views set above. The post is found where it sits now.
                                            notifyItemChanged(list.indexOf(bean));
                                        } else if ("91".equals(resultBean.getResultCd())) {
                                            ReLoginUtil.reLogin();
                                        }
                                    }
                                });
                        ((BaseActivity) context).compositeSubscription.add(subscription);
                    }
                }
            });
            // "0" shows the orange icon, which is the value a successful like stores; any other
            // value shows the plain icon, which resets a recycled holder.
            if ("0".equals(bean.getAppraiseViewType()))//已点赞
                bbsViewHolder.tvPositive.setBackgroundResource(R.mipmap.icon_positive_orange);
            else bbsViewHolder.tvPositive.setBackgroundResource(R.mipmap.icon_positive);
            //点击评论按钮
            bbsViewHolder.llComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddCommentInfoEvent event = new AddCommentInfoEvent();
                    // The event carries the post id as objectId; its bbsType is set only for
                    // "class" or "individual".
                    switch (bbsType) {
                        case "class":
                            event.setBbsType("class");
                            break;
                        case "individual":
                            event.setBbsType("individual");
                            break;
                        default:break;
                    }
                    event.setObjectId(bean.getBbsId());
                    event.setReplyMemberRoleId("");
                    BusProvider.getInstance().post(event);
                }
            });
        } else if (type == TYPE_FOOTER) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // The footer follows isLoading at each bind; setIsLoading triggers a full redraw so
            // the footer picks up the change.
            if (isLoading) {
                footHolder.setVisibility(true);
            } else footHolder.setVisibility(false);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows, not even the footer; an empty list gives one row, the footer
        // alone.
        return list == null ? 0 : list.size() + 1;//+1 代表FootViewHolder
    }

    /**
     * notifyDataSetChanged rebinds every row, not just the footer.
     */
    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * Holds the views of one post row. isMine is rewritten on each bind and read later by the menu
     * click.
     */
    public static class IndividualBBSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.civ_member_head)
        CircleImageView civMemberHead;
        @BindView(R2.id.tv_member_name)
        TextView tvMemberName;
        @BindView(R2.id.tv_bbs_creat_time)
        TextView tvBbsCreatTime;
        @BindView(R2.id.tv_bbs_menu)
        TextView tvBbsMenu;
        @BindView(R2.id.tv_bbs_content)
        TextView tvBbsContent;
        @BindView(R2.id.iv_bbs_image)
        ImageView ivBbsImage;
        @BindView(R2.id.rv_bbs_image)
        RecyclerView rvBbsImage;
        @BindView(R2.id.tv_positive)
        TextView tvPositive;
        @BindView(R2.id.tv_positive_count)
        TextView tvPositiveCount;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.tv_comment_count)
        TextView tvCommentCount;
        @BindView(R2.id.rv_comment)
        RecyclerView rvComment;
        @BindView(R2.id.tv_bbs_show_content)
        TextView tvBbsShowContent;
        @BindView(R2.id.ll_positive)
        LinearLayout llPositive;
        @BindView(R2.id.ll_comment)
        LinearLayout llComment;
        @BindView(R2.id.tv_comment_show_more)
        TextView tvCommentShowMore;

        public boolean isMine;

        IndividualBBSViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView fields through the matching _ViewBinding class,
            // so every field is set once the constructor returns.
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
         * Hiding sets GONE and also zeroes the width and height, so the row takes no space.
         * Showing restores wrap-content height and full width, and setLayoutParams applies either
         * change.
         */
        public void setVisibility(boolean isVisible) {
            // The cast holds because this item view is laid out by a RecyclerView.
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
            itemView.setLayoutParams(param);
        }
    }
}
