package com.fentavio.peltedor.storylylist

import android.content.Context
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes

/**
 * The one player of a bar of groups: it plays the cover video of the group in focus (the first
 * visible one with a video) and stops the one it played before.
 */
internal class StoryGroupVideoPlayer(private val context: Context) {

    var player: ExoPlayer? = null

    /** How the covers sound; null leaves the player's default. */
    var playerSounds: AudioAttributes? = null
        set(value) {
            field = value
            value?.let { player?.setAudioAttributes(it, false) }
        }

    var isMuted: Boolean = true
        set(value) {
            field = value
            player?.volume = if (value) 0f else 1f
        }

    /** The group in focus gets the player (its view starts the video). */
    var playbackStateCallback: ((PeltedorGroupItem) -> Unit)? = null

    /** A group lost the player (false) — its view goes back to the cover image. */
    var actionCallback: ((PeltedorGroupItem, Boolean) -> Unit)? = null

    /** The first frame of the group's video is drawn. */
    var onVideoFrameVisibleCallback: ((PeltedorGroupItem) -> Unit)? = null

    var focusedItem: PeltedorGroupItem? = null
        private set

    private var isPaused = false

    /** Plays [item] (one of [visibleItems]); null or a group gone from sight stops the player. */
    fun focus(item: PeltedorGroupItem?, visibleItems: List<PeltedorGroupItem>) {
        val target = item?.takeIf { candidate -> visibleItems.any { it.id == candidate.id } }
        if (target?.id == focusedItem?.id) return
        focusedItem?.let { previous ->
            player?.stop()
            actionCallback?.invoke(previous, false)
        }
        focusedItem = target
        target ?: return
        player?.volume = if (isMuted) 0f else 1f
        player?.playWhenReady = !isPaused
        playbackStateCallback?.invoke(target)
    }

    fun pause() {
        isPaused = true
        player?.pause()
    }

    fun resume() {
        isPaused = false
        if (focusedItem != null) player?.play()
    }

    /** [item]'s view left the bar: the player stops if it played it. */
    fun releaseItem(item: PeltedorGroupItem) {
        if (item.id != focusedItem?.id) return
        player?.stop()
        focusedItem = null
    }

    fun release() {
        focusedItem = null
        player?.release()
        player = null
    }

    class PlayerListener(private val owner: StoryGroupVideoPlayer) : Player.Listener {
        override fun onRenderedFirstFrame() {
            owner.focusedItem?.let { owner.onVideoFrameVisibleCallback?.invoke(it) }
        }
    }
}
