/*
 * Shows a list of news category names where one entry can be picked. setData replaces the backing
 * list and redraws. Each bound row shows its name and whether it is selected. A tap reports the
 * row position through the callback, clears every flag, marks the tapped entry and redraws all
 * rows. Selection is stored on the ScNewsCategoryData objects themselves, and addAll keeps the
 * caller's references, so those objects are changed in place.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.databinding.ItemScNewsCategoryBinding

class ScNewsCategoryAdapter(val itemClickCallback: (Int) ->Unit) : RecyclerView.Adapter<ScNewsCategoryAdapter.ScNewsCategoryViewHolder>() {

    private val scNewsCategoryList = mutableListOf<ScNewsCategoryData>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScNewsCategoryViewHolder {
        return ScNewsCategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sc_news_category, parent, false))
    }

    override fun onBindViewHolder(holder: ScNewsCategoryViewHolder, position: Int) {
        holder.bindView(scNewsCategoryList[position], position)
    }

    override fun getItemCount(): Int {
        return scNewsCategoryList.size
    }

    fun setData(list: List<ScNewsCategoryData>){
        scNewsCategoryList.clear()
        scNewsCategoryList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Only clears the flags and does not redraw, so the caller must notify afterwards, as the row
     * click does.
     */
    fun resetSelected(){
        scNewsCategoryList.forEach { scNewsCategoryData ->
            scNewsCategoryData.selected = false
        }
    }


    inner class ScNewsCategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemScNewsCategoryBinding? = DataBindingUtil.bind(itemView)

        fun bindView(scNewsCategory: ScNewsCategoryData, position: Int) {
            binding?.run {
                // 類別名稱
                tvName.text = scNewsCategory.scNewsCategoryName
                tvName.isSelected = scNewsCategory.selected

                root.setOnClickListener {
                    // The position is the one captured at bind time, and the callback runs before
                    // the selection changes.
                    itemClickCallback.invoke(position)
                    resetSelected()
                    scNewsCategory.selected = true
                    notifyDataSetChanged()
                }
            }
        }
    }
}
