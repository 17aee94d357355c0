/*
 * Completion callback for a live header section: it first moves the section into the Replay
 * playback state and then tells the header that timing has completed.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.LiveHeaderControls
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.PlaybackState

internal class LiveReplayOnCompleted(
    private val section: LiveHeaderControls,
    private val header: PeltedorHeaderView
) : Function0<Unit> {
    override fun invoke() {
        section.playbackState = PlaybackState.Replay
        header.onTimeCompleted()
    }
}
