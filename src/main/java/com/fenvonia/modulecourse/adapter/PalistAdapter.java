/*
 * Renders the options of one learning item, each with an option number, text and optional image,
 * and colours each option as chosen or not. The constructor fixes the item type and the submitted
 * answer. setList supplies the options and setSelectOptions the current selection, and each
 * triggers a full rebind. While the submitted answer is empty, the highlight follows the selection
 * string; otherwise it follows the submitted answer and the card is set unclickable. Tapping an
 * option image opens the image in a PhotoViewDialog.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean;
import com.fenvonia.modulecourse.dialog.PhotoViewDialog;

import java.util.List;

public class PalistAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;
    private String userAnswer;
    private String itemType;
    /**
     * Starts empty rather than null so the contains check in onBindViewHolder works before any
     * selection is made.
     */
    private String selectOptions = "";

    /**
     * userAnswer is compared with the empty string to tell an unanswered item from a submitted
     * one. itemType is a switch key, so a null value throws NullPointerException when a row binds.
     */
    public PalistAdapter(Context context, String userAnswer, String itemType) {
        this.context = context;
        this.userAnswer = userAnswer;
        this.itemType = itemType;
    }

    /**
     * Raw List, so entries are cast to PaListBean only at bind time and any other element type
     * fails there.
     */
    public void setList(List list){
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Rebinding every row is how the highlight colours follow the new selection.
     */
    public void setSelectOptions(String selectOptions) {
        this.selectOptions = selectOptions;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_palist, parent, false);
        return new PalistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        PalistViewHolder palistViewHolder = (PalistViewHolder) holder;
        final GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean paListBean = (GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean) list.get(position);

        // Type "1" shows the multiple-choice number view. Every other type, including "0" and "4",
        // shows the single-choice one, and the other view keeps whatever visibility it already
        // had.
        switch (itemType) {
            case "0":
                palistViewHolder.tvSingleOptionNo.setVisibility(View.VISIBLE);
                break;
            case "1":
                palistViewHolder.tvMultipleOptionNo.setVisibility(View.VISIBLE);
                break;
            case "4":
                palistViewHolder.tvSingleOptionNo.setVisibility(View.VISIBLE);
                break;
            default:
                palistViewHolder.tvSingleOptionNo.setVisibility(View.VISIBLE);
                break;
        }

        // Both number views get the text here and the colours below, so whichever one is visible
        // is up to date.
        palistViewHolder.tvSingleOptionNo.setText(paListBean.getOptionNo());
        palistViewHolder.tvMultipleOptionNo.setText(paListBean.getOptionNo());

        // Highlight the option if it is currently selected, or part of an already submitted answer
        if ("".equals(userAnswer)) {
            // This is a substring test. With selectOptions "AC", options "A" and "C" are
            // highlighted and "B" is not. A multi-character option number matches only as a
            // contiguous run.
            if (selectOptions.contains(paListBean.getOptionNo())) {
                // The background must be a GradientDrawable or this cast throws. Its fill is
                // changed in place: a selected option gets an accent fill with white text, and an
                // unselected one the reverse.
                palistViewHolder.singleDrawable = (GradientDrawable) palistViewHolder.tvSingleOptionNo.getBackground();
                palistViewHolder.singleDrawable.setColor(context.getResources().getColor(R.color.colorAccent));
                palistViewHolder.tvSingleOptionNo.setTextColor(Color.WHITE);

                palistViewHolder.multipleDrawable = (GradientDrawable) palistViewHolder.tvMultipleOptionNo.getBackground();
                palistViewHolder.multipleDrawable.setColor(context.getResources().getColor(R.color.colorAccent));
                palistViewHolder.tvMultipleOptionNo.setTextColor(Color.WHITE);
            } else {
                palistViewHolder.singleDrawable = (GradientDrawable) palistViewHolder.tvSingleOptionNo.getBackground();
                palistViewHolder.singleDrawable.setColor(Color.WHITE);
                palistViewHolder.tvSingleOptionNo.setTextColor(context.getResources().getColor(R.color.colorAccent));

                palistViewHolder.multipleDrawable = (GradientDrawable) palistViewHolder.tvMultipleOptionNo.getBackground();
                palistViewHolder.multipleDrawable.setColor(Color.WHITE);
                palistViewHolder.tvMultipleOptionNo.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
        } else {
            // Same substring rule, applied to the submitted answer. For example, userAnswer "BD"
            // highlights options "B" and "D".
            if (userAnswer.contains(paListBean.getOptionNo())) {
                palistViewHolder.singleDrawable = (GradientDrawable) palistViewHolder.tvSingleOptionNo.getBackground();
                palistViewHolder.singleDrawable.setColor(context.getResources().getColor(R.color.colorAccent));
                palistViewHolder.tvSingleOptionNo.setTextColor(Color.WHITE);

                palistViewHolder.multipleDrawable = (GradientDrawable) palistViewHolder.tvMultipleOptionNo.getBackground();
                palistViewHolder.multipleDrawable.setColor(context.getResources().getColor(R.color.colorAccent));
                palistViewHolder.tvMultipleOptionNo.setTextColor(Color.WHITE);
            } else {
                palistViewHolder.singleDrawable = (GradientDrawable) palistViewHolder.tvSingleOptionNo.getBackground();
                palistViewHolder.singleDrawable.setColor(Color.WHITE);
                palistViewHolder.tvSingleOptionNo.setTextColor(context.getResources().getColor(R.color.colorAccent));

                palistViewHolder.multipleDrawable = (GradientDrawable) palistViewHolder.tvMultipleOptionNo.getBackground();
                palistViewHolder.multipleDrawable.setColor(Color.WHITE);
                palistViewHolder.tvMultipleOptionNo.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            // Once an answer exists, the card is set unclickable. The unanswered branch leaves
            // clickability as it was.
            palistViewHolder.cvItemPalist.setClickable(false);
        }

        // Type "4" ignores the option text and labels positions 0 and 1 with the words for right
        // and wrong. Other positions are not given text in that case.
        if (!"4".equals(this.itemType)) {
            palistViewHolder.tvOptionContent.setText(paListBean.getOptionContent());
        } else {
            if (position == 0) {
                palistViewHolder.tvOptionContent.setText("对");
            } else if (position == 1) {
                palistViewHolder.tvOptionContent.setText("错");
            }
        }

        // Only a null image URL hides the image. An empty string is still passed to Glide.
        if (paListBean.getOptionImage() != null) {
            palistViewHolder.ivOptionImg.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.no_img);
            // A resize query asking for a 720-pixel width is appended for the list, while the tap
            // handler below opens the URL without it.
            Glide.with(context).load(paListBean.getOptionImage() + "?x-oss-process=image/resize,w_720").apply(requestOptions).into(palistViewHolder.ivOptionImg);
        } else {
            // Clearing the load stops a recycled holder from showing an earlier row's image once
            // the view is hidden.
            Glide.with(context).clear(palistViewHolder.ivOptionImg);
            palistViewHolder.ivOptionImg.setVisibility(View.GONE);
        }

        // The listener is set even when the image is gone. A view with GONE visibility receives no
        // taps.
        palistViewHolder.ivOptionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                photoViewDialog.setImageUrl(paListBean.getOptionImage());
                photoViewDialog.build();
                photoViewDialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows.
        return list == null ? 0 : list.size();
    }

    public static class PalistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.cv_item_palist)
        CardView cvItemPalist;
        @BindView(R2.id.tv_single_option_no)
        public TextView tvSingleOptionNo;
        @BindView(R2.id.tv_multiple_option_no)
        public TextView tvMultipleOptionNo;
        @BindView(R2.id.tv_option_content)
        TextView tvOptionContent;
        @BindView(R2.id.iv_option_img)
        ImageView ivOptionImg;

        /**
         * Reassigned on each bind to the current background of the matching number view. They only
         * hold the drawable most recently recoloured.
         */
        public GradientDrawable multipleDrawable;
        public GradientDrawable singleDrawable;

        public PalistViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
