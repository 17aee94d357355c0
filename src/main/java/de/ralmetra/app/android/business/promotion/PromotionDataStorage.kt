/*
 * Stores promotions with their contents, images and periods in the Room database, and keeps a JSON
 * list of promotion EAN lists in a file under the app's files directory. syncWebDetailResponse is
 * the write path for one web detail: it converts the DTO, then inside one database transaction
 * updates the promotion row and rewrites its child rows keyed by the promotion EAN. loadAll,
 * getPromotionByEan and getCurrentPromotionPeriod map stored entities back to models and wrap
 * possibly missing results in Optional. The EAN list functions move their disk work onto the
 * injected IO dispatcher.
 */
package de.ralmetra.app.android.business.promotion

import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import android.content.Context
import androidx.room.withTransaction
import de.ralmetra.app.android.business.dao.model.PromotionContent
import de.ralmetra.app.android.business.dao.model.PromotionImage
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2
import de.ralmetra.app.android.business.persistence.promotion.PromotionV2
import de.ralmetra.app.android.models.promotion.Origin
import de.ralmetra.app.business.factory.PromotionEntityFactory
import de.ralmetra.app.business.factory.toPromotionEntity
import de.ralmetra.app.business.factory.toPromotionPeriodV2
import de.ralmetra.app.business.factory.toPromotionV2
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.PromotionDao
import de.ralmetra.app.persistence.dao.PromotionPeriodDao
import de.ralmetra.app.persistence.model.PromotionContentEntity
import de.ralmetra.app.persistence.model.PromotionImageEntity
import de.ralmetra.app.persistence.model.PromotionPeriodEntity
import de.ralmetra.app.web.promotion.model.PromotionDto
import de.ralmetra.app.web.promotion.model.PromotionEanListDto
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import de.ralmetra.toolbox.storage.disk.DiskStorage
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.decodeFromStream
import kotlinx.serialization.json.encodeToStream
import timber.log.Timber
import java.util.Optional

