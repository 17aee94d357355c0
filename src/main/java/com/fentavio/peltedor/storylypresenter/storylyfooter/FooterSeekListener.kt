/*
 * Passes seek-bar touches on to the footer. It marks the holder as seeking while the user drags
 * and seeks the story when the bar is released.
 */
package com.fentavio.peltedor.storylypresenter.storylyfooter

import android.widget.SeekBar

internal class FooterSeekListener(
    val footer: PeltedorFooterView,
    val progressHolder: PeltedorFooterView.FooterViewHolder
): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // no-op
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        footer.onUserSeekStarted()
        progressHolder.isSeeking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        seekBar?.also {
            // If the footer has no story item, releasing the bar does nothing and isSeeking stays
            // set.
            footer.storyItem?.also { currentStory ->
                footer.onUserSeek(
                    (0.01 * it.progress * (currentStory.duration ?: 0).toDouble()).toLong()
                )
                footer.onUserSeekEnded()
                progressHolder.isSeeking = false
            }
        }
    }
}
