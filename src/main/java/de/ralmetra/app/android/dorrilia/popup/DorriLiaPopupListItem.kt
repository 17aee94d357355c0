/*
 * The two row kinds of the popup list; each carries the viewType number the adapter switches on to
 * choose its holder.
 */
package de.ralmetra.app.android.dorrilia.popup

import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.webservices.model.DorriLiaTier

sealed class DorriLiaPopupListItem : ListItem {

    class Header(val count: Int) : DorriLiaPopupListItem() {
        override val viewType = 50001
    }

    class Tier(
        val tier: DorriLiaTier,
        val position: Int,
    ) : DorriLiaPopupListItem() {
        override val viewType = 50002
    }

    companion object
}
