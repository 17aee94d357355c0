/*
 * Holds the activations screen state: the pages, a loading flag and an address-change event that
 * defaults to Consumed, so nothing is pending unless set.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

data class ActivationsModel(
    val activations: List<ActivationsItem>,
    val isLoading: Boolean = false,
    val addressChangedEvent: StateEvent.SimpleEvent = StateEvent.SimpleEvent.Consumed,
) {
    companion object {
        /**
         * Placeholder state with one empty coupon page and one empty campaign page, both at index
         * 0 and enabled, plus isLoading true.
         */
        fun loading(): ActivationsModel {
            val emptyCoupons = emptyList<Any>()
            return ActivationsModel(listOf(
                ActivationsItem.Coupons(
                    index = 0,
                    items = emptyCoupons,
                    isEnabled = true,
                ),
                ActivationsItem.Campaigns(
                    index = 0,
                    items = emptyCoupons,
                    isEnabled = true,
                )
            ), isLoading = true)
        }
    }
}
