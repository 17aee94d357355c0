/*
 * Lets ViewModelProvider build a SiteDetectionViewModel with the given activity provider. Any
 * other requested class is rejected.
 */
package com.lorrilix.core.home.content.sitedetection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lorrilix.core.site.SiteRepository

internal class SiteDetectionViewModelFactory(
    private val activityProvider: SiteRepository.ActivityProvider?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Requests for any class that cannot hold a SiteDetectionViewModel throw instead of
        // returning a wrong type.
        if (!modelClass.isAssignableFrom(SiteDetectionViewModel::class.java)) {
            throw IllegalArgumentException("$modelClass is not of type ${SiteDetectionViewModel::class.java}")
        }

        @Suppress("UNCHECKED_CAST")
        return SiteDetectionViewModel(activityProvider) as T
    }
}
