/*
 * Wraps the newsletter list; a reply without the newsletters key decodes to null, not an empty
 * list.
 */
package de.ralmetra.app.web.newsletter.model

import kotlinx.serialization.Serializable

@Serializable
data class NewsletterContainerDto(
    val newsletters: List<NewsletterDto>? = null,
)
