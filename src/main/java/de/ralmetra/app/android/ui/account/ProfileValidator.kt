package de.ralmetra.app.android.ui.account

import de.ralmetra.app.android.ui.profile.ProfileValidations
import javax.inject.Inject
import de.ralmetra.app.android.ui.validation.ValidationResult

/**
 * Validates the name and zip code fields of the profile and registration forms.
 */
class ProfileValidator @Inject constructor() {

    fun isValidZipCode(zipCode: String?): Boolean =
        ProfileValidations.validateZipCode(zipCode).status == ValidationResult.Status.SUCCESS

    companion object {
        @JvmStatic
        fun validateName(name: String?): ValidationResult = ProfileValidations.validateName(name)

        /** A first or last name field of the registration. */
        @JvmStatic
        fun validateField(value: String?): ValidationResult = ProfileValidations.validateName(value)
    }
}
