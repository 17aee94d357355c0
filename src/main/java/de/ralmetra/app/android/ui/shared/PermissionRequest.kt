/*
 * Runs the fine-location permission flow as a Runnable. run() checks the current state and then
 * either calls onGranted, shows the rationale dialog, or sends the user to the app's settings
 * page. The rationale's positive button hands this request and a flag to
 * LocationPermissionClickListener. permanentlyDenied is plain mutable state that run() only reads,
 * so it must be set before run() for the settings dialog to appear.
 */
package de.ralmetra.app.android.ui.shared

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.system.World

class PermissionRequest(
    private val permission: World.Permission,
    private val activity: ComponentActivity,
    internal val requestPermissionLauncher: ActivityResultLauncher<String>,
    private val onGranted: () -> Unit
) : Runnable {

    /**
     * False by default, so the settings branch is reached only after outside code sets it.
     */
    var permanentlyDenied = false

    fun requestPermission(fineLocationFlag: Boolean) {
        // The positive button asks for the permission (LocationPermissionClickListener); the
        // negative one only closes the rationale.
        Dialogs.showNegativeButtonDialog(
            context = activity,
            positiveListener = LocationPermissionClickListener(fineLocationFlag, this),
            cancelable = false,
            message = { it.getText(R.string.location_permission_rationale) },
        )
    }

    override fun run() {
        // Checked first, so an already granted permission skips every dialog.
        if (permission.hasPermissions("android.permission.ACCESS_FINE_LOCATION")) {
            onGranted()
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
            // When the system says a rationale is due, the dialog is shown with fineLocationFlag
            // false.
            requestPermission(false)
        } else if (permanentlyDenied) {
            // Once denied for good, only the app's settings can grant the permission.
            Dialogs.showMessageDialog(
                context = activity,
                positiveListener = { _, _ -> activity.showAppDetailSettings() },
                positiveButtonText = { it.getText(R.string.location_permission_settings_button) },
                cancelable = false,
                message = { it.getText(R.string.location_permission_settings) },
            )
        } else {
            // This is reached when there is no permission, no rationale is due and it is not
            // marked as permanently denied. The same dialog is shown, with the flag set to true.
            requestPermission(true)
        }
    }
}

/** Opens the system settings page of this app. */
private fun Activity.showAppDetailSettings() {
    // A package URI for this app's packageName selects the app's own details page.
    startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    )
}
