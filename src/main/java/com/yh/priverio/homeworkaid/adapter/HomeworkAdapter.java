/*
 * Lists homework assignments in a RecyclerView, with a load-more footer as the last row.
 * getItemCount reserves one slot past the data, getItemViewType marks that slot as the footer, and
 * onCreateViewHolder and onBindViewHolder branch on the type to build and fill either a
 * HomeworkViewHolder or a FootViewHolder. setList replaces the data, addMoreList appends a page,
 * and setIsLoading decides whether the footer takes up space. Item holders also keep the
 * assignment's ids, type and status.
 */
package com.yh.priverio.homeworkaid.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.util.TimeUtil;
import com.yh.priverio.homeworkaid.R;
import com.yh.priverio.homeworkaid.R2;
import com.yh.priverio.homeworkaid.bean.ListHomeworkBean;

import java.util.List;
import java.util.Random;

public class HomeworkAdapter<T> extends RecyclerView.Adapter {

    /**
     * View-type codes: getItemViewType returns them and onCreateViewHolder checks them.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private Context context;
    private List<T> list;
    /**
     * Starts true, so the footer stays shown until setIsLoading(false) collapses it.
     */
    private boolean isLoading = true;//控制是否有FooterView

    public HomeworkAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 通过判断显示类型，来创建不同的View
     */
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 items getItemCount is 4, so position 3 is
        // the footer and positions 0 to 2 are items. With a null list the count is 0 and this is
        // never reached.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 创建不同的ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homework, parent, false);
            return new HomeworkViewHolder(inflate);
        } else if (viewType == TYPE_FOOTER) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_foot_refresh, parent, false);
            return new FootViewHolder(inflate);
        }
        return null;
    }

    /**
     * 为RecyclerView的Item赋值
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_FOOTER:
                FootViewHolder footViewHolder = (FootViewHolder) holder;
                // While loading, the footer is shown; otherwise it is collapsed to zero size.
                if (isLoading) {
                    footViewHolder.setVisibility(isLoading);
                } else {
                    footViewHolder.setVisibility(isLoading);
                }
                break;
            case TYPE_ITEM:
                HomeworkViewHolder homeworkViewHolder = (HomeworkViewHolder) holder;
                // Elements must be HomeworkVoListBean, or this cast fails.
                ListHomeworkBean.HomeworkVoListBean homeworkVoListBean = (ListHomeworkBean.HomeworkVoListBean) list.get(position);
                homeworkViewHolder.tvHomeworkName.setText(homeworkVoListBean.getHomeworkName());
                homeworkViewHolder.tvSubjectName.setText(homeworkVoListBean.getSubjectName());
                homeworkViewHolder.tvClassName.setText(homeworkVoListBean.getClassNo());
                // sendTime and finishTime are numeric strings parsed as long and formatted by
                // TimeUtil. A value that is not numeric throws NumberFormatException here.
                homeworkViewHolder.tvAssessmentTime.setText(TimeUtil.getDateTime(Long.parseLong(homeworkVoListBean.getSendTime())) + "~" + TimeUtil.getDateTime(Long.parseLong(homeworkVoListBean.getFinishTime())));

                // Status "0" means not submitted and gets a red label. Every other status,
                // including unknown values, shows the green submitted label. The holder stores "1"
                // for "1" and "3", "0" for "0", and "2" otherwise. A null status throws, because a
                // switch on a String cannot take null.
                switch (homeworkVoListBean.getStatus()) {
                    case "0":
                        homeworkViewHolder.status = "0";
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.colorF11515));
                        // For example, a finishTime of 1000 against a current time of 1001 shows
                        // the expired label. Before the deadline the label is set to GONE, so it
                        // takes no space.
                        if (TimeUtil.getCurrentTimeInLong() > Long.parseLong(homeworkVoListBean.getFinishTime())) {
                            homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                            homeworkViewHolder.tvStatus.setText("已过期");
                        } else {
                            homeworkViewHolder.tvStatus.setVisibility(View.GONE);
                        }
                        break;
                    case "1":
                        homeworkViewHolder.status = "1";
                        homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        homeworkViewHolder.tvStatus.setText("已提交");
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1EAB3B));
                        break;
                    case "2":
                        homeworkViewHolder.status = "2";
                        homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        homeworkViewHolder.tvStatus.setText("已提交");
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1EAB3B));
                        break;
                    case "3":
                        homeworkViewHolder.status = "1";
                        homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        homeworkViewHolder.tvStatus.setText("已提交");
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1EAB3B));
                        break;
                    case "4":
                        homeworkViewHolder.status = "2";
                        homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        homeworkViewHolder.tvStatus.setText("已提交");
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1EAB3B));
                        break;
                    default:
                        homeworkViewHolder.status = "2";
                        homeworkViewHolder.tvStatus.setVisibility(View.VISIBLE);
                        homeworkViewHolder.tvStatus.setText("已提交");
                        homeworkViewHolder.tvStatus.setTextColor(context.getResources().getColor(R.color.color1EAB3B));
                        break;
                }

                // 随机背景色

                homeworkViewHolder.color = Color.argb(0XFF, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
                ((GradientDrawable) homeworkViewHolder.tvSubjectName.getBackground()).setColor(homeworkViewHolder.color);
                // These copied fields let code that holds the view holder read the assignment's
                // identifiers without going back to the list.
                homeworkViewHolder.classId = homeworkVoListBean.getClassId();
                homeworkViewHolder.homeworkClassId = homeworkVoListBean.getHomeworkClassId();
                homeworkViewHolder.homeworkId = homeworkVoListBean.getHomeworkId();
                homeworkViewHolder.homeworkResultId = homeworkVoListBean.getHomeworkResultId();
                homeworkViewHolder.finishTime = homeworkVoListBean.getFinishTime();
                homeworkViewHolder.homeworkName = homeworkVoListBean.getHomeworkName();
                homeworkViewHolder.type = homeworkVoListBean.getType();

                break;
        }
    }

    /**
     * Supplies the random subject-badge colors. Each bind picks a new opaque color, so a row's
     * color changes every time it is rebound. The cast in onBindViewHolder requires
     * tvSubjectName's background to be a GradientDrawable.
     */
    private Random rnd = new Random();

    @Override
    public int getItemCount() {
        // One more than the data size, to leave room for the footer. An empty list gives 1, which
        // is the footer alone.
        return list == null ? 0 : list.size() + 1; // 最后的一个Item是FooterView
    }

    // 设置加载更多否
    public void setIsLoading(boolean loading) {
        // Rebinding every row makes the footer call setVisibility again with the new flag.
        this.isLoading = loading;
        notifyDataSetChanged();
    }

    public static class HomeworkViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R2.id.tv_homework_name)
        TextView tvHomeworkName;
        @BindView(R2.id.tv_class_name)
        TextView tvClassName;
        @BindView(R2.id.tv_status)
        TextView tvStatus;
        @BindView(R2.id.tv_assessment_time)
        TextView tvAssessmentTime;

        /**
         * Normalized status of "0", "1" or "2", set from the raw status in onBindViewHolder.
         */
        public String status;
        private int color;
        public String classId;//班级ID
        public String homeworkClassId;//作业班级
        public String homeworkId;//作业ID
        public String homeworkResultId;//用户作业结果ID
        public String finishTime;//作业完成时间
        public String homeworkName;//作业名称
        public String type;

        HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 加载更多布局
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_load_more)
        TextView tvLoadMore;
        @BindView(R2.id.pb_load_more)
        ProgressBar pbLoadMore;

        FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Collapses the footer by setting GONE and also zeroing its width and height. Showing it
         * restores wrap-content height and match-parent width. The params are changed in place and
         * passed back through setLayoutParams so the new size takes effect.
         */
        public void setVisibility(boolean isVisible) {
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

    /**
     * Appends a page and notifies only the new range, so existing rows stay bound. For example,
     * with 10 items plus 5 more, the range starts at 15 - 5 = 10 and spans 5 positions, just
     * before the footer at 15. The list must already be set and must support addAll.
     */
    public void addMoreList(List<T> moreList) {
        list.addAll(moreList);
        notifyItemRangeInserted(list.size() - moreList.size(), moreList.size());
    }
}
