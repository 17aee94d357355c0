/*
 * Caches the shopping category tree from the categories API as a JSON file in the app's files
 * directory and serves it to callers. Sync runs and cache misses both go through fetchAndStore,
 * which requests search version V2 on the injected dispatcher, rejects an empty category list and
 * overwrites the file. Reads go through getStored, which deletes the file and reports null when it
 * cannot be decoded or carries another version. The public getter therefore refetches once and
 * reads the file again.
 */
package de.ralmetra.app.android.business.shopping

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.content.Context
import de.ralmetra.app.android.business.sync.SyncComponent
import de.ralmetra.app.android.business.sync.SyncSource
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.web.content.api.ShoppingCategoriesApi
import de.ralmetra.app.web.content.model.ShoppingCategoriesDto
import de.ralmetra.app.web.content.model.ShoppingCategoryDto
import de.ralmetra.app.web.content.model.ShoppingCategorySearchVersionDto
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.toolbox.storage.disk.DiskStorage
import io.reactivex.Completable
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import timber.log.Timber

/**
 * @property webService Service for fetching the shopping categories.
 */
class ShoppingCategoryTreeRepository @Inject constructor(
    @ApplicationContext private val context: Context,
    private val webService: ShoppingCategoriesApi,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : SyncComponent {

    /**
     * The Completable completes once fetchAndStore finishes. The sync source is passed on as the
     * request trigger, and a failed request, an empty list or a failed write makes the Completable
     * emit an error.
     */
    override fun runSync(force: Boolean, source: SyncSource): Completable = rxCompletable {
        fetchAndStore(source)
    }

    private suspend fun getStored(): ShoppingCategoriesDto? = withContext(dispatcher) {
        val tree = try {
            val filesDir = context.filesDir
            // The inner handler deletes a file that failed to open or decode and then rethrows,
            // and the outer handler turns that exception into null, so a corrupt file costs one
            // refetch and is not read again.
            try {
                DiskStorage.fileFor(filesDir, FILE_NAME)
                    .takeIf { it.exists() }
                    ?.let { file ->
                        FileInputStream(file).buffered().use { inputStream ->
                            json.decodeFromStream(TreeContainer.serializer(), inputStream)
                        }
                    }
            } catch (e: Exception) {
                // A broken file is removed so that the next read does not fail again
                Timber.w(
                    e,
                    "Failed to read %s from disk storage. Removing file before resuming with exception.",
                    FILE_NAME,
                )
                DiskStorage.deleteFile(filesDir, FILE_NAME)
                throw e
            }
        } catch (t: Exception) {
            // If disk storage does not work, pass `null` in order to force the `fetchAndStore()`
            // method to call the API service for an on-the-fly refetch
            Timber.e(t, "Failed to deserialize shopping categories tree.")
            null
        }
        if (tree == null) {
            return@withContext null
        }
        // A file stored for another search version is deleted and reported as absent, so the
        // caller fetches V2 data instead.
        if (tree.version != ShoppingCategorySearchVersionDto.V2) {
            DiskStorage.deleteFile(context.filesDir, FILE_NAME)
            return@withContext null
        }
        // return cached data if it exists and matches the current version
        tree.response
    }

    private suspend fun fetchAndStore(trigger: Trigger) {
        val remote = withContext(dispatcher) {
            webService.getShoppingCategories(
                ShoppingCategorySearchVersionDto.V2,
                trigger.value,
            )
        }
        // The check runs before anything is written, so an empty response throws
        // IllegalArgumentException and leaves the previously stored file in place.
        require(remote.categories.isNotEmpty()) { "Must receive at least one category." }
        withContext(dispatcher) {
            val filesDir = context.filesDir
            val container = TreeContainer(
                version = ShoppingCategorySearchVersionDto.V2,
                response = remote,
            )
            // The directory must exist before FileOutputStream can create the file, and
            // FileOutputStream replaces any earlier content.
            filesDir.mkdirs()
            FileOutputStream(DiskStorage.fileFor(filesDir, FILE_NAME)).buffered().use { outputStream ->
                json.encodeToStream(TreeContainer.serializer(), container, outputStream)
            }
        }
    }

    /**
     * Retrieve shopping categories from repository, fetching them first if nothing usable is stored.
     *
     * @return The stored shopping categories.
     */
    suspend fun getShoppingCategories(): List<ShoppingCategoryDto> =
        getStored()?.categories ?: run {
            // On a miss the data is fetched once with an undefined trigger and then read back from
            // disk. Exceptions from the fetch reach the caller, and a second miss throws
            // IllegalStateException.
            fetchAndStore(Trigger.Undefined)
            return getStored()?.categories
                ?: throw IllegalStateException(
                    "Failed to get shopping categories even after refetching."
                )
                    .also {
                        Timber.d(
                            "Failed to get shopping categories, even after refetching and overwriting local data!"
                        )
                    }
        }

    companion object {
        /**
         * The file under context.filesDir that getStored and fetchAndStore read, write and delete.
         */
        private const val FILE_NAME = "shopping-categories"
    }
}
