/*
 * Shows a legal document in a WebView and lets the user accept, continue, decline or tap a scroll
 * hint, with the presenter driving the screen through the display callbacks. showLegalDocument
 * fills in the title and captions, starts a two-second footer timer and loads the HTML. When the
 * page finishes, the WebViewClient hides loading, enables accept and restarts the hint animation.
 * Every success or error path ends in finish(), and success also sets a result code. Whether back
 * press works depends on the legals extra that createIntentFor adds.
 */
package de.ralmetra.app.android.ui.account

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.ActivityPrivacyPolicyBinding
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.main.ErrorActivity
import de.ralmetra.app.android.ui.main.PrivacyRejectActivity
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.splash.SplashScreen
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

@AndroidEntryPoint
class PrivacyPolicyActivity : PrivacyPolicyDisplay,
    Hilt_PrivacyPolicyActivity<PrivacyPolicyPresenter>() {

    lateinit var binding: ActivityPrivacyPolicyBinding

    lateinit var pageTitle: String

    @Inject
    lateinit var privacyPolicyPresenter: PrivacyPolicyPresenter

    override fun createPresenter(): PrivacyPolicyPresenter = privacyPolicyPresenter

    @Inject
    lateinit var pushManager: PushManager

    /** The pending start of the scroll-hint animation; a new page load replaces it. */
    var sceneTransition: Runnable? = null

    /**
     * Posts to the main looper, so the hint animation starts on the UI thread; sceneTransition is
     * removed from this same handler.
     */
    private val hintHandler = Handler(Looper.getMainLooper())

    /**
     * At most one timer is kept: showLegalDocument cancels the old one before creating another,
     * and the lifecycle observer cancels it on destroy.
     */
    private var footerTimer: Timer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushManager.syncPending = true
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        // The four views share PrivacyPolicyClickListener and differ only in the second argument,
        // 0 for accept through 3 for decline.
        binding.acceptButton.setOnClickListener(PrivacyPolicyClickListener(this, 0))
        binding.continueButton.setOnClickListener(PrivacyPolicyClickListener(this, 1))
        binding.scrollHint.setOnClickListener(PrivacyPolicyClickListener(this, 2))
        binding.declineButton.setOnClickListener(PrivacyPolicyClickListener(this, 3))
        binding.scrollView.applyRespect(RespectSafeSpaceStrategy.PaddingTop)
        binding.buttonContainer.applyRespectWithOffset(RespectSafeSpaceStrategy.PaddingBottom, 16)
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                setLoading(false)
                binding.acceptButton.isEnabled = true
                binding.scrollHint.visibility = View.VISIBLE
                // replace the previous hint animation with a new one
                sceneTransition?.let(hintHandler::removeCallbacks)
                val scrollHint: View = binding.scrollHint
                val animation = AnimationUtils.loadAnimation(scrollHint.context, R.anim.privacy_scroll_hint)
                val animationRunnable = Runnable { scrollHint.startAnimation(animation) }
                // A delay of 0 still posts the start to a later main-loop pass rather than running
                // it inside onPageFinished, and keeping the Runnable lets the next page load
                // cancel it if it has not run yet.
                hintHandler.postDelayed(animationRunnable, 0L)
                sceneTransition = animationRunnable
            }
        }
        // Accept stays disabled until onPageFinished enables it, so it cannot be pressed before
        // the document has rendered.
        binding.acceptButton.isEnabled = false
        binding.scrollView.viewTreeObserver
            .addOnScrollChangedListener(PrivacyPolicyScrollListener(this))
        setContentView(binding.root)
        pageTitle = getString(R.string.title_privacy_policy)
        // The callback is enabled only when the intent lacks INTENT_EXTRA_LEGALS; while enabled it
        // consumes back presses, and when disabled the dispatcher falls through to normal back
        // handling.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(!intent.hasExtra(INTENT_EXTRA_LEGALS)) {
                override fun handleOnBackPressed() {
                    // forbid back press if there was no legals extra
                }
            })
        // Hilt_PrivacyPolicyActivity.onDestroy is final, so the footer timer is cancelled here.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                footerTimer?.cancel()
                footerTimer = null
            }
        })
    }

    override fun showEmptyState() {
        startActivity(ErrorActivity.createIntent(this, ErrorActivity.Error.REJECT_LEGALS_FAILED,
            RuntimeException("No legal type is set")))
        finish()
    }

    /**
     * Both branches pass the flag through to the loading view unchanged.
     */
    override fun setLoading(loading: Boolean) {
        if (loading) {
            binding.loadingView.setLoading(true)
        } else {
            binding.loadingView.setLoading(false)
        }
    }

    override fun showLoadError(cause: Throwable) {
        startActivity(ErrorActivity.createIntent(this, ErrorActivity.Error.LOAD_LEGALS_FAILED, cause))
        finish()
    }

    /**
     * Sets RESULT_ACCEPT (41); callingActivity is null when the screen was not started for a
     * result, and only then is the splash screen launched before finishing.
     */
    override fun hideProgress() {
        Toast.makeText(this, R.string.msg_toast_legals_accept_success, Toast.LENGTH_LONG).show()
        setResult(RESULT_ACCEPT)
        if (callingActivity == null)
            startActivity(SplashScreen.Intents.createIntent(this))
        finish()
    }

    override fun showDocumentError(cause: Throwable) {
        startActivity(ErrorActivity.createIntent(this,
            ErrorActivity.Error.CREATE_A_ACCOUNT_FAILED, cause))
        finish()
    }

    /**
     * Ends the same way as an accepted policy, including the success toast and RESULT_ACCEPT.
     */
    override fun showPolicyUnavailable() {
        hideProgress()
    }

    override fun showLegalDocument(title: String, document: String, type: Legals.Type) {
        setLoading(false)
        binding.legalsTitle.text = title
        // Both privacy types share one label; types not matched by a branch fall to else, so the
        // captions below are formatted with an empty name.
        val legalsName = when (type) {
            Legals.Type.PRIVACY_POLICY, Legals.Type.PRIVACY_STATEMENT ->
                getString(R.string.legal_type_privacy_policy)
            Legals.Type.TERMS_AND_CONDITIONS -> getString(R.string.legal_type_terms_conditions)
            // The return leaves showLegalDocument at once, so no caption, timer or page load
            // happens and the error screen replaces this one.
            Legals.Type.PARTICIPATION_CONDITIONS, Legals.Type.UNKNOWN ->
                return showLoadError(IllegalStateException("Unsupported Legals Type"))
            else -> ""
        }
        binding.continueButton.text = String.format(getString(R.string.btn_continue), legalsName)
        binding.legalsDescription.text =
            String.format(getString(R.string.caption_privacy_policy), legalsName)
        // Cancelling first means repeated calls leave only the newest two-second footer task
        // pending.
        footerTimer?.cancel()
        footerTimer = Timer()
        footerTimer?.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the Timer's own background thread, so the footer work
                // is handed to the UI thread.
                runOnUiThread(ShowFooterRunnable(this@PrivacyPolicyActivity))
            }
        }, 2000)
        // The document is wrapped in a body with zero margin and padding; with a null base URL the
        // WebView uses about:blank as its base.
        val html = "<body style=\"margin: 0; padding: 0\">" + document + "</body>"
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
    }

    override fun openLegalDocument(type: Legals.Type) {
        val intent: Intent =
            createIntent(PrivacyRejectActivity::class.java, IntentFlag.SINGLE_INSTANCE)
        // The legal type travels under the literal key intentLegalType, which the receiving screen
        // must read with the same string.
        intent.putExtra("intentLegalType", type)
        startActivity(intent)
    }

    /** A successful accept ends the screen the same way as hideProgress. */
    override fun showPolicyContent() {
        hideProgress()
    }

    /**
     * Same exit as hideProgress but without the toast and with RESULT_OTHER, which is 42.
     */
    fun finishWithResultOther() {
        setResult(RESULT_OTHER)
        if (callingActivity == null)
            startActivity(SplashScreen.Intents.createIntent(this))
        finish()
    }

    companion object {
        const val RESULT_ACCEPT = 41
        /**
         * Derived from RESULT_ACCEPT, so the two codes are always 41 and 42 and never collide.
         */
        const val RESULT_OTHER = RESULT_ACCEPT + 1

        const val INTENT_EXTRA_LEGALS = "intent extra legals"

        @JvmStatic
        fun createIntentFor(context: Context, legals: Legals?): Intent {
            val intent =
                context.createIntent(PrivacyPolicyActivity::class.java, IntentFlag.SINGLE_INSTANCE)
            // A null legals adds no extra, which turns the back-press blocker on in the opened
            // screen.
            if (legals != null) {
                intent.putExtra(INTENT_EXTRA_LEGALS, legals)
            }
            return intent
        }
    }
}
