package de.ralmetra.app.android.ui.shared

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.system.World

/**
 * Each run takes one path: call onGranted, show a rationale, point to app settings, or ask for
 * fine location.
 */
class PermissionRequest(
    private val permission: World.Permission,
    private val activity: ComponentActivity,
    internal val requestPermissionLauncher: ActivityResultLauncher<String>,
    private val onGranted: () -> Unit
) : Runnable {

    /**
     * Set by the request dialog's last callback; run checks it only after the rationale case.
     */
    var permanentlyDenied = false

    /**
     * The flag is false on the rationale path and true on a first request.
     */
    fun requestPermission(fineLocationFlag: Boolean) {
        Dialogs.showNegativeButtonDialog(
            activity,
            null,
            { requestPermissionLauncher.launch("android.permission.ACCESS_FINE_LOCATION") },
            LocationPermissionClickListener(fineLocationFlag, this),
            null,
            null,
            false,
            { permanentlyDenied = true }
        )
    }

    override fun run() {
        if (permission.hasPermissions("android.permission.ACCESS_FINE_LOCATION")) {
            onGranted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            requestPermission(false)
        } else if (permanentlyDenied) {
            Dialogs.showMessageDialog(
                activity,
                null,
                null,
                null,
                false,
                { activity.showAppDetailSettings() }
            )
        } else {
            requestPermission(true)
        }
    }
}
