/*
 * Routes a tapped URL by comparing it for equality with five strings given at construction. Three
 * matches open fixed info URLs through the UriHandler, and two build legal-note directions that go
 * to onLegalNoteRequested for navigation.
 */
package de.ralmetra.app.android.ui.product

import androidx.compose.ui.platform.UriHandler
import androidx.navigation.NavDirections
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.product.consumerArbitrationUrl
import de.ralmetra.app.android.models.product.paymentAndDeliveryInfoUrl
import de.ralmetra.app.android.models.product.shippingInfoUrl
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.browser.openUri

class ProductLinkHandler(
        private val category_NewArrivals: String,
        private val uriHandler: UriHandler,
        private val category_ForPregnant: String,
        private val category_NewSmartphones: String,
        private val impressHtml: String,
        private val onLegalNoteRequested: (navDirections: NavDirections) -> Unit,
        private val category_ScrapPhone: String
) : (String) -> Unit {

    override fun invoke(url: String) {
        // Branches are tried in order, so if two constructor strings are equal only the first one
        // acts, and a URL that matches none does nothing.
        when (url) {
            category_NewArrivals -> uriHandler.openUri(
                    shippingInfoUrl
            )
            category_ForPregnant -> uriHandler.openUri(
                    paymentAndDeliveryInfoUrl
            )
            category_NewSmartphones -> uriHandler.openUri(
                    consumerArbitrationUrl
            )
            impressHtml -> {
                // Both legal-note branches use the same campaign id and the database load
                // strategy; they differ only in policy type, IMPRESS here and AGB below.
                MainNavDirections.toLegalNote().apply {
                    setCampaignId("374")
                    setPolicyType(Legals.Type.IMPRESS.value)
                    setLoadStrategy(LoadStrategy.DB)
                }.also(onLegalNoteRequested)
            }
            category_ScrapPhone -> {
                MainNavDirections.toLegalNote().apply {
                    setCampaignId("374")
                    setPolicyType(Legals.Type.AGB.value)
                    setLoadStrategy(LoadStrategy.DB)
                }.also(onLegalNoteRequested)
            }
        }
    }
}
