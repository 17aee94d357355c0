/*
 * Advances a layer's playback progress in 200 ms steps while its player is playing. It then
 * reposts itself on the owner's progress handler, so it keeps ticking until removed from the
 * handler.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.ExoPlayer;

public final class PlaybackProgressTicker implements Runnable {
    public final LayerComponent owner;

    public PlaybackProgressTicker(LayerComponent owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ExoPlayer playerLocal = owner.player;
        if (playerLocal != null && ((BasePlayer) playerLocal).isPlaying()) {
            // For example, five ticks while playing add 1000 ms. Ticks while paused or with no
            // player add nothing.
            owner.playbackProgress += 200L;
            owner.getOnSessionTimeUpdated().invoke(owner.playbackProgress);
        }
        // Reposts unconditionally, even when not playing.
        LayerComponent.getProgressHandler(owner).postDelayed(this, 200L);
    }
}
