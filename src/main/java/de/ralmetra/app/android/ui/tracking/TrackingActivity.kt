/*
 * Shows a tracking consent prompt that the user can leave only by accepting or rejecting. The
 * activity renders whatever TrackingViewModel posts to viewState: a title chosen by whether the
 * user is new, a loading overlay, a privacy policy screen, or a close signal. Button taps go to
 * updateTrackingConsent, and the activity finishes either on Close or when the privacy policy
 * screen it launched returns.
 */
package de.ralmetra.app.android.ui.tracking

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.addCallback
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.TrackingActivityBinding
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity
import de.ralmetra.app.android.ui.shared.Browser
import de.ralmetra.app.android.ui.shared.HtmlCompat
import de.ralmetra.app.android.ui.shared.setTextLink

@AndroidEntryPoint
class TrackingActivity : Hilt_TrackingActivity() {

    /**
     * Obtained through viewModels(), so the same instance and its viewState are kept across
     * configuration changes.
     */
    val viewModel: TrackingViewModel by viewModels()

    private lateinit var activityBinding: TrackingActivityBinding

    private val trackingPolicyUrl: String by lazy {
        getString(R.string.tracking_policy_url)
    }
    private val browser by lazy { Browser(this) }

    /**
     * Registered as a field so it exists before the activity starts; any result from the privacy
     * policy screen, including a cancel, finishes this screen.
     */
    private val privacyPolicyLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { finish() }

    /** Back is intercepted: the screen ends only through accept or reject. */
    fun shouldInterceptBack(): Boolean = true

    override fun shouldSync(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityBinding = TrackingActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        if (shouldInterceptBack()) {
            // The empty callback consumes the back press, so pressing back does nothing.
            onBackPressedDispatcher.addCallback(this) { }
        }

        browser.mayLaunchUrls(trackingPolicyUrl)

        viewModel.viewState.observe(this) { viewState: TrackingViewModel.TrackingViewState ->
            when (viewState) {
                is TrackingViewModel.TrackingViewState.Close -> finish()
                is TrackingViewModel.TrackingViewState.Loaded -> {
                    val titleText =
                        if (viewState.isNewUser) getString(R.string.tracking_privacychanges_title_new_user) else getString(
                            R.string.tracking_privacychanges_title_existing_user
                        )
                    activityBinding.title.text = titleText
                }
                is TrackingViewModel.TrackingViewState.Loading -> {
                    if (viewState.isLoading) {
                        activityBinding.loadingView.loadingView.setLoading(true)
                    } else {
                        activityBinding.loadingView.loadingView.setLoading(false)
                    }
                }
                is TrackingViewModel.TrackingViewState.ShowPrivacyPolicy -> {
                    val intent = PrivacyPolicyActivity.createIntentFor(this, viewState.legals)
                    privacyPolicyLauncher.launch(intent)
                }
            }
        }

        // The text2 string is a format whose placeholder receives text3 as the link text; the
        // result is parsed as HTML, and a tap on the link opens the tracking policy URL.
        val linkFormat = getString(R.string.tracking_privacychanges_text2)
        val link = getString(R.string.tracking_privacychanges_text3)
        val textWithLink = String.format(linkFormat, link)
        activityBinding.trackingText.setTextLink(HtmlCompat.parseHtml(textWithLink)) {
            browser.openUrl(trackingPolicyUrl)
        }

        // Called after observe: during onCreate the observer is not yet active, so of
        // Loading(false) then Loaded only Loaded is delivered once the activity starts.
        viewModel.initialize()

        activityBinding.acceptButton.setOnClickListener { viewModel.updateTrackingConsent(true) }
        activityBinding.rejectButton.setOnClickListener { viewModel.updateTrackingConsent(false) }
    }

    internal class Intents
}
