/*
 * Exposes content lookups to callers that work with model types. It converts model category and
 * type enums to their persistence counterparts, queries ContentRepository, and turns each record
 * into a model with ContentFactory.create. Only the deeplink lookup suspends and moves its query
 * off the caller's thread. The category lookup runs on whichever thread calls it.
 */
package de.ralmetra.app.android.business

import android.net.Uri
import de.ralmetra.app.android.models.content.ContentCategory
import de.ralmetra.app.android.models.content.ContentType
import de.ralmetra.app.android.models.content.Content
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContentRepositoryFacade @Inject constructor(
    private val contentRepository: ContentRepository
) {

    /**
     * Taken directly from Dispatchers.IO rather than from the constructor, so every deeplink
     * lookup runs on the IO pool.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * The repository lookup runs on the IO dispatcher. No match gives an empty list and one match
     * gives a one-element list.
     */
    suspend fun findByDeeplink(uri: Uri): List<Content> {
        val contentPersistence = withContext(ioDispatcher) {
            // The repository instance is passed to a function called on the ContentRepository
            // type. A null result skips create, so no model is built when nothing matches.
            ContentRepository.findContentByUri(contentRepository, uri)?.let(ContentFactory::create)
        }

        return listOfNotNull(contentPersistence)
    }

    /**
     * This method does not suspend, so the repository query runs on the calling thread. A null
     * type or limit is passed on as null, and the result keeps the repository's order, with one
     * model per record.
     */
    fun findByCategory(
        slot: Int,
        category: ContentCategory,
        type: ContentType?,
        limit: Int?
    ): List<Content> {
        return contentRepository
            .getContentsByCategory(
                slot,
                category.toPersistenceCategory(),
                type?.toPersistenceType(),
                limit
            )
            .map(ContentFactory::create)
    }
    
    /**
     * Maps all eight model categories to persistence constants of the same name.
     */
    private fun ContentCategory.toPersistenceCategory() = when (this) {
        ContentCategory.UNKNOWN -> de.ralmetra.app.android.business.persistence.content.ContentCategory.UNKNOWN
        ContentCategory.COUPONS -> de.ralmetra.app.android.business.persistence.content.ContentCategory.COUPONS
        ContentCategory.PROMOTIONS -> de.ralmetra.app.android.business.persistence.content.ContentCategory.PROMOTIONS
        ContentCategory.CAMPAIGNS -> de.ralmetra.app.android.business.persistence.content.ContentCategory.CAMPAIGNS
        ContentCategory.BABYWORLD -> de.ralmetra.app.android.business.persistence.content.ContentCategory.BABYWORLD
        ContentCategory.PROFILE -> de.ralmetra.app.android.business.persistence.content.ContentCategory.PROFILE
        ContentCategory.HOME -> de.ralmetra.app.android.business.persistence.content.ContentCategory.HOME
        ContentCategory.SHOPPING -> de.ralmetra.app.android.business.persistence.content.ContentCategory.SHOPPING
    }

    private fun ContentType.toPersistenceType() = when (this) {
        ContentType.UNKNOWN -> de.ralmetra.app.android.business.persistence.content.ContentType.UNKNOWN
        ContentType.GUIDE -> de.ralmetra.app.android.business.persistence.content.ContentType.GUIDE
        ContentType.PODCAST -> de.ralmetra.app.android.business.persistence.content.ContentType.PODCAST
        ContentType.SCAN_AND_GO -> de.ralmetra.app.android.business.persistence.content.ContentType.SCAN_AND_GO
    }

    // Always fails with a NullPointerException.
    fun findByType(type: ContentType, category: ContentCategory?): List<Content> {
        throw NullPointerException()
    }
}
