/*
 * A page source that delivers PageResult values as flows. refresh returns Unit, so its outcome
 * does not come back to the caller.
 */
package de.ralmetra.app.feature.pages

import kotlinx.coroutines.flow.Flow

interface PagesRepository {
    fun loadPage(
        url: String,
        previewToken: String?,
        isPreview: Boolean
    ): Flow<PageResult>
    fun refresh()
    fun observePages(): Flow<PageResult>
}
