/*
 * Shows a full-screen placeholder asking the user to update the app, with a button that opens the
 * app's Play Store listing. Push notifications are locked when the screen is created.
 */
package de.ralmetra.app.android.main

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.PushManager
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.util.PlaceholderViewController
import de.ralmetra.app.android.util.ViewUtils

open class UpgradeRequiredActivity : AppLockedActivity() {

    override fun isAccountActive(): Boolean {
        // Active only when an account exists and the launching intent carries "show wallet" as
        // true. A missing extra counts as false.
        val isIntentValid = accountInfo.hasAccount() && intent.getBooleanExtra("show wallet", false)

        return isIntentValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        PushManager.setNotificationsLocked(this, true)

        PlaceholderViewController(
            placeholderView,
            PlaceholderViewController.Config.Builder().apply {
                setTitleText(getString(R.string.app_start_no_permission_title))
                setMessageText(getString(R.string.app_start_no_permission_text))
                setImageResId(R.drawable.fallback_update)
                // The image width wraps its content, while the height is fixed at 153 dp converted
                // to pixels for the device density.
                setImageSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(this@UpgradeRequiredActivity, 153f)
                )
                setButtonText(getString(R.string.app_start_no_permission_button))
                setButtonClickListener(View.OnClickListener {
                    LinkUtils.openPlayStoreListing(this@UpgradeRequiredActivity)
                })
            }.build()
        )
    }

    companion object {
        const val FLAG_NONE = 0
    }
}
