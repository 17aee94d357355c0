/*
 * Card slide without data; only its view type 2 matters.
 */
package de.ralmetra.app.android.wallet

object WalletSliderSgCardItem : WalletSliderItem {
    override val viewType: Int = VIEW_TYPE

    const val VIEW_TYPE = 2
}
