/*
 * Holds the settings for one cart form field: a string-resource label, an input type, a required
 * flag, optional choices, a key, the current value and a validator. init copies every constructor
 * argument into a mutable property, so callers can change them later.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import androidx.annotation.StringRes

class CartFormItem(@StringRes labelKey: Int,
                   type: Type,
                   required: Boolean,
                   options: List<String>?,
                   key: String,
                   value: String,
                   validator: CartFormValidator) {

    @StringRes var labelKey: Int = 0
    var type: Type
    var required: Boolean = false
    var key: String
    var value: String
    var validator: CartFormValidator
    /**
     * The empty default is always overwritten in init, and the value passed in may be null.
     */
    var options: List<String>? = ArrayList()

    enum class Type {
        STRING,
        SELECTION,
        NUMBER_ONLY,
        HEADER,
        PHONE,
        EMAIL
    }

    init {
        this.labelKey = labelKey
        this.type = type
        this.required = required
        this.key = key
        this.value = value
        this.validator = validator
        this.options = options
    }

}
