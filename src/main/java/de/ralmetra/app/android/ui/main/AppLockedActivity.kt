package de.ralmetra.app.android.ui.main

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.databinding.AppLockedActivityBinding
import de.ralmetra.app.android.ui.shared.view.Placeholder
import javax.inject.Inject

/**
 * A screen that locks the app (maintenance, forced upgrade, rejected privacy policy): a
 * [Placeholder] the subclasses configure and, for a valid account, the wallet with the customer
 * card below it.
 */
@AndroidEntryPoint
open class AppLockedActivity : Hilt_AppLockedActivity() {

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var pushManager: PushManager

    lateinit var binding: AppLockedActivityBinding

    val placeholder: Lazy<Placeholder> = lazy { AppLockedAction(this, 0).invoke() as Placeholder }

    /** Read by the maintenance screen; no lock screen asks for maintenance by default. */
    open val isMaintenanceRequired: Boolean
        get() = false

    /** The customer card stays at hand while the app is locked, for a valid account only. */
    open fun shouldShowWallet(): Boolean = accountInfo.hasValidAccount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AppLockedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar is the action bar, untitled and with no up arrow: a lock screen that offers
        // a way back (PrivacyRejectActivity) turns the arrow on.
        binding.toolbarLayout.toolbar.title = ""
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        if (savedInstanceState == null && shouldShowWallet()) {
            AppLockedAction(this, 1).invoke()
        }
    }
}
