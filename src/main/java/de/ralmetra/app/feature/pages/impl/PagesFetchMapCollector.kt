/*
 * Maps each Boolean from an upstream flow to a freshly fetched page and emits a success or failure
 * Result downstream for every value. The Boolean is passed as ignoreUpstreamCaching, so each
 * emission decides whether that content request bypasses upstream caching.
 */
package de.ralmetra.app.feature.pages.impl

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class PagesFetchMapCollector(
    private val downstream: FlowCollector<Result<PagesRepositoryImpl.CachedData<PageDescriptor>>>,
    private val repository: PagesRepositoryImpl,
    private val pageId: String,
    private val contentId: String?,
    private val useRetailMedia: Boolean,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // Only the fetch is guarded. downstream.emit sits outside the try, so errors thrown by the
        // collectors further down propagate instead of being turned into a failure Result.
        val result = try {
            val content = repository.getContent(
                pageId = pageId,
                contentId = contentId,
                useRetailMedia = useRetailMedia,
                ignoreUpstreamCaching = value,
            )

            val personalisedContent =
                repository.fetchPersonalisedPageContentOrNull(content, pageId, useRetailMedia)

            Result.success(
                PagesRepositoryImpl.CachedData(
                    value = PageDescriptor(
                        title = content.navigationBar?.title,
                        pageUrl = pageId,
                        useRetailMedia = useRetailMedia,
                        content = content,
                        personalisedContent = personalisedContent?.value,
                    ),
                    isStale = personalisedContent?.isStale ?: false,
                )
            )
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            Timber.e(e, "Error fetching homepage.")
            Result.failure(e)
        }

        downstream.emit(result)
    }

}
