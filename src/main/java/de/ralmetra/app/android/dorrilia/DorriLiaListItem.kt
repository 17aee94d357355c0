/*
 * Defines the rows of the DorriLia screen list as a closed set of item types, each with its own
 * fixed viewType. Header, Glueckstaschen and Quit copy the fields they show from a DorriLiaPayload
 * when they are built. Tier carries one tier together with the user's point total and its place in
 * the list.
 */
package de.ralmetra.app.android.dorrilia

import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.business.dao.model.Policy
import de.ralmetra.app.android.webservices.model.DorriLiaTier
import java.util.Date

sealed class DorriLiaListItem : ListItem {
    class Header(payload: DorriLiaViewModel.DorriLiaPayload, val tiersInfo: DorriLiaTiersInfo) : DorriLiaListItem() {
        val dorriLiaId: String = payload.dorriLiaId
        val validFrom: Date = payload.validFrom
        val validTo: Date = payload.validTo
        val glueckstaschen = payload.glueckstaschen
        val isFinished = payload.isFinished
        override val viewType: Int = 42112
    }

    class Glueckstaschen(payload: DorriLiaViewModel.DorriLiaPayload, val tiersInfo: DorriLiaTiersInfo?) : DorriLiaListItem() {
        val dorriLiaId: String = payload.dorriLiaId
        val glueckstaschen = payload.glueckstaschen
        override val viewType: Int = 42113
    }

    class Quit(payload: DorriLiaViewModel.DorriLiaPayload, val policy: Policy?) : DorriLiaListItem() {
        val dorriLiaId: String = payload.dorriLiaId
        val isFinished = payload.isFinished
        override val viewType: Int = 42114
    }

    /**
     * isFirst and isLast mark the ends of the tier list, and isReached is true only for a tier
     * whose threshold equals the highest reached threshold.
     */
    class Tier(val tier: DorriLiaTier, val points: Int, val position: Int, val isFirst: Boolean, val isLast: Boolean, val isReached: Boolean) : DorriLiaListItem() {
        override val viewType: Int = 42115
    }
}
