/*
 * Maps a stage carousel DTO to its page model, loading STAGE-typed children concurrently under the
 * carousel's id and returning null when none load.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.Autoplay
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.StageCarouselDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun PagesFactory.buildStageCarousel(
    dto: StageCarouselDto,
    id: String,
    parentId: String?
): PageComponent.StageCarousel? = coroutineScope {
    // Results keep source order; an error thrown in any load cancels the others and propagates out
    // of coroutineScope.
    val items = dto.contentItems
        .filter { it.type == ComponentTypeDto.STAGE }
        .map { async { loadStageItem(it, id) } }
        .awaitAll()
        .filterNotNull()
        .toNonEmptyListOrNull()
    if (items == null) return@coroutineScope null

    PageComponent.StageCarousel(
        id = id,
        parentId = parentId,
        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
        spacing = dto.spacing.toSpacing(),
        autoplay = dto.autoplay?.let { Autoplay(it.delayMs.toLong(), it.playLabel, it.pauseLabel) },
        items = items
    )
}
