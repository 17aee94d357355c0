/*
 * Collects per-view validation rules for a form and runs them together. Text fields register a
 * rule and an error-text mapper, and on every text change they revalidate the whole form and show
 * or clear their own error. Toggles fail with a suppressed error while nothing is chosen. validate
 * gathers failures keyed by view, hands them to the listener and returns them, and while disabled
 * it reports an empty map.
 */
package de.ralmetra.app.android.ui.validation

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import de.ralmetra.app.android.ui.shared.view.RalmetraTextInputLayout
import de.ralmetra.app.android.ui.view.RalmetraToggle

class FormValidator(val context: Context) {
    private var listener: ((MutableMap<View, ValidationError>) -> Unit)? = null
    private var enabled: Boolean = true

    private val validators = mutableMapOf<View, () -> ValidationResult>()

    fun addValidation(
        textBox: RalmetraTextInputLayout,
        validation: (RalmetraTextInputLayout) -> ValidationResult,
        errorTextMapper: (Cause) -> CharSequence
    ) {
        // Keyed by view, so registering the same box again replaces its rule, but the earlier text
        // watcher stays attached.
        validators[textBox] = { validation(textBox) }

        textBox.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs every rule, not just this field's, so the listener fires on each keystroke.
                val errors = validate()
                val errorResult = errors[textBox]

                if (errorResult == null) {
                    textBox.error = null
                } else {
                    // An error reported for a text box must carry a cause, otherwise this line
                    // throws.
                    textBox.error = errorTextMapper.invoke(errorResult.cause!!)
                }
            }
        })
    }

    fun addToggleValidation(toggle: RalmetraToggle<*>) {
        validators[toggle] = {
            val status = toggle.state != RalmetraToggle.State.NONE
            if (status) ValidationSuccess() else {
                // Suppressed errors still count here but buildErrorMessage leaves them out.
                ValidationError.createSuppressed()
            }
        }
    }

    fun setListener(listener: ((MutableMap<View, ValidationError>) -> Unit)?) {
        this.listener = listener
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun validate(): MutableMap<View, ValidationError> {
        val errors = mutableMapOf<View, ValidationError>()

        if (enabled) {
            validators.forEach { (view, validation) ->
                when (val result = validation()) {
                    is ValidationError -> errors[view] = result
                }
            }
        }

        // Called even when disabled, then with an empty map.
        listener?.invoke(errors)
        return errors
    }
}
