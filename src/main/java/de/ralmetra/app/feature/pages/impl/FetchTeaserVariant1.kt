/*
 * Builds one content item through the factory and returns it only when it is a TeaserVariant1; any
 * other result, or null, gives null.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.PageComponent
import de.ralmetra.app.feature.pages.impl.pagewsapi.ContentItemsDto

internal suspend fun fetchTeaserVariant1(
    factory: PagesFactory,
    contentItem: ContentItemsDto,
    pageId: String,
): PageComponent.TeaserVariant1? {
    return factory.createComponent(contentItem, pageId) as? PageComponent.TeaserVariant1
}
