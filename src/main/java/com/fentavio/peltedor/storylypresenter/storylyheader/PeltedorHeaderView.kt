/*
 * Holds the callbacks and settings of a story group's header and the controls object that builds
 * its views. HeaderControls lays out the group icon, title, playback and close buttons in the
 * binding's row, with a progress segment under it. Its two subclasses differ only in the observers
 * and factories they plug in for index, story, page row and completion. index, story,
 * selectedStory and playbackState are delegated properties, so assigning them runs their
 * observers.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.databinding.StHeaderBinding
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.util.ui.SegmentView

/**
 * The header of a story group: one page mark a story, the group icon, the title of the current
 * story and the playback button. Setting [group] builds it (see [StoryGroupObserver]), setting
 * [selectedIndex] shows that story.
 */
internal class PeltedorHeaderView(
    val container: FrameLayout,
    val config: STRConfig,
    val resources: LocalizedResources
) {
    /** Called when the current story has played to its end. */
    var onTimeCompleted: () -> Unit = {}

    /** Called when the close button is tapped. */
    var onClosed: () -> Unit = {}

    /** Called when sharing the current story is asked for. */
    var onShareRequest: () -> Unit = {}

    /** Corner radius of the group icon, in px. */
    var cornerRadius: Float = 0f

    /**
     * completeStory checks that this has been assigned; other readers do not, and reading it
     * before that throws.
     */
    lateinit var headerView: HeaderControls

    var group: PeltedorGroupItem? by StoryGroupObserver(this)

    var selectedIndex: Int? by SelectedIndexObserver(this)

    /** The title row shows only for a story, and not when the API's style hides titles. */
    fun isVisibleStory(story: StoryItem?): Boolean = story != null && config.peltedorStyle?.titleVisible != false

    /** Marks the current story as played to its end: the playback button offers a replay. */
    fun completeStory() {
        // Does nothing until headerView is set; after that it runs the controls' onCompleted
        // handler.
        if (::headerView.isInitialized) headerView.onCompleted()
    }

    /**
     * The values the playback button reflects through playbackState; None is the starting value.
     */
    enum class PlaybackState { None, Play, Pause, Replay }

    /** The views of the header row, built by [HeaderControls]. */
    class HeaderViewHolder(val binding: StHeaderBinding) {
        val container: RelativeLayout
            get() = binding.storyContainer
        /**
         * Set in the init of HeaderControls; reading them earlier throws.
         */
        lateinit var title: TextView
        lateinit var playbackIcon: ImageView
        lateinit var closeIcon: ImageView
    }

    /**
     * Base class of both header variants. Its init builds the row from lazy factories, and the
     * subclasses supply index, story, page row and completion.
     */
    abstract inner class HeaderControls(val binding: StHeaderBinding) {
        val viewHolder = HeaderViewHolder(binding)

        abstract var index: Int?
        abstract var story: StoryItem?
        abstract val pagerView: PagerView
        abstract val onCompleted: () -> Unit

        var lastIndex: Int? = null

        var selectedStory: StoryItem? by StoryDescriptionObserver(this, this@PeltedorHeaderView)

        var playbackState: PlaybackState by PlaybackIconObserver(PlaybackState.None, this@PeltedorHeaderView, this)

        /**
         * The lazy delegates are created before init, which reads them. If they were moved below
         * init, they would still be null when init runs.
         */
        private val iconCard: CardView by lazy(CardViewFactory(this, this@PeltedorHeaderView))
        private val iconFrame: FrameLayout by lazy(FrameLayoutFactory(this))
        private val iconView: ImageView by lazy(ImageViewFactory(this))
        private val segmentView: SegmentView by lazy(SegmentViewFactory(this))
        private val playbackDrawable: Drawable? by lazy(PrimaryIconFactory(this))
        private val playbackBackground: Drawable? by lazy(SecondaryIconFactory(this))

        init {
            val context = binding.root.context
            // 32dp in pixels sets the size of the icon, the close button and the playback button.
            // A quarter of it is the title's start margin, and an eighth of it, 4dp, is the
            // segment height.
            val size = (32 * context.resources.displayMetrics.density).toInt()
            iconCard.addView(iconView, FrameLayout.LayoutParams(size, size))
            iconFrame.addView(iconCard)
            // RelativeLayout rules point at view ids, so each referenced view gets a generated id
            // before any rule names it.
            iconFrame.id = android.view.View.generateViewId()
            viewHolder.title = TextView(context).apply { maxLines = 1 }
            viewHolder.playbackIcon = ImageView(context).apply {
                id = android.view.View.generateViewId()
                setImageDrawable(playbackDrawable)
                background = playbackBackground
            }
            binding.storyContainer.addView(iconFrame, RelativeLayout.LayoutParams(size, size).apply {
                addRule(RelativeLayout.ALIGN_PARENT_START)
                addRule(RelativeLayout.CENTER_VERTICAL)
            })
            viewHolder.closeIcon = ImageView(context).apply {
                id = android.view.View.generateViewId()
                setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
                contentDescription = context.getString(android.R.string.cancel)
                setOnClickListener { onClosed() }
            }
            // Close is added before playback, because playback's START_OF rule needs close's id.
            // The title sits between the icon frame and the playback button.
            binding.storyContainer.addView(viewHolder.closeIcon, RelativeLayout.LayoutParams(size, size).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                addRule(RelativeLayout.CENTER_VERTICAL)
            })
            binding.storyContainer.addView(viewHolder.playbackIcon, RelativeLayout.LayoutParams(size, size).apply {
                addRule(RelativeLayout.START_OF, viewHolder.closeIcon.id)
                addRule(RelativeLayout.CENTER_VERTICAL)
            })
            binding.storyContainer.addView(
                viewHolder.title,
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    addRule(RelativeLayout.END_OF, iconFrame.id)
                    addRule(RelativeLayout.START_OF, viewHolder.playbackIcon.id)
                    addRule(RelativeLayout.CENTER_VERTICAL)
                    marginStart = size / 4
                }
            )
            // The segment under the row shows the progress of the current story.
            binding.root.let { it as? LinearLayout }?.addView(
                segmentView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size / 8)
            )
        }

        /** Shows how far the current story has played, from 0 to 1. */
        fun updateProgress(fraction: Float) {
            // The fraction is passed straight to the segment; values outside 0 to 1 are not
            // clamped here.
            segmentView.progress = fraction
        }

        fun selectIndex(index: Int?) {
            // Assigns through the subclass's delegated property, so its observer runs.
            this.index = index
        }

        fun showStory(story: StoryItem?) {
            this.story = story
        }
    }

    inner class DefaultHeaderControls(binding: StHeaderBinding) : HeaderControls(binding) {
        /**
         * Each subclass plugs in its own observers and factories; the base class only sets the
         * layout.
         */
        override var index: Int? by PageIndexObserver(this, this@PeltedorHeaderView)
        override var story: StoryItem? by SelectedStoryObserver(this, this@PeltedorHeaderView)
        override val pagerView: PagerView by lazy(PagerViewFactory(this, this@PeltedorHeaderView))
        override val onCompleted: () -> Unit = ReplayOnCompleted(this, this@PeltedorHeaderView)

        init {
            // Runs after the base init, once this class's lazy pagerView delegate exists; the base
            // init never touches pagerView. With no group, the count is 0 pages.
            pagerView.pageCount = group?.stories?.size ?: 0
        }
    }

    inner class LiveHeaderControls(binding: StHeaderBinding) : HeaderControls(binding) {
        override var index: Int? by LivePageIndexObserver(this, this@PeltedorHeaderView)
        override var story: StoryItem? by LiveStoryObserver(this, this@PeltedorHeaderView)
        override val pagerView: PagerView by lazy(LivePagerViewFactory(this, this@PeltedorHeaderView))
        override val onCompleted: () -> Unit = LiveReplayOnCompleted(this, this@PeltedorHeaderView)

        init {
            // Same page count rule as the default header: one segment per story of the group, or 0
            // with no group.
            pagerView.pageCount = group?.stories?.size ?: 0
        }
    }
}
