/*
 * Analytics event for a canceled scan-and-go session; it carries no parameters.
 */
package de.ralmetra.app.android.scanandgo

import android.os.Bundle
import de.ralmetra.app.android.core.firebase.FirebaseEvent

class SGSessionCanceledEvent : FirebaseEvent {

    override fun getParams(): Bundle = Bundle()

    override fun getName(): String = "ScanGoSessionCanceled"
}
