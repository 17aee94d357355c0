/*
 * Runs the onboarding screen: it forwards the accept tap to OnboardingViewModel and reacts to what
 * the view model publishes. onCreate sets the layout and binds the views, then observes two
 * LiveData streams. The registration state drives the loading indicator. Navigation events either
 * finish this activity with RESULT_OK or open the error screen. The accept tap records a tracking
 * event, then calls requestUserData with a flag read from the launch intent.
 */
package de.ralmetra.app.android.ui.splash

import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ActivityOnboardingBinding
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.shared.getContentView
import de.ralmetra.app.android.ui.view.LoadingView
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.event.buildEvent
import javax.inject.Inject

@AndroidEntryPoint
class OnboardingActivity : Hilt_OnboardingActivity() {

    companion object

    private val viewModel: OnboardingViewModel by viewModels()
    internal lateinit var loadingView: LoadingView

    @Inject
    lateinit var tracking: Tracking

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        // This assigns loadingView, which is lateinit and written by the registration observer
        // below, so it must run before that observer is registered.
        bindViews()

        viewModel.registrationInfo.observe(this) { isLoading ->
            when (isLoading) {
                is OnboardingViewModel.LoadRegistrationInfoState.Loading -> {
                    loadingView.isLoading = true
                }
                is OnboardingViewModel.LoadRegistrationInfoState.Success, is OnboardingViewModel.LoadRegistrationInfoState.Failure -> {
                    loadingView.isLoading = false
                }
            }
        }

        viewModel.navigationEvents.observe(this) {
            // consumeNavigationEvent is passed as the callback that resets the stored event, so
            // one event drives only one navigation; any other result falls to the else branch.
            when (val event = it.consume(viewModel::consumeNavigationEvent)) {
                is OnboardingViewModel.NavigationEvent.ShowLogin -> {
                    // The activity does not open login itself; the caller that started it receives
                    // RESULT_OK and decides what follows.
                    setResult(RESULT_OK)
                    finish()
                }
                is OnboardingViewModel.NavigationEvent.ShowError -> {
                    // finish is not called here, so onboarding stays underneath the error screen
                    // and shows again when the user returns from it.
                    startActivity(
                        ErrorActivity.errorScreenIntent(
                            this,
                            errorType = event.error,
                            data = ErrorActivity.ErrorData.Msg(event.throwable.message ?: "Unknown error")
                        )
                    )
                }
                else -> Unit
            }
        }
    }

    private fun bindViews() {
        val binding = ActivityOnboardingBinding.bind(getContentView())

        binding.lottieView.applyRespect(RespectSafeSpaceStrategy.MarginTop)

        this.loadingView = binding.loadingView

        binding.onboardingBottomView.apply {
            listener = object : OnboardingBottomView.Listener {
                override fun onAccept() {
                    tracking.track(buildEvent("onboarding_accepted", null))
                    // The extra is read at tap time and defaults to false when the launching
                    // intent lacks it.
                    viewModel.requestUserData(goToRegistration = intent.getBooleanExtra("go to registration", false))
                }
            }
        }
    }
}
