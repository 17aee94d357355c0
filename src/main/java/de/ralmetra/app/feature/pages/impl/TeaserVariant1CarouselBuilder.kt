/*
 * Maps a TeaserVariant1 carousel DTO to its page model: each TEASER_VARIANT1 child is fetched
 * concurrently with the carousel's id as parent, null results are dropped, and an empty remainder
 * makes the whole carousel null.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTheme
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserVariant1CarouselDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun PagesFactory.buildTeaserVariant1Carousel(
    dto: TeaserVariant1CarouselDto,
    id: String,
    parentId: String?
): PageComponent.TeaserVariant1Carousel? = coroutineScope {
    val items = dto.contentItems
        .filter { it.type == ComponentTypeDto.TEASER_VARIANT1 }
        .map { async { fetchTeaserVariant1(this@buildTeaserVariant1Carousel, it, id) } }
        .awaitAll()
        .filterNotNull()
        .toNonEmptyListOrNull()
    // E.g. four teasers that all load as null produce null here, not an empty carousel.
    if (items == null) return@coroutineScope null

    PageComponent.TeaserVariant1Carousel(
        componentHeader = dto.componentHeader?.toComponentHeaderModel(),
        spacing = dto.spacing.toSpacing(),
        theme = dto.theme.toTheme(),
        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
        id = id,
        parentId = parentId,
        items = items
    )
}
