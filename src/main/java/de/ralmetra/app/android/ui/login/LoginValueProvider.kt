/*
 * Returns a value on each call by kind: 0 gives the ForgotPasswordViewModel's uiState, 1 the
 * NestedScrollView's current vertical scroll offset, and any other kind the NewPasswordViewModel's
 * uiState.
 */
package de.ralmetra.app.android.ui.login

import androidx.core.widget.NestedScrollView

class LoginValueProvider(
    private val source: Any?,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (source as ForgotPasswordViewModel).uiState
            1 -> {
                val view = source as NestedScrollView
                return view.scrollY
            }
            else -> return (source as NewPasswordViewModel).uiState
        }
    }
}
