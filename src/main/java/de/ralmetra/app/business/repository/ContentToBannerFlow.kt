/*
 * Adapts a flow of content lists into a flow of banner lists. Each emitted list is mapped item by
 * item into Banner objects, and the result is sorted by Banner's natural ordering before it
 * reaches the collector. Nothing is cached, so every collection collects the content flow anew.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.content.BannerId
import de.ralmetra.app.android.models.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class ContentToBannerFlow(private val contentFlow: Flow<List<Content>>) : Flow<List<Banner>> {
    /**
     * The banner id wraps the content id and both content descriptions are set to null. The height
     * comes from the background image size.
     */
    override suspend fun collect(collector: FlowCollector<List<Banner>>) =
        contentFlow
            .map { contentList ->
                contentList.map { content ->
                    Banner(
                        id = BannerId(content.id),
                        backgroundImageUrl = content.backgroundImageUrl,
                        backgroundImageContentDescription = null,
                        badgeUrl = content.badgeUrl,
                        badgeContentDescription = null,
                        body = content.body,
                        callToActionLink = content.callToActionLink,
                        callToActionText = content.callToActionText,
                        closable = content.isClosable,
                        darkTextColor = content.isDarkTextColor,
                        frequency = content.frequency,
                        frequencyUnit = content.frequencyUnit,
                        maxShowCount = content.maxShowCount,
                        title = content.title,
                        priority = content.priority,
                        campaignId = content.campaignId,
                        type = content.type,
                        height = content.backgroundImageSize,
                    )
                }.sorted()
            }.collect(collector)
}
