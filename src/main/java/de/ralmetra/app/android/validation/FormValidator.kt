package de.ralmetra.app.android.validation

import android.content.Context
import android.view.View

import com.google.android.material.textfield.TextInputLayout

import de.ralmetra.app.android.core.RalmetraToggle
import de.ralmetra.app.android.core.TextWatcherAdapter

/**
 * FormValidator is responsible for running validation steps on a set of form elements and
 * notifying the observer when an element is invalid.
 *
 */
class FormValidator(
    private val context: Context,
    private var enabled: Boolean = true
) {

    /**
     * This map stores the validation steps for their respective form elements. When a step is
     * invoked, the form element is validated and a [ValidationResult] is generated.
     */
    private val validations: MutableMap<View, () -> ValidationResult> = mutableMapOf()
    /**
     * Invoked on every validate(), including those run by text changes.
     */
    private var resultsCallback: ((Map<View, ValidationError>) -> Unit)? = null

    /***
     * Adds a validation step to the [FormValidator] for the given element. Each time the
     * [validate] method is called, this step will be evaluated for the given element.
     *
     * @param textLayout the element for which this validation step is intended
     * @param validation a lambda of validation logic for the given element
     * @param onError a lambda to generate the error text given the [Cause] of the error; defaults
     * to the error text resource of the [Cause]
     */
    fun addValidation(
        textLayout: TextInputLayout,
        validation: (CharSequence?) -> ValidationResult,
        onError: (cause: Cause) -> String = ::resolveErrorText
    ) {
        // Register the validation step by storing it in the validations map.
        validations[textLayout] = { validation(textLayout.editText?.text) }
        // Register a text change listener, so that we will automatically validate whenever the user
        // is changing text. In consequence, the UI will instantly notify the user about invalid
        // input.
        textLayout.editText?.addTextChangedListener(object : TextWatcherAdapter() {
            // Each text change validates the whole form and fires resultsCallback for all
            // elements, but only updates this layout's error text.
            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Pull the specific validation result for the form element that changed text and
                // invoke the error text resolver if the element is considered invalid.
                validate()[textLayout]?.let {
                    // Relies on every ValidationError carrying a cause; a missing one throws here.
                    textLayout.error = onError(it.cause!!)
                } ?: run {
                    // Clears the error when this layout passes or validation is disabled.
                    textLayout.error = null
                }
            }
        })
    }

    /**
     * Adds a validation step to the [FormValidator] for the given element. Each time the
     * [validate] method is called, this step will be evaluated for the given element.
     * For toggles only the case that a user clicks none of the toggles is checked.
     *
     * @param toggle the element for which this validation step is intended
     */
    fun addToggleValidation(toggle: RalmetraToggle<*>) {
        // Register the validation step by storing it in the validations map.
        validations[toggle] = {
            when (toggle.state) {
                // Only NONE fails; any other state passes.
                RalmetraToggle.State.NONE -> ValidationError.ofCause(Cause.INPUT_REQUIRED)
                else -> ValidationSuccess()
            }
        }
    }

    /**
     * Sets a callback that gives the consumer access to the validation result of each validation
     * for each element. Optional step.
     *
     * @param callback a callback with a result of every validation for every element
     */
    fun setResultsCallback(callback: ((Map<View, ValidationError>) -> Unit)?) {
        // Passing null removes the callback.
        this.resultsCallback = callback
    }

    /**
     * Enable or disable the validation of the entire form.
     *
     * @param enabled should the form be validated
     */
    fun setValidationEnabled(enabled: Boolean) {
        // Shown errors stay until the next text change. While disabled, validate() returns an
        // empty map, so that change clears the field's error.
        this.enabled = enabled
    }

    /**
     * Validates all registered form elements and returns a map of all
     * invalid elements with their respective [ValidationError]s.
     *
     * @return map of all invalid elements with their respective [ValidationError]s
     */
    fun validate(): Map<View, ValidationError> {
        // An empty result means every element passed or validation is disabled.
        val res = mutableMapOf<View, ValidationError>()
        if (enabled) {
            // mutableMapOf keeps insertion order, so elements are checked and reported in
            // registration order. Registering a view again replaces its step.
            for((view, validation) in validations) {
                val result = validation()
                if(result is ValidationError)
                    res[view] = result
            }
        }
        // Also invoked while disabled, then with an empty map.
        resultsCallback?.invoke(res)
        return res
    }

    /**
     * Strategy to retrieve the error string given the [Cause] of the invalid input
     */
    private fun resolveErrorText(cause: Cause): String = context.getString(cause.messageRes)
}
