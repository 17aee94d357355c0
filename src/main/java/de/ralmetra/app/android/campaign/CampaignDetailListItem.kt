/*
 * Models the rows of the campaign detail list as a sealed hierarchy, plus a DiffUtil callback that
 * compares them. Each subclass fixes its own view type, offset from one shared base constant. The
 * callback treats two rows as the same item when their view types match, and as unchanged when
 * data-class equality holds.
 */
package de.ralmetra.app.android.campaign

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DiffUtil
import de.ralmetra.app.android.core.ListItem
import de.ralmetra.app.android.model.Legals

sealed class CampaignDetailListItem : ListItem {

    class ItemCallback : DiffUtil.ItemCallback<CampaignDetailListItem>() {
        override fun areContentsTheSame(oldItem: CampaignDetailListItem, newItem: CampaignDetailListItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: CampaignDetailListItem, newItem: CampaignDetailListItem): Boolean {
            // Identity rests on view type alone, so two rows of the same subclass count as one
            // item. The list from buildListItems holds each subclass at most once.
            return oldItem.viewType == newItem.viewType
        }
    }

    data class Header(
        val campaign: Campaign,
        val showCompleted: Boolean
    ) : CampaignDetailListItem() {
        override val viewType = VIEW_TYPE_HEADER
    }

    data class Address(var isUserAddressExists: Boolean, var text: String) : CampaignDetailListItem() {
        override val viewType = VIEW_TYPE_ADDRESS
    }

    data class Description(val text: String) : CampaignDetailListItem() {
        override val viewType = VIEW_TYPE_DESCRIPTION
    }

    data class LegalNotes(
        var campaignId: Long,
        val showQuit: Boolean,
        val showLegals: Boolean,
        val privacyPolicy: Legals?,
        val condOfParticipation: Legals?,
        @StringRes val quitDialogText: Int
    ) : CampaignDetailListItem() {
        override val viewType: Int
            get() = VIEW_TYPE_LEGAL_NOTES
    }

    companion object {
        /**
         * The offsets give the distinct values 53001 to 53004, for example Header = 53001 and
         * LegalNotes = 53004.
         */
        private const val VIEW_TYPE_BASE = 53000
        private const val VIEW_TYPE_HEADER = VIEW_TYPE_BASE + 1
        private const val VIEW_TYPE_ADDRESS = VIEW_TYPE_BASE + 2
        private const val VIEW_TYPE_DESCRIPTION = VIEW_TYPE_BASE + 3
        private const val VIEW_TYPE_LEGAL_NOTES = VIEW_TYPE_BASE + 4
    }
}
