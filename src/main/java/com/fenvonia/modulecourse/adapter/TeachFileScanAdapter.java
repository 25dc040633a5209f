/*
 * Lists the pages of a unit's teaching material as thumbnail rows. Each row's look comes from the
 * page's content type and from two page indexes set by the caller. setList supplies the
 * TrcListBean pages, setMaxPageNo sets the last position left unmasked, and setCurrentPageNo picks
 * the row that gets the highlighted background. Each setter refreshes every row. onBindViewHolder
 * applies the content type first and then the mask and highlight, so the position rules override
 * the mask settings made for each type.
 */
package com.fenvonia.modulecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.SelectTeachingRefForLearningBean;

import java.util.List;

/**
 * @Description 单元下课件浏览adapter
 */
public class TeachFileScanAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    /**
     * Elements must be TrcListBean, since onBindViewHolder casts them.
     */
    private List<T> list;
    //允许点击的最大页
    private int maxPageNo;
    //当前选中的页
    private int currentPageNo;

    public TeachFileScanAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_teach_file_scan, parent, false);
        return new TeachFileScanAdapter.TeachFileScanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // position indexes the list directly, with no header or footer offset, because
        // getItemCount equals list.size().
        SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean bean = (SelectTeachingRefForLearningBean.TeachingRefDtoBean.TrcListBean) list.get(position);
        TeachFileScanAdapter.TeachFileScanViewHolder viewHolder = (TeachFileScanAdapter.TeachFileScanViewHolder) holder;

        // Switching on a String throws a NullPointerException when the content type is null.
        // Values matching no case skip straight to the shared steps below.
        switch (bean.getContenType()) {
            // Types 0 and 5 load the file URL as an image, 0 at width 144 and 5 at width 270, and
            // only 5 shows the question marker. Types 1 and 4 show icon_question_scan, 3 shows
            // icon_play_scan and 6 shows icon_file in place of the image.
            case "0":
                viewHolder.rlFileUrl.setVisibility(View.VISIBLE);
                viewHolder.ivFileUrl.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.no_img);
                Glide.with(context).load(bean.getFileUrl() + "?x-oss-process=image/resize,w_144")
                        .apply(options)
                        .into(viewHolder.ivFileUrl);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                viewHolder.ivQuestion.setVisibility(View.GONE);
                break;
            case "1":
                viewHolder.ivContentType.setVisibility(View.VISIBLE);
                viewHolder.ivContentType.setImageResource(R.mipmap.icon_question_scan);
                viewHolder.rlFileUrl.setVisibility(View.INVISIBLE);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                break;
            // Type 2 hides the image and the icon without showing anything else, and leaves
            // rlFileUrl and vMask as they were.
            case "2":
                viewHolder.ivFileUrl.setVisibility(View.INVISIBLE);
                viewHolder.ivContentType.setVisibility(View.INVISIBLE);
                viewHolder.ivQuestion.setVisibility(View.GONE);
                break;
            case "3":
                viewHolder.ivContentType.setVisibility(View.VISIBLE);
                viewHolder.ivContentType.setImageResource(R.mipmap.icon_play_scan);
                viewHolder.rlFileUrl.setVisibility(View.INVISIBLE);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                break;
            case "4":
                viewHolder.ivContentType.setVisibility(View.VISIBLE);
                viewHolder.ivContentType.setImageResource(R.mipmap.icon_question_scan);
                viewHolder.rlFileUrl.setVisibility(View.INVISIBLE);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                break;
            case "5":
                viewHolder.rlFileUrl.setVisibility(View.VISIBLE);
                viewHolder.ivFileUrl.setVisibility(View.VISIBLE);
                RequestOptions optionsImg = new RequestOptions();
                optionsImg.placeholder(R.mipmap.no_img);
                Glide.with(context).load(bean.getFileUrl() + "?x-oss-process=image/resize,w_270")
                        .apply(optionsImg)
                        .into(viewHolder.ivFileUrl);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                viewHolder.ivQuestion.setVisibility(View.VISIBLE);
                break;
            case "6":
                viewHolder.ivContentType.setVisibility(View.VISIBLE);
                viewHolder.ivContentType.setImageResource(R.mipmap.icon_file);
                viewHolder.rlFileUrl.setVisibility(View.INVISIBLE);
                viewHolder.vMask.setVisibility(View.INVISIBLE);
                break;
        }
        viewHolder.tvSerialNo.setText(bean.getSerialNo());

        // This uses the 0-based adapter position. For example, with maxPageNo 3, positions 0 to 3
        // are unmasked and positions from 4 on get the mask, whatever the type case set. Before
        // setMaxPageNo is called, maxPageNo is 0, so only position 0 is unmasked.
        if (position <= maxPageNo) {
            //可以点击
            viewHolder.vMask.setVisibility(View.INVISIBLE);
        } else {
            //不可以点击
            viewHolder.vMask.setVisibility(View.VISIBLE);
        }


        // currentPageNo also starts at 0, so the first row is highlighted until setCurrentPageNo
        // is called.
        if (position == currentPageNo) {
            //选中item背景颜色
            viewHolder.rlItemTeachFileScan.setBackgroundColor(context.getResources().getColor(R.color.colorBlue));
        } else {
            //未选中item背景颜色
            viewHolder.rlItemTeachFileScan.setBackgroundColor(context.getResources().getColor(R.color.colorTranslucentWhite));
        }
        // index keeps the position from the latest bind, so it changes when the holder is recycled
        // to another row.
        viewHolder.index = position;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public static class TeachFileScanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_content_type)
        ImageView ivContentType;
        @BindView(R2.id.rl_content_type)
        RelativeLayout rlContentType;
        @BindView(R2.id.iv_file_url)
        ImageView ivFileUrl;
        @BindView(R2.id.iv_question)
        ImageView ivQuestion;
        @BindView(R2.id.rl_file_url)
        RelativeLayout rlFileUrl;
        @BindView(R2.id.v_mask)
        View vMask;
        @BindView(R2.id.tv_serialNo)
        TextView tvSerialNo;
        @BindView(R2.id.rl_item_teach_file_scan)
        RelativeLayout rlItemTeachFileScan;


        //item 页码顺序索引
        public int index;

        public TeachFileScanViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置允许点击的最大页
     */
    public void setMaxPageNo(int maxPageNo) {
        // Calls notifyDataSetChanged so the mask on every visible row is recomputed.
        this.maxPageNo = maxPageNo;
        notifyDataSetChanged();
    }


    /**
     * 设置当前选中的页
     */
    public void setCurrentPageNo(int currentPageNo) {
        // Refreshes every row, because both the old and the new current row need their backgrounds
        // redrawn.
        this.currentPageNo = currentPageNo;
        notifyDataSetChanged();
    }

}
