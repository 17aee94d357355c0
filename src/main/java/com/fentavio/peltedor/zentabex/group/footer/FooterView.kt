/*
 * Builds the story footer inside a parent view group and holds the state its observers read: the
 * group, the item and the index. Assigning peltedorItem runs PeltedorItemObserver, which lays out
 * the title, switches between the seek bar and the segment strip, and hands video items to the
 * seek bar. Assigning peltedorCurrentIndex runs CurrentIndexObserver, which advances the segments.
 */
package com.fentavio.peltedor.zentabex.group.footer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentavio.peltedor.StoryType
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.databinding.FooterBinding
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import com.fentavio.peltedor.zentabex.core.ZentaBexVisibility
import com.fentavio.peltedor.zentabex.group.GroupEventRef
import com.fentavio.peltedor.zentabex.group.GroupInitRef
import com.fentavio.peltedor.zentabex.group.GroupLoadRef
import com.fentavio.peltedor.zentabex.group.GroupTimeRef
import com.fentavio.peltedor.zentabex.group.LongArgFunctionReference
import com.fentavio.peltedor.zentabex.group.TwoLongFunctionReference
import com.fentavio.peltedor.zentabex.group.ZentaBexTimer

internal class FooterView(
    val root: ViewGroup,
    val localization: LocalizedResources,
    val config: PeltedorZentaBexConfig,
) {
    lateinit var onComplete: GroupInitRef
    lateinit var onUserSeek: GroupTimeRef
    lateinit var onUserSeekEnded: GroupEventRef
    lateinit var onUserSeekStarted: GroupLoadRef
    lateinit var onSeekProgressChanged: LongArgFunctionReference
    lateinit var onTimeUpdated: TwoLongFunctionReference

    /**
     * Set this before peltedorItem, because the item observer copies this group's title and
     * rebuilds the segments from it.
     */
    var storyGroup: PeltedorGroupItem? = null
    var visibility = ZentaBexVisibility.SHOW

    internal val binding: FooterBinding = FooterBinding.inflate(LayoutInflater.from(root.context))

    val progressBars by lazy {
        ProgressBarContainer(binding.storyProgressLayout, config)
    }

    private val peltedorItemObserver = PeltedorItemObserver(this)
    internal var peltedorItem by peltedorItemObserver

    private val currentIndexObserver = CurrentIndexObserver(this)
    var peltedorCurrentIndex by currentIndexObserver

    /**
     * Built on first read and copies the six callbacks once. Reading it before they are set
     * throws, and later reassignment of a callback here does not reach the timer.
     */
    val seekBar: ZentaBexTimer by lazy {
        ZentaBexTimer(binding.seekBarLayout, config).also {
            it.onTimeCompleted = onComplete
            it.storyActionListener = onUserSeek
            it.storyStartListener = onUserSeekStarted
            it.storyEndListener = onUserSeekEnded
            it.storyStateListener = onSeekProgressChanged
            it.onTimeUpdated = onTimeUpdated
        }
    }

    /**
     * The inflated footer is attached as soon as the object exists, so the binding's views are in
     * the hierarchy before any observer runs.
     */
    init {
        root.addView(binding.root)
    }

    /**
     * Cancelling first stops a running fadeIn from overriding this one. storyGroup is cleared when
     * the fade starts, but the view is hidden only when it ends.
     */
    fun fadeOut(view: View) {
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(200L)
            .withStartAction { storyGroup = null }
            .withEndAction { view.visibility = View.GONE }
    }

    fun fadeIn(view: View) {
        view.animate().cancel()
        view.animate().alpha(1f).setDuration(200L)
            .withStartAction {
                view.visibility = View.VISIBLE
            }
    }

    /**
     * Decides which of the seek bar or the segment strip the item observer shows. A null item
     * counts as not video.
     */
    fun isVideoStory(): Boolean {
        return peltedorItem?.type == StoryType.LongVideo || peltedorItem?.type == StoryType.Video
    }
}
