/*
 * Fetches the homepage in two steps: it loads the homepage descriptor to find the content URL,
 * then loads that page's content and its optional personalised content. The staleness of the
 * personalised part goes into the shared staleRef, which the caller reads after this method
 * returns. The returned descriptor always has useRetailMedia set to false.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.pagewsapi.HomepageDto
import kotlin.jvm.internal.Ref
import timber.log.Timber

internal class HomepageFetchBlock(
    private val repository: PagesRepositoryImpl,
    private val useRetailMedia: Boolean,
    private val staleRef: Ref.BooleanRef,
) {

    suspend fun fetch(): PageDescriptor {
        val homepageDto = repository
            .pageWsApi
            .getHomepage()
            .bodyOrThrow<HomepageDto>(
                endpoint = "homepage",
                useRetailMedia = false,
            )

        // A missing content URL throws IllegalArgumentException, which ends the fetch before any
        // content request is made.
        val homepage = requireNotNull(homepageDto.content) {
            "Homepage content URL is null."
        }

        Timber.d("Fetching content for homepage from '%s'.", homepage)
        val content = repository.getContent(
            pageId = homepage,
            contentId = null,
            useRetailMedia = false,
            ignoreUpstreamCaching = useRetailMedia,
        )

        val personalisedContent =
            repository.fetchPersonalisedPageContentOrNull(content, homepage, false)

        staleRef.element = personalisedContent?.isStale ?: false

        return PageDescriptor(
            title = homepageDto.salutation,
            pageUrl = homepage,
            useRetailMedia = false,
            content = content,
            personalisedContent = personalisedContent?.value,
        )
    }
}
