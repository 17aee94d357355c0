/*
 * Completion callback for a default header section: it switches the section to the Replay playback
 * state and only then notifies the header that timing has completed.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.DefaultHeaderControls
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.PlaybackState

internal class ReplayOnCompleted(
    private val section: DefaultHeaderControls,
    private val header: PeltedorHeaderView
) : Function0<Unit> {
    override fun invoke() {
        section.playbackState = PlaybackState.Replay
        header.onTimeCompleted()
    }
}
