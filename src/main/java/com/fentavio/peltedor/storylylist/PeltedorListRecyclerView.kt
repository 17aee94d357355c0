/*
 * Shows story groups as a horizontal scrolling row. setPeltedorAdapterData swaps in a whole new
 * list, and GroupAdapter binds each entry into a reused GroupView whose setter fills the title,
 * fade and icon. A tap on a row comes back through onGroupClicked. That method finds the group's
 * index by id, picks the story the group would start with, tracks a Selected event and only then
 * calls onPeltedorGroupSelected. The adapter's items list is the state that the row, the click
 * handler and peltedorGroupItems share.
 */
package com.fentavio.peltedor.storylylist

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.util.ScreenUtils
import com.fentavio.peltedor.util.recyclerview.RecyclerItemAnimator
import kotlinx.serialization.json.buildJsonObject

/**
 * The horizontal row of story groups of a [com.fentavio.peltedor.PeltedorView]: one icon with its
 * title per group; a null item is a placeholder shown while nothing is loaded.
 */
@SuppressLint("ViewConstructor")
internal class PeltedorListRecyclerView(
    context: Context,
    private val peltedorTracker: PeltedorTracker
) : RecyclerView(context) {

    /** Called with the selected group and its index in the row. */
    internal var onPeltedorGroupSelected: ((PeltedorGroupItem, Int) -> Unit)? = null

    private val groupAdapter = GroupAdapter()

    val peltedorGroupItems: List<PeltedorGroupItem?>
        get() = groupAdapter.items

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = groupAdapter
        itemAnimator = RecyclerItemAnimator()
        // With clipping off, items scroll through the 8dp padding instead of being cut at its
        // edge.
        clipToPadding = false
        val padding = ScreenUtils.dpToPxRounded(8)
        setPadding(padding, padding, padding, padding)
    }

    fun setPeltedorAdapterData(items: List<PeltedorGroupItem?>) {
        groupAdapter.items = items
        // The list is replaced whole with no diff, so every visible row is rebound.
        groupAdapter.notifyDataSetChanged()
    }

    private fun onGroupClicked(groupView: GroupView) {
        // A placeholder row, with a null item, ignores taps.
        val groupItem = groupView.peltedorGroupItem ?: return
        // The index is found by id, not by adapter position, so the first match wins when ids
        // repeat. If the group is no longer in the list, the index is -1 and is still passed on.
        val index = groupAdapter.items.indexOfFirst { it?.id == groupItem.id }
        // The first unseen story starts the group, or the first story when all are seen.
        val story = groupItem.stories.firstOrNull { !it.seen } ?: groupItem.firstStoryItem
        // Tracking comes before the callback, so the event is sent even when no listener is set.
        peltedorTracker.trackEvent(AnalyticsEvent.Selected, groupItem, story, customPayload = buildJsonObject {})
        onPeltedorGroupSelected?.invoke(groupItem, index)
    }

    private inner class GroupAdapter : Adapter<GroupViewHolder>() {
        var items: List<PeltedorGroupItem?> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder =
            GroupViewHolder(GroupView(parent.context).apply {
                // Views are recycled, so the listener reads peltedorGroupItem at tap time and
                // always sees the item bound last.
                setOnClickListener { onGroupClicked(this) }
            })

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            // Binding a null item empties the title, shows the view at full opacity and clears the
            // icon.
            holder.groupView.peltedorGroupItem = items[position]
        }

        override fun getItemCount(): Int = items.size
    }

    private class GroupViewHolder(val groupView: GroupView) : ViewHolder(groupView)

    /**
     * One story group: its round icon and its title; a seen group is shown faded.
     */
    internal class GroupView(context: Context) : LinearLayout(context) {
        private val iconSize = ScreenUtils.dpToPxRounded(64)

        val iconView: ImageView = AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

        val titleView: TextView = AppCompatTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
        }

        var peltedorGroupItem: PeltedorGroupItem? = null
            set(value) {
                field = value
                titleView.text = value?.title.orEmpty()
                alpha = if (value?.seen == true) 0.5f else 1f
                val url = value?.iconUrl
                if (url == null) {
                    // Clearing cancels any load still pending for this view, so a recycled row
                    // does not end up showing the icon of the group it held before.
                    Glide.with(context.applicationContext).clear(iconView)
                } else {
                    Glide.with(context.applicationContext).load(url)
                        .apply(RequestOptions.circleCropTransform())
                        .into(iconView)
                }
                contentDescription = value?.title
            }

        init {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val margin = ScreenUtils.dpToPxRounded(4)
            // Each item is the icon plus four margins wide; at a density of 2 that is 128 + 4 × 8
            // = 160 px.
            layoutParams = RecyclerView.LayoutParams(iconSize + 4 * margin, LayoutParams.WRAP_CONTENT)
            addView(iconView, LayoutParams(iconSize, iconSize))
            addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = margin
            })
        }
    }
}
