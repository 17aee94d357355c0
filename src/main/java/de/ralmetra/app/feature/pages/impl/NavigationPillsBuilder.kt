/*
 * Collects the pills of a navigation pill carousel. Only NAVIGATION_PILL children are built
 * concurrently through the factory, and the result is null when none of them builds into a pill.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.NavigationPillCarouselDto
import de.ralmetra.toolbox.kotlinx.collections.NonEmptyList
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.buildNavigationPills(
  dto: NavigationPillCarouselDto,
  factory: PagesFactory,
  componentId: String,
): NonEmptyList<PageComponent.NavigationPillCarousel.Pill>? {
  val items: List<ContentItemsDto> = dto.contentItems
    .filter { it.type == ComponentTypeDto.NAVIGATION_PILL }
  // The safe cast turns any factory result that is not a Pill into null, so filterNotNull drops
  // both failed builds and other component types.
  val pillComponents: List<PageComponent.NavigationPillCarousel.Pill> = items
    .map { child ->
      async { factory.createComponent(child, name = componentId) as? PageComponent.NavigationPillCarousel.Pill }
    }.awaitAll()
    .filterNotNull()
  return pillComponents.toNonEmptyListOrNull()
}
