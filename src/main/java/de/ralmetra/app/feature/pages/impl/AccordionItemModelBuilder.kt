/*
 * Turns one accordion container DTO into an accordion item. Each child content item is built
 * concurrently through the factory. The item exists only if at least one child yields a page
 * component.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTheme
import de.ralmetra.android.toolbox.models.graphics.HexColor
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.AccordionContainerDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.buildAccordionItemModel(
  dto: AccordionContainerDto,
  factory: PagesFactory,
  componentId: String,
  sectionTitle: String?,
): PageComponent.Accordion.Item? {
  // Each child gets its own async build in this scope, and every build is named with the item's
  // componentId.
  val childBuilders = dto.contentItems.map { child ->
    async { factory.createComponent(child, name = componentId) }
  }
  // awaitAll keeps input order. Null results and results that are not PageComponents are dropped,
  // and an empty remainder makes the whole item null.
  val contentItems = childBuilders.awaitAll()
    .filterNotNull()
    .filterIsInstance<PageComponent>()
    .toNonEmptyListOrNull() ?: return null
  return PageComponent.Accordion.Item(
    id = componentId,
    parentId = sectionTitle,
    trackingInfo = dto.trackingInfo?.toTrackingInfo(),
    theme = dto.theme.toTheme(),
    dividerColor = HexColor.parse(dto.dividerColor),
    title = dto.panelTitle,
    content = contentItems,
  )
}
