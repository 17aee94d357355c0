/*
 * A tier item counts as completed once its position is zero or less.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

internal fun isCompleted(item: DorriLiaTierListItem): Boolean {
    return item.position <= 0
}
