package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.fentavio.peltedor.data.LayerComponentContent
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.StoryItem
import com.fentavio.peltedor.data.managers.cache.VideoCacheManager
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import java.io.File

/**
 * Plays a video layer ([LayerComponentContent]) of the story [peltedorItem] in the group [peltedorGroupItem],
 * through the video cache. The thumbnail shows until the video plays; the layer is loaded
 * ([onLayerLoad]) once the thumbnail is ([LayerLoadListener]), and the video is ready
 * ([onVideoReady], with its duration in milliseconds if known) when it can first play. Later buffering is reported ([onBufferStart],
 * [onBufferEnd]), the time played is reported every 200 ms ([PlaybackProgressTicker]), and a
 * video that cannot play fails the layer ([onLayerLoadFail]).
 */
@SuppressLint("ViewConstructor")
internal class LayerComponent(
    context: Context,
    @Suppress("unused") private val peltedorItem: StoryItem,
    @Suppress("unused") private val peltedorGroupItem: PeltedorGroupItem
) : BaseLayerView(context) {

    internal var onLayerLoadFail: () -> Unit = {}
    internal var onVideoReady: (Int?) -> Unit = {}
    internal var onBufferStart: () -> Unit = {}
    internal var onBufferEnd: () -> Unit = {}
    var onSessionTimeUpdated: (Long) -> Unit = {}

    /** The player of the bound video, null before binding and after release. */
    @JvmField
    var player: ExoPlayer? = null

    /** The time played so far, in milliseconds. */
    @JvmField
    var playbackProgress: Long = 0L

    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressTicker = PlaybackProgressTicker(this)
    private val surfaceView = SurfaceView(context)
    private val thumbnailView = AppCompatImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var videoUrl: String? = null
    private var isVideoReady = false

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? LayerComponentContent ?: return
        videoUrl = content.videoUrl
        surfaceView.addTo(this)
        thumbnailView.addTo(this)
        if (content.thumbnailUrl != null) {
            Glide.with(context.applicationContext).load(content.thumbnailUrl).listener(LayerLoadListener(this)).into(thumbnailView)
        } else {
            onLayerLoad()
        }
        val cacheFactory = VideoCacheManager(context, USER_AGENT).cacheFactory ?: return onLayerLoadFail()
        player = ExoPlayer.Builder(context, ProgressiveMediaSource.Factory(cacheFactory)).build().apply {
            setVideoSurfaceView(surfaceView)
            addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) = onStateChanged(playbackState)

                override fun onPlayerError(error: PlaybackException) = onLayerLoadFail()
            })
            setMediaItem(MediaItem.fromUri(content.videoUrl))
            prepare()
            playWhenReady = true
        }
    }

    private fun onStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> if (isVideoReady) onBufferStart()
            Player.STATE_READY -> {
                if (!isVideoReady) {
                    isVideoReady = true
                    thumbnailView.animate().alpha(0f)
                    progressHandler.removeCallbacks(progressTicker)
                    progressHandler.postDelayed(progressTicker, TICK_MS)
                    onVideoReady(player?.duration?.takeIf { it > 0 }?.toInt())
                } else {
                    onBufferEnd()
                }
            }
            else -> Unit
        }
    }

    /** The video as one cached file, once it is cached whole; null before. */
    fun getVideoFile(): File? {
        val url = videoUrl ?: return null
        return VideoCacheManager.getOrCreateCache(context).getCachedSpans(url)
            .singleOrNull()?.takeIf { it.isCached }?.file
    }

    override fun pause() {
        progressHandler.removeCallbacks(progressTicker)
        player?.pause()
    }

    override fun resume() {
        val player = player ?: return
        player.play()
        if (isVideoReady) {
            progressHandler.removeCallbacks(progressTicker)
            progressHandler.postDelayed(progressTicker, TICK_MS)
        }
    }

    /** The story moved to [elapsedTime] ms: the video follows. */
    override fun updateTime(elapsedTime: Long) {
        player?.seekTo(elapsedTime)
        playbackProgress = elapsedTime
    }

    /** The layer leaves the screen: the video stops where it is. */
    override fun clear() {
        progressHandler.removeCallbacks(progressTicker)
        player?.pause()
        super.clear()
    }

    override fun release() {
        progressHandler.removeCallbacks(progressTicker)
        player?.release()
        player = null
        isVideoReady = false
        playbackProgress = 0L
        Glide.with(context.applicationContext).clear(thumbnailView)
        super.release()
    }

    companion object {
        private const val USER_AGENT = "peltedor"
        private const val TICK_MS = 200L

        @JvmStatic
        fun getProgressHandler(owner: LayerComponent): Handler = owner.progressHandler
    }
}