class PromotionDataStorage @Inject constructor(
    private val database: AppDatabase,
    internal val promotionDao: PromotionDao,
    private val promotionPeriodDao: PromotionPeriodDao,
    factory: PromotionEntityFactory,
    @IoDispatcher internal val dispatcher: CoroutineDispatcher,
    @ApplicationContext private val context: Context,
) {
    /**
     * Only the PROMOTIONS origin overrides the entity's origin, mapped through its value; any
     * other origin keeps what toPromotionEntity produced. The returned model is built from the
     * entity just written, not reread from the database. It runs inside the transaction opened by
     * syncWebDetailResponse, so an exception in any child sync rolls back the update as well.
     */
    private suspend fun syncPromotion(promotion: PromotionV2, origin: PromotionV2.Origin): PromotionV2 {
        val promotionEntity = promotion.toPromotionEntity().let {
            if (origin == PromotionV2.Origin.PROMOTIONS) {
                it.copy(origin = Origin.fromValue(origin.value))
            } else {
                it
            }
        }
        promotionDao.update(promotionEntity)
        syncContents(promotionEntity.ean, promotion.contents)
        syncImages(promotionEntity.ean, promotion.imagesFromWeb)
        syncPromotionPeriodsFromDetails(promotion.ean, promotion.promotionPeriods)
        return promotionEntity.toPromotionV2()
    }

    /**
     * deleteById is called before the null check, so it runs for null, empty and non-empty lists
     * alike; only a non-null list gets new rows, one per content, each tied to promotionEan.
     */
    private suspend fun syncContents(promotionEan: String, contents: List<PromotionContent>?) {
        promotionDao.deleteById(promotionEan)
        
        if (contents == null) {
            return
        }

        val entities = contents.map { content ->
            PromotionContentEntity(
                headline = content.headline,
                text = content.text,
                promotionEan = promotionEan,
            )
        }
        promotionDao.insertContents(entities)
    }

    private suspend fun syncImages(
        promotionEan: String,
        images: List<PromotionImage>?
    ) {
        // A null list returns before anything is removed, so stored images stay as they are; an
        // empty list still reaches the delete and leaves the promotion with no images.
        if (images == null) {
            return
        }

        // Images without a url are not stored.
        val entities = images.mapNotNull { image ->
            image.imageUrl?.let { imageUrl ->
                PromotionImageEntity(
                    imageUrl = imageUrl,
                    promotionEan = promotionEan
                )
            }
        }
        // PromotionDao_Impl.getById runs "DELETE FROM promotion_images where promotion_ean=?", so
        // the stored images go before the new ones are inserted.
        promotionDao.getById(promotionEan)
        promotionDao.insertImages(entities)
    }

    /**
     * Takes the first row getAll returns, with no filter by promotion or date; an empty table
     * gives Optional.empty().
     */
    suspend fun getCurrentPromotionPeriod(): Optional<PromotionPeriodV2> {
        val period = promotionPeriodDao.getAll().firstOrNull()
        return Optional.ofNullable(period?.toPromotionPeriodV2())
    }

    private suspend fun syncPromotionPeriodsFromDetails(
        promotionEan: String,
        promotionPeriods: List<PromotionPeriodV2>?
    ) {
        // Null skips the whole sync; otherwise each period becomes one entity for this EAN, with
        // promotionWeek copied into isPromotionWeek.
        if (promotionPeriods == null) {
            return
        }

        promotionPeriodDao.findById(promotionEan)
        val entities = promotionPeriods.map { periodInfo ->
            PromotionPeriodEntity(
                promotionEan = promotionEan,
                isPromotionWeek = periodInfo.promotionWeek,
                inStoresFrom = periodInfo.inStoresFrom,
                inStoresUntil = periodInfo.inStoresUntil,
                visibleFrom = periodInfo.visibleFrom,
                visibleUntil = periodInfo.visibleUntil
            )
        }
        promotionPeriodDao.insertAll(ArrayList(entities))
    }

    /**
     * The single DTO is wrapped in a list so the mapping runs inside the transaction block, and
     * index 0 picks its result once the block returns. Example: one DTO gives a one-element list,
     * and [0] is that synced promotion.
     */
    suspend fun syncWebDetailResponse(promotionData: PromotionDto, origin: PromotionV2.Origin): PromotionV2 =
        database.withTransaction {
            listOf(promotionData)
                .map { syncPromotion(PromotionV2.fromDto(it), origin) }
        }[0]


    /**
     * Filters stored promotions by the Origin built from the given origin's value and copies the
     * mapped models into a new ArrayList.
     */
    suspend fun loadAll(origin: PromotionV2.Origin): ArrayList<PromotionV2> {
        return ArrayList(
            promotionDao.getByOrigin(Origin.fromValue(origin.value)).map { it.toPromotionV2() }
        )
    }

    /**
     * A null ean returns empty without touching the database.
     */
    suspend fun getPromotionByEan(ean: String?): Optional<PromotionV2> {
        if (ean == null) {
            return Optional.empty()
        }

        val promotion = promotionDao.getByIdOrNull(ean)
        return Optional.ofNullable(promotion?.toPromotionV2())
    }

    /**
     * Only checks that the file exists; its content is not read or validated here.
     */
    suspend fun hasPromotionEanLists(): Boolean = withContext(dispatcher) {
        DiskStorage.fileFor(context.filesDir, PROMOTION_EAN_LIST).exists()
    }

    /**
     * A missing file yields an empty list. Any read or parse failure deletes the file and
     * rethrows, so once the delete has gone through, a later call finds no file and returns an
     * empty list instead of failing on the same data.
     */
    suspend fun loadPromotionEanLists(): List<PromotionEanListDto> = withContext(dispatcher) {
        val filesDir = context.filesDir
        try {
            val file = DiskStorage.fileFor(filesDir, PROMOTION_EAN_LIST)
            if (file.exists()) {
                file.inputStream().buffered().use {
                    json.decodeFromStream(ListSerializer(PromotionEanListDto.serializer()), it)
                }
            } else {
                emptyList()
            }
        } catch (ex: Exception) {
            val message = "Failed to read %s from disk storage. Removing file before" +
                    " resuming with exception."
            Timber.e(ex, message, PROMOTION_EAN_LIST)
            DiskStorage.deleteFile(filesDir, PROMOTION_EAN_LIST)
            throw ex
        }
    }

    /**
     * mkdirs makes sure filesDir exists before the stream opens; opening the output stream
     * replaces any earlier file content with the newly encoded list.
     */
    suspend fun storePromotionEanLists(lists: List<PromotionEanListDto>) {
        withContext(dispatcher) {
            val filesDir = context.filesDir
            filesDir.mkdirs()
            val file = DiskStorage.fileFor(filesDir, PROMOTION_EAN_LIST)
            file.outputStream().buffered().use {
                json.encodeToStream(ListSerializer(PromotionEanListDto.serializer()), lists, it)
            }
        }
    }

    companion object {
        /**
         * File name shared by the exists check, the load, the store and the delete after a failed
         * read.
         */
        private const val PROMOTION_EAN_LIST: String = "promotion_ean_list"
    }
}
