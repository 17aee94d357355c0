/*
 * Turns a numeric action into one activity start and always reports true. call picks the target by
 * action. Most actions build a MainActivity intent for a tab, for navigation directions or for the
 * Babywelt registration flow. Actions 5 and 6 open the settings and newsletter activities. Any
 * action not listed falls back to the wallet tab.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.babywelt.BabyweltFilterItem
import de.ralmetra.app.android.ui.babywelt.BabyweltFragmentDirections
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.settings.SettingsActivity
import de.ralmetra.app.android.ui.shared.ParcelableNavDirections
import java.util.concurrent.Callable

/**
 * Callable that starts a navigation action in the app without parameters.
 *
 * @param action The action id to be executed.
 * @param context The context used to start the activity.
 */
class DeeplinkLauncher(
    private val action: Int,
    private val context: Context
) : Callable<Boolean> {

    override fun call(): Boolean {
        when (action) {
            0 -> {
                // Action 0 opens a Babywelt category screen. It wraps a fixed filter item (zero
                // items, filter id "-10") in navigation directions, which MainActivity then
                // receives.
                val directions = ParcelableNavDirections.from(
                    BabyweltFragmentDirections.ToBabyweltCategory(
                        BabyweltFilterItem(
                            R.string.babywelt_product_daybefore_mrs_healthy_fat,
                            R.drawable.ic_birth,
                            amountOfItems = 0,
                            filterId = "-10"
                        )
                    )
                )
                context.startActivity(
                    MainActivity.createIntentForDirections(context, directions, false)
                )
            }

            1 -> {
                context.startActivity(
                    MainActivity.createIntentForTab(
                        context = context,
                        tab = MainNavigationController.Tab.START,
                        resourceId = 2131362029,
                        canScanCode = false,
                    )
                )
            }

            2 -> context.startActivity(
                MainActivity.createIntentForTab(
                    context = context,
                    tab = MainNavigationController.Tab.MORE,
                    resourceId = R.id.email_textinputlayout,
                    canScanCode = false,
                )
            )

            // Actions 3 and 4 differ only in the boolean passed to
            // createBabyweltRegistrationIntent.
            3 -> {
                context.startActivity(
                    MainActivity.createBabyweltRegistrationIntent(context, false)
                )
            }

            4 -> {
                context.startActivity(
                    MainActivity.createBabyweltRegistrationIntent(context, true)
                )
            }

            5 -> {
                context.startActivity(SettingsActivity.createIntent(context))
            }

            6 -> {
                context.startActivity(NewsletterActivity.createIntent(context))
            }

            7 ->
                context.startActivity(MainActivity.createIntent(context, MainNavigationController.Tab.SHOPPING))

            // Action 8 opens the wallet tab without a resource id. The boolean extra below is
            // added before the intent is started.
            8 -> {
                val intent = MainActivity.createIntentForTab(
                    context = context,
                    tab = MainNavigationController.Tab.WALLET,
                    resourceId = null,
                    canScanCode = false
                )

                intent.putExtra("extra_open_savings", true)

                context.startActivity(intent)
            }

            else ->
                context.startActivity(MainActivity.createIntent(context, MainNavigationController.Tab.WALLET))
        }
        // No branch reports failure, so the result is true unless startActivity throws first.
        return true
    }
}
