package com.fentavio.peltedor.storylylist

import android.content.Context
import android.graphics.Matrix
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.fentavio.peltedor.data.FocalData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize

/**
 * A group's cover video over its cover image: hidden until the video is sized, cropped to fill
 * the view around the cover's focal point.
 */
internal class StoryGroupVideoView(context: Context) : FrameLayout(context) {

    private val textureView = TextureView(context)
    private var exoPlayer: ExoPlayer? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        visibility = View.INVISIBLE
    }

    fun play(exoPlayer: ExoPlayer, videoUrl: String) {
        this.exoPlayer = exoPlayer
        exoPlayer.setVideoTextureView(textureView)
        exoPlayer.setMediaItem(MediaItem.fromUri(videoUrl))
        exoPlayer.repeatMode = ExoPlayer.REPEAT_MODE_ALL
        exoPlayer.prepare()
    }

    /** Crops the video of [size] to the view (centred on [focalData], in percent) and shows it. */
    fun onVideoSizeChanged(size: VideoSize, focalData: FocalData?) {
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        if (size.width <= 0 || size.height <= 0 || viewWidth <= 0f || viewHeight <= 0f) return
        val videoWidth = size.width * size.pixelWidthHeightRatio
        val scale = maxOf(viewWidth / videoWidth, viewHeight / size.height)
        val scaledWidth = videoWidth * scale
        val scaledHeight = size.height * scale
        val focalX = (focalData?.x ?: 50f) / 100f
        val focalY = (focalData?.y ?: 50f) / 100f
        val dx = (viewWidth / 2f - scaledWidth * focalX).coerceIn(viewWidth - scaledWidth, 0f)
        val dy = (viewHeight / 2f - scaledHeight * focalY).coerceIn(viewHeight - scaledHeight, 0f)
        // The texture is stretched to the view first; the matrix undoes that and crops.
        textureView.setTransform(Matrix().apply {
            setScale(scaledWidth / viewWidth, scaledHeight / viewHeight)
            postTranslate(dx, dy)
        })
        visibility = View.VISIBLE
    }

    fun release() {
        exoPlayer?.clearVideoTextureView(textureView)
        exoPlayer = null
        visibility = View.INVISIBLE
    }
}
