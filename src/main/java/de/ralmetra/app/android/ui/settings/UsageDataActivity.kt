/*
 * Shows a settings screen for usage-data consent and keeps it in step with a view model's state: a
 * loading indicator, two consent switches, a limit-ad-tracking note and a link to the privacy
 * statement. onCreate inflates the layout and starts observing viewState, while loading is only
 * asked for in onConfigReady, which relies on mViewModel already being assigned. Each emitted
 * state is rendered by onViewStateChanged. Switch changes and link taps are passed back to the
 * view model, and returning from the privacy policy screen makes it check the statement again.
 */
package de.ralmetra.app.android.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.UsageDataActivityBinding
import de.ralmetra.app.android.ui.account.ContextProvider
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.view.LoadingView

@AndroidEntryPoint
class UsageDataActivity : Hilt_UsageDataActivity() {

    /**
     * Lazy, so the binding is read only on first use, after onCreate has assigned mBinding;
     * reading it earlier would throw.
     */
    private val loadingView: LoadingView by lazy { mBinding.contentLoading.root }
    private lateinit var mBinding: UsageDataActivityBinding
    private lateinit var mViewModel: UsageDataViewModel

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity starts. The result code is ignored, so any return from the policy screen triggers a
     * new check.
     */
    private val privacyPolicyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mViewModel.checkForPrivacyStatement()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UsageDataActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setupToolbar()
        setToolbarTitle(getString(R.string.usage_data_activity_title))
        mViewModel = ViewModelProvider(this).get(UsageDataViewModel::class.java)
        mViewModel.viewState.observe(this) { viewState -> onViewStateChanged(viewState) }
    }

    override fun onConfigReady() {
        super.onConfigReady()
        // Runs after onCreate, so the observer is already attached when the states from this load
        // are emitted.
        mViewModel.loadViewState(ContextProvider(this))
    }

    @Suppress("LongMethod")
    private fun onViewStateChanged(viewState: UsageDataViewState) {
        // Every branch hides the loading indicator except Loading, which shows it.
        when (viewState) {
            is UsageDataViewState.Loading -> {
                loadingView.setLoading(true)
            }
            is UsageDataViewState.LoadingFailed -> {
                loadingView.setLoading(false)
            }
            is UsageDataViewState.CheckForPrivacyStatementCompleted -> {
                loadingView.setLoading(false)
            }
            is UsageDataViewState.CheckForPrivacyStatementFailed -> {
                loadingView.setLoading(false)
                // Revert the AdMe setting because the privacy statement could not be checked
                mViewModel.toggleAdMeConsent()
                Toast.makeText(this, "Failed to check policy", Toast.LENGTH_LONG).show()
            }
            is UsageDataViewState.ShowPrivacyStatement -> {
                loadingView.setLoading(false)
                // Shows the policy as a dialog fragment over this screen, without starting a new
                // activity.
                LegalNoteFragment.newInstance(viewState.policy).show(supportFragmentManager, LegalNoteFragment.TAG)
            }
            is UsageDataViewState.ShowAndAcceptPrivacyStatement -> {
                loadingView.setLoading(false)
                val intent = PrivacyPolicyActivity.createIntentFor(this, viewState.legals)
                // Its result comes back through privacyPolicyLauncher.
                privacyPolicyLauncher.launch(intent)
            }
            is UsageDataViewState.Loaded -> {
                loadingView.setLoading(false)

                mBinding.run {
                    // Listeners are removed first so the setChecked calls below do not report the
                    // loaded values back to the view model as user changes; they are attached
                    // again after the switches are set.
                    userTrackingSwitch.setOnCheckedChangeListener(null)
                    performanceMarketingSwitch.setOnCheckedChangeListener(null)

                    val switchStateNotPresent = UsageDataViewState.Loaded.SwitchState.NOT_PRESENT

                    // NOT_PRESENT hides the switch; any other state shows it, and it is checked
                    // only for ON.
                    if (viewState.userTrackingState == switchStateNotPresent) {
                        userTrackingSwitch.visibility = View.GONE
                    } else {
                        userTrackingSwitch.visibility = View.VISIBLE
                        userTrackingSwitch.setChecked(viewState.userTrackingState == UsageDataViewState.Loaded.SwitchState.ON)
                    }

                    if (viewState.performanceMarketingState == switchStateNotPresent) {
                        performanceMarketingSwitch.visibility = View.GONE
                    } else {
                        performanceMarketingSwitch.visibility = View.VISIBLE
                        performanceMarketingSwitch.setChecked(viewState.performanceMarketingState == UsageDataViewState.Loaded.SwitchState.ON)
                    }

                    userTrackingSwitch.setOnCheckedChangeListener { active -> mViewModel.trackingChanged(active) }
                    performanceMarketingSwitch.setOnCheckedChangeListener { active -> mViewModel.onPerformanceMarketingCheckChanged(active) }
                    // With limit ad tracking enabled, the marketing switch still shows its loaded
                    // state but cannot be changed, and the explanatory note becomes visible.
                    performanceMarketingSwitch.isEnabled = !viewState.limitAdTrackingEnabled
                    limitAdTrackingEnabledText.visibility = if (viewState.limitAdTrackingEnabled) View.VISIBLE else View.GONE
                    // Makes the given string resource in the text clickable; a tap asks the view
                    // model to open the privacy policy.
                    text.applyLinkActions(
                        TextLinkAction({
                            getString(R.string.usage_data_activity_show_privacy_statement)
                        }, null) { mViewModel.onPrivacyPolicyClicked() }
                    )
                }
            }
        }
    }
}
