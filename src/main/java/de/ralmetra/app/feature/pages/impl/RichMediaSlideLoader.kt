/*
 * Builds a carousel slide via createComponent, giving null when that returns nothing or any other
 * component kind.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto

internal suspend fun PagesFactory.loadRichMediaSlide(
    dto: ContentItemsDto,
    parentId: String
): PageComponent.RichMediaCarousel.Slide? {
    return createComponent(dto, parentId) as? PageComponent.RichMediaCarousel.Slide
}
