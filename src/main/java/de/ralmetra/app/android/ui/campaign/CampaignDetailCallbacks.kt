/*
 * Dispatches one-argument callbacks for the campaign screens by variant, casting the captured
 * target and the passed value to whatever each branch needs. Variants 1 and 3 ignore the value:
 * variant 1 returns the captured string, which lets CampaignDetailStateObserver use it as a
 * message supplier, and variant 3 returns the login-required text. Variant 2 adds Crashlytics
 * keys, and the else branch hands the Legals value to the adapter's control.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View
import com.google.firebase.crashlytics.KeyValueBuilder
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Legals

// Callbacks of the campaign screens, selected by variant.
class CampaignDetailCallbacks(
    @JvmField val target: Any,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Image loading failed: show the fallback instead of the image
                val viewHolder = target as CampaignDetailAdapter.HeaderViewHolder
                val imageFallback: View = viewHolder.binding.imageFallback
                // The image becomes INVISIBLE (4) rather than GONE, so it keeps its layout space
                // while the fallback is shown.
                imageFallback.setVisibility(0)
                val image: View = viewHolder.binding.image
                image.setVisibility(4)
                return Unit
            }
            1 -> {
                val message = target as String
                return message
            }
            2 -> {
                val fragment = target as CampaignSubscribeDialogFragment
                val builder = value as KeyValueBuilder
                builder.key("lifecycleState", fragment.lifecycle.currentState.name)
                // Records the fragment's lifecycle state name and whether the user accepted the
                // legals, for crash reports.
                builder.key("isLegalsAcceptedByUser", fragment.accepted)
                return Unit
            }
            3 -> {
                val viewHolder = target as CampaignsAdapter.LegoLotteryViewHolder
                return viewHolder.context.getString(R.string.lottery_login_required)
            }
            else -> {
                val adapter = target as CampaignsAdapter
                val legals = value as Legals
                adapter.control.openLegalNote(legals)
                return Unit
            }
        }
    }
}
