package de.ralmetra.app.android.ui.campaign

import android.view.View
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.navController
// Aliased so that the extension is not shadowed by NavController's own navigate member
import de.ralmetra.app.android.ui.shared.navigate as navigateTo

// Variant 0 opens the conditions of participation, any other variant the privacy policy.
class LegalNotesClickHandler(
    @JvmField val item: CampaignDetailListItem.LegalNotes,
    @JvmField val viewHolder: CampaignDetailAdapter.LegalNotesViewHolder,
    @JvmField val variant: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                // Without conditions of participation there is nothing to open, so a general error
                // is shown instead of navigating.
                val legals: Legals? = item.condOfParticipation
                if (legals != null) {
                    val root = viewHolder.binding.root
                    val controller = root.navController()
                    val note = MainNavDirections.ToLegalNote()
                    // Description, headline, id and type come from Legals. The first two Policy
                    // fields stay null and the last is fixed at -1.
                    note.setPolicy(Policy(null, null, legals.description, legals.headline, legals.legalId, legals.type, -1))
                    controller.navigateTo(note)
                } else {
                    ErrorHandler.showGeneralError(viewHolder.context)
                }
            }
            else -> {
                // Same flow as variant 0, but for the privacy policy.
                val legals: Legals? = item.privacyPolicy
                if (legals != null) {
                    val root = viewHolder.binding.root
                    val controller = root.navController()
                    val note = MainNavDirections.ToLegalNote()
                    note.setPolicy(Policy(null, null, legals.description, legals.headline, legals.legalId, legals.type, -1))
                    controller.navigateTo(note)
                } else {
                    // A missing privacy policy shows the same general error as missing conditions.
                    ErrorHandler.showGeneralError(viewHolder.context)
                }
            }
        }
    }
}
