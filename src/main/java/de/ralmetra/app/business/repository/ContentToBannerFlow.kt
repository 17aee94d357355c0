package de.ralmetra.app.business.repository

import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.content.Content
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

/**
 * Holds no state of its own, so every collect restarts contentFlow.
 */
class ContentToBannerFlow(private val contentFlow: Flow<List<Content>>) : Flow<List<Banner>> {
    /**
     * Each content list is rebuilt as banners and sorted by Banner's own ordering, so every
     * upstream emission delivers the whole list again.
     */
    override suspend fun collect(collector: FlowCollector<List<Banner>>) =
        contentFlow
            .map { contentList ->
                contentList.map { content ->
                    Banner(
                        content.id,
                        content.backgroundImageUrl,
                        null,
                        content.body,
                        null,
                        content.callToActionText,
                        content.isClosable,
                        content.isDarkTextColor,
                        content.frequency,
                        content.frequencyUnit,
                        content.maxShowCount,
                        content.title,
                        content.priority,
                        content.campaignId,
                        content.type,
                        content.backgroundImageSize,
                        content.badgeUrl,
                        content.callToActionLink,
                    )
                }.sorted()
            }.collect(collector)
}
