/*
 * Loads the app's license list as a suspending call, handing LicenseLoader the application and the
 * keep_third_party_licenses raw resource, and returns the result untyped.
 */
package com.google.android.gms.oss.licenses.v2

import android.app.Application

import com.google.android.gms.internal.oss_licenses.LicenseLoader
import com.google.android.gms.oss.licenses.R

import kotlinx.coroutines.CoroutineScope

internal class LoadLicensesLambda(private val application: Application) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = LicenseLoader.loadLicenses(application, R.raw.keep_third_party_licenses)
}
