/*
 * Read-only data a Glueckstaschen card needs: identity, count, finished flag and tier info.
 */
package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel

interface DorriLiaGlueckstaschenInfoModel {
    val id: String
    val glueckstaschenCount: Int
    val isFinished: Boolean
    val tiersInfo: DorriLiaTiersInfoModel
}
