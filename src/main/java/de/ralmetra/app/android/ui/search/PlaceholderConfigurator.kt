/*
 * Fills in the placeholder builder that a search tab shows when it has no results. It sets a title
 * and a message that quotes the query, with that quote highlighted by a span. When showButton is
 * set, it also adds one button that switches to the other tab and shows the result count there.
 * The mode decides which fragment type is expected and which strings are used, so the fragment
 * must match the mode.
 */
package de.ralmetra.app.android.ui.search

import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.cart.CartDefaultsSupplier
import de.ralmetra.app.android.ui.shared.view.Placeholder
import de.ralmetra.toolbox.android.text.applySpanToMatches
import de.ralmetra.toolbox.kotlinx.text.wrapInGermanQuotes

/**
 * Configures the fallback [Placeholder] of the coupon (mode 0) or product search result tab.
 */
class PlaceholderConfigurator(
    val fragment: BaseSearchResultTabFragment,
    val showButton: Boolean,
    val placeholder: Placeholder,
    val quantity: Int,
    val mode: Int,
) : (Placeholder.Config.Builder) -> Unit {
    override fun invoke(builder: Placeholder.Config.Builder) {
        when (mode) {
            0 -> {
                // The cast throws if mode 0 is paired with any other fragment type. It also lets
                // the code below reach the coupon fragment's query and openProductsTab.
                fragment as CouponSearchResultTabFragment
                builder.apply {
                    title = context.getString(R.string.no_offers_found)
                    // The same quoted query is placed into the message and passed to
                    // applySpanToMatches, so both must stay the same string.
                    val query = fragment.query.wrapInGermanQuotes()
                    // The message resource depends on showButton, and both resources take the
                    // quoted query as a format argument. The span from the supplier built with 7
                    // is then applied to each occurrence of that quote.
                    message = context.getString(
                        if (showButton)
                            R.string.no_offer_for_query_further_info
                        else
                            R.string.could_not_find_coupon_for_query,
                        query
                    ).applySpanToMatches(query, false) { CartDefaultsSupplier(7).invoke()!! }
                    if (showButton) {
                        // Quantity is passed twice: once to pick the plural form and once as the
                        // format argument. A quantity of 1 therefore selects the singular text
                        // showing 1.
                        buttons.add(
                            Placeholder.Config.ButtonConfig(
                                text = placeholder.context.resources
                                    .getQuantityString(R.plurals.product_for_query, quantity, quantity),
                                onClick = fragment::openProductsTab,
                                styleRes = R.style.RalmetraMaterialButton_EndOfList
                            )
                        )
                    }
                }
            }

            else -> {
                // This mirrors the coupon branch for products. Its button is labelled with the
                // coupon count and opens the coupons tab.
                fragment as ProductSearchResultTabFragment
                builder.apply {
                    title = context.getString(R.string.no_products_found)
                    val query = fragment.query.wrapInGermanQuotes()
                    message = context.getString(
                        if (showButton)
                            R.string.no_product_for_query_further_info
                        else
                            R.string.could_not_find_product_for_query,
                        query
                    ).applySpanToMatches(query, false) { CartDefaultsSupplier(10).invoke()!! }
                    if (showButton) {
                        buttons.add(
                            Placeholder.Config.ButtonConfig(
                                text = placeholder.context.resources
                                    .getQuantityString(R.plurals.coupon_for_query, quantity, quantity),
                                onClick = fragment::openCouponsTab,
                                styleRes = R.style.RalmetraMaterialButton_EndOfList
                            )
                        )
                    }
                }
            }
        }
    }
}
