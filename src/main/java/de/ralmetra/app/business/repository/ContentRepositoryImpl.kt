/*
 * Keeps campaign content from a remote API in a local Room database and reads it back as Content
 * models. A refresh first counts the stored content rows and loads the account data. It then
 * fetches from the API and, inside one transaction, deletes all stored content and inserts each
 * item with its category mappings and podcasts. Reads go through ContentDao and map entities with
 * toContent. watchByIds runs a refresh when a requested id is not stored, then follows the
 * database, so refreshed rows arrive through the same observation.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.net.Uri
import androidx.room.withTransaction
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.business.factory.ContentFactory
import de.ralmetra.app.business.factory.PodcastFactory
import de.ralmetra.app.business.factory.toContent
import de.ralmetra.app.business.factory.toContentEntity
import de.ralmetra.app.business.factory.fromWeb
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.ContentDao
import de.ralmetra.app.persistence.dao.PodcastDao
import de.ralmetra.app.persistence.model.ContentCategoryMappingEntity
import de.ralmetra.app.web.campaign.api.CampaignApi
import de.ralmetra.app.web.campaign.model.ContentDto
import de.ralmetra.app.web.successOrThrow
import io.reactivex.Completable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import timber.log.Timber

class ContentRepositoryImpl @Inject constructor(
    private val accountInfo: AccountInfo,
    private val campaignApi: CampaignApi,
    private val database: AppDatabase,
    private val contentDao: ContentDao,
    private val podcastDao: PodcastDao,
    factory: ContentFactory,
    private val podcastFactory: PodcastFactory,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : ContentRepository {

    /**
     * Passes all four filters straight to the DAO query and maps each returned entity to Content.
     */
    suspend fun findByPosition(
        position: Int,
        category: Content.Category?,
        type: Content.Type?,
        limit: Int?,
    ): List<Content> =
        contentDao.getContents(position, category, type, limit).map { it.toContent() }

    /**
     * Uses the same DAO query as findByPosition, with null passed for position and limit.
     */
    suspend fun findByType(
        type: Content.Type?,
        category: Content.Category?,
    ): List<Content> =
        contentDao.getContents(null, category, type, null).map { it.toContent() }

    /**
     * Runs on the injected IO dispatcher and reads the "id" query parameter. A link without an id,
     * or with an empty one, returns null. "12" is parsed to 12L and looked up; "abc" throws
     * NumberFormatException, which is logged and also returns null.
     */
    suspend fun findByDeeplink(deeplink: Uri): Content? = withContext(dispatcher) {
        val deeplinkContentId = deeplink.getQueryParameter("id")
        if (deeplinkContentId.isNullOrEmpty()) {
            return@withContext null
        }

        return@withContext try {
            val content = contentDao.getContentById(deeplinkContentId.toLong())
            return@withContext content?.toContent()
        } catch (exception: NumberFormatException) {
            Timber.e(exception, "ID is not a number!")
            null
        }
    }

    /**
     * Emits a single Unit once the local check is done, and flatMapLatest then switches to a live
     * observation. For example, ids [1, 2] with only 1 stored give missingIds [2], so a full
     * refresh runs first. If that refresh fails, the error ends the flow before any list is
     * emitted.
     */
    fun watchByIds(contentIds: ArrayList<Long>): Flow<List<Content>> = flow {
        val currentContent = contentDao.observeContentsByIds(contentIds).first().map { it.toContent() }
        val missingIds = contentIds.filter { id ->
            currentContent.none { it.id == id }
        }
        // Fetch contents missing locally from remote before observing
        if (missingIds.isNotEmpty()) {
            refresh(Trigger.Undefined).await()
        }
        emit(Unit)
    }.flatMapLatest {
        // When updated from network, the database will also emit new values
        contentDao.observeContentsByIds(contentIds).map { contents -> contents.map { it.toContent() } }
    }

    /**
     * Carries the account data and cache header from the preparation step to the API call.
     */
    private class RefreshParams(val data: AccountInfo.Data, val cacheControl: String?)

    fun refresh(trigger: Trigger): Completable {
        /**
         * Runs on each subscription, so the stored-content check and the account lookup happen
         * before the network call. Missing account data fails the whole Completable.
         */
        val prepareRefreshContents = rxSingle {
            val cacheControl = cacheControlForSync()
            val data = accountInfo.getData()
                ?: error("Cannot sync content without account data")
            RefreshParams(data = data, cacheControl = cacheControl)
        }

        /**
         * A failed response makes successOrThrow throw inside rxCompletable, so the Completable
         * errors before syncAll writes anything.
         */
        return prepareRefreshContents.flatMapCompletable { params ->
            campaignApi.fetch(params.data.accountId, params.data.accountHash, params.cacheControl, trigger.value)
                .flatMapCompletable { response ->
                    rxCompletable { syncAll(response.successOrThrow()) }
                }
        }
    }

    /**
     * Delegates to refresh, with the sync source passed as the trigger.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable =
        refresh(source)

    /**
     * Checks for stored content rows before each sync. If none are found, the local table
     * is empty, so "no-cache" is sent to avoid filling it from a cached HTTP response.
     * Otherwise null leaves the default caching.
     */
    private suspend fun cacheControlForSync(): String? {
        val storedRows = contentDao.getAllContents().size
        return if (storedRows < 1) "no-cache" else null
    }

    private suspend fun syncContent(contentDto: ContentDto) {
        val entity = contentDto.toContentEntity()
        // The content's id links the category mappings and podcasts to it.
        contentDao.insertContent(entity)
        // The entity's own id links the mappings and podcasts, as it is read after conversion.
        val contentId = entity.id

        // Each category value becomes one mapping row for this content id.
        val categoryMappings = contentDto.categories.mapTo(ArrayList()) {
            ContentCategoryMappingEntity(contentId, Content.Category.fromValue(it))
        }
        contentDao.insertCategoryMappings(categoryMappings)

        // Content without podcasts stops here, after its content row and mappings are stored.
        val podcasts = contentDto.podcasts ?: return
        // A podcast whose conversion throws IllegalArgumentException is logged and dropped by
        // mapNotNullTo, so one incomplete podcast does not fail the transaction.
        podcastDao.insertAll(podcasts.mapNotNullTo(ArrayList()) {
            try {
                podcastFactory.fromWeb(it, contentId)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Sync podcast $it failed, mandatory properties are missing.")
                null
            }
        })
    }

    internal suspend fun syncAll(contentDtoList: List<ContentDto>?) {
        // The delete and all inserts for this response commit or roll back together, so observers
        // never see a half-written set.
        database.withTransaction {
            contentDao.getActiveContents()
            // Everything is deleted before the inserts, so afterwards the table holds only the
            // content from this response.
            contentDao.deleteAllContents()

            for (contentDto in contentDtoList!!) {
                syncContent(contentDto)
            }
        }
    }
}
