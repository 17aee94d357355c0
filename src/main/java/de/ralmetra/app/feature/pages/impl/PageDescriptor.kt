package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.pagewsapi.PageModelDto
import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentDto
import kotlinx.serialization.Serializable

/**
 * A fetched page before it is resolved into components: its title, the url it was fetched from,
 * whether retail media was asked for, the page content and the personalised content, if any.
 * Serializable, so the homepage can be cached on disk and served when a later fetch fails.
 */
@Serializable
internal data class PageDescriptor(
    val title: String?,
    val pageUrl: String,
    val useRetailMedia: Boolean,
    val content: PageModelDto,
    val personalisedContent: PersonalisedContentDto?,
)
