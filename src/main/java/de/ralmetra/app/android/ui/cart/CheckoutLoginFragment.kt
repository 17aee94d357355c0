package de.ralmetra.app.android.ui.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentCheckoutLoginBinding
import de.ralmetra.app.android.ui.login.LoginViewModel
import de.ralmetra.app.android.ui.login.UsesLegalHintViewModel
import de.ralmetra.app.android.ui.shared.ReminderController
import de.ralmetra.toolbox.android.fragment.fragmentViewBinding
import de.ralmetra.toolbox.datetime.SystemTimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutLoginFragment : Hilt_CheckoutLoginFragment() {
    val loginViewModel: LoginViewModel by viewModels()
    val usesLegalHintViewModel: UsesLegalHintViewModel by viewModels()

    /**
     * Hilt sets these in onAttach, so they are unset before then.
     */
    @Inject internal lateinit var systemTimeProvider: SystemTimeProvider
    @Inject lateinit var reminderController: ReminderController

    /**
     * Arguments are read on first access, so this must not be touched before the fragment has its
     * arguments.
     */
    private val navArgs by navArgs<CheckoutLoginFragmentArgs>()
    private val lazyFirstProvider = lazy { navArgs }
    /** Whether the guest button shows (CheckoutLoginCallback's set-up reads it): the cart's argument. */
    val useGuestCheckout: Boolean get() = lazyFirstProvider.value.showGuestLoginButton
    val lazySecondProvider = lazy { navArgs }

    /**
     * The loginInput cleanup runs when the view is destroyed, so it does not outlive a view that
     * the fragment may recreate.
     */
    private val mBinding by fragmentViewBinding(
        factory = FragmentCheckoutLoginBinding::bind,
        onDestroyView = {
            it.loginInput.cleanup()
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Accessing the binding here makes the delegate bind the created view; the set-up (toolbar, guest and login
        // buttons, login input) is the compiled CheckoutLoginCallback kind 0.
        CheckoutLoginCallback(this, 0).invoke(mBinding)
    }
}
