/*
 * Opens the product search result screen for a list of EANs from the landing page. The search is
 * tagged with the LANDING_PAGE search context, and navigation icons are hidden.
 */
package de.ralmetra.app.android.ui.landingpage

import androidx.navigation.fragment.findNavController
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.ui.search.SearchOption
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.tracking.models.SearchContext

class EanSearchAction(
    private val receiver: LandingPageFragment
) : (String?, List<ProductEan>) -> Unit {

    override fun invoke(
        title: String?,
        eans: List<ProductEan>
    ) {
        // Each ProductEan is reduced to its value, and a null title becomes an empty string; for
        // example, a null title with two EANs gives a two-item eanList and an empty title.
        receiver.findNavController().navigateSafely(
            LandingPageFragmentDirections.toProductSearchResult(
                SearchOption.EanList(
                    eanList = eans.map(ProductEan::value),
                    title = if (title != null) title else ""
                ),
                SearchContext.LANDING_PAGE
            ).setHideNavigationIcons(true)
        )
    }
}
