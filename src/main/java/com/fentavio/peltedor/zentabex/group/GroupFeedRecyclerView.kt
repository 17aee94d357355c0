/*
 * Wires each group's callbacks to this view's own listeners and decides which group plays. The
 * adapter builds one ReelsGroupView per holder and forwards its close, dismiss, action, condition,
 * product and wishlist events to the nullable listeners here, which are read when the event fires,
 * so they can be set or swapped later. selectedPeltedorGroupIndex is shared by the scroll handler,
 * the attach handler and the stop and pause methods. Set localizationManager, peltedorTracker,
 * onClosed and onDismissed before the first layout, because they are lateinit and are read when
 * holders are created or groups close.
 */
package com.fentavio.peltedor.zentabex.group

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.Story
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryGroup
import com.fentavio.peltedor.analytics.PeltedorEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.zentabex.VFPlayMode
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig

/**
 * The vertical feed's pager: one full-height [ReelsGroupView] a group, snapped page by page. The
 * group that settles on screen is the selected one and plays; the one scrolled away is reset.
 */
@SuppressLint("ViewConstructor")
internal class GroupFeedRecyclerView(
    context: Context,
    private val config: PeltedorZentaBexConfig
) : RecyclerView(context) {

    /**
     * Read in onCreateViewHolder, so it must be set before the first holder is created, or the
     * lateinit access throws.
     */
    lateinit var localizationManager: LocalizedResources
    lateinit var peltedorTracker: PeltedorTracker
    internal var playMode: VFPlayMode? = null
    internal var backgroundLayout: FrameLayout? = null

    /** Position of the group that plays; GroupItemsObserver moves it past groups added before it. */
    internal var selectedPeltedorGroupIndex: Int = 0

    /** Each assignment is diffed into the adapter (see [GroupItemsObserver]). */
    internal var peltedorGroupItems: MutableList<PeltedorGroupItem> by GroupItemsObserver(ArrayList(), this)

    /** Handed to every group view, those on screen at once. */
    internal var cart: STRCart? = null
        set(value) {
            field = value
            forEachGroupView { it.cart = value }
        }

    internal var onTutorialStart: (() -> Unit)? = null
    /**
     * A group's close calls this with its current item and false; its dismiss calls onDismissed
     * with false.
     */
    internal lateinit var onClosed: (PeltedorGroupItem?, Boolean) -> Unit
    internal lateinit var onCompleted: (PeltedorGroupItem?, StoryItem?, Boolean) -> Unit
    internal lateinit var onDismissed: (Boolean) -> Unit
    internal var onAdViewNeeded: ((PeltedorGroupItem) -> Unit)? = null
    internal var onActionClicked: ((Story) -> Unit)? = null
    internal var onUserInteracted: ((StoryGroup, Story, StoryComponent) -> Unit)? = null
    internal var onStoryConditionUpdate: ((StoryItem) -> Boolean)? = null
    internal var onStoryProductsUpdate: ((PeltedorGroupItem, StoryItem) -> Unit)? = null
    internal var onWishlistUpdate: ((
        PeltedorEvent,
        STRProductItem,
        (STRProductItem) -> Unit,
        (STRWishlistEventResult) -> Unit
    ) -> Unit)? = null

    init {
        layoutManager = LinearLayoutManagerFactory(context).invoke()
        adapter = PeltedorGroupAdapter()
        // Snapping stops each fling on a single page, so at idle one item is normally fully
        // visible.
        PagerSnapHelper().attachToRecyclerView(this)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // Selection changes only at rest; while dragging or settling the current group keeps
        // playing.
        if (state != SCROLL_STATE_IDLE) return
        // Any other layout manager type falls back to NO_POSITION, so the selection never moves.
        val position = (layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
            ?: NO_POSITION
        // Example: group 2 plays and the user swipes to 3, so 2 is reset, the index becomes 3 and
        // 3 starts. If the swipe snaps back to 2, nothing happens.
        if (position == NO_POSITION || position == selectedPeltedorGroupIndex) return
        // Reset happens before the index moves so the old group is found; a holder that is no
        // longer laid out yields null and is skipped.
        findGroupViewAt(selectedPeltedorGroupIndex)?.reset()
        selectedPeltedorGroupIndex = position
        findGroupViewAt(position)?.start()
    }

    /**
     * Returns null for a null index or for a position with no laid-out holder; every caller uses a
     * safe call, so those cases do nothing.
     */
    internal fun findGroupViewAt(index: Int?): ReelsGroupView? {
        val position = index ?: return null
        return (findViewHolderForAdapterPosition(position) as? GroupViewHolder)?.groupView
    }

    /** Pauses the selected group, its seek bar and layers included. */
    internal fun stopSelectedGroup() {
        findGroupViewAt(selectedPeltedorGroupIndex)?.pauseGroup()
    }

    /** Pauses the selected group's playback only. */
    internal fun pauseSelectedGroup() {
        findGroupViewAt(selectedPeltedorGroupIndex)?.pause()
    }

    /** Releases every group view; the feed shows nothing after this. */
    internal fun dispose() {
        // Groups are reset while they are still children, before removing the adapter clears the
        // views.
        forEachGroupView { it.reset() }
        adapter = null
    }

    private fun forEachGroupView(action: (ReelsGroupView) -> Unit) {
        // Walks only the attached children; holders bound later get the cart in onBindViewHolder
        // instead.
        for (i in 0 until childCount) {
            (getChildViewHolder(getChildAt(i)) as? GroupViewHolder)?.groupView?.let(action)
        }
    }

    internal class GroupViewHolder(val groupView: ReelsGroupView) : ViewHolder(groupView)

    internal inner class PeltedorGroupAdapter : Adapter<GroupViewHolder>() {

        override fun getItemCount(): Int = peltedorGroupItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val groupView = ReelsGroupView(context, peltedorTracker, config, localizationManager).apply {
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                // Bottom sheet drags have no effect in this feed.
                onBottomSheetDrag = {}
                // peltedorGroupItem is read when the close fires, so a reused holder reports the
                // group it is bound to then.
                onClosed = { this@GroupFeedRecyclerView.onClosed(peltedorGroupItem, false) }
                onDismissed = { this@GroupFeedRecyclerView.onDismissed(false) }
                onPeltedorActionClicked = { story -> onActionClicked?.invoke(story) }
                onPeltedorGroupStart = { group -> onAdViewNeeded?.invoke(group) }
                // Without a listener, every story passes the condition check.
                onStoryConditionCheck = { item -> onStoryConditionUpdate?.invoke(item) ?: true }
                onStoryLayerInteraction = { group, story, component ->
                    onUserInteracted?.invoke(group, story, component)
                }
                onProductsRequested = { group, item -> onStoryProductsUpdate?.invoke(group, item) }
                onWishlistUpdate = { event, product, updateUI, callback ->
                    this@GroupFeedRecyclerView.onWishlistUpdate?.invoke(event, product, updateUI, callback)
                }
            }
            return GroupViewHolder(groupView)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            holder.groupView.apply {
                peltedorGroupItems = this@GroupFeedRecyclerView.peltedorGroupItems
                peltedorGroupItem = this@GroupFeedRecyclerView.peltedorGroupItems[position]
                // Covers holders bound after a cart change, which the cart setter cannot reach.
                cart = this@GroupFeedRecyclerView.cart
            }
        }

        override fun onViewAttachedToWindow(holder: GroupViewHolder) {
            super.onViewAttachedToWindow(holder)
            // Starts the selected group on first layout, when no scroll event has happened yet. A
            // NO_POSITION of -1 never matches a valid index.
            if (holder.bindingAdapterPosition == selectedPeltedorGroupIndex) {
                holder.groupView.start()
            }
        }

        override fun onViewDetachedFromWindow(holder: GroupViewHolder) {
            super.onViewDetachedFromWindow(holder)
            // Any group that leaves the window is reset, even one that was never selected.
            holder.groupView.reset()
        }
    }
}
