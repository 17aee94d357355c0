/*
 * Shows a locked screen saying an upgrade is required, with a button that opens the app's store
 * page through a market URI. On creation it also marks the push manager's sync as pending.
 */
package de.ralmetra.app.android.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.Placeholder

open class UpgradeRequiredActivity : AppLockedActivity() {
    override fun shouldShowWallet(): Boolean {
        // Both the base rule and the extra must agree. The extra defaults to false, so an intent
        // without it hides the wallet.
        return super.shouldShowWallet() && intent.getBooleanExtra("show wallet", false)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        pushManager.syncPending = true

        placeholder.value.configure {
            title = getString(R.string.upgrade_required_title)
            message = getString(R.string.upgrade_required_message)
            buttons.add(
                Placeholder.Config.ButtonConfig(getString(R.string.upgrade_required_button), {
                    // Opens the app's store page.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                }, R.style.R_ButtonStyle_Red)
            )
        }
    }

    companion object
}
