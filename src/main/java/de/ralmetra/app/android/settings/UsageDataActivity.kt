/*
 * Renders the usage-data screen, with one switch for user tracking and one for performance
 * marketing, from the UsageDataViewState values the view model posts. onCreate injects
 * dependencies, binds the layout, obtains the view model and gives it a
 * FirebaseAnalyticsController before observing its state. onResume reloads the data each time the
 * screen comes back to the foreground. The tracking switch writes straight to the analytics
 * controller and Adjust, while the marketing switch goes through the view model, which may open
 * the privacy policy screen. A failed policy check or a failed acceptance there flips the stored
 * marketing flag back.
 */
package de.ralmetra.app.android.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.adjust.sdk.Adjust
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity_MembersInjector
import de.ralmetra.app.android.account.PrivacyPolicyActivity
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.RalmetraSwitch
import de.ralmetra.app.android.core.ViewModelFactory
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController
import de.ralmetra.app.android.databinding.UsageDataActivityBinding
import javax.inject.Inject

class UsageDataActivity : BaseActivity() {

    companion object Intents

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: UsageDataViewModel
    private lateinit var binding: UsageDataActivityBinding
    /**
     * Lazy because binding is only assigned in onCreate, and reading it earlier throws.
     */
    private val loadingView by lazy { binding.contentLoading.loadingView }
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val privacyPolicyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPrivacyPolicyResult(it)
        }

    private fun onViewStateChanged(viewState: UsageDataViewState) {
        when (viewState) {
            UsageDataViewState.Loading -> {
                loadingView.visibility = View.VISIBLE
            }

            UsageDataViewState.LoadingFailed -> {
                loadingView.visibility = View.GONE
            }

            is UsageDataViewState.Loaded -> {
                loadingView.visibility = View.GONE

                // Listeners are detached first, so setting the checked state below cannot run the
                // handlers and rewrite the settings.
                binding.userTrackingSwitch.setOnCheckedChangeListener(null)
                binding.performanceMarketingSwitch.setOnCheckedChangeListener(null)

                applySwitchState(binding.userTrackingSwitch, viewState.userTrackingState)
                applySwitchState(
                    binding.performanceMarketingSwitch,
                    viewState.performanceMarketingState
                )

                // Tracking changes Firebase collection and Adjust together without going through
                // the view model, and the next Loaded state reads the flag back from the same
                // controller.
                binding.userTrackingSwitch.setOnCheckedChangeListener { enabled: Boolean ->
                    viewModel.firebaseAnalyticsController.isEnabled = enabled
                    if (enabled) Adjust.enable() else Adjust.disable()
                }

                binding.performanceMarketingSwitch.setOnCheckedChangeListener { enabled: Boolean ->
                    viewModel.setPerformanceMarketingEnabled(enabled)
                }

                //disallow performance marketing if limit ad tracking is enabled
                binding.performanceMarketingSwitch.isEnabled =
                    !viewState.isLimitAdTrackingEnabled
                // The hint is shown exactly when the marketing switch is disabled.
                binding.limitAdTrackingEnabledText.isVisible = viewState.isLimitAdTrackingEnabled
            }

            is UsageDataViewState.ShowPrivacyStatement -> {
                loadingView.visibility = View.GONE
                // The outcome comes back through onPrivacyPolicyResult.
                privacyPolicyLauncher.launch(
                    PrivacyPolicyActivity.createIntent(
                        this,
                        viewState.legals
                    )
                )
            }

            UsageDataViewState.CheckForPrivacyStatementFailed -> {
                loadingView.visibility = View.GONE
                // The legals check failed, so the ad-me flag just set by
                // setPerformanceMarketingEnabled is flipped back.
                viewModel.togglePerformanceMarketingCheck()
                Toast.makeText(this, "Failed to check policy", Toast.LENGTH_LONG).show()
            }

            UsageDataViewState.CheckForPrivacyStatementCompleted -> {
                loadingView.visibility = View.GONE
            }
        }
    }

    private fun onPrivacyPolicyResult(activityResult: ActivityResult) {
        // Only RESULT_ACCEPT_FAILED reverts the flag, and any other result code, cancel included,
        // leaves it as the switch set it.
        if (activityResult.resultCode == PrivacyPolicyActivity.RESULT_ACCEPT_FAILED) {
            viewModel.togglePerformanceMarketingCheck()
        }
    }

    /**
     * NOT_PRESENT hides the switch and leaves its checked state alone. ON and OFF show it and set
     * checked to state == ON.
     */
    private fun applySwitchState(
        rs: RalmetraSwitch,
        state: UsageDataViewState.Loaded.SwitchState
    ) {
        if (state == UsageDataViewState.Loaded.SwitchState.NOT_PRESENT) {
            rs.visibility = View.GONE
        } else {
            rs.visibility = View.VISIBLE
            rs.setChecked(state == UsageDataViewState.Loaded.SwitchState.ON)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getAppComponent().injectUsageDataActivity(this)
        binding = UsageDataActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleRes(R.string.settings_usage_data)
        viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[UsageDataViewModel::class.java]
        // Must be assigned before loadData in onResume, because onPayloadLoaded reads this
        // lateinit field. A recreated activity replaces it with one bound to the new context.
        viewModel.firebaseAnalyticsController = FirebaseAnalyticsController(this)
        viewModel.viewState.observe(this, this::onViewStateChanged)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the privacy policy screen refreshes both
        // switches.
        viewModel.loadData(BaseActivity_MembersInjector.createAdIdInfoSupplier(this))
    }

}
