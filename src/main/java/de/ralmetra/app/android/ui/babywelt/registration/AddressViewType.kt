package de.ralmetra.app.android.ui.babywelt.registration

import android.text.InputType
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.validation.BabyweltRegistrationValidationRules.TextLengthRuleParams

/**
 * One field of the baby club address form: the ids its inflated input gets, its label, its length
 * limit and input type flags, and the name the address validation service gives it.
 */
enum class AddressViewType(
    val fieldName: String,
    val viewId: Int,
    val editTextId: Int,
    val hint: Int,
    val maxLength: Int,
    val inputTypes: List<Int>,
) {
    STREET(
        "street", R.id.babyworld_address_street, R.id.babyworld_address_street_edit_text,
        R.string.babyworld_field_street, TextLengthRuleParams.STREET.maxLength,
        listOf(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_WORDS),
    ),
    HOUSE_NUMBER(
        "houseNumber", R.id.babyworld_address_house_number, R.id.babyworld_address_house_number_edit_text,
        R.string.babyworld_field_house_number, TextLengthRuleParams.HOUSE_NUMBER.maxLength,
        listOf(InputType.TYPE_CLASS_TEXT),
    ),
    ADDRESS_ADDITION(
        "addressExtras", R.id.babyworld_address_addition, R.id.babyworld_address_addition_edit_text,
        R.string.babyworld_field_address_addition, TextLengthRuleParams.ADDRESS_ADDITION.maxLength,
        listOf(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_SENTENCES),
    ),
    POSTCODE(
        "zipCode", R.id.babyworld_address_postcode, R.id.babyworld_address_postcode_edit_text,
        R.string.babyworld_field_postcode, TextLengthRuleParams.ZIP_CODE.maxLength,
        listOf(InputType.TYPE_CLASS_NUMBER),
    ),
    LOCATION(
        "city", R.id.babyworld_address_location, R.id.babyworld_address_location_edit_text,
        R.string.babyworld_field_location, TextLengthRuleParams.CITY.maxLength,
        listOf(InputType.TYPE_CLASS_TEXT, InputType.TYPE_TEXT_FLAG_CAP_WORDS),
    );

    companion object {
        /** The field the validation service names [fieldName], or null for a name it has no field for. */
        @JvmStatic
        fun fromFieldName(fieldName: String?): AddressViewType? = entries.firstOrNull { it.fieldName == fieldName }
    }
}
