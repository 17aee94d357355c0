/*
 * Kinds of load: initial, refresh, retry and update.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

enum class Loading {
    INITIAL,
    REFRESH,
    RETRY,
    UPDATE
}
