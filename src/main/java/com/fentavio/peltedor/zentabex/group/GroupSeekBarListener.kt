/*
 * Turns user drags on a story's seek bar into timer actions. The timer is paused while the thumb
 * is held, and progress is scaled to the current story's duration. On release, the listener either
 * completes the story or seeks to the released position.
 */
package com.fentavio.peltedor.zentabex.group

import android.widget.SeekBar
import com.fentavio.peltedor.data.StoryItem

/**
 * Groups SeekBar Listener class
 */
internal class GroupSeekBarListener(
    private val host: ZentaBexTimer
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        seekBar ?: return

        if (fromUser) {
            val currentStoryItem: StoryItem? = host.peltedorItem
            // For example, progress 25 of max 100 with duration 8000 gives 2000; a missing story
            // or duration gives 0.
            val seekPosition: Long = (
                currentStoryItem?.duration?.let { duration ->
                    (progress.toFloat() * 1.0f / seekBar.max.toFloat() * duration.toFloat()).toLong()
                }
                ) ?: 0
            host.storyStateListener?.invoke(seekPosition)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        host.storyStartListener?.invoke()
        host.isPaused = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar ?: return
        // With no current story, this returns before the end listener runs, so isPaused stays
        // true.
        val storyItem = host.peltedorItem ?: return

        host.storyEndListener?.invoke()
        host.isPaused = false
        // A release at the very end counts as completion rather than as a seek.
        if (seekBar.progress == seekBar.max) {
            // Progress reached to its end
            host.reset()
            host.onTimeCompleted()
        } else {
            host.storyActionListener?.invoke(
                (storyItem.duration?.let {
                    (seekBar.progress.toFloat() * 1.0F / seekBar.max
                            * it.toFloat()).toLong()
                } ?: 0)
            )
        }
    }
}
