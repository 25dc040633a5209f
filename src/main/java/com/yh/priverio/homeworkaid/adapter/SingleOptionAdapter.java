/*
 * Shows the answer options of a single-choice question as RecyclerView rows and reports taps on a
 * row. setList supplies three things: the options, a stored result and a current choice. It then
 * rebinds every row. onBindViewHolder marks the row whose option number matches the choice, shows
 * each option as text or as an image, and makes image taps open a PhotoViewDialog. Row taps go to
 * the listener given to setOnItemClickListener, and that listener must be set before rows are
 * bound.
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

import androidx.annotation.NonNull;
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

/**
 * 单选的adapter
 */
public class SingleOptionAdapter extends RecyclerView.Adapter {

    /**
     * The options shown, one row per element. The list is stored as passed and stays null until
     * setList is called.
     */
    private List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list;

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * The stored answer. Its optionNo marks the selected row only while selectedOption is empty.
     */
    private SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult;
    /**
     * The current choice. When it is non-empty, it overrides homeworkItemResult.
     */
    private String selectedOption;

    public SingleOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces all three inputs together and rebinds every row, because any one of them can change
     * which row is selected.
     */
    public void setList(List<SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.PoolAnswerListBean> list, SelectItemPoolDetailByHomeworkIdBean.ItemPoolDetailBean.HomeworkItemResultBean homeworkItemResult, String selectedOption) {
        this.list = list;
        this.homeworkItemResult = homeworkItemResult;
        this.selectedOption = selectedOption;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_option, parent, false);
        return new SingleSelectOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever creates SingleSelectOptionViewHolder rows, so this cast
        // holds.
        final SingleSelectOptionViewHolder viewHolder = (SingleSelectOptionViewHolder) holder;
        // A saved answer counts only when there is no fresh choice. If both are empty, no row
        // is selected.
        if (homeworkItemResult != null && TextUtils.isEmpty(selectedOption)) {
            // Example: the stored optionNo is "B" and selectedOption is "". Row "B" is selected
            // and the others are not. Once selectedOption becomes "C", only row "C" is selected,
            // whatever was stored. The comparison uses the raw optionNo, so each option's optionNo
            // must be non-null and must match exactly, newlines included.
            if (list.get(position).getOptionNo().equals(homeworkItemResult.getOptionNo())) {
                viewHolder.tvSingleOption.setSelected(true);
            } else {
                viewHolder.tvSingleOption.setSelected(false);
            }
        } else {
            if (!TextUtils.isEmpty(selectedOption)) {
                if (list.get(position).getOptionNo().equals(selectedOption)) {
                    viewHolder.tvSingleOption.setSelected(true);
                } else {
                    viewHolder.tvSingleOption.setSelected(false);
                }
            } else {
                viewHolder.tvSingleOption.setSelected(false);
            }
        }

        // The label and viewHolder.optionNo drop newline characters, so "A\n" is shown and stored
        // as "A". The selection test above still compared the unstripped value.
        viewHolder.tvSingleOption.setText(list.get(position).getOptionNo().replace("\n", ""));
        viewHolder.optionNo = list.get(position).getOptionNo().replace("\n", "");
        // If optionContent is non-empty, the text block is shown and the large image is hidden.
        // Otherwise the large image replaces the text, loaded with the no_img placeholder and
        // center-cropped.
        if (list.get(position).getOptionContent() != null && !list.get(position).getOptionContent().isEmpty()) {
            viewHolder.tvSingleOptionContent.setText(list.get(position).getOptionContent().replace("\n", ""));
            viewHolder.rlSingleOptionContent.setVisibility(View.VISIBLE);
            viewHolder.ivSingleOptionImage.setVisibility(View.GONE);
        } else {
            viewHolder.rlSingleOptionContent.setVisibility(View.GONE);
            viewHolder.ivSingleOptionImage.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img).centerCrop();
            // A fixed image-processing query string is appended to optionImage before loading.
            Glide.with(context).load(list.get(position).getOptionImage() + "?x-oss-process=image/resize,w_400").apply(options).into(viewHolder.ivSingleOptionImage);
        }
        // The small image is shown whenever optionImage is non-empty, regardless of which branch
        // ran above.
        if (TextUtils.isEmpty(list.get(position).getOptionImage())) {
            viewHolder.ivSingleOptionImg.setVisibility(View.GONE);
        } else {
            viewHolder.ivSingleOptionImg.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img).centerCrop();
            Glide.with(context).load(list.get(position).getOptionImage() + "?x-oss-process=image/resize,w_400").apply(options).into(viewHolder.ivSingleOptionImg);
        }

        // Both image views open the same dialog with the plain optionImage URL, without the query
        // string appended for the thumbnails.
        viewHolder.ivSingleOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the parent not to intercept the rest of this touch gesture.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog dialog = new PhotoViewDialog(context);
                // position is the index captured at bind time. The list is read with that index
                // only when the tap happens.
                dialog.setImageUrl(list.get(position).getOptionImage());
                dialog.build();
                dialog.show();
            }
        });

        viewHolder.ivSingleOptionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                PhotoViewDialog dialog = new PhotoViewDialog(context);
                dialog.setImageUrl(list.get(position).getOptionImage());
                dialog.build();
                dialog.show();
            }
        });

        // The card click handler is attached only if a listener already exists at bind time. A
        // listener set later reaches a row only after that row is rebound, for example through
        // setList.
        if (mOnItemClickListener != null) {
            viewHolder.cvSingleOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(viewHolder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reports no rows until setList supplies a non-null list.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the holder itself, so a handler can read its public optionNo and tvSingleOption.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder view);
    }

    public static class SingleSelectOptionViewHolder extends RecyclerView.ViewHolder {
        /**
         * The option number with newlines removed. It is rewritten on every bind because holders
         * are reused for other positions.
         */
        public String optionNo;
        public String itemId;
        @BindView(R.id.cv_single_option)
        CardView cvSingleOption;
        @BindView(R.id.tv_single_option)
        public TextView tvSingleOption;
        @BindView(R.id.tv_single_option_content)
        TextView tvSingleOptionContent;
        @BindView(R.id.iv_single_option_img)
        ImageView ivSingleOptionImg;
        @BindView(R.id.rl_single_option_content)
        RelativeLayout rlSingleOptionContent;
        @BindView(R.id.iv_single_option_image)
        ImageView ivSingleOptionImage;

        public SingleSelectOptionViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields below through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
