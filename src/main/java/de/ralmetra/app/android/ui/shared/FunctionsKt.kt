package de.ralmetra.app.android.ui.shared

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.system.World

fun World.Permission.createPermissionRequest(
    fragment: Fragment,
    onDenied: () -> Unit,
    onGranted: () -> Unit
): Runnable {
    // registerForActivityResult must run before the fragment is started, so call this during
    // setup. The system dialog's answer runs onGranted or onDenied.
    val requestPermissionLauncher = fragment
        .registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) onGranted() else onDenied()
        }
    // Throws if the fragment is not attached to an activity.
    val activity = fragment.requireActivity()
    return PermissionRequest(
        permission = this,
        activity = activity,
        requestPermissionLauncher = requestPermissionLauncher,
        onGranted = onGranted
    )
}

/**
 * Registers the launcher now (call during setup); each run calls onGranted when the permission is
 * held, else explains it with message and asks for it from the positive button.
 */
fun World.Permission.requestPermission(
    fragment: Fragment,
    permission: String,
    @StringRes positive: Int,
    @StringRes message: Int,
    onGranted: () -> Unit
): Runnable {
    val launcher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onGranted()
    }
    return Runnable {
        if (hasPermissions(permission)) {
            onGranted()
        } else {
            Dialogs.showNegativeButtonDialog(
                fragment.requireContext(),
                positiveButtonText = { it.getString(positive) },
                positiveListener = { _, _ -> launcher.launch(permission) },
            ) { it.getString(message) }
        }
    }
}
