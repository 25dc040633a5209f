/*
 * Lists GatherRef items page by page with a footer row after them, picking the holder type by
 * position. setData replaces the items, addDataList appends a page, and refreshFooter switches the
 * footer between load-more and no-more; the footer's click callback is how the caller is asked for
 * the next page.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.GatherRef

class GatherRefScAdapter(val itemClickCallback: (GatherRef) -> Unit, val footerClickCallback: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val GATHER_REF = 0
        const val FOOTER = 1
    }

    private val gatherRefs = mutableListOf<GatherRef>()
    /**
     * Page length that decides whether a footer row exists; nothing in this class reassigns it.
     */
    private var pageSize = 20
    private var showMoreDataItem = true

    /**
     * Rows past the last item are the footer, and getItemCount adds at most one such row, so it
     * can only be the final row.
     */
    override fun getItemViewType(position: Int) = if (position < gatherRefs.size) GATHER_REF else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == GATHER_REF) GatherRefViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_class_course_v2, parent, false), itemClickCallback)
            else FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.course_item_footer, parent, false), footerClickCallback)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            GATHER_REF -> {
                (holder as GatherRefViewHolder).bindView(gatherRefs[position])
            }
            FOOTER -> {
                (holder as FooterViewHolder).bindView(showMoreDataItem)
            }
        }
    }

    // A footer is only shown when the list size is a multiple of the page size
    override fun getItemCount(): Int =
            gatherRefs.let {
                // For example, 40 items give 41 rows with the footer at index 40, and 45 items
                // give 45 rows. An empty list gives 0 rows even though 0 is a multiple of 20.
                if (it.isNullOrEmpty()) 0 else if (gatherRefs.size % pageSize == 0) gatherRefs.size + 1 else gatherRefs.size
            }

    /* 设置数据 */
    fun setData(gatherRefs: List<GatherRef>) {
        this.gatherRefs.clear()
        this.gatherRefs.addAll(gatherRefs)
        notifyDataSetChanged()
    }

    /* 添加数据 */
    fun addDataList(gatherRefs: List<GatherRef>) {
        // Taken before appending, so the new rows start right after the old items.
        val positionStart = this.gatherRefs.size
        this.gatherRefs.addAll(gatherRefs)
        notifyItemRangeInserted(positionStart, gatherRefs.size)
        // A further page is asked for from the footer; a page short of pageSize ends the list,
        // so the footer goes.
        if (this.gatherRefs.size % pageSize != 0) notifyItemRemoved(this.gatherRefs.size)
    }

    fun refreshFooter(showMoreDataItem: Boolean) {
        this.showMoreDataItem = showMoreDataItem
        // The footer, when present, sits at index gatherRefs.size.
        notifyItemChanged(gatherRefs.size)
    }
}
