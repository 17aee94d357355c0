/*
 * Screens a reminder can point to; each name also keys a preferences flag.
 */
package de.ralmetra.app.android.ui.shared

enum class OpenScreenReminder {
    CHECKOUT,
    CART,
    MY_PURCHASES,
}
