/*
 * Lists ScNews items with a footer row after them, using two inner holder classes that read the
 * adapter's state directly. setData replaces the items, addDataList appends a page, and
 * refreshFooter sets the flag the footer reads and rebinds the footer row. Unlike
 * GatherRefScAdapter, the footer is present whenever there is at least one item, whatever the page
 * length.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.StringUtils
import com.fenvonia.librarycommon.util.TimeUtil
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.ScNews
import com.fenvonia.modulecourse.databinding.CourseItemFooterBinding
import com.fenvonia.modulecourse.databinding.ItemScNewsBinding

class ScNewsAdapter(val itemClickCallback: (ScNews) -> Unit, val footerClickCallback: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val SC_NEWS = 0
        const val FOOTER = 1
    }

    private val scNews = mutableListOf<ScNews>()
    /**
     * Read by the inner footer holder at bind time, so a change only shows on screen once that row
     * is bound again.
     */
    private var showMoreDataItem = true

    override fun getItemViewType(position: Int) = if (position < scNews.size) SC_NEWS else FOOTER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == SC_NEWS) ScNewsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sc_news, parent, false))
            else FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.course_item_footer, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            SC_NEWS -> {
                (holder as ScNewsViewHolder).bindView(scNews[position])
            }
            FOOTER -> {
                (holder as FooterViewHolder).bindView()
            }
        }
    }

    /**
     * For example, 15 items give 16 rows with the footer at index 15; no items give no rows,
     * footer included.
     */
    override fun getItemCount(): Int =
            if (scNews.isNullOrEmpty()) 0 else scNews.size + 1

    /* 设置数据 */
    fun setData(scNewsList: List<ScNews>) {
        scNews.clear()
        scNews.addAll(scNewsList)
        notifyDataSetChanged()
    }

    /* 添加数据 */
    fun addDataList(scNewsList: List<ScNews>) {
        // Taken before appending; the new rows go in ahead of the footer, which moves down by
        // scNewsList.size.
        val positionStart = scNews.size
        scNews.addAll(scNewsList)
        notifyItemRangeInserted(positionStart, scNewsList.size)
    }

    fun refreshFooter(showMoreDataItem: Boolean) {
        this.showMoreDataItem = showMoreDataItem
        // The footer is always at index scNews.size, one past the last item.
        notifyItemChanged(scNews.size)
    }

    inner class ScNewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemScNewsBinding? = DataBindingUtil.bind(itemView)

        fun bindView(scNews: ScNews) {
            binding?.apply {
                tvTitle.text = scNews.title
                tvUpdateTime.text = StringUtils.format(StringUtils.getString(R.string.sc_news_update_time), TimeUtil.getTime(scNews.updateTime.toLong()))
                tvAdminName.text = StringUtils.format(StringUtils.getString(R.string.sc_news_admin_name), scNews.adminName)
                tvReadCount.text = StringUtils.format(StringUtils.getString(R.string.sc_news_read_count), scNews.readCount)
                tvPositiveCount.text = StringUtils.format(StringUtils.getString(R.string.sc_news_positive_count), scNews.positiveCount)

                // Attached again on every bind so the click passes the item now shown in this
                // reused holder.
                ClickUtils.applyGlobalDebouncing(root) {
                    itemClickCallback(scNews)
                }
            }
        }
    }

    /**
     * Inside this adapter this inner class is the one the name FooterViewHolder refers to, not the
     * top-level class of the same name. It takes its flag and callback from the adapter rather
     * than from its constructor.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: CourseItemFooterBinding? = DataBindingUtil.bind(itemView)

        fun bindView() {
            binding?.apply {
                if (showMoreDataItem) {
                    ClickUtils.applyGlobalDebouncing(tvFooter) {
                        /* 加载更多 */
                        footerClickCallback()
                    }
                    tvFooter.text = StringUtils.getString(R.string.sc_news_load_more)
                } else {
                    tvFooter.text = StringUtils.getString(R.string.sc_news_no_more)
                }
            }
        }
    }
}
