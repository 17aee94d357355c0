package de.ralmetra.app.android.ui.main

import android.os.Bundle
import de.ralmetra.app.android.R
import de.ralmetra.app.android.models.legals.Legals

class PrivacyRejectActivity : AppLockedActivity() {

    /**
     * No wallet here, as the older version shows no customer card on this screen: the wallet
     * goes on the back stack, which up (through onBackPressedDispatcher) would pop instead of
     * returning to the privacy policy.
     */
    override fun shouldShowWallet(): Boolean = false

    public override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        @Suppress("DEPRECATION")
        val type = intent.getSerializableExtra("intentLegalType") as? Legals.Type

        // Privacy statement and privacy policy share one description text; terms and conditions
        // get their own.
        val text = when (type) {
            Legals.Type.PRIVACY_STATEMENT,
            Legals.Type.PRIVACY_POLICY -> getString(R.string.phc_contradiction_screen_privacy_policy_description)
            Legals.Type.TERMS_AND_CONDITIONS -> getString(R.string.phc_contradiction_screen_terms_and_conditions_description)
            else -> {
                // Any other type, including a missing extra or one that is not a Legals.Type (the
                // safe cast then yields null), opens the error screen and returns before the
                // placeholder is configured.
                startActivity(
                    ErrorActivity.createIntent(
                        context = this,
                        error = ErrorActivity.Error.LEGALS_INVALID_TYPE_PROVIDED,
                        exception = IllegalStateException("Other type than Privacy or Terms and Conditions is not allowed here.")
                    )
                )
                return
            }
        }

        placeholder.value.configure { message = text }
    }

    @Suppress("DEPRECATION")
    public override fun onSupportNavigateUp(): Boolean {
        // Up goes through onBackPressedDispatcher and always reports the event as handled.
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object
}
