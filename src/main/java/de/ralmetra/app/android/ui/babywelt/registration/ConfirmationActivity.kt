/*
 * Screen built from the registration confirmation layout. It hides the toolbar close icon, applies
 * safe-space insets to the toolbar and bottom padding to the scroll view, and its button opens
 * MainActivity on the MORE tab. On a maintenance check it only sets syncPending on the injected
 * PushManager.
 */
package de.ralmetra.app.android.ui.babywelt.registration

import android.os.Bundle
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.BabyworldRegistrationConfirmationActivityBinding
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import javax.inject.Inject

@AndroidEntryPoint
class ConfirmationActivity : Hilt_ConfirmationActivity() {

    @Inject
    lateinit var pushManager: PushManager

    override fun onMaintenanceCheck() {
        pushManager.syncPending = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = BabyworldRegistrationConfirmationActivityBinding.inflate(layoutInflater)
        val toolbarBinding = binding.appbarInclude
        setContentView(binding.root)
        toolbarBinding.closeIcon.visibility = View.GONE
        toolbarBinding.root.applyRespectWithDefaults()
        binding.scrollView.applyRespectWithDefaults(
            RespectSafeSpaceStrategy.PaddingBottom,
        )
        // Starts MainActivity through a new intent and does not finish this activity, so the
        // button always lands on the MORE tab; the default kind of RegistrationClickListener does
        // the same.
        binding.openBabyworldButton.setThrottledClickListener {
            this.startActivity(
                MainActivity.createIntent(this, MainNavigationController.Tab.MORE),
            )
        }
    }

    companion object
}
