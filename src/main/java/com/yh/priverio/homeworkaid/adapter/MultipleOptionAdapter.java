/*
 * Lists the answer options of a multiple-choice question, each as a card with the option number,
 * its text or image, and a selected state. The host passes the options, the saved result and the
 * current selection string to setList, which rebinds every row. onBindViewHolder works out each
 * card's selected state from these values and fills its text or images through Glide. Taps on an
 * image open a PhotoViewDialog, and taps on a card go to the listener registered through
 * setOnItemClickListener.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.bean.SelectItemPoolDetailByHomeworkIdBean;
import com.yh.priverio.homeworkaid.dialog.PhotoViewDialog;

import java.util.List;

public class MultipleOptionAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list;

    /**
     * Matched against each option's number by substring containment, so a single string can mark
     * several options. Null or empty means nothing has been picked in this session.
     */
    private String selectedOption;

    /**
     * The previously saved answer for the item; its optionNo is used only while selectedOption is
     * empty.
     */
    private SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult;

    private OnItemClickListener mOnItemClickListener;

    public MultipleOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * All three values are replaced together and every row is rebound, so passing a new selection
     * string here is how the highlights are refreshed.
     */
    public void setList(List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list,SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult,String selectedOption) {
        this.list = list;
        this.homeworkItemResult=homeworkItemResult;
        this.selectedOption=selectedOption;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_option, parent, false);
        return new MultipleOptionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MultipleOptionViewHolder viewHolder = (MultipleOptionViewHolder) holder;

        // A fresh selection takes precedence over the saved result
        if (homeworkItemResult!=null&&homeworkItemResult.getOptionNo()!=null&&TextUtils.isEmpty(selectedOption)){
            // Containment example: a saved optionNo "AC" selects the rows numbered "A" and "C" and
            // clears "B". A row whose optionNo is null is never selected.
            if(list.get(position).getOptionNo()!=null&&homeworkItemResult.getOptionNo().contains(list.get(position).getOptionNo())){
                viewHolder.tvMultipleOption.setSelected(true);
            }else{
                // Every branch sets the flag explicitly, because a recycled holder still carries
                // the selected state of the row it showed before.
                viewHolder.tvMultipleOption.setSelected(false);
            }
        }else if (!TextUtils.isEmpty(selectedOption)){
            if(list.get(position).getOptionNo()!=null&&selectedOption.contains(list.get(position).getOptionNo())){
                viewHolder.tvMultipleOption.setSelected(true);
            }else{
                viewHolder.tvMultipleOption.setSelected(false);
            }
        }else{
            // Reached only when there is no selection and no saved optionNo, so every row is shown
            // unselected.
            viewHolder.tvMultipleOption.setSelected(false);
        }

        if(list.get(position).getOptionNo()!=null){
            // Newlines are stripped so the number stays on one line.
            viewHolder.tvMultipleOption.setText(list.get(position).getOptionNo().replace("\n",""));
        }

        // An option with no text shows the large image in place of the text block. An option with
        // text shows the text block and hides the large image.
        if(list.get(position).getOptionContent()==null||list.get(position).getOptionContent().isEmpty()){
            viewHolder.rlMultipleOptionContent.setVisibility(View.GONE);
            viewHolder.ivMultipleOptionImage.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            Glide.with(context)
                    .load(list.get(position).getOptionImage()+"?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(viewHolder.ivMultipleOptionImage);
        }else {
            viewHolder.tvMultipleOptionContent.setText(list.get(position).getOptionContent().replace("\n",""));
            viewHolder.rlMultipleOptionContent.setVisibility(View.VISIBLE);
            viewHolder.ivMultipleOptionImage.setVisibility(View.GONE);
        }

        // This check is separate from the one above, so an image-only option loads the same
        // resized URL into both the large and the small image view.
        if(TextUtils.isEmpty(list.get(position).getOptionImage())){
            viewHolder.ivMultipleOptionImg.setVisibility(View.GONE);
        }else {
            viewHolder.ivMultipleOptionImg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img)
                    .centerCrop();
            Glide.with(context)
                    .load(list.get(position).getOptionImage()+"?x-oss-process=image/resize,w_400")
                    .apply(options)
                    .into(viewHolder.ivMultipleOptionImg);
        }

        // Asking the parent not to intercept keeps this touch from being taken over by the
        // scrolling list. The dialog receives the ImageView itself, whereas the large-image click
        // below passes a URL.
        viewHolder.ivMultipleOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog dialog = new PhotoViewDialog(context);
                dialog.setImageView(viewHolder.ivMultipleOptionImg);
                dialog.build();
                dialog.show();
            }
        });

        viewHolder.ivMultipleOptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog dialog = new PhotoViewDialog(context);
                // Passes the stored optionImage without the resize suffix added at load time.
                dialog.setImageUrl(list.get(position).getOptionImage());
                dialog.build();
                dialog.show();
            }
        });

        // The card click is attached only if a listener exists when the row is bound. The listener
        // receives the holder, not a position, and can read its public fields such as
        // tvMultipleOption.
        if (mOnItemClickListener!=null){
            viewHolder.cvMultipleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    /**
     * tvMultipleOption and itemId are public so code outside the adapter, such as a click
     * listener, can reach them; the other views are package-private and are set by the binding
     * class.
     */
    public static class MultipleOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_multiple_option)
        CardView cvMultipleOption;
        @BindView(R.id.tv_multiple_option)
        public TextView tvMultipleOption;
        @BindView(R.id.tv_multiple_option_content)
        TextView tvMultipleOptionContent;
        @BindView(R.id.iv_multiple_option_img)
        ImageView ivMultipleOptionImg;
        @BindView(R.id.rl_multiple_option_content)
        RelativeLayout rlMultipleOptionContent;
        @BindView(R.id.iv_multiple_option_image)
        ImageView ivMultipleOptionImage;

        public String itemId;


        public MultipleOptionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * 添加Item监听
     *
     * @param mOnItemClickListener Item的监听
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        // Rows bound before this call get no card click, so set the listener before setList or
        // rebind afterwards.
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Item事件的监听
     */
    public interface OnItemClickListener {
        /**
         * Called on each card tap with the holder of the tapped row.
         */
        void onItemClick(RecyclerView.ViewHolder holder);
    }
}
