/*
 * Names the field that marks a receipt line's kind and the three values defined for it.
 */
package de.melvafen.melvafen_android_sdk.base.constants

object LineTypeValues {

    // Type Field
    const val LINE_TYPE_FIELD = "type"

    // Values
    const val DEFAULT_LINE_VALUE = "Default"

    const val TEXT_LINE_VALUE = "Text"

    const val DISCOUNT_LINE_VALUE = "Discount"

}
