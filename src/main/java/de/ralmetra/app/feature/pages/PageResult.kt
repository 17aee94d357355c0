/*
 * The outcome of a page load: either a page with a stale flag, or the failure.
 */
package de.ralmetra.app.feature.pages

sealed interface PageResult {
    data class Success(val page: Page, val isStale: Boolean) : PageResult
    /**
     * The field is named throwable but typed Exception, so an Error cannot be stored here.
     */
    data class Failure(val throwable: Exception) : PageResult
}
