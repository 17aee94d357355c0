package de.ralmetra.app.android.ui.main

import android.os.Bundle

class UpgradeRequiredActivity : AppLockedActivity() {
    override fun shouldShowWallet(): Boolean {
        // Both must hold: the base check and the "show wallet" extra, which counts as false when
        // absent.
        return super.shouldShowWallet() && intent.getBooleanExtra("show wallet", false)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        pushManager.syncPending = true

        placeholder.value.configure(
            com.urbanairship.iam.adapter.banner.a_2(this, 18)
        )
    }

    companion object
}
