/*
 * Shows one row per year with its course count and reports the year of a tapped row to the
 * callback as an Int. Rows alternate between two images. setList replaces the rows and redraws all
 * of them.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.Year
import com.fenvonia.modulecourse.databinding.ItemYearCoursesBinding

class YearAdapter(private val clickCallBack: (Int) -> Unit) : RecyclerView.Adapter<YearAdapter.YearViewHolder>(){
    private val list = mutableListOf<Year>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder =
            YearViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_year_courses, parent, false))

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) =holder.bindView(list[position], position)

    override fun getItemCount(): Int = list.size

    fun setList(list: List<Year>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    inner class YearViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val binding: ItemYearCoursesBinding? = DataBindingUtil.bind(itemView)
        fun bindView(year: Year, position: Int) {
            binding?.run {
                // Even positions get year_play1 and odd ones year_play2, so rows 0, 1 and 2 show
                // images 1, 2 and 1. The image follows the position, not the year, so reordering
                // the list changes which year gets which image.
                if(position%2==0) {
                    ivImage.setImageResource(R.mipmap.year_play1)
                }else{
                    ivImage.setImageResource(R.mipmap.year_play2)
                }

                tvYear.text = StringUtils.format(StringUtils.getString(R.string.class_course_year_title),year.year)
                tvCount.text = StringUtils.format(StringUtils.getString(R.string.class_course_year_count),year.count)

                ClickUtils.applyGlobalDebouncing(root) {
                    // The year value is converted with toInt() first, so the callback receives a
                    // number rather than the Year object.
                    clickCallBack.invoke(year.year.toInt())
                }
            }
        }
    }

}
