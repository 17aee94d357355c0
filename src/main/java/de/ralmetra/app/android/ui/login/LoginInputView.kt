package de.ralmetra.app.android.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentLoginInputViewBinding
import de.ralmetra.app.android.models.shared.HumanReadableMessage
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.ui.shared.view.setButtonLoading
import de.ralmetra.toolbox.android.view.bindEditorAction
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.toolbox.datetime.TimeProvider

class LoginInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // The layout must be inflated before the binding property below runs, because init blocks
        // and property initializers run in declaration order and bind(this) looks up the inflated
        // children.
        LayoutInflater.from(context).inflate(R.layout.component_login_input_view, this)
    }

    private val binding: ComponentLoginInputViewBinding =
        ComponentLoginInputViewBinding.bind(this)

    private var errorListener: (() -> Unit)? = null
    private var emailChangedListener: ((String?) -> Unit)? = null
    private var passwordChangedListener: ((String?) -> Unit)? = null

    /**
     * These forward through nullable fields, so text changes made before the matching setter is
     * called reach no listener.
     */
    init {
        binding.emailTextField.doAfterTextChanged { emailChangedListener?.invoke(it?.toString()) }
        binding.passwordTextField.bindEditorAction(binding.loginButton)
        binding.passwordTextField.doAfterTextChanged { passwordChangedListener?.invoke(it?.toString()) }
        binding.forgotPasswordButton.setThrottledClickListener {
            // Pre-fills the next screen with whatever email is typed, which may be empty or null.
            context.startActivity(
                ForgotPasswordActivity.createIntent(context, binding.emailTextField.text?.toString())
            )
        }
    }

    /**
     * Callback if user clicked on the *login* button.
     */
    private fun setLoginButtonClickListener(listener: View.OnClickListener) {
        binding.loginButton.setThrottledClickListener(listener)
    }

    private fun setEmailChangedListener(listener: (String?) -> Unit) {
        emailChangedListener = listener
    }

    private fun setPasswordChangedListener(listener: (String?) -> Unit) {
        passwordChangedListener = listener
    }

    /**
     * Returns whether the login button is enabled.
     */
    override fun isEnabled(): Boolean = binding.loginButton.isEnabled

    /**
     * Enables or disables all user input.
     *
     * @param enabled `true` if the input is enabled
     */
    override fun setEnabled(enabled: Boolean) {
        binding.emailTextInputLayout.isEnabled = enabled
        binding.passwordTextField.isEnabled = enabled
        binding.forgotPasswordButton.isEnabled = enabled
        binding.loginButton.isEnabled = enabled
    }

    /**
     * Show a short error message.
     */
    fun setError(error: HumanReadableMessage) {
        binding.loginError.run {
            text = error.toString()
            visibility = View.VISIBLE
        }
        // Runs after the message is visible, so a scroll lands on the shown error; it does nothing
        // until a scroll listener is set.
        errorListener?.invoke()
    }

    /**
     * Shows a loading state on the login button, and disables input.
     */
    fun setLoading(loading: Boolean) {
        // This goes through the overridden setEnabled, so loading disables the email, password,
        // forgot-password and login controls together.
        this.isEnabled = !loading
        binding.loginButton.setButtonLoading(loading)
    }

    /**
     * Highlights the given [component] by scrolling, if any error occurs during login.
     */
    fun enableScrollToErrorListener(component: ScrollView) {
        // Horizontal position is left unchanged; only the vertical offset moves.
        setScrollToErrorListener({ component.scrollX }, component::smoothScrollTo)
    }

    /**
     * Highlights the given [component] by scrolling, if any error occurs during login.
     */
    fun enableScrollToErrorListener(component: NestedScrollView) {
        setScrollToErrorListener({ component.scrollX }, component::smoothScrollTo)
    }

    /**
     * Calls [scrollTo] if any error occurs during login.
     */
    fun setScrollToErrorListener(getScrollX: () -> Int, scrollTo: (Int, Int) -> Unit) {
        val component = this
        // Keeps the scroll container's current horizontal offset and scrolls vertically to this
        // view's top, taken relative to its parent.
        setErrorListener { scrollTo(getScrollX(), component.y.toInt()) }
    }

    private fun setErrorListener(listener: () -> Unit) {
        errorListener = listener
    }

    /**
     * Drops what the view holds from its host (the error listener captures the scroll container).
     */
    fun cleanup() {
        errorListener = null
    }

    /**
     * Helper function to connect the model to the view.
     */
    fun setUpWithViewModels(
        viewModel: LoginViewModel,
        timeProvider: TimeProvider,
        legalHintViewModel: UsesLegalHintViewModel,
        lifecycleOwner: LifecycleOwner,
        onLoginStarted: () -> Unit,
        onLoginSuccess: () -> Unit
    ) {
        LegalHintHelper.setUpLegalHint(binding.legalHintView, legalHintViewModel, lifecycleOwner)

        setEmailChangedListener(viewModel::onEmailInputChanged)

        setPasswordChangedListener(viewModel::onPasswordInputChanged)

        viewModel.loginEnabled.observe(lifecycleOwner, ::setLoginButtonEnabled)

        setLoginButtonClickListener(
            LoginButtonListener(
                viewModel,
                lifecycleOwner,
                this,
                timeProvider,
                { userInfo: PrefillUserInfo, password: String? -> createRegistrationIntent(userInfo, password) },
                { state: LoginViewModel.LoginState ->
                    when (state) {
                        LoginViewModel.LoginState.Waiting -> onLoginStarted()
                        LoginViewModel.LoginState.Success -> onLoginSuccess()
                        else -> Unit
                    }
                }
            )
        )
    }

    /**
     * Starts the login as a tap on the login button would: a disabled button takes no tap.
     */
    fun login() {
        if (binding.loginButton.isEnabled) binding.loginButton.performClick()
    }

    fun setLoginButtonEnabled(enabled: Boolean) {
        binding.loginButton.isEnabled = enabled
    }
}
