/*
 * Builds a SingleTypeAdapter of ShoppingMaintenanceView rows with an identity lambda, no initial
 * items and ShoppingMaintenanceItemBinder to bind each row.
 */
package de.ralmetra.app.android.ui.shopping

import de.ralmetra.app.android.ui.shared.ShoppingMaintenanceView
import de.ralmetra.toolbox.android.view.SingleTypeAdapter

fun createShoppingMaintenanceContentAdapter() : SingleTypeAdapter<ShoppingMaintenanceView> =
    SingleTypeAdapter(
        ::ShoppingMaintenanceView,
        { it },
        emptyList(),
        ShoppingMaintenanceItemBinder()
    )
