/*
 * Shows the Babywelt benefits layout, checks at inflation that its required children exist, and
 * switches the retry button and fallback text to match the screen state chosen by
 * BabyweltPresenter. onFinishInflate keeps references to the button, the fallback text and the
 * legal text. showFallback then gives the legal text two links to the participation conditions and
 * the privacy policy, both loaded over the network, and sets the button label and fallback
 * visibility for the given state. Button clicks go to the presenter last passed to
 * setBabyworldPresenter. Wallet success or failure is shown in a snackbar anchored to the wallet
 * FAB.
 */
package de.ralmetra.app.android.ui.babywelt

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.ui.account.legalnotes.LoadStrategy
import de.ralmetra.app.android.ui.babywelt.BabyweltPresenter.FallbackScreen
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import de.ralmetra.designsystem.core.atom.successStyle

/**
 * Babywelt benefits screen view implementation.
 */
class BabyweltBenefitsView(context: Context?, attrs: AttributeSet?) :
    ScrollView(context, attrs), BabyweltBenefitsDisplay {

    /**
     * Assigned in onFinishInflate; this field and the next two stay null until then, and every use
     * goes through a safe call, so earlier calls change nothing.
     */
    @JvmField
    var retryButton: Button? = null

    @JvmField
    var fallbackView: TextView? = null

    @JvmField
    var legalTextView: TextView? = null

    /**
     * Read at click time, not when the listener is set, so a presenter supplied later still gets
     * the clicks; while it is null, clicks do nothing.
     */
    @JvmField
    var presenter: BabyweltPresenter? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Every child of the layout is required; the first missing one is reported by name.
        var id = R.id.babywelt_benefits_title
        if (ViewBindings.findChildViewById<TextView>(this, id) != null) {
            id = R.id.babywelt_next_button
            val button = ViewBindings.findChildViewById<Button>(this, id)
            if (button != null) {
                id = R.id.babywelt_benefits_image
                if (ViewBindings.findChildViewById<ImageView>(this, id) != null) {
                    id = R.id.babywelt_benefits_text
                    if (ViewBindings.findChildViewById<TextView>(this, id) != null) {
                        id = R.id.details_layout
                        if (ViewBindings.findChildViewById<RelativeLayout>(this, id) != null) {
                            id = R.id.header
                            if (ViewBindings.findChildViewById<ImageView>(this, id) != null) {
                                id = R.id.babywelt_fallback
                                val fallback = ViewBindings.findChildViewById<TextView>(this, id)
                                if (fallback != null) {
                                    id = R.id.babywelt_legals
                                    val legals = ViewBindings.findChildViewById<TextView>(this, id)
                                    if (legals != null) {
                                        // Only these three views are kept; the other five are just
                                        // checked for presence.
                                        retryButton = button
                                        fallbackView = fallback
                                        legalTextView = legals
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the first lookup that failed: when babywelt_benefits_image is
        // absent, for example, the checks stop there and the message names that resource.
        val resourceName = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Both outcomes use the same anchor; only the style and the message string differ.
     */
    override fun showWalletSnackbar(success: Boolean) {
        if (success) {
            showViewSnackbar(
                successStyle,
                AnchorView.WalletFab
            ) { resources.getString(R.string.wallet_fab_success_message) }
        } else {
            showViewSnackbar(
                errorStyle,
                AnchorView.WalletFab
            ) { resources.getString(R.string.wallet_fab_snackbar_error) }
        }
    }

    override fun showFallback(fallbackScreen: FallbackScreen?) {
        // Runs on every call, whatever the screen state, null included, and applies the same two
        // link actions again each time.
        legalTextView?.let { view ->
            val participationConditionsMapping = { context: Context ->
                context.getString(R.string.babyworld_backend_error_legals_participation_text)
            }

            // The two directions differ only in policy type; both use the campaign id below and
            // LoadStrategy.NETWORK.
            val participationConditionsDirections =
                MainNavDirections.ToLegalNote().apply {
                    setCampaignId(CAMPAIGN_ID)
                    setPolicyType(Legals.Type.PARTICIPATION_CONDITIONS.value)
                    setLoadStrategy(LoadStrategy.NETWORK)
                }

            val privacyMapping = { context: Context ->
                context.getString(R.string.babyworld_backend_error_legals_privacy_text)
            }

            val privacyDirections =
                MainNavDirections.ToLegalNote().apply {
                    setCampaignId(CAMPAIGN_ID)
                    setPolicyType(Legals.Type.PRIVACY_POLICY.value)
                    setLoadStrategy(LoadStrategy.NETWORK)
                }

            view.applyLinkActions(
                TextLinkAction.createNavigationAction(participationConditionsMapping, participationConditionsDirections),
                TextLinkAction.createNavigationAction(privacyMapping, privacyDirections)
            )
        }

        // A null or any other state leaves the button label, its listener and the fallback
        // visibility as they were.
        when (fallbackScreen) {
            // Only this state shows the fallback text and puts a login label on the button.
            FallbackScreen.NO_PERMISSION -> {
                fallbackView?.visibility = VISIBLE
                retryButton?.text = context.getString(R.string.button_login_to_myrossmann)
                retryButton?.setOnClickListener {
                    presenter?.retryClick()
                }
            }
            // CONTENT and PLACEHOLDER are handled the same way: fallback hidden, same label, same
            // retry listener.
            FallbackScreen.CONTENT -> {
                fallbackView?.visibility = GONE
                retryButton?.text = context.getString(R.string.nav_bar_ricotta)
                retryButton?.setOnClickListener {
                    presenter?.retryClick()
                }
            }
            FallbackScreen.PLACEHOLDER -> {
                fallbackView?.visibility = GONE
                retryButton?.text = context.getString(R.string.nav_bar_ricotta)
                retryButton?.setOnClickListener {
                    presenter?.retryClick()
                }
            }
            else -> {}
        }
    }

    /**
     * Stores the presenter used by the retry listeners; it may be called before or after
     * showFallback.
     */
    override fun setBabyworldPresenter(babyweltPresenter: BabyweltPresenter?) {
        presenter = babyweltPresenter
    }

    companion object {
        /**
         * Campaign id passed in both legal note directions.
         */
        private const val CAMPAIGN_ID = "106"
    }
}
