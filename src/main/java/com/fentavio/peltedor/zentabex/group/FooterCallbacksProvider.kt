/*
 * Builds the footer view over the binding's footer container and connects its completion, seek and
 * time callbacks back to the group.
 */
package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.zentabex.group.footer.FooterView

internal class FooterCallbacksProvider(
    private val group: ReelsGroupView
) : () -> FooterView {

    override fun invoke(): FooterView = FooterView(
        group.binding.stFooterContainer,
        group.localizationManager,
        group.config
    ).apply {
        onComplete = GroupInitRef(group)
        onUserSeek = GroupTimeRef(group)
        onUserSeekStarted = GroupLoadRef(group)
        onUserSeekEnded = GroupEventRef(group)
        // The strings name the group's updateDurationText, which takes one nullable Long, and
        // updatePlayTime, which takes two longs.
        onSeekProgressChanged = LongArgFunctionReference(
            1, group, ReelsGroupView::class.java, "updateDurationText", "updateDurationText(Ljava/lang/Long;)V", 0
        )
        onTimeUpdated = TwoLongFunctionReference(2, group, ReelsGroupView::class.java, "updatePlayTime", "updatePlayTime(JJ)V", 0)
    }
}
