/*
 * Pairs an event name with the Bundle of its parameters.
 */
package de.ralmetra.app.android.ui.shared.tracking

import android.os.Bundle

data class FirebaseEvent(val name: String, val bundle: Bundle)
