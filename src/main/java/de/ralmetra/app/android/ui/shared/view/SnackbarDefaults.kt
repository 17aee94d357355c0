/*
 * Declares an empty class with no members.
 */
package de.ralmetra.app.android.ui.shared.view

class SnackbarDefaults {
}
