/*
 * Handles clicks on ErrorActivity's buttons, one behaviour per mode: 0 opens a feedback intent
 * built from the app-error strings, 1 restarts at the splash screen, and any other mode acts as a
 * back press.
 */
package de.ralmetra.app.android.ui.main

import android.view.View
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.splash.SplashScreen

class ErrorActionClickListener(
    private val activity: ErrorActivity,
    private val mode: Int,
) : View.OnClickListener {

    public override fun onClick(
        view: View
    ) {
        when (mode) {
            0 -> {
                // If the launching intent has no reasonCode extra, the code falls back to 42000,
                // and that one value fills both code arguments.
                val reasonCode = activity.intent.getIntExtra("reasonCode", 42000)
                activity.startActivity(
                    activity.feedbackController.createFeedbackIntent(
                        R.string.feedback_subject_app_error,
                        R.string.feedback_category_app_error,
                        R.string.toast_message_app_error,
                        reasonCode,
                        reasonCode
                    )
                )
            }

            1 -> activity.startActivity(
                SplashScreen.Intents.createIntent(activity)
            )

            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
