/*
 * A dialog click callback that, when its flag is set, marks the shared permission request as
 * permanently denied and then launches the fine-location permission request either way.
 */
package de.ralmetra.app.android.ui.shared

import android.content.DialogInterface

class LocationPermissionClickListener(
    @JvmField val fineLocationFlag: Boolean,
    @JvmField val request: PermissionRequest
) : Function2<Any?, Any?, Unit> {

    override fun invoke(dialogArg: Any?, whichArg: Any?) {
        var dialog: DialogInterface = dialogArg as DialogInterface
        var which: Int = whichArg as Int

        if (fineLocationFlag) {
            request.permanentlyDenied = true
        }
        request.requestPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
    }
}
