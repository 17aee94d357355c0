/*
 * Runs one of three more-menu actions chosen by caseIndex. Case 0 tracks an event and opens
 * settings. Case 1 opens the newsletter, or shows an alert when consent is missing. Every other
 * value tracks an event and opens customer service. All navigation goes through the fragment's
 * startActivity, so the fragment must be attached when invoke runs.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.customer.CustomerServiceActivity
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.view.DialogBuilder
import de.ralmetra.tracking.event.buildEvent

internal class MoreMenuAction(
    private val fragment: MoreFragment,
    private val context: Context,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                fragment.tracking.track(buildEvent("more_settingsOpened", null))
                fragment.startActivity(context.createIntent(SettingsActivity::class.java, null))
            }
            1 -> {
                // Consent is read at click time, so a change in consent affects the next tap
                // without rebuilding the action.
                if (fragment.world.consents().isNewsletterAllowed()) {
                    fragment.startActivity(NewsletterActivity.createIntent(context))
                } else {
                    DialogBuilder.Alert(context, { it.getString(R.string.global_ad_personalization_title) }).apply {
                        buttonProvider = { it.getString(R.string.general_iceage) }
                    }.show()
                }
            }
            else -> {
                fragment.tracking.track(buildEvent("more_customerserviceOpened", null))
                fragment.startActivity(
                    context.createIntent(CustomerServiceActivity::class.java, IntentFlag.SINGLE_INSTANCE),
                )
            }
        }
    }
}
