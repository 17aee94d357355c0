/*
 * Shows a consent screen for tracking that the back button cannot close, hands the user's choice
 * to TrackingViewModel and renders each state the model publishes. The activity sets the model's
 * controllers before it observes the model and asks for the initial state, because
 * loadInitialState reads through trackingPopupController. Accept and decline both go to
 * setTrackingConsent. The model may answer with a privacy policy screen, and when that screen
 * returns the remembered choice is sent again. The model ends with Close, which finishes the
 * activity.
 */
package de.ralmetra.app.android.core.tracking

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.PrivacyPolicyActivity
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Browser
import de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.databinding.TrackingActivityBinding
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.util.ViewUtils

class TrackingActivity : BaseActivity() {

    companion object Intents

    private val viewModel: TrackingViewModel by myViewModels()
    /**
     * Holds the last button pressed so the choice can be sent again after the privacy policy
     * screen returns. It stays null until the user presses a button.
     */
    private var accepted: Boolean? = null
    private lateinit var binding: TrackingActivityBinding
    private val privacyPolicyRequestCode = 13
    private val trackingPolicyUrl: String by lazy { getString(R.string.tracking_privacy_policy_url) }
    private val browser: Browser by lazy { Browser(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TrackingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        browser.openUrls(trackingPolicyUrl)

        // These must be set before loadInitialState or any consent call, since reading the model's
        // lateinit fields before assignment throws.
        viewModel.trackingPopupController = TrackingPopupController()
        viewModel.firebaseAnalyticsController = FirebaseAnalyticsController(this)
        viewModel.getViewState().observe(this) { onViewStateChanged(it) }

        LinkUtils.addClickableSpan(
            binding.trackingText,
            R.string.tracking_popup_text_clickable_text,
            ViewUtils.BlockingClickListener { onPrivacyPolicyClick(it) },
            ContextCompat.getColor(this, R.color.primaryTextColor),
            false,
            LinkUtils.ClickTextStyle.DEFAULT
        )

        viewModel.loadInitialState()

        binding.acceptButton.setOnClickListener { onAcceptClick(it) }
        binding.declineButton.setOnClickListener { onDeclineClick(it) }
    }

    private fun onPrivacyPolicyClick(view: View) {
        browser.openUrl(trackingPolicyUrl)
    }

    private fun onDeclineClick(view: View) {
        accepted = false
        viewModel.setTrackingConsent(false)
    }

    private fun onAcceptClick(view: View) {
        accepted = true
        viewModel.setTrackingConsent(true)
    }

    /**
     * Does not call super, so a back press leaves the screen open and only the Close state can
     * finish it.
     */
    override fun onBackPressed() {
        // ignore back press
    }

    private fun onViewStateChanged(viewState: TrackingViewModel.TrackingViewState) {
        when(viewState) {
            is TrackingViewModel.TrackingViewState.Loaded -> {
                if (viewState.newUser) {
                    binding.title.text = getString(R.string.tracking_popup_new_user_title)
                } else {
                    binding.title.text = getString(R.string.tracking_popup_old_user_title)
                }
            }
            is TrackingViewModel.TrackingViewState.ShowPrivacyPolicy -> startActivityForResult(
                PrivacyPolicyActivity.createIntent(this, viewState.legals),
                privacyPolicyRequestCode)
            // Close arrives after the tracking choice has been applied and the popup flag has been
            // cleared.
            TrackingViewModel.TrackingViewState.Close -> finish()
            is TrackingViewModel.TrackingViewState.Loading -> {
                if (viewState.isLoading) {
                    binding.loading.visibility = View.VISIBLE
                } else {
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the privacy policy request is handled here. If a button was pressed, its value goes
     * back through setTrackingConsent, which runs the legal check again instead of closing
     * directly.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == privacyPolicyRequestCode) {
            accepted?.let {
                viewModel.setTrackingConsent(it)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
