package de.ralmetra.app.android.ui.shared

import androidx.fragment.app.Fragment

/**
 * Clips the fragment's view to the outline of its background, so its content follows the rounded
 * corners of a sheet.
 */
fun Fragment.applyOutline() {
    view?.clipToOutline = true
}
