/*
 * Builds an accordion item via createComponent; yields null when that returns nothing or a
 * different component kind.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto

internal suspend fun PagesFactory.loadAccordionItem(
    dto: ContentItemsDto,
    parentId: String
): PageComponent.Accordion.Item? {
    return createComponent(dto, parentId) as? PageComponent.Accordion.Item
}
