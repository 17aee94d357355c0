/*
 * Builds a stage via createComponent, returning null unless the result is a PageComponent.Stage.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto

internal suspend fun PagesFactory.loadStageItem(dto: ContentItemsDto, parentId: String): PageComponent.Stage? {
    return createComponent(dto, parentId) as? PageComponent.Stage
}
