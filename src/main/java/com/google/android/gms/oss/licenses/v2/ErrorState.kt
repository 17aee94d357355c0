/*
 * Carries a message as the error variant of LicenseState, printed as Error(message=...).
 */
package com.google.android.gms.oss.licenses.v2

data class ErrorState(val message: String) : LicenseState {
    override fun toString(): String = "Error(message=$message)"
}
