/*
 * Validates the name and address fields of a profile. Each public check pairs a TextLengthRule,
 * sized by a TextLengthRuleParams entry, with a SpecialCharacterRule built from one of the
 * character patterns below. It hands both to validate, which keeps a single error from
 * Validation.collectErrors. The @JvmStatic markers expose the checks to Java callers as static
 * methods.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules.TextLengthRuleParams
import de.ralmetra.app.android.ui.validation.SpecialCharacterRule
import de.ralmetra.app.android.ui.validation.TextLengthRule
import de.ralmetra.app.android.ui.validation.Validation
import de.ralmetra.app.android.ui.validation.ValidationResult
import de.ralmetra.app.android.ui.validation.ValidationRule
import de.ralmetra.app.android.ui.validation.ValidationSuccess

/**
 * Checks the fields of a name and an address; each returns the first failed rule or a success.
 */
object ProfileValidations {

    /**
     * The pattern allows letters of any script (\p{L}), space, period, apostrophe and hyphen. The
     * hyphen stands last in the brackets so it is literal and not a range, and the * also accepts
     * an empty string.
     */
    const val NAME_CHARACTERS = "[\\p{L} .'-]*"
    /**
     * Adds digits, comma and slash to the name set, so a value such as 12/3a fits the class.
     */
    const val ADDRESS_CHARACTERS = "[\\p{L}0-9 .,'/-]*"
    /**
     * Only digits, so letters or spaces in a zip code fall outside the class.
     */
    const val ZIP_CODE_CHARACTERS = "[0-9]*"

    @JvmStatic
    fun validateName(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.NAME, true, true), SpecialCharacterRule(NAME_CHARACTERS))

    @JvmStatic
    fun validateStreet(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.STREET, true, true), SpecialCharacterRule(ADDRESS_CHARACTERS))

    @JvmStatic
    fun validateHouseNumber(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.HOUSE_NUMBER, true, true), SpecialCharacterRule(ADDRESS_CHARACTERS))

    /** The address addition is optional. */
    @JvmStatic
    fun validateAddressAddition(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.ADDRESS_ADDITION, false, false), SpecialCharacterRule(ADDRESS_CHARACTERS))

    @JvmStatic
    fun validateZipCode(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.ZIP_CODE, true, true), SpecialCharacterRule(ZIP_CODE_CHARACTERS))

    /**
     * The city shares the name pattern, so digits fall outside its allowed characters.
     */
    @JvmStatic
    fun validateCity(value: String?): ValidationResult =
        validate(value, TextLengthRule(TextLengthRuleParams.CITY, true, true), SpecialCharacterRule(NAME_CHARACTERS))

    /**
     * Only the first collected error is returned, and with none a new ValidationSuccess stands for
     * a pass. The value, null included, goes to the rules unchanged.
     */
    private fun validate(value: String?, vararg rules: ValidationRule<String>): ValidationResult =
        Validation.collectErrors(value, *rules).firstOrNull() ?: ValidationSuccess()
}
