/*
 * Keeps a local table of product search entries in step with a promotion web service, and rebuilds
 * their search text when tag data arrives. runSync fetches the full search list, replaces the
 * table through store, and then calls updateTagDataIfNeeded. That method runs one background job
 * at a time in the application scope and cancels any predecessor still running. A
 * "search_text_update_needed" flag in shared preferences and a "tags last refresh" instant in the
 * key-value store decide whether tags are fetched. The lookup methods only read the table and map
 * entities to SearchData.
 */
package de.ralmetra.app.business.repository

import javax.inject.Inject
import de.ralmetra.toolbox.di.DefaultDispatcher
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.storage.kvs.observe
import de.ralmetra.toolbox.storage.kvs.put
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.sqlite.db.SimpleSQLiteQuery
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.search.SearchData
import de.ralmetra.app.persistence.dao.SearchDataDao
import de.ralmetra.app.persistence.model.SearchDataEntity
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.web.promotion.api.PromotionApi
import de.ralmetra.app.web.promotion.model.SearchDataDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import io.reactivex.Completable
import java.util.Optional
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class SearchDataRepositoryImpl @Inject constructor(
    private val promotionApi: PromotionApi,
    private val sharedPreferences: SharedPreferences,
    private val kvs: KeyValueStore,
    private val searchDataDao: SearchDataDao,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @ApplicationScope private val applicationScope: CoroutineScope,
) : SearchDataRepository {

    /**
     * Latest tag update job. It is only touched under this instance's monitor, and it is cleared
     * only when that same job completes.
     */
    private var currentTagJob: Job? = null

    companion object {
        private val TAG_REFRESH_INTERVAL: Duration = 1.hours
    }

    /**
     * Returns true once the last refresh is over an hour old: a refresh at 10:00 gives true only
     * after 11:00. With no stored value, DISTANT_PAST makes it true. An IllegalStateException from
     * the store gives false, so the time-based refresh is skipped.
     */
    private suspend fun isTagsTimeOver(): Boolean =
        try {
            val lastRefresh = kvs.observe("tags last refresh", Instant.DISTANT_PAST)
                .first()
            lastRefresh + TAG_REFRESH_INTERVAL < Clock.System.now()
        } catch (e: IllegalStateException) {
            // Coroutine cancellation exceptions are IllegalStateExceptions too, so they are
            // rethrown rather than turned into false.
            if (e is CancellationException) throw e
            false
        }

    /**
     * Finds entries whose search text contains every normalized id. For two ids the query has two
     * "search_text like ?" conditions joined by "and", with arguments "%a%" and "%b%". An empty id
     * list returns an empty list without a query.
     */
    override suspend fun getProductProposals(ids: Iterable<String>): List<SearchData> {
        val idsList = ids.toList()
        // Filled as a side effect of joinToString, so the argument order matches the placeholder
        // order.
        val bindArgs = ArrayList<Any?>()
        val searchTerms = idsList
            .map { SearchTextHelper.buildNormalization(it).firstNormalization }

        val results = when {
            searchTerms.isNotEmpty() -> {
                // each term becomes a LIKE condition whose pattern is passed as bind argument
                val sql = "select * from search_datas where " +
                    searchTerms.joinToString(" and ") { term ->
                        bindArgs.add("%$term%")
                        "search_text like ?"
                    }
                searchDataDao.rawQuery(SimpleSQLiteQuery(sql, bindArgs.toTypedArray()))
            }
            else -> emptyList()
        }

        return results.map {
            SearchData(
                it.ean,
                it.brand,
                it.flags,
                it.imageUrl,
                it.isLoadDetails,
                it.name,
                it.searchText,
                it.wptName,
            )
        }
    }

    override fun runSync(forceRefresh: Boolean, source: SyncSource): Completable = rxCompletable {
        val isCacheEmpty = searchDataDao.getAllCount() == 0

        // "no-cache" is sent when the table is empty or a refresh is forced; null otherwise leaves
        // caching to the HTTP client.
        val cacheControl = if (isCacheEmpty || forceRefresh) {
            "no-cache"
        } else {
            null
        }

        // A null body stores nothing and triggers no tag update. A null source value is sent as
        // "UNDEFINED".
        promotionApi
            .fetchSearchData(cacheControl, source.value ?: "UNDEFINED")
            .body()
            ?.also { store(it) }
            ?.also { updateTagDataIfNeeded(source) }
    }

    /**
     * Ein Batch von SearchData-Objekten im lokalen Store aktualisieren
     */
    private suspend fun store(searchDataItems: List<SearchDataDto>) {
        // Missing flags become 0, missing loadDetails becomes false, and a missing name becomes
        // "".
        val insertOrReplace = buildList(searchDataItems.size) {
            searchDataItems.forEach {
                add(
                    SearchDataEntity(
                        it.ean,
                        it.brand,
                        it.flags ?: 0,
                        it.imageUrl,
                        it.loadDetails ?: false,
                        it.name ?: "",
                        it.searchText,
                        it.wptName,
                    )
                )
            }
        }

        // Replaces the whole table. The flag is then set so the next tag update rebuilds search
        // text for the new rows, whatever the refresh time.
        searchDataDao.clearAndInsert(ArrayList(insertOrReplace))
        sharedPreferences.edit {
            putBoolean("search_text_update_needed", true)
        }
    }

    override suspend fun findByEan(searchDataEan: String): Optional<SearchData> {
        // Returns an empty Optional when no row has this EAN.
        return searchDataDao.findByEan(searchDataEan)
            ?.let {
                SearchData(
                    it.ean,
                    it.brand,
                    it.flags,
                    it.imageUrl,
                    it.isLoadDetails,
                    it.name,
                    it.searchText,
                    it.wptName,
                )
            }
            .let { Optional.ofNullable(it) }
    }

    /**
     * Synchronized so that cancelling the old job and storing the new one cannot interleave with
     * another call or with the completion callback.
     */
    @Synchronized
    override fun updateTagDataIfNeeded(trigger: Trigger) {
        currentTagJob
            ?.takeIf { it.isActive }
            ?.let {
                it.cancel()
                Timber.d("TagData update was cancelled, since a new one was started")
            }

        // Failures are logged here instead of reaching the application scope's handler.
        val jobExceptionHandler = CoroutineExceptionHandler { _, e -> Timber.e(e, "TagData update failed") }
        val tagJob = applicationScope.launch(jobExceptionHandler) {
            withContext(defaultDispatcher) {
                Timber.d("TagData update started")
                // Defaults to true when the flag was never written.
                val isUpdateNeeded =
                    sharedPreferences.getBoolean(
                        "search_text_update_needed",
                        true,
                    )
                // Skips when the table is empty, or when the flag is false and the last refresh is
                // under an hour old.
                if (
                    searchDataDao.getAllCount() <= 0
                    ||
                    (!isUpdateNeeded && !isTagsTimeOver())
                ) {
                    Timber.d("TagData update not needed")
                    return@withContext
                }
                promotionApi.fetchTagData("no-cache", trigger.value)
                    .body()
                    ?.takeIf { it.isNotEmpty() }
                    ?.also { tags ->
                        Timber.d("doUpdate => new tags are here, update searchText... ")
                        // Set before the rewrite, so an interrupted rewrite is retried on the next
                        // call.
                        sharedPreferences.edit {
                            putBoolean("search_text_update_needed", true)
                        }
                        val sqliteItems = searchDataDao.getAll()
                        val localItems = sqliteItems.buildSearchData(tags)
                        // A job cancelled by a newer call stops here, before it replaces the
                        // table.
                        ensureActive()
                        searchDataDao.clearAndInsert(localItems)

                        // The flag is cleared and the time is stored only after the table write
                        // has succeeded.
                        sharedPreferences.edit {
                            putBoolean("search_text_update_needed", false)
                        }
                        kvs.put(
                            "tags last refresh",
                            Clock.System.now(),
                        )
                    }
                Timber.d("TagData update finished")
            }
        }

        currentTagJob = tagJob
        // The field is cleared only if it still holds this job, so a finishing cancelled job
        // cannot drop a newer job's reference.
        tagJob.invokeOnCompletion {
            synchronized(this@SearchDataRepositoryImpl) {
                if (currentTagJob == tagJob) currentTagJob = null
            }
        }
    }
}
