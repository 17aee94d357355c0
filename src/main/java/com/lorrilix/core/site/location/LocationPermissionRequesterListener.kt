/*
 * Receives the outcome of a permission request, including whether a denial is permanent.
 */
package com.lorrilix.core.site.location

import com.lorrilix.core.site.DeniedLocationPermission

interface LocationPermissionRequesterListener {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermission: DeniedLocationPermission, permanent: Boolean)
}
