package com.fentavio.peltedor.storylypresenter.storylyfooter

import android.widget.FrameLayout
import android.widget.SeekBar
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.databinding.FooterBinding

/**
 * The footer of a story: for a long video a seek bar the user can drag (see [FooterViewObserver]);
 * other stories show none.
 */
internal class PeltedorFooterView(val container: FrameLayout) {
    var onUserSeekStarted: () -> Unit = {}

    /** Called with the position, in ms, the user dragged the seek bar to. */
    var onUserSeek: (Long) -> Unit = {}

    var onUserSeekEnded: () -> Unit = {}

    var holder: FooterViewHolder? = null

    var storyItem: StoryItem? by FooterViewObserver(this)

    var index: Int? by IndexObserver(this)

    /** Moves the seek bar to [position] (ms) of the story, unless the user is dragging it. */
    fun updateProgress(position: Long) {
        val holder = holder ?: return
        val duration = storyItem?.duration ?: return
        if (holder.isSeeking || duration <= 0L) return
        holder.seekBar.progress = (100 * position / duration).toInt()
    }

    inner class FooterViewHolder(val binding: FooterBinding) {
        val root: FrameLayout
            get() = binding.root

        var isSeeking: Boolean = false

        val seekBar: SeekBar = SeekBar(binding.root.context).apply {
            max = 100
            setOnSeekBarChangeListener(FooterSeekListener(this@PeltedorFooterView, this@FooterViewHolder))
        }

        init {
            binding.seekBarLayout.addView(seekBar)
        }
    }
}
