/*
 * Fetches personalised content for an account through the repository's API and returns the parsed
 * body. It throws IllegalStateException on a non-success HTTP status or a missing body, and pageId
 * appears only in those messages.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.web.PersonalisedContentDto

internal class PersonalisedContentFetch(
    private val repository: PagesRepositoryImpl,
    private val accountId: String,
    private val accountHash: String,
    private val pageId: String,
) {
    suspend operator fun invoke(): PersonalisedContentDto {
        val response = repository.personalisedContentApi.getPersonalisedContent(
            accountId = accountId,
            accountHash = accountHash,
        )

        // The raw response is checked first, so a status outside 200–299 fails here before the
        // body is read.
        check(response.raw().isSuccessful) {
            "Failed to fetch personalised content for page '$pageId' " +
                "(HTTP ${response.raw().code})."
        }

        return checkNotNull(response.body()) {
            "Failed to fetch personalised content for page '$pageId' " +
                "because response body is empty."
        }
    }
}
