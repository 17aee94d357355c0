/*
 * Turns a validation Cause into its localized text through the validator's context.
 */
package de.ralmetra.app.android.ui.validation

class ErrorTextMapper(private val validator: FormValidator) : (Cause) -> String {
    override fun invoke(cause: Cause) = validator.context.getString(cause.getErrorTextRes())
}
