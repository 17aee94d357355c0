/*
 * Shows story groups as a scrolling grid, horizontal or vertical, and plays a muted cover video
 * for the first visible group that has one. It also reports impressions for the groups on screen.
 * New lists come in through setPeltedorAdapterData, which holds them back while layout is being
 * computed. The layout manager then hands them on once layout completes. The adapter compares old
 * and new lists, dispatches a DiffUtil result and puts the saved scroll state back afterwards.
 * When scrolling settles or an idle layout completes, the visible-item scan drives both the
 * impression manager and the video player's focus; both are created lazily and shared by the
 * layout manager, the scroll listener and the adapter.
 */
package com.fentavio.peltedor.zentabex.reelslist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryGroupListOrientation
import com.fentavio.peltedor.StoryGroupType
import com.fentavio.peltedor.analytics.StoryGroupImpressionManager
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.google.android.exoplayer2.ExoPlayer
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylylist.StoryGroupVideoPlayer
import com.fentavio.peltedor.util.isLayoutDirectionLtr
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import kotlin.properties.Delegates

@SuppressLint("ViewConstructor")
internal class ReelsListRecyclerView(
    context: Context,
    private val config: PeltedorZentaBexConfig,
    private val setting: ReelsGroupSettings,
    private val peltedorTracker: PeltedorTracker,
    private val localizationManager: LocalizedResources,
) : RecyclerView(context) {

    /**
     * Built on first use; the first call is usually a focus from layout or scrolling, but pause,
     * resume or release will also create it.
     */
    private val storyGroupVideoPlayer by lazy {
        createStoryGroupVideoPlayer(context)
    }

    private val storyGroupImpressionManager by lazy {
        createStoryGroupImpressionManager()
    }

    /**
     * The saved scroll position is only restored once the adapter holds items, so it is not
     * applied to an empty list and then lost.
     */
    private val adapter = PeltedorGroupAdapter().apply {
        stateRestorationPolicy = Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }
    /**
     * Only the newest deferred list is kept; a second deferral before layout finishes overwrites
     * the first.
     */
    private var pendingPeltedorAdapterData: List<PeltedorGroupItem?>? = null

    /**
     * Receives the clicked item and its index in the full list, found by equality; the index is -1
     * when no equal item is present.
     */
    internal var onPeltedorGroupSelected: ((PeltedorGroupItem, Int) -> Unit)? = null
    /**
     * When set, this replaces the impression manager's visibility test; when null, the view counts
     * as visible only if its visibility is VISIBLE.
     */
    internal var onVisibilityCheck: (() -> Boolean)? = null
    /**
     * Called after every impression pass, so it fires on each idle layout and each settled scroll.
     */
    internal var onBarViewed: (() -> Unit)? = null

    internal val peltedorGroupItems: List<PeltedorGroupItem?>
        get() = adapter.peltedorGroupItems

    /**
     * Reads children's on-screen rectangles, not adapter ranges. For example, with children at
     * positions 3, 4 and 5 where 5 is scrolled fully out of view, the result is the items at 3 and
     * 4. The set keeps first-seen order and drops repeated positions. Positions with no item are
     * skipped.
     */
    private fun getVisiblePeltedorGroupItems(): List<PeltedorGroupItem> {
        val globalVisibleRect = Rect()
        getGlobalVisibleRect(globalVisibleRect)

        return (0..<childCount).mapNotNull { index ->
            getChildAt(index)?.let { child ->
                val rect = Rect()
                // getGlobalVisibleRect returns false for a child that is fully clipped, so such
                // children are left out even before the intersection test.
                if (child.getGlobalVisibleRect(rect) && Rect.intersects(globalVisibleRect, rect)) {
                    getChildAdapterPosition(child)
                } else {
                    null
                }
            }?.takeIf {
                // Children that are being removed or are not yet bound report NO_POSITION and are
                // skipped.
                it != NO_POSITION
            }
        }.toSet().mapNotNull { visibleChildIndex ->
            val peltedorGroupItem = peltedorGroupItems.getOrNull(visibleChildIndex)

            peltedorGroupItem
        }
    }

    init {
        with(setting.barStyle) {
            // A horizontal bar fills the width and wraps its height; every other orientation is
            // the reverse.
            layoutParams = when (this.orientation) {
                StoryGroupListOrientation.Horizontal -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )

                else -> FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
            id = R.id.st_story_groups_recycler_view_id
            setBackgroundColor(android.graphics.Color.TRANSPARENT)
            setHasFixedSize(true)
            // The span count is the section value, so a horizontal grid has that many rows and a
            // vertical grid that many columns.
            layoutManager = object : GridLayoutManager(
                context,
                this.section,
            ) {

                // Moved items can change which visible item comes first, so focus is worked out
                // again.
                override fun onItemsMoved(recyclerView: RecyclerView, from: Int, to: Int, itemCount: Int) {
                    super.onItemsMoved(recyclerView, from, to, itemCount)

                    storyGroupVideoPlayer.focus(getFirstFocusableGroupItem(), getVisiblePeltedorGroupItems())
                }

                override fun onLayoutCompleted(state: State?) {
                    super.onLayoutCompleted(state)

                    // Impressions and focus are only computed when the list is still; while
                    // scrolling, the idle scroll callback below handles them once it settles.
                    if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        notifyImpressions()

                        // A relayout does not take focus from an item that is already playing;
                        // focus is only set when nothing holds it.
                        if (storyGroupVideoPlayer.focusedItem == null) {
                            storyGroupVideoPlayer.focus(getFirstFocusableGroupItem(), getVisiblePeltedorGroupItems())
                        }
                    }

                    // Drains data deferred by setPeltedorAdapterData. The field is cleared first,
                    // so a second deferral inside the call is stored fresh rather than lost.
                    pendingPeltedorAdapterData?.also {
                        pendingPeltedorAdapterData = null

                        setPeltedorAdapterData(it)
                    }
                }
                // Predictive item animations are turned off for this grid.
                override fun supportsPredictiveItemAnimations(): Boolean {
                    return false
                }

                override fun getReverseLayout(): Boolean {
                    return super.getReverseLayout()
                }
            }.apply {
                orientation = when (this@with.orientation) {
                    StoryGroupListOrientation.Horizontal -> RecyclerView.HORIZONTAL
                    else -> RecyclerView.VERTICAL
                }
            }
            addItemDecoration(SpacingItemDecoration())
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            overScrollMode = OVER_SCROLL_NEVER
            setAdapter(this@ReelsListRecyclerView.adapter)
            layoutDirection = config.layoutDirection.layoutDirection
            // Items can scroll through the padding area instead of being cut off at it.
            clipToPadding = false

            // Horizontal bars zero their top and bottom padding; vertical bars zero their left and
            // right padding.
            if (this@with.orientation == StoryGroupListOrientation.Horizontal) {
                if (isLayoutDirectionLtr) {
                    setPadding(paddingStart, 0, paddingEnd, 0)
                } else {
                    setPadding(paddingEnd, 0, paddingStart, 0)
                }
            } else {
                setPadding(0, paddingTop, 0, paddingBottom)
            }

            val scrollListener = object : OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // A settled scroll reports the groups now on screen and moves video focus
                        // to the first visible group with a video.
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            notifyImpressions()
                            storyGroupVideoPlayer.focus(getFirstFocusableGroupItem(), getVisiblePeltedorGroupItems())
                        }
                    }
                }
            }

            addOnScrollListener(scrollListener)
        }
    }

    internal fun setPeltedorAdapterData(peltedorGroupItems: List<PeltedorGroupItem?>) {
        // RecyclerView throws if adapter contents change while it is computing a layout. So the
        // list is parked here and applied from onLayoutCompleted.
        if (isComputingLayout) {
            // Layout is computing, create & calculate layout after it is done.
            pendingPeltedorAdapterData = peltedorGroupItems

            return
        }

        // Clears any older parked list so it cannot later overwrite this newer one.
        pendingPeltedorAdapterData = null

        // Nulls stay as empty slots. Assigning the list triggers the adapter's observable
        // comparison and diff.
        adapter.peltedorGroupItems = peltedorGroupItems.map { it?.duplicate() }
    }

    /** The bar's size changed: its groups are laid out again. */
    internal fun resolvedSizedChanged() {
        // Rebinds every item so each one picks up the new size, then requests a new layout.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
        requestLayout()
    }

    /**
     * Product data came for [productIds]: the automated shoppable groups, whose covers come from
     * their products, are bound again.
     */
    internal fun updateStoryIconViewProductGroupIcons(productIds: List<String>) {
        if (productIds.isEmpty()) return
        // Only AUTOMATED_SHOPPABLE groups are rebound, at their index in the full list; all other
        // groups keep their binding.
        peltedorGroupItems.forEachIndexed { index, item ->
            if (item?.type == StoryGroupType.AUTOMATED_SHOPPABLE) adapter.notifyItemChanged(index)
        }
    }

    /**
     * The pause, resume and release methods only forward to the shared video player.
     */
    internal fun pauseVideos() {
        storyGroupVideoPlayer.pause()
    }

    internal fun resumeVideos() {
        storyGroupVideoPlayer.resume()
    }

    internal fun releaseVideos() {
        storyGroupVideoPlayer.release()
    }

    /**
     * Returns null when no visible group has a video URL, for example when all visible slots are
     * still null placeholders.
     */
    internal fun getFirstFocusableGroupItem(): PeltedorGroupItem? {
        return getVisiblePeltedorGroupItems()
            .firstOrNull {
                // Select first item, which has a video url, as focusable item.
                it.videoUrl != null
            }
    }

    internal fun notifyImpressions() {
        // The visible set is taken at call time, so only the groups on screen now are reported.
        storyGroupImpressionManager.runSendingImpressionTask(getVisiblePeltedorGroupItems())

        onBarViewed?.invoke()
    }

    private fun createStoryGroupVideoPlayer(context: Context): StoryGroupVideoPlayer {
        return StoryGroupVideoPlayer(context).apply {
            // Each player wrapper gets its own ExoPlayer; it is muted and has no sounds set.
            val exoPlayer = ExoPlayer.Builder(context).build()
            player = exoPlayer
            exoPlayer.addListener(StoryGroupVideoPlayer.PlayerListener(this))
            playerSounds = null
            isMuted = true

            // The group in focus plays its cover video; the one that lost the player shows its
            // cover image again.
            playbackStateCallback = { storyGroupItem ->
                findGroupViewFor(
                    groupItem = storyGroupItem
                )?.startVideo(exoPlayer)
            }

            actionCallback = { storyGroupItem, _ ->
                findGroupViewFor(
                    groupItem = storyGroupItem
                )?.stopVideo()
            }

            // Lets the group view react once the first video frame is showing.
            onVideoFrameVisibleCallback = { storyGroupItem ->
                findGroupViewFor(
                    groupItem = storyGroupItem
                )?.onVideoFrameVisible()
            }
        }
    }

    /**
     * Matches by id, not by reference, because the adapter holds duplicates. Returns null when no
     * bound view holder sits at the matched position, for example when the group is off screen.
     */
    private fun findGroupViewFor(
        groupItem: PeltedorGroupItem?,
    ): ReelsGroupView? {
        return (findViewHolderForAdapterPosition(
            peltedorGroupItems.indexOfFirst { it?.id == groupItem?.id }
        )?.itemView as? ReelsGroupItemView)?.storyGroupView as? ReelsGroupView
    }

    private fun createStoryGroupImpressionManager(): StoryGroupImpressionManager {
        return StoryGroupImpressionManager(peltedorTracker).apply {
            // The caller's callback wins when it is set; otherwise the view's own visibility
            // decides.
            visibilityCheck = {
                this@ReelsListRecyclerView.onVisibilityCheck?.invoke()
                    ?: (this@ReelsListRecyclerView.visibility == View.VISIBLE)
            }
        }
    }

    /**
     * Marker with no members; the adapter only declares that it implements it.
     */
    interface GroupAdapterContract

    inner class PeltedorGroupAdapter :
        Adapter<PeltedorGroupAdapter.GroupViewHolder>(), GroupAdapterContract {

        /**
         * The list starts as four null placeholders. A diff runs only if the size changed or some
         * pair of items differs by areContentsEqual. For example, old [A, B] and new [A, B2],
         * where only B2's title differs, dispatches one change at index 1. Equal lists instead
         * apply any list still parked from a deferred call.
         */
        var peltedorGroupItems: List<PeltedorGroupItem?> by Delegates.observable(List(/* size = */ 4) { null }) { _, oldItems, newItems ->
            if (oldItems.size != newItems.size || oldItems.indices.any { !areContentsEqual(oldItems[it], newItems[it]) }) {
                // The layout state is saved before the updates and restored after them, so inserts
                // or removals do not move the scroll offset.
                val parcelable = layoutManager?.onSaveInstanceState()

                DiffUtil.calculateDiff(
                    ItemsDiffCallback(
                        oldItems,
                        newItems,
                        this
                    ),
                    true
                ).dispatchUpdatesTo(this@ReelsListRecyclerView.adapter)

                layoutManager?.onRestoreInstanceState(parcelable)
            } else {
                pendingPeltedorAdapterData?.also {
                    pendingPeltedorAdapterData = null

                    setPeltedorAdapterData(it)
                }
            }
        }

        /**
         * Example: with maxItemCount 3 and 4 items the count is 3; with 10 and 4 items it is 4;
         * with no maximum it is 4.
         */
        override fun getItemCount(): Int {
            // When maxItemCount is set, it caps the count at no more than the number of items the
            // list holds.
            return config.maxItemCount?.coerceAtMost(peltedorGroupItems.size) ?: peltedorGroupItems.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
            val view = ReelsGroupItemView(
                parent.context,
                config,
                setting,
            ).apply {
                setOnClickListener {
                    // A view that has not been bound yet ignores clicks.
                    val peltedorGroupItem = this@apply.peltedorGroupItem ?: return@setOnClickListener
                    val selectedItemIndex = this@PeltedorGroupAdapter.peltedorGroupItems.indexOf(
                        peltedorGroupItem
                    )

                    this@ReelsListRecyclerView.onPeltedorGroupSelected?.invoke(
                        peltedorGroupItem,
                        selectedItemIndex,
                    )
                }
                // Builds the spoken description from the title of the list item whose id matches
                // the view's bound item.
                ViewCompat.setAccessibilityDelegate(
                    this,
                    com.fentavio.peltedor.util.ui.AccessibilityDelegate { view ->
                        this@PeltedorGroupAdapter.peltedorGroupItems.find {
                            it?.id == (view as? ReelsGroupItemView)?.peltedorGroupItem?.id
                        }?.run {
                            view?.contentDescription = title
                        }
                    },
                )
            }

            return GroupViewHolder(view)
        }

        override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
            (holder.itemView as? ReelsGroupItemView)
                ?.run {
                    // position is always below getItemCount, which never exceeds the list size, so
                    // this index is in range.
                    val peltedorGroupItem = peltedorGroupItems[position]

                    // The group view first: the holder's change repopulates it.
                    (storyGroupView as? ReelsGroupView)?.peltedorGroupItem = peltedorGroupItem
                    this.peltedorGroupItem = peltedorGroupItem
                }
        }

        /**
         * A detached view stops its video, and the shared player releases its hold on that view's
         * item.
         */
        override fun onViewDetachedFromWindow(holder: GroupViewHolder) {
            super.onViewDetachedFromWindow(holder)

            (holder.itemView as? ReelsGroupItemView)
                ?.let { reelsGroupView ->
                    val groupView = reelsGroupView.storyGroupView as? ReelsGroupView

                    groupView?.releaseVideo()

                    reelsGroupView.peltedorGroupItem?.also {
                        storyGroupVideoPlayer.releaseItem(it)
                    }
                }
        }

        /**
         * Two nulls count as equal. Only the seven fields below are compared; changes in any other
         * field do not trigger a diff.
         */
        fun areContentsEqual(
            first: PeltedorGroupItem?,
            second: PeltedorGroupItem?
        ): Boolean {
            return first?.id == second?.id &&
                first?.type == second?.type &&
                first?.title == second?.title &&
                first?.iconUrl == second?.iconUrl &&
                first?.videoUrl == second?.videoUrl &&
                first?.stories == second?.stories &&
                first?.seen == second?.seen
        }

        inner class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    /**
     * Splits the gap between items so that every inner gap equals the configured padding and the
     * outer edges get none.
     */
    inner class SpacingItemDecoration : ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val section = config.bar.section
            val horizontalPadding = config.bar.horizontalPaddingBetweenItems
            val verticalPadding = config.bar.verticalPaddingBetweenItems
            // In horizontal bars this is the item's row; in vertical bars it is the item's column.
            val positionInRow = position.rem(config.bar.section)

            when (setting.barStyle.orientation) {
                StoryGroupListOrientation.Horizontal -> {
                    // Paddings
                    outRect.top = (positionInRow * verticalPadding) / section
                    // Example: with section 3 and vertical padding 12, row 0 gets top 0 and bottom
                    // 8, row 1 gets 4 and 4, row 2 gets 8 and 0. Each inner gap adds up to 12.
                    outRect.bottom = verticalPadding - ((positionInRow + 1) * verticalPadding) / section

                    // Rows
                    if (position >= section) {
                        if (isLayoutDirectionLtr) {
                            outRect.left = horizontalPadding
                        } else {
                            outRect.right = horizontalPadding
                        }
                    }
                }

                else -> {
                    // Paddings
                    if (isLayoutDirectionLtr) {
                        // The same split as the horizontal case, across columns, mirrored in RTL.
                        outRect.left = (positionInRow * horizontalPadding) / section
                        outRect.right = horizontalPadding - ((positionInRow + 1) * horizontalPadding) / section
                    } else {
                        outRect.right = (positionInRow * horizontalPadding) / section
                        outRect.left = horizontalPadding - ((positionInRow + 1) * horizontalPadding) / section
                    }

                    // Rows
                    if (position >= section) {
                        // Every row after the first gets the vertical gap above it.
                        outRect.top = verticalPadding
                    }
                }
            }
        }
    }
}
