/*
 * Applies one of three view updates, chosen by the constructor's type. For 0 it forwards a Boolean
 * to the login input view's button state. For 1 it pushes window insets into a login view binding,
 * and for any other value into a skip-registration binding. The target and the value are cast per
 * branch, so they must match the type given at construction.
 */
package de.ralmetra.app.android.ui.login

import androidx.core.graphics.Insets
import de.ralmetra.app.android.databinding.LoginViewBinding
import de.ralmetra.app.android.databinding.SkipRegistrationViewBinding
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.applyRespectWithOffset
import de.ralmetra.app.android.ui.view.createRespect
import kotlin.Unit

class LoginInsetsListener(
    val target: Any,
    val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val loginInputView = target as LoginInputView
                val emailInputFocus = value as Boolean
                // The Boolean is passed straight through, so the button is enabled exactly while
                // the value is true.
                loginInputView.setLoginButtonEnabled(emailInputFocus)
            }

            1 -> {
                val binding = target as LoginViewBinding
                val insets = value as Insets
                // The top bar and the top content share one margin-top respect; the top bar adds
                // an offset of 8 on top of the inset.
                val respect = createRespect(RespectSafeSpaceStrategy.MarginTop, insets)
                binding.topBar.applyRespectWithOffset(
                    respect,
                    8
                )
                binding.topContent.applyRespectWithOffset(
                    respect,
                    0
                )
                // The bottom container takes the bottom inset as padding rather than margin, with
                // no extra offset.
                binding.bottomContainer.applyRespectWithOffset(
                    createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                    0
                )
            }
            else -> {
                val binding = target as SkipRegistrationViewBinding
                val insets = value as Insets
                // In the skip-registration view, the top and bottom insets are both applied as
                // padding, each without offset.
                binding.topContainer.applyRespectWithOffset(
                    createRespect(RespectSafeSpaceStrategy.PaddingTop, insets),
                    0
                )
                binding.bottomBar.root.applyRespectWithOffset(
                    createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets),
                    0
                )
            }
        }


    }
}
