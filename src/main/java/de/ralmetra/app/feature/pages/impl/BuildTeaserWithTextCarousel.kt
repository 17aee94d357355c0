/*
 * Builds a teaser-with-text carousel from its DTO. Only TEASER_WITH_TEXT items are built,
 * concurrently through the factory. Results that are not a PageComponent.TeaserWithText are
 * discarded, and the carousel becomes null when no item is left.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTheme
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.TeaserWithTextCarouselDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@Suppress("LongParameterList")
internal suspend fun buildTeaserWithTextCarousel(
    scope: CoroutineScope,
    dto: TeaserWithTextCarouselDto,
    pageId: String,
    parentId: String?,
    factory: PagesFactory,
): PageComponent.TeaserWithTextCarousel? {
    val contentItems = dto.contentItems.filter {
        // Other item types never reach the factory.
        it.type == ComponentTypeDto.TEASER_WITH_TEXT
    }.map {
        // Casting with as? means a factory result of another component type counts as missing
        // rather than throwing. Four matching items with one wrong result give three children.
        scope.async { factory.createComponent(it, pageId) as? PageComponent.TeaserWithText }
    }.awaitAll().filterNotNull().toNonEmptyListOrNull() ?: return null

    return PageComponent.TeaserWithTextCarousel(
        componentHeader = dto.componentHeader?.let { with(factory) { it.toComponentHeaderModel() } },
        spacing = dto.spacing.toSpacing(),
        theme = dto.theme.toTheme(),
        trackingInfo = dto.trackingInfo?.toTrackingInfo(),
        id = pageId,
        parentId = parentId,
        items = contentItems,
    )
}
