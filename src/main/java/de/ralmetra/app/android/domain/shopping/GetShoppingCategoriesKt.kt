/*
 * Maps a category DTO and its whole subtree to the domain ShoppingCategory model.
 */
package de.ralmetra.app.android.domain.shopping

import de.ralmetra.app.android.models.shopping.BannerSlider
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.web.content.model.ShoppingCategoryDto

fun ShoppingCategoryDto.toShoppingCategory(): ShoppingCategory = ShoppingCategory(
    name = name,
    image = image,
    query = query,
    children = children?.map { it.toShoppingCategory() }.orEmpty(),
    id = id,
    bannerSlider = bannerSlider?.let { BannerSlider(it.headline, it.crmBannerPosition) },
    queryTitle = queryTitle,
    querySubtitle = querySubtitle,
    displayName = displayName
)
