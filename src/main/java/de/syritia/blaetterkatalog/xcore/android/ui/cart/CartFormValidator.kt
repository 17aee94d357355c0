/*
 * Lets each form item decide whether its untrimmed field text is accepted.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

abstract class CartFormValidator {

    abstract fun validate(toValidate: String): Boolean

}
