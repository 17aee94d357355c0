/*
 * Stateless singleton slider item whose only member fixes its view type at 2.
 */
package de.ralmetra.app.android.ui.wallet

object WalletSliderSgCardItem : WalletSliderItem {
    override val viewType: Int = 2
}
