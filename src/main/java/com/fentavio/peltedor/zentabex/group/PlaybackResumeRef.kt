/*
 * Pauses the held group only when its playback state is Started; otherwise it does nothing.
 */
package com.fentavio.peltedor.zentabex.group

internal class PlaybackResumeRef(private val reelsGroup: ReelsGroupView) : () -> Unit {
    override fun invoke() {
        if (reelsGroup.currentState == ReelsGroupView.PlaybackState.Started) {
            reelsGroup.pause()
        }
    }
}
