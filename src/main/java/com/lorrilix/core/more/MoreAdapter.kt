/*
 * Binds MoreItem titles into rows and forwards row taps to a MoreListener. Replacing moreItems
 * redraws the whole list. Each bound row gets a gray chevron at its end and a click listener
 * carrying that row's item.
 */
package com.lorrilix.core.more

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import at.quaratro.common.databinding.ScLayoutMoreItemBinding

import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImages

internal class MoreAdapter(val listener: MoreListener) : RecyclerView.Adapter<MoreAdapter.MoreHolder>() {

    /**
     * Every assignment redraws all rows through notifyDataSetChanged, with no diffing.
     */
    var moreItems: List<MoreItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = moreItems.size

    override fun onBindViewHolder(holder: MoreHolder, position: Int) {
        val more = moreItems[position]
        holder.bind(more)
    }

    /**
     * The second parameter is the view type, not a position. It is unused because all rows share
     * one layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MoreHolder {
        val binding = ScLayoutMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MoreHolder(binding)
    }

    interface MoreListener {
        fun onSelected(item: MoreItem)
    }

    internal inner class MoreHolder(private val binding: ScLayoutMoreItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MoreItem) {
            binding.lmiTitleTxt.setLorrilixImages(end = LorrilixImage.CHEVRON_GRAY)
            binding.lmiTitleTxt.text = item.title
            binding.root.setOnClickListener { listener.onSelected(item) }
        }
    }

}
