/*
 * Builds a related-content carousel from its DTO. Only RELATED_CONTENT items are turned into
 * children, concurrently through the factory, and the whole carousel becomes null if none yields a
 * PageComponent.RelatedContent.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.RelatedContentCarouselDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@Suppress("LongParameterList")
internal suspend fun buildRelatedContentCarousel(
    scope: CoroutineScope,
    dto: RelatedContentCarouselDto,
    pageId: String,
    parentId: String?,
    factory: PagesFactory,
): PageComponent.RelatedContentCarousel? {
    // Items of other types are skipped before any factory call. Five items with two
    // RELATED_CONTENT entries lead to only two calls.
    val contentItems = dto.contentItems.filter {
        it.type == ComponentTypeDto.RELATED_CONTENT
    }.map {
        // The safe cast turns a result of another component type into null, which filterNotNull
        // removes. A null from toNonEmptyListOrNull ends the build with null.
        scope.async { factory.createComponent(it, pageId) as? PageComponent.RelatedContent }
    }.awaitAll().filterNotNull().toNonEmptyListOrNull() ?: return null

    return PageComponent.RelatedContentCarousel(
        componentHeader = dto.componentHeader?.let { with(factory) { it.toComponentHeaderModel() } },
        spacing = dto.spacing.toSpacing(),
        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
        id = pageId,
        parentId = parentId,
        items = contentItems,
    )
}
