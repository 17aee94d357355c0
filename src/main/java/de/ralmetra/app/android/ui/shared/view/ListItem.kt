/*
 * Gives each row a viewType that adapters use to pick its holder.
 */
package de.ralmetra.app.android.ui.shared.view

interface ListItem {
    val viewType: Int
}
