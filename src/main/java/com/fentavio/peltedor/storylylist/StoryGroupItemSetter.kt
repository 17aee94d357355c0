package com.fentavio.peltedor.storylylist

import android.content.Context
import com.fentavio.peltedor.config.styling.group.StoryGroupView
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.video.VideoSize

/**
 * A bar's group view that shows the group's cover video when the bar's player picks it
 * ([StoryGroupVideoPlayer]): [playVideo] gets the player, [releaseVideo] takes it back.
 */
internal abstract class StoryGroupItemSetter(context: Context) : StoryGroupView(context) {

    /** The group shown (the bar sets it before [populateView]). */
    var peltedorGroupItem: PeltedorGroupItem? = null

    private var videoPlayer: ExoPlayer? = null

    /** Plays the group's video with [player]; false when it has none. */
    open fun playVideo(player: ExoPlayer): Boolean = false

    open fun releaseVideo() {}

    open fun onVideoSizeChanged(videoSize: VideoSize) {}

    /** The bar's player picked this group: its video plays here. */
    fun startVideo(player: ExoPlayer): Boolean {
        videoPlayer = player
        return playVideo(player)
    }

    /** The bar's player went on to another group. */
    fun stopVideo() {
        videoPlayer = null
        releaseVideo()
    }

    /** The first frame of the video is drawn: the video is sized for the view. */
    fun onVideoFrameVisible() {
        videoPlayer?.videoSize?.let { onVideoSizeChanged(it) }
    }
}
