/*
 * Builds an accordion from its DTO. Only children of type ACCORDION_CONTAINER are built
 * concurrently through the factory, and results that are not accordion items are discarded. The
 * accordion is returned only when at least one item survives; otherwise the caller gets null.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toTrackingInfo
import de.ralmetra.app.feature.pages.impl.PagesFactory.Companion.toSpacing
import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.AccordionDto
import de.ralmetra.app.feature.pages.impl.pagewsapi.ComponentTypeDto
import de.ralmetra.toolbox.kotlinx.collections.toNonEmptyListOrNull
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun CoroutineScope.buildAccordionModel(
  dto: AccordionDto,
  componentId: String,
  sectionTitle: String?,
  factory: PagesFactory,
): PageComponent.Accordion? {
  // Children of any other type never reach the factory.
  val items = dto.contentItems.filter { it.type == ComponentTypeDto.ACCORDION_CONTAINER }
  val itemBuilders = items.map { child ->
    async { factory.createComponent(child, name = componentId) as? PageComponent.Accordion.Item }
  }
  // Three containers where one builds to null yield an accordion with the other two items, in
  // their original order.
  val itemComponents = itemBuilders.awaitAll()
    .filterNotNull()
    .toNonEmptyListOrNull() ?: return null
  return PageComponent.Accordion(
    id = componentId,
    parentId = sectionTitle,
    trackingInfo = dto.trackingInfo?.toTrackingInfo(),
    spacing = dto.spacing.toSpacing(),
    isSingleExpansion = dto.isSingleExpansion,
    titleType = PagesFactory.toHeadlineType(dto.headingElement),
    expandedItemIds = dto.expandedItems.toPersistentList(),
    items = itemComponents,
  )
}
