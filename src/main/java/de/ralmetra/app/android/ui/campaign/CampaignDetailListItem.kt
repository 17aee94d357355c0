/*
 * Models the rows of the campaign detail list: a header, an address, a description and legal
 * notes. Each row reports its own view type, and ItemCallback lets a diffing list adapter match
 * old and new rows and find changed ones.
 */
package de.ralmetra.app.android.ui.campaign

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import de.ralmetra.app.android.models.campaign.Campaign
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.shared.view.ListItem

sealed class CampaignDetailListItem : ListItem {

    companion object {
        /**
         * The view type codes must stay distinct so the adapter can choose a layout per row.
         */
        private const val VIEW_TYPE_HEADER = 53001
        private const val VIEW_TYPE_ADDRESS = 53002
        private const val VIEW_TYPE_DESCRIPTION = 53003
        const val VIEW_TYPE_LEGAL_NOTES = 53004
    }

    data class Header(val campaign: Campaign, val showCompleted: Boolean) : CampaignDetailListItem() {
        override val viewType: Int
            get() = VIEW_TYPE_HEADER
    }

    data class Address internal constructor(
        var isUserAddressExists: Boolean,
        var text: String
    ) : CampaignDetailListItem() {
        override val viewType: Int
            get() = VIEW_TYPE_ADDRESS
    }

    data class Description internal constructor(val text: String) : CampaignDetailListItem() {
        override val viewType: Int
            get() = VIEW_TYPE_DESCRIPTION
    }

    data class LegalNotes(
        val campaignId: Long,
        val showQuit: Boolean,
        val showLegals: Boolean,
        val privacyPolicy: Legals?,
        val condOfParticipation: Legals?,
        @StringRes val quitDialogText: Int) :
        CampaignDetailListItem() {
        override val viewType: Int
            get() = VIEW_TYPE_LEGAL_NOTES
    }

    /**
     * Two rows are treated as the same item whenever their viewType matches. An old and a new
     * Header are paired, and their contents are then compared with data-class equality over
     * campaign and showCompleted. Because Address has var fields, its equality uses their current
     * values.
     */
    class ItemCallback : DiffUtil.ItemCallback<ListItem>() {
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem == newItem
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
            oldItem.viewType == newItem.viewType
    }
}
