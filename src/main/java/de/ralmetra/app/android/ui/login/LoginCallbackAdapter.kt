/*
 * Handles one callback chosen by kind. Kind 0 follows an Action on ForgotPasswordActivity's back
 * callback, and kind 2 opens a legal note from a LoadLegalsState. Kind 3 builds MailNotExists from
 * a mail and a Boolean, and kinds 1 and above 3 lay out the forgot-password and new-password
 * screens against system bar insets. source and the argument are cast per kind, so each instance
 * must be built with the pairing its kind expects, and only kind 3 returns something other than
 * Unit.
 */
package de.ralmetra.app.android.ui.login

import android.widget.TextView
import androidx.core.graphics.Insets
import de.ralmetra.app.android.databinding.ForgotPasswordViewBinding
import de.ralmetra.app.android.databinding.NewPasswordViewBinding
import de.ralmetra.app.android.ui.account.legalnotes.LegalNoteFragment
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.findFragmentManager
import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action
import de.ralmetra.app.android.ui.view.RespectSafeSpaceStrategy
import de.ralmetra.app.android.ui.view.createRespect
import de.ralmetra.app.android.ui.view.applyRespectWithOffset

class LoginCallbackAdapter(
    private val source: Any?,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = source as ForgotPasswordActivity
                val action = p1 as Action
                val isWaiting = action is Action.Waiting
                val callback = activity.backPressedCallback
                if (callback != null) {
                    // The callback is enabled only while the action is Waiting and disabled by any
                    // other action. If it is null, nothing is done.
                    callback.isEnabled = isWaiting
                }
                return Unit
            }
            1 -> {
                applyInsets(source as ForgotPasswordViewBinding, p1 as Insets)
                return Unit
            }
            2 -> {
                val view = source as TextView
                // Waiting does nothing. Success shows the policy in a LegalNoteFragment through
                // the fragment manager found from the view. A missing manager and Failure both
                // show a general error.
                when (val state = p1 as LoadLegalsState) {
                    is LoadLegalsState.Waiting -> Unit
                    is LoadLegalsState.Success -> {
                        val manager = view.findFragmentManager()
                        if (manager != null) {
                            LegalNoteFragment.newInstance(state.policy)
                                .show(manager, LegalNoteFragment.TAG)
                        } else {
                            ErrorHandler.showGeneralError(view.context)
                        }
                    }
                    is LoadLegalsState.Failure -> ErrorHandler.showGeneralError(view.context)
                }
                return Unit
            }
            3 -> {
                val mail = source as String
                val value = p1 as Boolean
                // Used by checkMail's NOT_EXISTS branch, with source as the mail String and the
                // argument as the Boolean from the preceding map.
                return LoginViewModelOld.CheckMailState.MailNotExists(mail, value)
            }
            else -> {
                val binding = source as NewPasswordViewBinding
                val insets = p1 as Insets
                // Uses the same offsets as applyInsets, 8 for the back button and 32 for the logo
                // with the top-margin respect, and 16 for the root with the bottom-padding
                // respect, here on the new-password binding.
                val safeSpaceRespect = createRespect(RespectSafeSpaceStrategy.MarginTop, insets)
                binding.backButton.applyRespectWithOffset(safeSpaceRespect, 8)
                binding.logo.applyRespectWithOffset(safeSpaceRespect, 32)

                val safeSpaceRespectBottom =
                    createRespect(RespectSafeSpaceStrategy.PaddingBottom, insets)
                binding.root.applyRespectWithOffset(safeSpaceRespectBottom, 16)
                return Unit
            }
        }
    }
}

/**
 * Kind 1 path: both respects are built from the same insets, so the top and bottom spacing follow
 * one inset value.
 */
private fun applyInsets(binding: ForgotPasswordViewBinding, systemBarInsets: Insets) {
    val safeSpaceRespect = createRespect(RespectSafeSpaceStrategy.MarginTop, systemBarInsets)
    binding.backButton.applyRespectWithOffset(safeSpaceRespect, 8)
    binding.logo.applyRespectWithOffset(safeSpaceRespect, 32)

    val safeSpaceRespectBottom =
        createRespect(RespectSafeSpaceStrategy.PaddingBottom, systemBarInsets)
    binding.root.applyRespectWithOffset(safeSpaceRespectBottom, 16)
}
