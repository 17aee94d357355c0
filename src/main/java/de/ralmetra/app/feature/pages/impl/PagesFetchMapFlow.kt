/*
 * A cold flow: each collect call collects the Boolean source and routes every value through a
 * PagesFetchMapCollector bound to this page's id, content id and retail-media flag. Fetches run
 * one at a time, one per source value, with no buffering.
 */
package de.ralmetra.app.feature.pages.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PagesFetchMapFlow(
    private val source: Flow<Boolean>,
    private val repository: PagesRepositoryImpl,
    private val pageId: String,
    private val contentId: String?,
    private val useRetailMedia: Boolean,
) : Flow<Result<PagesRepositoryImpl.CachedData<PageDescriptor>>> {

    override suspend fun collect(collector: FlowCollector<Result<PagesRepositoryImpl.CachedData<PageDescriptor>>>) {
        source
            .collect(
                PagesFetchMapCollector(
                    collector,
                    this.repository,
                    this.pageId,
                    this.contentId,
                    this.useRetailMedia
                )
            )
    }
}
