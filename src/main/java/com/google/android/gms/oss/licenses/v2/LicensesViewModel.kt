/*
 * Keeps the license list state as a read-only StateFlow that starts at LoadingState and becomes
 * LoadedState or ErrorState once loadLicenses finishes. It also fetches a single license's text on
 * demand. Both loads run under LicenseContexts.loading() with the application from
 * AndroidViewModel.
 */
package com.google.android.gms.oss.licenses.v2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.oss_licenses.License
import com.google.android.gms.internal.oss_licenses.LicenseContexts
import com.google.android.gms.internal.oss_licenses.LicenseLoader
import com.google.android.gms.oss.licenses.R
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for observing licensing data.
 */
class LicensesViewModel(
    application: Application
) : AndroidViewModel(application) {
    private val mutableState = MutableStateFlow<LicenseState>(LoadingState.INSTANCE)

    val state = mutableState.asStateFlow()

    fun loadLicenses() {
        // Once loaded, later calls do nothing, while after an error a call loads again.
        if (mutableState.value is LoadedState) return
        viewModelScope.launch {
            try {
                val application = getApplication<Application>()
                val licenses = withContext(LicenseContexts.loading()) {
                    LicenseLoader.loadLicenses(application)
                }
                mutableState.value = LoadedState(licenses)
            } catch (e: IOException) {
                // Only IOException becomes ErrorState, and a null message falls back to the
                // no_licenses_available string.
                val errorMessage = e.message ?: getApplication<Application>().getString(
                    R.string.no_licenses_available
                )
                mutableState.value = ErrorState(errorMessage)
            }
        }
    }

    /**
     * Unlike loadLicenses, nothing is caught here, so any exception from the loader reaches the
     * suspending caller.
     */
    suspend fun loadLicenseText(license: License): String {
        val application = getApplication<Application>()
        return withContext(LicenseContexts.loading()) {
            LicenseLoader.loadLicenseText(application, license)
        }
    }
}
