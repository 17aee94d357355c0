/*
 * Carries one flag telling whether the promotion catalog is available.
 */
package de.ralmetra.app.android.ui.shopping

data class ShoppingMaintenanceContentConfig(
    val isPromotionCatalogAvailable: Boolean
)
