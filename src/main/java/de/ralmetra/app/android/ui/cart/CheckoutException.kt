package de.ralmetra.app.android.ui.cart

/**
 * An exception for when the checkout fails.
 */
class CheckoutException : RuntimeException()
