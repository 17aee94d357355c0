/*
 * Serves as a text-change callback whose mode picks which display-model field receives the text,
 * while the remaining mode treats the view as a PasswordView. The name modes cast the view to
 * RegistrationNameView, write the text into the model and notify it. Modes 0 and 1 also validate
 * the text and show the result on a layout.
 */
package de.ralmetra.app.android.ui.account

import android.view.ViewGroup
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.login.LoginValidation

// Text change callback shared by the registration name fields (mode 0-2) and the password field.
class TextChangeHandler(
    private val view: ViewGroup,
    private val mode: Int,
) : (CharSequence?, Int, Int, Int) -> Unit {
    override fun invoke(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
        when (mode) {
            0 -> {
                val nameView = view as RegistrationNameView
                // A null text is ignored, leaving both the model and the error display untouched.
                charSequence?.let { input ->
                    nameView.displayModel.postalCode = input.toString()
                    nameView.displayModel.notifyChanged()
                    val errorMessage = nameView.getValidationError(input.toString())
                    nameView.showError(nameView.lastNameLayout, errorMessage, false)
                }
            }

            1 -> {
                val nameView = view as RegistrationNameView
                charSequence?.let { input ->
                    nameView.displayModel.firstName = input.toString()
                    nameView.displayModel.notifyChanged()
                    val errorMessage = nameView.getValidationError(input.toString())
                    nameView.showError(nameView.firstNameLayout, errorMessage, false)
                }
            }

            2 -> {
                val nameView = view as RegistrationNameView
                charSequence?.let { input ->
                    nameView.displayModel.city = input.toString()
                    nameView.displayModel.notifyChanged()
                }
            }

            else -> {
                val passwordView = view as PasswordView
                // Calls where nothing was removed or inserted (before and count both 0) change
                // nothing and do not notify the listener.
                if (charSequence != null && (before > 0 || count > 0)) {
                    if (!LoginValidation.validatePassword(charSequence.toString()).isValidLocal && !passwordView.skipValidation) {
                        // When local validation fails and skipValidation is false, the hint string
                        // is formatted with 8 as its argument and shown as the error.
                        passwordView.inputLayout.error =
                            String.format(
                                passwordView.resources.getString(R.string.registration_password_hint),
                                8,
                            )
                    } else {
                        passwordView.inputLayout.error = null
                    }
                    // The listener is notified whether or not the password passed validation.
                    passwordView.changedListener?.onChanged()
                }
                Unit
            }
        }
    }
}
