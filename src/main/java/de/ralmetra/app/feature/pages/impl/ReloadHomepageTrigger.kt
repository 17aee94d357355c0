/*
 * Requests a homepage reload by increasing the repository's refresh counter by one.
 */
package de.ralmetra.app.feature.pages.impl

import timber.log.Timber

internal class ReloadHomepageTrigger(
    private val repository: PagesRepositoryImpl,
) {
    suspend fun trigger() {
        Timber.d("Trigger reloading homepage")
        val refreshCounter = repository.refreshCounter
        refreshCounter.value = refreshCounter.value + 1
    }
}
