/*
 * Shows the password entry and the legal-note text as one registration step, with both views
 * resolved once in onFinishInflate. bind copies values from displayModel into the password view
 * and turns the formatted legal text into clickable spans. validate checks the typed password
 * locally with LoginValidation, and validateWith shows the first server error whose property is
 * "password".
 */
package de.ralmetra.app.android.ui.account

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartEditorActionListener
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.RegistrationManager
import de.ralmetra.app.android.databinding.PasswordViewBinding
import de.ralmetra.app.android.ui.account.legalnotes.fallback.FallbackLoader
import de.ralmetra.app.android.ui.login.LoginValidation
import de.ralmetra.app.android.ui.shared.applyClickableSpans
import de.ralmetra.app.web.shared.RalmetraWebErrorDto
import de.ralmetra.toolbox.android.text.HtmlCompat
import javax.inject.Inject

@AndroidEntryPoint
class RegistrationPasswordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : Hilt_RegistrationPasswordView(
    context, attrs
) {

    @Inject lateinit var registrationManager: RegistrationManager
    @Inject lateinit var fallbackLoader: FallbackLoader

    /**
     * Both views stay null until onFinishInflate finds them, and every method reaches them only
     * through safe calls.
     */
    var passwordView: PasswordView? = null
    private var legalNoteView: TextView? = null

    private val password
        get() = displayModel.street
    private val newsletterOptIn
        get() = displayModel.newsletterOptIn

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Tracks which view to name in the exception: first the password binding root, then the
        // legal note once the root has been found.
        var missingId = R.id.password_view_binding
        val passwordRoot = ViewBindings.findChildViewById<View>(this, R.id.password_view_binding)
        if (passwordRoot != null) {
            val binding = PasswordViewBinding.bind(passwordRoot)
            val legalNote = ViewBindings.findChildViewById<TextView>(this, R.id.legal_note)
            if (legalNote != null) {
                passwordView = binding.passwordView
                legalNoteView = legalNote

                // Returns as soon as both views are found, so the throw below runs only when one
                // of them is missing.
                binding.input.setOnEditorActionListener(CartEditorActionListener(3))
                return
            }
            missingId = R.id.legal_note
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    override fun bind() {
        passwordView?.run {
            // The password and the visibility flag are read from displayModel.street and
            // displayModel.newsletterOptIn.
            password = this@RegistrationPasswordView.password
            passwordVisible = newsletterOptIn
            changedListener = RegistrationChangedListener(this@RegistrationPasswordView, 1)
        }

        val termsOfUse = context.getString(R.string.terms_of_use)
        val dataProtection = context.getString(R.string.data_protection)
        // The agreement string takes the terms-of-use and data-protection names as its two format
        // arguments before it is parsed as HTML.
        val text = String.format(
            context.getString(R.string.username_agreement_checkbox),
            termsOfUse,
            dataProtection
        )
        legalNoteView?.run {
            applyClickableSpans(HtmlCompat.fromHtml(text), RegistrationStepFunction(this@RegistrationPasswordView, 1))
        }
    }

    override fun validate(): Boolean {
        // Fails when the password view was never found; otherwise only isValidLocal of the
        // password check counts.
        return passwordView?.run { LoginValidation.validatePassword(passwordEditText.text.toString()).isValidLocal } ?: false
    }

    override fun deselect() {
        passwordView?.run { inputLayout.error = null }
    }

    override fun validateWith(errors: List<RalmetraWebErrorDto>?): Boolean {
        // A null list counts as empty, and only the first "password" error is used.
        val passwordError = errors.orEmpty().firstOrNull { "password" == it.property }

        // Returns true only when such an error exists, after the password view has taken focus and
        // shown its message.
        return passwordError?.also {
            passwordView?.apply {
                requestFocus()
                inputLayout.error = it.message
            }
        } != null
    }

    override fun showValidationErrors() {
        passwordView?.run {
            // Always shows the minimum-length message with 8, whatever rule actually failed.
            inputLayout.error = String.format(
                resources.getString(R.string.password_must_be_at_least_chars),
                8
            )
        }
    }

    override fun getTrackingContext(): String = "Passwort"
}
