/*
 * Handles two click cases chosen by kind, casting target, data and extra to the types each case
 * needs. Kind 0 records checkout tracking events. It then sends the user to login when the filled
 * cart's summary requires it, or straight to checkout otherwise. Any other kind opens a
 * voucher-code dialog for the vouchers view and gives the dialog's positive action the onSubmit
 * function passed as extra.
 */
package de.ralmetra.app.android.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.core.widget.doAfterTextChanged
import androidx.navigation.fragment.NavHostFragment
import com.urbanairship.iam.adapter.banner.a_2
import de.ralmetra.melvafen.ui.ComposeScreenLambda
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.ComponentCartVouchersViewBinding
import de.ralmetra.app.android.databinding.ComponentUserInputDialogViewBinding
import de.ralmetra.app.android.databinding.FragmentCartBinding
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.view.navController
import de.ralmetra.toolbox.android.view.submitOnImeAction
import de.ralmetra.toolbox.kotlinx.text.isNotNullOrEmpty
import de.ralmetra.tracking.event.AdjustToken
import de.ralmetra.tracking.event.buildEvent
import de.ralmetra.tracking.event.trackAdjustToken

class CartClickHandler(
    val target: Any?,
    val data: Any?,
    val extra: Any?,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as CartFragment
                val cartUiModel = data as CartUiModel
                val binding = extra as FragmentCartBinding
                with(fragment) {
                    // Tracking runs before the login check, so both the login path and the direct
                    // path count as a checkout attempt.
                    tracking.track(buildEvent("cart_toCheckout", null))
                    tracking.trackAdjustToken(AdjustToken.CartToCheckout)
                }
                // The cast to Filled throws for any other cart state, so this listener must only
                // be attached while the cart is filled.
                if ((cartUiModel as CartUiModel.Filled).summary.requiresLogin) {
                    binding.navController.navigateSafely(
                        CartFragmentDirections.ToLogin(
                            OpenScreenReminder.CHECKOUT,
                        ),
                    )
                } else {
                    NavHostFragment.findNavController(fragment).navigateSafely(
                        CartFragmentDirections.ToCheckout(),
                    )
                }
            }
            else -> {
                val view = target as CartVouchersView
                val binding = data as ComponentCartVouchersViewBinding
                // The generic cast is unchecked at runtime; only a value that is not a function
                // fails here, and a wrong parameter type would fail later when called.
                val onSubmit = extra as (String) -> Unit
                val context = view.getContext()

                // Builds a fresh dialog and binding on every call; nothing is reused between
                // clicks.
                fun askForVoucherCode(initialVoucher: String?) {
                    val contentView =
                        LayoutInflater.from(context).inflate(R.layout.component_user_input_dialog_view, null, false)
                    val binding = ComponentUserInputDialogViewBinding.bind(contentView)

                    binding.tvLabel.text = context.getString(R.string.checkout_add_voucher_label)
                    binding.inputText.setText(initialVoucher)
                    // Requesting focus, together with SOFT_INPUT_STATE_ALWAYS_VISIBLE set below,
                    // lets the keyboard open together with the dialog.
                    binding.root.requestFocus()

                    Dialogs.showViewDialog(
                        context = context,
                        view = contentView,
                        onPositiveButtonClick = ComposeScreenLambda(binding, context, onSubmit, 3),
                        onNegativeButtonClick = CartDialogAction(7),
                        cancelable = true,
                    ).apply {
                        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                        f().apply {
                            // isEnabled follows whether the input has text. It is set right away
                            // for a pre-filled code and updated after every edit, so an empty
                            // input cannot be confirmed.
                            isEnabled = binding.inputText.text.isNotNullOrEmpty()
                            binding.inputText.doAfterTextChanged { isEnabled = it.isNotNullOrEmpty() }
                            binding.inputText.submitOnImeAction(this, a_2(this, 28))
                        }
                    }
                }

                // Example: if the vouchers input shows an error and still holds the code typed
                // earlier, that code is pre-filled so the user can correct it; with no error,
                // initialVoucher is null and the dialog opens empty.
                askForVoucherCode(initialVoucher = binding.input.text?.toString().takeIf { binding.inputLayout.error != null })
            }
        }
    }
}
