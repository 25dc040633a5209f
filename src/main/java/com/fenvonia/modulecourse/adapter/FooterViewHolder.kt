/*
 * Binds the footer row of a paged list from a flag: in the load-more state a debounced click on
 * the label runs the callback given at construction, and otherwise the label shows the no-more
 * text.
 */
package com.fenvonia.modulecourse.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.databinding.CourseItemFooterBinding

class FooterViewHolder(itemView: View, private val footerClickCallback: () -> Unit) : RecyclerView.ViewHolder(itemView) {

    /**
     * Null if the item view has no data binding, in which case bindView changes nothing.
     */
    private val binding: CourseItemFooterBinding? = DataBindingUtil.bind(itemView)

    fun bindView(showMoreDataItem: Boolean) {
        binding?.apply {
            // Only the "load more" state sets a debounced click; the "no more" state changes the
            // text and clears the click.
            if (showMoreDataItem) {
                ClickUtils.applyGlobalDebouncing(tvFooter) {
                    /* 加载更多 */
                    footerClickCallback()
                }
                tvFooter.text = StringUtils.getString(R.string.sc_news_load_more)
            } else {
                // Holders are reused, so this drops the listener left on the label by an earlier
                // load-more bind.
                tvFooter.setOnClickListener(null)
                tvFooter.text = StringUtils.getString(R.string.sc_news_no_more)
            }
        }
    }
}
