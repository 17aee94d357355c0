package de.ralmetra.app.android.ui.cart

import androidx.annotation.Keep

/**
 * This marker interface defines a subset of events which may be received from JavaScript
 * through the Ralmetra JS bridge.
 */
@Keep
sealed interface RalmetraJsEvent
