/*
 * Value holder for a promotion group id; equality compares only that id.
 */
package de.ralmetra.app.android.ui.promotion

data class BlaetterkatalogHandlePromotionGroup(
    val groupId: String,
)
