/*
 * List rows of one game screen: each subclass holds the data for one row kind and returns its own
 * view type, so a list can pick the matching row layout. Header, Glueckstaschen and Quit copy
 * values out of a DorriLia when built, and Header also acts as the model for the Glueckstaschen
 * card.
 */
package de.ralmetra.app.android.ui.dorrilia

import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTierModel
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel
import de.ralmetra.app.android.ui.shared.view.ListItem
import de.ralmetra.app.feature.campaign.CollectionCampaign.DorriLia

sealed class DorriLiaListItem : ListItem {

    class Header(
        dorriLia: DorriLia,
        override val tiersInfo: DorriLiaTiersInfoModel,
    ) : DorriLiaListItem(), DorriLiaGlueckstaschenInfoModel {
        /**
         * Values are read from dorriLia once, at construction; later changes to it are not
         * reflected.
         */
        val dorriLiaId = dorriLia.id
        val validity = dorriLia.validity
        val points: Int = dorriLia.glueckstaschen
        override val id get() = dorriLiaId
        /**
         * Returns points, which holds the game's glueckstaschen value rather than a points total.
         */
        override val glueckstaschenCount: Int get() = points
        override val isFinished: Boolean = dorriLia.isFinished

        override val viewType get() = VIEW_TYPE_HEADER
    }

    /**
     * One tier row; reached, current and selected are independent flags that whoever builds the
     * list must set.
     */
    class Tier(
        val tierModel: DorriLiaTierModel,
        val points: Int,
        val requiredPoints: Int,
        val reached: Boolean,
        val current: Boolean,
        val selected: Boolean
    ) : DorriLiaListItem() {
        override val viewType get() = VIEW_TYPE_TIER
    }

    class Glueckstaschen(dorriLia: DorriLia, val tiersInfo: DorriLiaTiersInfoModel) :
        DorriLiaListItem() {
        val dorriLiaId = dorriLia.id
        val glueckstaschenCount = dorriLia.glueckstaschen

        override val viewType get() = VIEW_TYPE_GLUECKSTASCHEN
    }

    class Quit(
        dorriLia: DorriLia,
        val policy: Policy
    ) : DorriLiaListItem() {
        val dorriLiaId = dorriLia.id
        /**
         * Copied once at construction, like dorriLiaId.
         */
        val finished = dorriLia.isFinished

        override val viewType get() = VIEW_TYPE_QUIT
    }

    class Address(val address: String) : DorriLiaListItem() {
        override val viewType get() = VIEW_TYPE_DELIVERY_ADDRESS
    }

    companion object {

        /**
         * The five view types are distinct, so each row kind maps to exactly one.
         */
        const val VIEW_TYPE_HEADER = 42112
        const val VIEW_TYPE_GLUECKSTASCHEN = 42113
        const val VIEW_TYPE_QUIT = 42114
        const val VIEW_TYPE_TIER = 42115
        const val VIEW_TYPE_DELIVERY_ADDRESS = 42116
    }
}
