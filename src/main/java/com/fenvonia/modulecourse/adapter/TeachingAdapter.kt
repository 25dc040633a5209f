/*
 * Lists teaching plans and highlights the one whose number matches selectedTeachingNo. A tap on a
 * row passes that row's TeachingRefLearning to the callback. setList replaces the rows and
 * setSelectedTeachingNo moves the highlight; both redraw all rows. The adapter does not change the
 * highlight when a row is tapped, so the caller must call setSelectedTeachingNo to move it.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.TeachingRefLearning
import com.fenvonia.modulecourse.databinding.ItemTeachingBinding

class TeachingAdapter(private val itemClickCallback: (TeachingRefLearning) -> Unit) : RecyclerView.Adapter<TeachingAdapter.TeachingViewHolder>() {

    private val list = mutableListOf<TeachingRefLearning>()
    /**
     * Starts at 0, so no row is highlighted until a number is set, unless some plan has teachingNo
     * 0.
     */
    private var selectedTeachingNo = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachingViewHolder {
        return TeachingViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_teaching, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TeachingViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setList(list: List<TeachingRefLearning>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Leaves the list untouched; the full redraw repaints the colours for the new number.
     */
    fun setSelectedTeachingNo(selectedTeachingNo:Int) {
        this.selectedTeachingNo = selectedTeachingNo
        notifyDataSetChanged()
    }

    inner class TeachingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemTeachingBinding? = DataBindingUtil.bind(itemView)

        fun bindView(teachingRefLearning: TeachingRefLearning) {
            binding?.run {
                // Both branches set the colour of both views because holders are reused. Without
                // the else branch, a recycled row would keep the highlight colour.
                if (teachingRefLearning.teachingNo == selectedTeachingNo) {
                    tvTeachingNo.setTextColor(
                            ContextCompat.getColor(
                                    tvTeachingNo.context,
                                    R.color.colorPrimary
                            )
                    )
                    tvPlanName.setTextColor(
                            ContextCompat.getColor(
                                    tvTeachingNo.context,
                                    R.color.colorPrimary
                            )
                    )
                } else {
                    tvTeachingNo.setTextColor(
                            ContextCompat.getColor(
                                    tvTeachingNo.context,
                                    R.color.colorText3
                            )
                    )
                    tvPlanName.setTextColor(
                            ContextCompat.getColor(
                                    tvTeachingNo.context,
                                    R.color.colorText3
                            )
                    )
                }

                tvTeachingNo.text =
                        StringUtils.format(StringUtils.getString(R.string.plan_no), teachingRefLearning.teachingNo)
                // The status label shows only when countLearning is missing or converts to 0. For
                // example, null or 0 shows it and 2 hides it.
                tvStatus.visibility = if ((teachingRefLearning.countLearning?.toInt() ?: 0) != 0) View.GONE else View.VISIBLE
                tvPlanName.text = teachingRefLearning.planName
                // Uses the library's global debouncing, so a tap that comes shortly after another
                // globally debounced tap does not reach the callback.
                ClickUtils.applyGlobalDebouncing(root) {
                    itemClickCallback.invoke(teachingRefLearning)
                }
            }
        }

    }
}
