/*
 * The loaded variant of LicenseState, holding the license list, printed as Loaded(licenses=...).
 */
package com.google.android.gms.oss.licenses.v2

import com.google.android.gms.internal.oss_licenses.License

data class LoadedState(val licenses: List<License>) : LicenseState {
    override fun toString(): String = "Loaded(licenses=$licenses)"
}
