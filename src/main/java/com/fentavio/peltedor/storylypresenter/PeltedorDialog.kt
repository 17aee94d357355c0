package com.fentavio.peltedor.storylypresenter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.PeltedorBaseDialog
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.analytics.PeltedorTracker
import com.fentavio.peltedor.config.PeltedorConfig
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerPresenter
import com.fentavio.peltedor.util.ScreenUtils

/**
 * Plays story groups one story after the other: the story's image with its layers
 * ([LayerPresenter]), the group header with the progress of the current story, and its action
 * button. A layer's action opens the story with the layer's url; its reactions are tracked; while
 * the user interacts with a layer the story pauses. A tap on the left quarter goes back, on
 * the right quarter forward (the other way round right to left), in the middle pauses or resumes.
 */
@SuppressLint("ViewConstructor")
internal class PeltedorDialog(
    context: Context,
    private val config: PeltedorConfig,
    private val localizedResources: LocalizedResources,
    private val peltedorTracker: PeltedorTracker,
    private val groupItems: List<PeltedorGroupItem>,
    private var groupIndex: Int,
    /** Called for every story that comes on screen. */
    private val onStoryShown: (PeltedorGroupItem, StoryItem) -> Unit,
    /** Called when the action button of a story is tapped. */
    private val onActionClicked: (PeltedorGroupItem, StoryItem) -> Unit
) : PeltedorBaseDialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {

    private val mainHandler = Handler(Looper.getMainLooper())

    internal val rootLayout = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }

    internal val storyImageView: ImageView = AppCompatImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val headerContainer = FrameLayout(context)

    internal val actionButton: TextView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
        val padding = ScreenUtils.dpToPxRounded(12)
        setPadding(padding, padding, padding, padding)
        visibility = View.GONE
    }

    private val header = PeltedorHeaderView(headerContainer, config, localizedResources)

    /** The layers of the current story; each story gets its own presenter (see [showStory]). */
    internal var layerPresenter: LayerPresenter? = null
        private set

    private fun newLayerPresenter(): LayerPresenter = LayerPresenter(context, config, localizedResources).apply {
        onUserActionClicked = { _, url, _ ->
            val group = currentGroup
            val story = currentStory
            // The layer reports the tap as a reaction too, which is what gets tracked.
            if (group != null && story != null) {
                onActionClicked(group, if (url.isNullOrEmpty()) story else story.copy(actionUrl = url))
            }
        }
        onUserReaction = { event, layer, component, payload, callback ->
            peltedorTracker.trackEvent(event, currentGroup, currentStory, layer, component, customPayload = payload)
            callback?.invoke(true)
        }
        onUserInteractionStarted = { pauseCurrentGroup() }
        onUserInteractionEnded = { resumeCurrentGroup() }
        onNextClick = { isNext -> if (isNext) showNext() else showPrevious() }
    }

    internal var storyIndex: Int = 0
        private set

    private var elapsed = 0L
    private var isPaused = false

    internal val currentGroup: PeltedorGroupItem?
        get() = groupItems.getOrNull(groupIndex)

    internal val currentStory: StoryItem?
        get() = currentGroup?.stories?.getOrNull(storyIndex)

    private val ticker = object : Runnable {
        override fun run() {
            val story = currentStory ?: return
            elapsed += TICK_MS
            val duration = story.duration.takeIf { it > 0 } ?: DEFAULT_DURATION_MS
            header.headerView.updateProgress((elapsed.toFloat() / duration).coerceAtMost(1f))
            layerPresenter?.updateTimeRange(elapsed, duration)
            if (elapsed >= duration) {
                header.completeStory()
                showNext()
            } else {
                mainHandler.postDelayed(this, TICK_MS)
            }
        }
    }

    init {
        header.onClosed = {
            peltedorTracker.trackEvent(AnalyticsEvent.Dismissed, currentGroup, currentStory)
            dismiss()
        }
        rootLayout.addView(storyImageView, FrameLayout.LayoutParams(MATCH, MATCH))
        rootLayout.addView(headerContainer, FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        rootLayout.addView(actionButton, FrameLayout.LayoutParams(MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        rootLayout.layoutDirection = config.layoutDirection.layoutDirection
        rootLayout.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) onTap(event.x, view.width)
            true
        }
        actionButton.setOnClickListener {
            val group = currentGroup ?: return@setOnClickListener
            val story = currentStory ?: return@setOnClickListener
            peltedorTracker.trackEvent(AnalyticsEvent.ActionClicked, group, story)
            onActionClicked(group, story)
        }
        setContentView(rootLayout)
        showGroup(groupIndex, startIndex(groupItems.getOrNull(groupIndex)))
    }

    private fun isRtl(): Boolean = rootLayout.layoutDirection == View.LAYOUT_DIRECTION_RTL

    internal fun onTap(x: Float, width: Int) {
        when {
            x < width / 4 -> if (isRtl()) showNext() else showPrevious()
            x > width * 3 / 4 -> if (isRtl()) showPrevious() else showNext()
            isPaused -> resumeCurrentGroup()
            else -> pauseCurrentGroup()
        }
    }

    /** The next story, or the first unseen story of the next group, or the end. */
    internal fun showNext() {
        val group = currentGroup ?: return
        when {
            storyIndex + 1 < group.stories.size -> showStory(storyIndex + 1)
            groupIndex + 1 < groupItems.size -> showGroup(groupIndex + 1, startIndex(groupItems[groupIndex + 1]))
            else -> {
                peltedorTracker.trackEvent(AnalyticsEvent.Complete, group, currentStory)
                dismiss()
            }
        }
    }

    /** The story before, or the last story of the group before; the first story starts again. */
    internal fun showPrevious() {
        when {
            storyIndex > 0 -> showStory(storyIndex - 1)
            groupIndex > 0 -> showGroup(groupIndex - 1, groupItems[groupIndex - 1].stories.lastIndex.coerceAtLeast(0))
            else -> showStory(0)
        }
    }

    private fun startIndex(group: PeltedorGroupItem?): Int =
        group?.stories?.indexOfFirst { !it.seen }?.takeIf { it >= 0 } ?: 0

    private fun showGroup(index: Int, startStoryIndex: Int) {
        groupIndex = index
        header.group = currentGroup
        showStory(startStoryIndex)
    }

    private fun showStory(index: Int) {
        val group = currentGroup ?: return
        val story = group.stories.getOrNull(index) ?: return dismiss()
        storyIndex = index
        header.selectedIndex = index
        elapsed = 0L
        story.isRead = true
        val imageUrl = story.previewUrl ?: group.iconUrl
        if (imageUrl != null) {
            Glide.with(context.applicationContext).load(imageUrl).into(storyImageView)
        } else {
            Glide.with(context.applicationContext).clear(storyImageView)
        }
        // A new presenter replaces the last one, which lets go of its layers as it leaves the
        // window, so nothing of the story before (not even a load still waiting for the first
        // draw) reaches this one.
        layerPresenter?.let { rootLayout.removeView(it) }
        layerPresenter = newLayerPresenter().also {
            it.peltedorGroupItem = group
            rootLayout.addView(it, 1, FrameLayout.LayoutParams(MATCH, MATCH))
            it.loadStory(story)
        }
        actionButton.text = story.title
        actionButton.visibility = if (story.actionUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        peltedorTracker.trackEvent(AnalyticsEvent.Viewed, group, story)
        onStoryShown(group, story)
        mainHandler.removeCallbacks(ticker)
        if (!isPaused) mainHandler.postDelayed(ticker, TICK_MS)
    }

    override fun onStop() {
        super.onStop()
        mainHandler.removeCallbacks(ticker)
    }

    override fun pauseCurrentGroup() {
        isPaused = true
        mainHandler.removeCallbacks(ticker)
        peltedorTracker.trackEvent(AnalyticsEvent.Paused, currentGroup, currentStory)
    }

    override fun resumeCurrentGroup() {
        isPaused = false
        mainHandler.removeCallbacks(ticker)
        mainHandler.postDelayed(ticker, TICK_MS)
        peltedorTracker.trackEvent(AnalyticsEvent.Resumed, currentGroup, currentStory)
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val TICK_MS = 50L
        /** Play time of a story whose data gives none. */
        const val DEFAULT_DURATION_MS = 5000L
    }
}
