package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.util.Patterns

/**
 * The validators of the cart form fields. Empty text passes each of them: whether a field has to
 * be filled in is the form item's required flag.
 */
object CartValidatorUtil {

    /** Any text. */
    class CartFormValidatorEmpty : CartFormValidator() {
        override fun validate(toValidate: String): Boolean = true
    }

    /** Digits only. */
    class CartFormValidatorNumber : CartFormValidator() {
        override fun validate(toValidate: String): Boolean = toValidate.all { it.isDigit() }
    }

    /** An e-mail address. */
    class CartFormValidatorEmail : CartFormValidator() {
        override fun validate(toValidate: String): Boolean =
                toValidate.isEmpty() || Patterns.EMAIL_ADDRESS.matcher(toValidate.trim()).matches()
    }

    /** A phone or fax number. */
    class CartFormValidatorPhone : CartFormValidator() {
        override fun validate(toValidate: String): Boolean =
                toValidate.isEmpty() || Patterns.PHONE.matcher(toValidate.trim()).matches()
    }
}
