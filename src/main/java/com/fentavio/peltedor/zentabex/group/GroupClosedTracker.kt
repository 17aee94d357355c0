package com.fentavio.peltedor.zentabex.group

import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.data.StoryGroupSponsoredData
import com.fentavio.peltedor.storylypresenter.sponsored.SponsoredAdDialog
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

/**
 * The header's buttons of a feed group: the sponsored tag shows the sponsor's details
 * ([SponsoredAdDialog]) with the group paused until they close, and the close button closes the
 * group, tracked as Dismissed.
 */
internal class GroupClosedTracker(private val group: ReelsGroupView) {

    fun onSponsoredClicked(sponsoredData: StoryGroupSponsoredData) {
        group.pause()
        SponsoredAdDialog(group.context, group.config, sponsoredData).apply {
            setOnDismissListener { group.resume() }
        }.show()
    }

    /** [byUser]: the close button was pressed, rather than the group closed on its own. */
    fun onClosePressed(byUser: Boolean) {
        group.peltedorTracker.trackEvent(
            AnalyticsEvent.Dismissed, group.peltedorGroupItem, group.peltedorItem,
            customPayload = buildJsonObject { put("close_button_pressed", JsonPrimitive(byUser)) }
        )
        group.onClosed()
    }
}
