/*
 * Maps a rich media carousel DTO to its page model, loading slide-typed children concurrently with
 * the carousel's id as their parent, and yields null when none survive.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTheme
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.RichMediaCarouselDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun PagesFactory.buildRichMediaCarousel(
    dto: RichMediaCarouselDto,
    id: String,
    parentId: String?
): PageComponent.RichMediaCarousel? = coroutineScope {
    // Other child types are skipped; awaitAll keeps source order, and one failing load cancels the
    // rest and fails this call.
    val items = dto.contentItems
        .filter { it.type == ComponentTypeDto.RICH_MEDIA_SLIDE }
        .map { async { loadRichMediaSlide(it, id) } }
        .awaitAll()
        .filterNotNull()
        .toNonEmptyListOrNull()
    // E.g. two slides loading as null and one succeeding leave a one-item list.
    if (items == null) return@coroutineScope null

    PageComponent.RichMediaCarousel(
        componentHeader = dto.componentHeader?.toComponentHeaderModel(),
        spacing = dto.spacing.toSpacing(),
        theme = dto.theme.toTheme(),
        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
        id = id,
        parentId = parentId,
        items = items
    )
}
