package com.google.android.gms.oss.licenses.v2

import android.app.Application

import com.google.android.gms.internal.oss_licenses.License
import com.google.android.gms.internal.oss_licenses.LicenseLoader
import com.google.android.gms.oss.licenses.R

import kotlinx.coroutines.CoroutineScope

internal class LoadLicensesWithDataLambda(private val application: Application, private val dataSource: License) : suspend (CoroutineScope) -> Any? {

    /**
     * Returns whatever loadLicenseText gives for dataSource and the raw license resource. The
     * result is untyped, so callers must cast it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = LicenseLoader.loadLicenseText(application, dataSource, R.raw.keep_third_party_licenses)
}
