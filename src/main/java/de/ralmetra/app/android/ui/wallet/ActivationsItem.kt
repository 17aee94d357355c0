/*
 * Describes the two page kinds of the activations pager, each with an index, its items and an
 * enabled flag, told apart by view type 1 for coupons and 2 for campaigns.
 */
package de.ralmetra.app.android.ui.wallet

import de.ralmetra.app.android.ui.shared.view.ListItem

sealed interface ActivationsItem : ListItem {
    class Coupons(
        val index: Int,
        val items: List<Any>,
        val isEnabled: Boolean,
    ) : ActivationsItem {
        override val viewType: Int
            get() = 1
    }

    class Campaigns(
        val index: Int,
        val items: List<Any>,
        val isEnabled: Boolean,
    ) : ActivationsItem {
        override val viewType: Int
            get() = 2
    }
}
