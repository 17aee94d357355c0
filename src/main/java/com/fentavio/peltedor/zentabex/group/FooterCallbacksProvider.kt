package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.zentabex.group.footer.FooterView

internal class FooterCallbacksProvider(
    private val group: ReelsGroupView
) : () -> FooterView {

    /**
     * Builds a new footer on each call. Playback timing and seek gestures are routed back to the
     * group.
     */
    override fun invoke(): FooterView = FooterView(
        group.binding.stFooterContainer,
        group.localizationManager,
        group.config
    ).apply {
        onComplete = group::onTimeCompleted
        onUserSeek = group::onUserSeek
        onUserSeekStarted = group::onSeekStarted
        onUserSeekEnded = group::onSeekEnded
        onSeekProgressChanged = group::onSeekProgressChanged
        onTimeUpdated = group::onTimeUpdated
    }
}
