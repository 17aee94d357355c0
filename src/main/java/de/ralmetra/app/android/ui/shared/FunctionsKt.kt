package de.ralmetra.app.android.ui.shared

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.ui.stores.ArgsOrPermissionAction
import de.ralmetra.app.android.ui.stores.StoreFinderAction
import de.ralmetra.app.android.ui.system.World

fun World.Permission.createPermissionRequest(
    fragment: Fragment,
    argsOrPermissionAction: ArgsOrPermissionAction,
    storeFinderAction: StoreFinderAction
): Runnable {
    // The permission result, granted or not, is sent back to storeFinderAction as a first check.
    val onPermissionResult: (Boolean) -> Unit = {
        storeFinderAction(
            StoreFinderAction.ArgsOrPermCheckFirst(
                argsOrPermissionAction,
                it
            )
        )
    }
    // registerForActivityResult must run before the fragment is started, so call this during
    // setup.
    val requestPermissionLauncher = fragment
        .registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onPermissionResult
        )
    // Throws if the fragment is not attached to an activity.
    val activity = fragment.requireActivity()
    return PermissionRequest(
        permission = this,
        activity = activity,
        permissionLauncher = requestPermissionLauncher,
        action = storeFinderAction
    )
}
