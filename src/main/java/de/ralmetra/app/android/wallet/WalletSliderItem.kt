/*
 * Closed set of slide kinds; viewType selects each kind's holder.
 */
package de.ralmetra.app.android.wallet

sealed interface WalletSliderItem {
    val viewType: Int
}
