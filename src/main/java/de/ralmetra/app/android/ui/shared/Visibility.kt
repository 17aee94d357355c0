/*
 * Each constant carries the matching View visibility integer in intValue.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View

/** Android's visibility of views. */
enum class Visibility(val intValue: Int) {
    VISIBLE(View.VISIBLE),
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE)
}
