/*
 * Screen for continuing without registration. The primary button starts the view model's skip in
 * its coroutine scope, and the screen reacts only through stateLiveData. Success with a triggered
 * event opens the splash screen and ends the task's stack. An error shows the general error and
 * leaves the screen open for another try, and Loading changes nothing.
 */
package de.ralmetra.app.android.ui.login

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.SkipRegistrationViewBinding
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.view.setInsetsListener
import kotlinx.coroutines.launch

/**
 * Continues without registration: creates an account with the current legal notes, then restarts
 * at the splash screen, which leads on to the main screen.
 */
@AndroidEntryPoint
class SkipRegistrationActivity : Hilt_SkipRegistrationActivity() {

    private val viewModel: SkipRegistrationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SkipRegistrationViewBinding.inflate(layoutInflater)
        binding.root.setInsetsListener { insets -> LoginInsetsListener(binding, 2).invoke(insets) }
        setContentView(binding.root)

        binding.bottomBar.primaryButton.setOnClickListener {
            // viewModelScope keeps the call running if the activity is recreated meanwhile.
            viewModel.viewModelScope.launch { viewModel.skipRegistration() }
        }
        // The secondary button closes only this screen and leaves the rest of the stack as it is.
        binding.bottomBar.secondaryButton.setOnClickListener { finish() }

        viewModel.stateLiveData.observe(this) { state ->
            when (state) {
                is UiState.Success -> if (state.data == StateEvent.SimpleEvent.Triggered) {
                    startActivity(SplashScreen.Intents.createIntent(this))
                    // finishAffinity also finishes the activities below this one in the task, so
                    // back cannot lead into the login flow again.
                    finishAffinity()
                }
                is UiState.Error -> ErrorHandler.showGeneralError(this)
                is UiState.Loading -> Unit
            }
        }
    }
}
