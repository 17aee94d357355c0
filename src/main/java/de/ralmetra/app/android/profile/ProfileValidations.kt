/*
 * Gives the profile forms one entry point per field. Each public function chooses that field's
 * rules from BabyworldRegistrationValidationRules and passes them with the text to the private
 * validate. That function reduces the outcome to a single ValidationResult. The object holds no
 * state, so its functions may be called in any order and from any form.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.validation.BabyworldRegistrationValidationRules
import de.ralmetra.app.android.validation.Validation
import de.ralmetra.app.android.validation.ValidationResult
import de.ralmetra.app.android.validation.ValidationRule
import de.ralmetra.app.android.validation.ValidationSuccess

/**
 * Checks the name and address fields of the profile forms with the registration rules; each
 * returns the first failed rule or a success.
 */
object ProfileValidations {

    @JvmStatic
    fun validateName(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.nameRule(true, false),
            BabyworldRegistrationValidationRules.nameFormatRule())

    @JvmStatic
    fun validateStreet(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.streetRules(false),
            BabyworldRegistrationValidationRules.defaultOptions())

    @JvmStatic
    fun validateHouseNumber(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.houseNumberRules(false),
            BabyworldRegistrationValidationRules.defaultOptions())

    @JvmStatic
    fun validateAddressAddition(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.additionRules(false),
            BabyworldRegistrationValidationRules.defaultOptions())

    @JvmStatic
    fun validateZipCode(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.postcodeRules(false),
            BabyworldRegistrationValidationRules.postcodeOptions())

    @JvmStatic
    fun validateCity(value: CharSequence?): ValidationResult =
        validate(value, BabyworldRegistrationValidationRules.locationRules(false),
            BabyworldRegistrationValidationRules.locationOptions())

    /**
     * A null field stays null instead of becoming the text "null", and the rules receive a String.
     * The first entry that Validation.validate returns becomes the result. When it returns none, a
     * new ValidationSuccess marks the field as valid.
     */
    private fun validate(value: CharSequence?, vararg rules: ValidationRule<String>): ValidationResult =
        Validation.validate(value?.toString(), *rules).firstOrNull() ?: ValidationSuccess()
}
