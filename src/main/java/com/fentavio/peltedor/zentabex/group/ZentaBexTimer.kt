/*
 * Draws a SeekBar progress line for one StoryItem and drives it with a CountdownTimer. Setting
 * `peltedorItem` puts the bar back into the layout and resets. `start` counts down from an elapsed
 * offset, moving the bar and calling `onTimeUpdated` on each tick. When the countdown finishes,
 * the timer resets and calls `onTimeCompleted`. `pause` and `reset` share `progressTimer` and
 * `elapsedTime` with it.
 */
package com.fentavio.peltedor.zentabex.group

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar
import com.fentavio.peltedor.R
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.util.CountdownTimer
import com.fentavio.peltedor.zentabex.config.PeltedorZentaBexConfig
import kotlin.properties.Delegates

@SuppressLint("ResourceType")
internal class ZentaBexTimer(
    private val layout: ViewGroup,
    private val config: PeltedorZentaBexConfig,
) {
    /**
     * Used whenever `start` gets no duration.
     */
    private var duration = 7000L
    internal var progressTimer: CountdownTimer? = null
    /**
     * The offset `start` began from, added to the remaining milliseconds on every tick.
     */
    private var elapsedTime: Long = 0
    var isRunning: Boolean = false
    /**
     * Only read here, by the tick handler: while it is true, ticks leave the bar and
     * `onTimeUpdated` untouched.
     */
    var isPaused: Boolean = false

    internal var peltedorItem: StoryItem? by Delegates.observable(null) { _, _, newValue ->
        if (newValue != null) {
            // The same bar instance is re-added, so it must first leave its parent, or `addView`
            // throws.
            layout.removeAllViews()
            // Full width and wrap-content height.
            layout.addView(
                progressBar, LinearLayout.LayoutParams::class.java
                    .getConstructor(Integer.TYPE, Integer.TYPE)
                    .newInstance(
                        /* width = */
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        /* height = */
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ) as ViewGroup.LayoutParams
            )
            // A new item starts at 0 on the 1000-step scale with no old timer left running.
            reset()
        }
    }
    /**
     * Both must be assigned before the first tick or finish; an unassigned lateinit throws.
     */
    lateinit var onTimeUpdated: (Long, Long) -> Unit
    lateinit var onTimeCompleted: () -> Unit

    var storyActionListener: GroupTimeRef? = null
    var storyStartListener: GroupLoadRef? = null
    var storyEndListener: GroupEventRef? = null
    var storyStateListener: ((Long) -> Unit)? = null

    internal val progressBar: AppCompatSeekBar by lazy {
        AppCompatSeekBar(layout.context, null).apply {
            // The background layer takes the style's backgroundColor or else
            // `progressBarColor[1]`, and the progress layer takes progressColor or else `[0]`. The
            // cast throws if the drawable or a layer is missing.
            val layerDrawable = layout.context.getDrawable(R.drawable.progress_bar_style) as LayerDrawable?
            (layerDrawable?.findDrawableByLayerId(android.R.id.background) as Drawable).colorFilter =
                PorterDuffColorFilter(
                    config.peltedorStyle?.backgroundColor ?: config.story.progressBarColor[1],
                    PorterDuff.Mode.SRC_IN
                )
            (layerDrawable?.findDrawableByLayerId(android.R.id.progress) as Drawable).colorFilter =
                PorterDuffColorFilter(
                    config.peltedorStyle?.progressColor ?: config.story.progressBarColor[0],
                    PorterDuff.Mode.SRC_IN
                )
            progressDrawable = layerDrawable
            thumb = layout.context.getDrawable(R.drawable.timeline_seekbar_thumb)
            setPadding(
                layout.resources.getDimensionPixelSize(R.dimen.app_samurai_timeline_padding_start),
                layout.resources.getDimensionPixelSize(R.dimen.app_samurai_timeline_padding_top),
                layout.resources.getDimensionPixelSize(R.dimen.app_samurai_timeline_padding_end),
                layout.resources.getDimensionPixelSize(R.dimen.app_samurai_timeline_padding_bottom),
            )

            setOnSeekBarChangeListener(GroupSeekBarListener(this@ZentaBexTimer))
        }
    }

    /**
     * Relies on `reset` having set max to 1000. Example: duration 7000 and elapsed 3500 give a
     * starting progress of 500 and a 3500 ms countdown ticking every 7 ms.
     */
    @SuppressLint("ResourceType")
    fun start(elapsed: Long = 0L, duration: Long? = null) {
        isRunning = true
        elapsedTime = elapsed
        // A null duration falls back to 7000, not to the previous value.
        this.duration = duration ?: 7000L
        progressBar.progress = ((elapsed * 1f / this.duration) * progressBar.max).toInt()

        progressTimer = CountdownTimer(
            context = layout.context,
            millisInFuture = this.duration - elapsed,
            countDownInterval = this.duration / progressBar.max
        ).apply {
            onTick = { millisUntilFinished ->
                if (!isPaused) {
                    progressBar.progress =
                        (((elapsedTime * 1f + millisUntilFinished) / this@ZentaBexTimer.duration) * progressBar.max).toInt()
                    onTimeUpdated((elapsedTime + millisUntilFinished), this@ZentaBexTimer.duration)
                }
            }
            // Resetting first lets `onTimeCompleted` call `start` again without the new timer
            // being cancelled afterwards.
            onFinish = {
                reset()
                onTimeCompleted()
            }
            // Inside `apply`, this starts the CountdownTimer, not this class.
            this.start()
        }
    }

    /** Stops the countdown where it is; resuming the timer goes on from there. */
    fun pause() {
        // `elapsedTime` and the bar position are kept.
        isRunning = false
        progressTimer?.pause()
    }

    fun reset() {
        progressTimer?.cancel()
        // Detaching the callbacks keeps the cancelled timer from reaching this object's handlers.
        progressTimer?.onFinish = null
        progressTimer?.onTick = null
        progressTimer = null

        progressBar.progress = 0
        // This is the scale `start` uses for both the progress value and the tick interval.
        progressBar.max = 1000
        elapsedTime = 0
        isRunning = false
    }

}
