/*
 * Defines the popup list's two row kinds, headline and tier, each returning a different fixed view
 * type.
 */
package de.ralmetra.app.android.ui.dorrilia.popup

import androidx.annotation.StringRes
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class DorriLiaPopupListItem : ListItem {

    companion object

    class Header(@StringRes val titleResId: Int) : DorriLiaPopupListItem() {
        override val viewType: Int
            get() = 50001
    }

    /**
     * position defaults to -1; reached-tier rows carry their threshold.
     */
    class Tier(
        val tier: DorriLiaTierModel,
        val position: Int = -1
    ) : DorriLiaPopupListItem() {
        override val viewType: Int
            get() = 50002
    }
}
