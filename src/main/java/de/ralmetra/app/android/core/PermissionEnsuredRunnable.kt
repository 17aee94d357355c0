package de.ralmetra.app.android.core

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R

/**
 * Runnable that performs check either permission already granted or no. If not it tries to
 * request permission from user. Also if user has denied this permission earlier the runnable
 * shows a dialog with the settings message.
 *
 * You have to create instance of this Runnable using [register] method, which registers the
 * request permission result callback.
 */
class PermissionEnsuredRunnable private constructor() {

    companion object {

        /**
         * Creates shared runnable.
         *
         * @param fragment fragment to get context and request permission
         * @param permission requested permission
         * @param requestCode required to show dialogs
         * @param permissionRequestCallback permission request result callback, by default calls
         * [onPermissionGranted] when the permission has been granted
         * @param onPermissionGranted permission has been granted previously or has been granted after user permit the permission request.
         *
         * @return runnable instance.
         */
        fun register(
            activity: ComponentActivity? = null,
            fragment: Fragment? = null,
            permission: String,
            requestCodeOptional: Int? = null,
            requestCode: Int,
            messageResId: Int = R.string.permit,
            settingsRequestCode: Int? = null,
            @StringRes settingsMessageResId: Int,
            permissionRequestCallback: ((Boolean) -> Unit)? = null,
            onPermissionGranted: () -> Unit
        ): Runnable {
            // that will be lazily asked only if needed
            val activityReceiver = activity?.let { { it } }
                ?: fragment?.let { { it.requireActivity() } }
                ?: throw IllegalArgumentException("Either fragment or activity must be not null")

            // registerForActivityResult must run before the activity or fragment is started, so
            // register has to be called during creation, not when the permission is needed.
            val resultCaller: ActivityResultCaller = activity ?: fragment!!
            val permissionRequestDelegate = resultCaller.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
                permissionRequestCallback ?: { x: Boolean -> if (x) onPermissionGranted() }
            )

            return object : Runnable {

                // Set once a request was launched without a rationale being due. A later run that
                // still has no rationale then means the system no longer shows the prompt.
                private var permissionDenied = false

                // Lazy, because requireActivity throws until the fragment is attached.
                private val mActivity: ComponentActivity by lazy { activityReceiver() }

                private fun requestPermission(withPermissionDenied: Boolean) {
                    mActivity.createConfirmDialogWithDefaults(
                        requestCode,
                        { _, _ ->
                            if (withPermissionDenied) permissionDenied = true
                            // The dialog's positive button launches the system request, and its
                            // result goes to permissionRequestCallback.
                            permissionRequestDelegate.launch(permission)
                        },
                        titleRes = requestCodeOptional,
                        positiveRes = messageResId
                    )
                }

                override fun run() {
                    // if permission is already granted then call onPermissionGranted right away
                    // otherwise if permission is denied show pop-up window with information
                    when {
                        BaseActivity_MembersInjector.hasPermission(mActivity, permission) -> onPermissionGranted()
                        // Rationale is checked before permissionDenied, so a user who can still be
                        // asked gets the request dialog again.
                        mActivity.shouldShowRequestPermissionRationale(permission) -> requestPermission(false)
                        // Once the request can no longer be shown, only the settings message is
                        // left.
                        permissionDenied -> mActivity.createSimpleDialogWithDefaults(
                            settingsMessageResId,
                            titleRes = settingsRequestCode
                        )
                        else -> requestPermission(true)
                    }


                }
            }
        }
    }
}
