/*
 * Shows GatherRef items as rows of item_class_course_v2, each bound by a GatherRefViewHolder that
 * reports clicks through the one callback passed in. The adapter keeps its own copy of the items,
 * which only setList fills.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.GatherRef

class GatherRefAdapter(private val itemClickCallback: (GatherRef) -> Unit) : RecyclerView.Adapter<GatherRefViewHolder>() {

    private val list = ArrayList<GatherRef>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GatherRefViewHolder {
        return GatherRefViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_class_course_v2, parent, false), itemClickCallback)
    }

    override fun onBindViewHolder(holder: GatherRefViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount() = list.size

    fun setList(list: List<GatherRef>) {
        this.list.clear()
        this.list.addAll(list)
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged()
    }
}
