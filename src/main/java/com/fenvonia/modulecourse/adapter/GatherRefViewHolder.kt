/*
 * Fills one course row from a GatherRef: cover image through Glide with a placeholder, name,
 * labels, short send time, and a red finish-time line shown only while the finish time is still
 * ahead. Clicking the row hands this GatherRef to the callback given at construction.
 */
package com.fenvonia.modulecourse.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenvonia.librarycommon.util.TimeUtil
import com.fenvonia.libraryextra.R
import com.fenvonia.modulecourse.bean.GatherRef
import com.fenvonia.modulecourse.databinding.ItemClassCourseV2Binding
import java.util.Date

class GatherRefViewHolder(itemView: View, val itemClickCallback: (GatherRef) -> Unit) : RecyclerView.ViewHolder(itemView) {

    private val binding: ItemClassCourseV2Binding? = DataBindingUtil.bind(itemView)

    fun bindView(gatherRef: GatherRef) {
        binding?.apply {
            Glide.with(ivImage).load(gatherRef.teachingGatherImgId).apply(RequestOptions.placeholderOf(R.mipmap.no_img).centerCrop()).into(ivImage)
            // Visibility is set on every bind because holders are reused; a null finishTime hides
            // the line.
            tvFinishTime.visibility = if (gatherRef.finishTime != null) View.VISIBLE else View.GONE
            gatherRef.finishTime?.let {
                // finishTime is compared in milliseconds with the current clock, so a deadline
                // already past hides the line again.
                if (it < Date().time) {
                    /* 课程结束 */
                    tvFinishTime.visibility = View.GONE
                } else {
                    tvFinishTime.setTextColor(ContextCompat.getColor(tvFinishTime.context, com.fenvonia.modulecourse.R.color.colorF11515))
                    tvFinishTime.text = StringUtils.format(StringUtils.getString(com.fenvonia.modulecourse.R.string.class_course_finish_time), TimeUtil.getDateTime(it))
                }
            }
            tvName.text = gatherRef.teachingGatherName
            tvLabelNames.text = gatherRef.labelNames
            tvSendTime.text = TimeUtil.getShortTime(gatherRef.sendTime)

            // Attached again on each bind so the click reports the item now shown, not one bound
            // to this holder earlier.
            ClickUtils.applyGlobalDebouncing(root) {
                itemClickCallback(gatherRef)
            }
        }
    }
}
