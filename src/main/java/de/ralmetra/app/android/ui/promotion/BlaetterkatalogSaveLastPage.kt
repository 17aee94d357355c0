/*
 * Event that carries a catalog page id, posted when the catalog pauses.
 */
package de.ralmetra.app.android.ui.promotion

data class BlaetterkatalogSaveLastPage(
    val id: String,
)
