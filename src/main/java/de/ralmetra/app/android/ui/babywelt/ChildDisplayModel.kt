/*
 * Immutable state of one child form: entered values, per-field validation errors and flags for the
 * alert, editing and the button. Changes are made by copying, either directly or through the
 * Builder that toBuilder seeds with this model.
 */
package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.validation.ValidationError
import java.util.Date

data class ChildDisplayModel(
    val alertIsShown: Boolean,
    val birthDate: Date?,
    val birthValidationErrors: List<ValidationError>,
    val expectation: Expectation,
    val gender: Gender?,
    val isButtonEnabled: Boolean = false,
    val isEditable: Boolean,
    val name: String?,
    val nameValidationErrors: List<ValidationError>
) {

    /**
     * Needs a gender, no name or birth errors and an editable form; name, birth date and
     * expectation are not checked themselves. For empty() it is false because gender is null.
     */
    val canSubmit: Boolean
        get() = gender != null
                && nameValidationErrors.isEmpty()
                && birthValidationErrors.isEmpty()
                && isEditable

    /**
     * Each setter on the returned Builder replaces its model with a copy, so this instance is
     * never changed.
     */
    fun toBuilder(): Builder {
        val builder = Builder()
        builder.model = this
        return builder
    }

    enum class Expectation {
        ALREADY_HERE,
        EXPECTED,
        NOT_SELECTED
    }

    @Deprecated("")
    class Builder internal constructor() {
        /**
         * Must be set before any setter or build, else lateinit access throws; toBuilder sets it.
         */
        lateinit var model: ChildDisplayModel

        fun setBirthValidationErrors(birthValidationErrors: List<ValidationError>) {
            model = model.copy(birthValidationErrors = birthValidationErrors)
        }

        fun setGender(gender: Gender?) {
            model = model.copy(gender = gender)
        }

        fun setName(name: String?) {
            model = model.copy(name = name)
        }

        fun setNameValidationErrors(nameValidationErrors: List<ValidationError>) {
            model = model.copy(nameValidationErrors = nameValidationErrors)
        }

        fun showAlert(alertIsShown: Boolean) {
            model = model.copy(alertIsShown = alertIsShown)
        }

        fun build(): ChildDisplayModel = model.copy()
    }

    companion object {
        /** The form before anything is chosen. */
        @JvmStatic
        fun empty(): ChildDisplayModel = ChildDisplayModel(
            alertIsShown = false,
            birthDate = null,
            birthValidationErrors = emptyList(),
            expectation = Expectation.NOT_SELECTED,
            gender = null,
            isEditable = true,
            name = "",
            nameValidationErrors = emptyList()
        )
    }
}
