/*
 * Shows tags as a chip list where a tap leaves at most one tag selected. It keeps two copies: list
 * is what the rows show and what taps edit, while tagList is a committed snapshot. complete copies
 * list into the snapshot, closeDrawer copies the snapshot back to drop unsaved taps, and getTag
 * reads only the snapshot. Each copy is built from new Tag objects, so edits to one list never
 * reach the other.
 */
package com.fenvonia.modulecourse.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenvonia.modulecourse.R
import com.fenvonia.modulecourse.bean.Tag
import com.fenvonia.modulecourse.databinding.ItemTagBinding

class TagAdapter : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    private val list = mutableListOf<Tag>()
    private val tagList = mutableListOf<Tag>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false)
        )
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bindView(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Replacing the list also commits it, so the snapshot matches what is shown.
     */
    fun setList(list: List<Tag>) {
        this.list.clear()
        this.list.addAll(list)
        complete()
    }

    fun reset() {
        list.forEach { tag ->
            tag.selected = false
        }
        complete()
    }

    fun complete() {
        tagList.clear()
        list.forEach { tag ->
            tagList.add(Tag(tag.name, tag.selected))
        }
        notifyDataSetChanged()
    }

    fun closeDrawer() {
        list.clear()
        tagList.forEach { tag ->
            list.add(Tag(tag.name, tag.selected))
        }
        notifyDataSetChanged()
    }

    fun getTag(): String? {
        var selectedName = ""
        tagList.forEach { tag ->
            if (tag.selected) selectedName = tag.name
        }
        // If several tags in the snapshot are selected, the last one wins; if none is selected,
        // the result is null.
        return selectedName.ifBlank { null }
    }

    fun clickTag(tag: Tag) {
        list.forEach { item ->
            if (tag.name == item.name) {
                // This flips the tapped object rather than item. When the tag came from list they
                // are the same instance, so a second tap on a selected tag clears it.
                tag.selected = !tag.selected
            } else {
                item.selected = false
            }
        }
    }

    inner class TagViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemTagBinding? = DataBindingUtil.bind(itemView)

        fun bindView(tag: Tag) {
            binding?.run {
                tvTag.text = tag.name
                tvTag.isSelected = tag.selected
                tvTag.setOnClickListener {
                    clickTag(tag)
                    it.isSelected = tag.selected
                    notifyDataSetChanged()
                }
            }
        }
    }
}
