/*
 * Shows a chat conversation in a RecyclerView, with one loading row fixed at position 0 and each
 * message placed at its list index plus one. A caller first passes the receiver member id and
 * message list through setReceiverMemberIdAndList, then prepends older pages with addMoreList and
 * toggles the loading row with setIsLoading. For every message row the view type is chosen by
 * comparing the message's receiver member id with the stored one, and onCreateViewHolder and
 * onBindViewHolder both switch on that type.
 */
package com.fenvonia.modulechat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulechat.R;
import com.fenvonia.modulechat.bean.ListDialogReceiverByDialogIdBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * T must in practice be ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean: every row read
 * casts to it, and any other element type fails with ClassCastException.
 */
public class ChatAdapter<T> extends RecyclerView.Adapter
{
    /**
     * getItemViewType returns only these three values, so the default branches of both switches
     * are never reached.
     */
    private static final int TYPE_FOOTER = 0;
    private static final int TYPE_OTHER  = 1;
    private static final int TYPE_MINE   = 2;

    private List<T> list;

    private Context context;

    /**
     * Starts true so the loading row shows its progress until a caller reports that loading has
     * finished.
     */
    private boolean isLoading = true;

    private String receiverMemberId;

    public ChatAdapter(Context context)
    {
        this.context = context;
    }

    /**
     * Keeps the given list itself rather than a copy, so addMoreList later grows the caller's list
     * too; the full rebind also re-decides every row's mine or other type against the new id.
     */
    public void setReceiverMemberIdAndList(String receiverMemberId,List<T> list)
    {
        this.receiverMemberId = receiverMemberId;

        this.list = list;

        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list set earlier. The parameter shadows the field, so list.size() counts
     * only the new items. Example: with 5 messages shown, adding 3 older ones makes the list hold
     * 8, and rows 1 to 3 are announced as inserted while the loading row stays at 0.
     */
    public void addMoreList(List<T> list)
    {
        this.list.addAll(0, list);

        notifyItemRangeInserted(1, list.size());
    }

    @Override
    public int getItemViewType(int position)
    {
        if (position == 0)
        {
            return TYPE_FOOTER;
        }
        else
        {
            ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean dialogReceiverVoListBean =
                    (ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean) list.get(position - 1);
            // A message with a null receiver member id, or one that differs from the stored id,
            // becomes a mine row.
            if (dialogReceiverVoListBean.getReceiverMemberId() != null && receiverMemberId.equals(
                    dialogReceiverVoListBean.getReceiverMemberId())
                    )
            {
                return TYPE_OTHER;
            }
            else
            {
                return TYPE_MINE;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        RecyclerView.ViewHolder viewHolder = null;
        View                    view       = null;
        switch (viewType)
        {
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_foot_refresh, parent, false);
                viewHolder = new FootViewHolder(view);
                break;
            case TYPE_OTHER:
                view = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_chat_other, parent, false);
                viewHolder = new OtherViewHolder(view);
                break;
            case TYPE_MINE:
                view = LayoutInflater.from(parent.getContext())
                                     .inflate(R.layout.item_chat_mine, parent, false);
                viewHolder = new MineViewHolder(view);
                break;
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        // The type is recomputed from the position rather than read from the holder; it matches
        // the type the holder was created for, so the casts below hold.
        switch (getItemViewType(position))
        {
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;

                if (isLoading)
                {
                    footViewHolder.setVisibility(true);
                }
                else
                {
                    footViewHolder.setVisibility(false);
                }
                break;
            case TYPE_OTHER:
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean
                        dialogReceiverVoListBean =
                        (ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean) list.get(
                                position - 1);
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.mipmap.no_img).centerCrop();

                // The avatar shows a placeholder while loading and is center-cropped; a fixed
                // resize query string is appended to the member image id before Glide loads it.
                Glide.with(context)
                     .load(dialogReceiverVoListBean.getMemberImageId() + "?x-oss-process=image/resize,w_112")
                     .apply(requestOptions)
                     .into(otherViewHolder.civChatMemberHead);

                // createTime must hold a decimal long; Long.parseLong throws NumberFormatException
                // for null or other text, and the exception propagates out of the bind.
                otherViewHolder.tvChatTime.setText(TimeUtil.getMediumTime(
                        Long.parseLong(dialogReceiverVoListBean.getCreateTime())));

                otherViewHolder.tvChatContent.setText(dialogReceiverVoListBean.getContent());

                break;
            case TYPE_MINE:
                MineViewHolder mineViewHolder = (MineViewHolder) holder;
                ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean
                        mineDialogReceiverVoListBean =
                        (ListDialogReceiverByDialogIdBean.DialogReceiverVoListBean) list.get(
                                position - 1);

                RequestOptions mineRequestOptions = new RequestOptions();
                mineRequestOptions.placeholder(R.mipmap.no_img).centerCrop();

                // Same image, time and content binding as the other branch, applied to the mine
                // row's views.
                Glide.with(context)
                     .load(mineDialogReceiverVoListBean.getMemberImageId() + "?x-oss-process=image/resize,w_112")
                     .apply(mineRequestOptions)
                     .into(mineViewHolder.civChatMemberHead);

                mineViewHolder.tvChatTime.setText(TimeUtil.getMediumTime(
                        Long.parseLong(mineDialogReceiverVoListBean.getCreateTime())));

                mineViewHolder.tvChatContent.setText(mineDialogReceiverVoListBean.getContent());

                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount()
    {
        // One extra row for the loading item once a list is set, so an empty list gives 1; with no
        // list yet the count is 0 and not even the loading row appears.
        return list == null?0:list.size() + 1;
    }

    public void setIsLoading(boolean isLoading)
    {
        this.isLoading = isLoading;

        notifyDataSetChanged();
    }

    static class FootViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.pb_load_more)
        ProgressBar pbLoadMore;

        @BindView(R.id.tv_load_more)
        TextView tvLoadMore;

        FootViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Holders are recycled, so the visible branch restores the full width and wrapped height
         * that an earlier hidden bind may have shrunk.
         */
        public void setVisibility(boolean isVisible)
        {
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isVisible)
            {
                params.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                params.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hiding sets GONE and shrinks the params to 0 wide and 1 high; setLayoutParams
                // then writes them back so the row is laid out again at the new size.
                itemView.setVisibility(View.GONE);
                params.height = 1;
                params.width = 0;
            }
            itemView.setLayoutParams(params);
        }
    }

    static class OtherViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;

        @BindView(R.id.civ_chat_member_head)
        CircleImageView civChatMemberHead;

        @BindView(R.id.tv_chat_content)
        TextView tvChatContent;

        public OtherViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class MineViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;

        @BindView(R.id.civ_chat_member_head)
        CircleImageView civChatMemberHead;

        @BindView(R.id.tv_chat_content)
        TextView tvChatContent;

        public MineViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
