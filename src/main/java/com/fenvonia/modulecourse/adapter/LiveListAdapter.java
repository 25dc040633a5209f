/*
 * Shows a list of live courses in a RecyclerView, one item_live_course card per entry. setList
 * swaps in the data and triggers a full redraw. onBindViewHolder casts each entry to
 * ListLiveVoBean.LiveVoListBean and sizes the cover from a width fixed at construction. It then
 * fills the title, start time and status label, loads the cover with Glide and copies the entry's
 * fields onto the holder. Every holder uses the same layout, whatever the view type.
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
import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.R2;
import com.fenvonia.modulecourse.bean.ListLiveVoBean;

import java.util.List;

public class LiveListAdapter<T> extends RecyclerView.Adapter {

    private Context context;
    private List<T> list;

    private int itemWidth;

    public LiveListAdapter(Context context) {
        this.context = context;
        // Computed once from the screen width minus 20 dp converted to pixels, so every bound item
        // shares this width.
        itemWidth = SizeUtil.getScreenWidth() - SizeUtil.dp2px(20);
    }

    /**
     * The list reference is stored as given, and notifyDataSetChanged makes every visible row
     * rebind from it.
     */
    public void setList(List<T> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_course, parent, false);
        return new LiveListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final LiveListViewHolder liveListViewHolder = (LiveListViewHolder) holder;
        // T is not checked. Every entry must be a LiveVoListBean, or this cast throws
        // ClassCastException.
        final ListLiveVoBean.LiveVoListBean liveVoListBean = (ListLiveVoBean.LiveVoListBean) list.get(position);

        // 16:9 cover image sized to the item width
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) liveListViewHolder.ivLiveCourse.getLayoutParams();
        lp.width = itemWidth;
        // Dividing before multiplying truncates. A 1060-pixel width gives 1060 / 16 = 66, times 9
        // = 594 pixels, slightly under the exact 596.25.
        lp.height = (itemWidth / 16) * 9;
        liveListViewHolder.ivLiveCourse.setLayoutParams(lp);

        liveListViewHolder.tvLiveCourseName.setText(liveVoListBean.getTitle());
        String startTime = liveVoListBean.getStartTime();
        // The start time must be a decimal long string, because a null or non-numeric value makes
        // parseLong throw. The formatted time is followed by a suffix meaning "starts".
        liveListViewHolder.tvLiveCourseTime.setText(TimeUtil.getDateTime(Long.parseLong(startTime))+ " 开始");
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.mipmap.no_img).centerCrop();

        Glide.with(context).load(liveVoListBean.getImage()).apply(requestOptions).into(liveListViewHolder.ivLiveCourse);

        // Status codes "0", "1" and "2" map to labels for not started, in progress and ended. Any
        // other value leaves the label text as it was.
        if ("0".equals(liveVoListBean.getStatus())) {
            liveListViewHolder.tvLiveCourseType.setText("未开始");
        } else if ("1".equals(liveVoListBean.getStatus())) {
            liveListViewHolder.tvLiveCourseType.setText("进行中");
        } else if ("2".equals(liveVoListBean.getStatus())) {
            liveListViewHolder.tvLiveCourseType.setText("已结束");
        }

        // Copying the entry onto the holder lets code that holds only the view holder read the
        // item's URLs, status and other details without looking up the list.
        liveListViewHolder.pullUrl = liveVoListBean.getPullUrl();
        liveListViewHolder.title = liveVoListBean.getTitle();
        liveListViewHolder.startTime = liveVoListBean.getStartTime();
        liveListViewHolder.liveDesc = liveVoListBean.getLiveDesc();
        liveListViewHolder.roomRule = liveVoListBean.getRoomRule();
        liveListViewHolder.teachingGatherId = liveVoListBean.getTeachingGatherId();
        liveListViewHolder.status = liveVoListBean.getStatus();
        liveListViewHolder.recordUrl = liveVoListBean.getRecordUrl();
        liveListViewHolder.image = liveVoListBean.getImage();
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    public static class LiveListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.iv_live_course)
        ImageView ivLiveCourse;
        @BindView(R2.id.tv_live_course_type)
        TextView tvLiveCourseType;
        @BindView(R2.id.tv_live_course_name)
        TextView tvLiveCourseName;
        @BindView(R2.id.tv_live_course_time)
        TextView tvLiveCourseTime;

        public String pullUrl;
        public String title;
        public String startTime;
        public String liveDesc;
        public String roomRule;
        public String teachingGatherId;
        public String status;
        public String recordUrl;
        public String image;

        LiveListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
