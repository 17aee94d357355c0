/*
 * Sets up the checkout login screen and reacts to a successful login. Kind 0 applies insets and
 * wires the toolbar back button, the optional guest-checkout button, the login button and the
 * login input with the fragment's view models. When the input reports success, it calls this class
 * again as kind 1, which marks the fragment's open-screen reminder as shown. Any other login state
 * is ignored.
 */
package de.ralmetra.app.android.ui.cart

import androidx.core.view.isVisible
import de.ralmetra.app.android.databinding.FragmentCheckoutLoginBinding
import de.ralmetra.app.android.ui.login.LoginViewModel
import de.ralmetra.app.android.ui.shared.markReminderShown
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.android.view.setThrottledClickListener

class CheckoutLoginCallback(
    val fragment: CheckoutLoginFragment,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val binding = value as FragmentCheckoutLoginBinding
                binding.container.applyRespectWithDefaults()
                with(binding) {
                    toolbar.setNavigationOnClickListener(CheckoutLoginClickListener(binding, kind = 0))

                    // The guest button is hidden unless useGuestCheckout is set, but its click
                    // listener is attached either way.
                    guestButton.isVisible = fragment.useGuestCheckout
                    guestButton.setThrottledClickListener(
                        CheckoutLoginClickListener(binding, kind = 1),
                    )

                    // The login button is handled by CartSwitchClickListener kind 5 with the
                    // fragment, while the back and guest buttons use CheckoutLoginClickListener
                    // with the binding.
                    loginButton.setThrottledClickListener(
                        CartSwitchClickListener(fragment, 5),
                    )
                    loginInput.setUpWithViewModels(
                        fragment.loginViewModel,
                        fragment.systemTimeProvider,
                        fragment.usesLegalHintViewModel,
                        fragment.viewLifecycleOwner,
                        // on login start the input gives up its focus (as LoginActivity's); on success kind 1 below
                        { loginInput.clearFocus() },
                        { CheckoutLoginCallback(fragment, kind = 1).invoke(LoginViewModel.LoginState.Success) },
                    )
                    // The scroll view is handed to the input so its error listener can scroll
                    // within it.
                    loginInput.enableScrollToErrorListener(scrollView)
                }
            }
            else -> {
                val state = value as LoginViewModel.LoginState
                // Only a Success state has an effect, and the reminder is read from
                // lazySecondProvider at this moment rather than when the screen was set up.
                if (state is LoginViewModel.LoginState.Success) {
                    fragment.reminderController.markReminderShown(fragment.lazySecondProvider.value.openScreenReminder)
                }
            }
        }
    }
}
