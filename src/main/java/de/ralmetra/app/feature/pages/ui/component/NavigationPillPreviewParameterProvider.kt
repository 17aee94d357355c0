/*
 * Feeds three sample pills, shopByShelf, productSliderForCategory and offers, to Compose previews.
 * A preview taking a Pill parameter renders once per sample, in that order.
 */
package de.ralmetra.app.feature.pages.ui.component

import androidx.annotation.VisibleForTesting
import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import de.ralmetra.app.feature.pages.PageComponent

@VisibleForTesting
class NavigationPillPreviewParameterProvider :
    CollectionPreviewParameterProvider<PageComponent.NavigationPillCarousel.Pill>(
        collection =
            listOf(
                shopByShelf,
                productSliderForCategory,
                offers,
            ),
    )
