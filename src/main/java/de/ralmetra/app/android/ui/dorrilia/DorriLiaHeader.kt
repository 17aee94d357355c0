/*
 * Immutable snapshot of one game's header: points, progress, images, Glueckstaschen count,
 * validity window and finished flag, handed to DorriLiaHeaderView as a whole.
 */
package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.feature.campaign.DorriLiaProgressInfoModel
import java.time.Instant

data class DorriLiaHeader(
    val dorriLiaId: String,
    val points: Int,
    val dorriLiaProgressInfoModel: DorriLiaProgressInfoModel,
    val imageUrl: String?,
    val logoImageUrl: String?,
    val glueckstaschen: Int,
    val validity: ClosedRange<Instant>,
    val isFinished: Boolean,
) {
    /**
     * The empty companion lets extension functions be declared on DorriLiaHeader.Companion.
     */
    companion object
}
