package de.ralmetra.app.android.ui.babywelt

import de.ralmetra.app.android.models.account.Gender
import java.util.Date

data class ChildDisplayModel(
    val alertIsShown: Boolean,
    val birthDate: Date?,
    val birthValidationErrors: List<String>,
    val expectation: Expectation,
    val gender: Gender?,
    val isButtonEnabled: Boolean = false,
    val isEditable: Boolean,
    val name: String?,
    val nameValidationErrors: List<String>
) {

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
         * Must be assigned before any setter is called, otherwise lateinit throws. toBuilder
         * always assigns it.
         */
        lateinit var model: ChildDisplayModel

        fun setBirthValidationErrors(birthValidationErrors: ArrayList<String>) {
            // Each setter replaces model with a copy, so instances already returned by build()
            // stay unchanged.
            model = model.copy(birthValidationErrors = birthValidationErrors)
        }

        fun setGender(gender: Gender?) {
            model = model.copy(gender = gender)
        }

        fun setName(name: String?) {
            model = model.copy(name = name)
        }

        fun setNameValidationErrors(nameValidationErrors: ArrayList<String>) {
            model = model.copy(nameValidationErrors = nameValidationErrors)
        }

        fun build(): ChildDisplayModel = model.copy()
    }

    companion object
}
