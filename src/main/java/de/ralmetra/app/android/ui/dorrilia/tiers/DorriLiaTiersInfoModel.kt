/*
 * Holds a Parcelable snapshot of a campaign's tiers, id, points, glueckstaschen and threshold. The
 * companion builds one from a CollectionCampaign.DorriLia, or copies one with a new points value.
 */
package de.ralmetra.app.android.ui.dorrilia.tiers

import android.os.Parcelable
import de.ralmetra.app.feature.campaign.CollectionCampaign
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorriLiaTiersInfoModel(
    val tiers: ArrayList<DorriLiaTierModel>,
    val dorriLiaId: String,
    val points: Int,
    val glueckstaschen: Int,
    val dorriLiaThreshold: Int,
) : Parcelable {

    companion object {

        fun fromDorriLia(dorriLia: CollectionCampaign.DorriLia): DorriLiaTiersInfoModel {
            // Tiers keep the order of dorriLia.tiers, and the view model later builds its list
            // items in that same order.
            val tierList = arrayListOf<DorriLiaTierModel>()
            for (tier in dorriLia.tiers) {
                tierList.add(DorriLiaTierModel.fromTier(tier))
            }

            return DorriLiaTiersInfoModel(
                tierList,
                dorriLia.id,
                dorriLia.points,
                dorriLia.glueckstaschen,
                dorriLia.threshold,
            )
        }

        /**
         * The new model reuses the same tiers list instance instead of copying it, so both models
         * share it.
         */
        fun withPoints(model: DorriLiaTiersInfoModel, points: Int): DorriLiaTiersInfoModel {
            return DorriLiaTiersInfoModel(
                model.tiers,
                model.dorriLiaId,
                points,
                model.glueckstaschen,
                model.dorriLiaThreshold,
            )
        }
    }
}
