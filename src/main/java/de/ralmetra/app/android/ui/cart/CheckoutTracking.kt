/*
 * Empty class with no members or behavior of its own.
 */
package de.ralmetra.app.android.ui.cart

class CheckoutTracking
