/*
 * Groups background and optional icon resource ids with a text color value.
 */
package de.ralmetra.app.android.models.shared

data class SnackbarStyle(
    val backgroundResId: Int,
    val iconResId: Int?,
    val textColor: Int,
) {
    companion object
}
