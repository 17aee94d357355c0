/*
 * Keeps locally stored coupons in step with the coupon API and exposes them as flows of Coupon
 * models. Read flows observe CouponDao queries and map each entity through couponFactory. The
 * single-coupon getters fall back to a full fetch when the row is missing. Every fetch writes
 * through syncCouponsWithDatabase, which inserts or updates coupons and can delete stored ones
 * absent from the response. Fetches need account data from AccountInfo first, and the current
 * sorting in couponSearchSettingsHolder is read each time a list is mapped.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.toolbox.storage.kvs.put
import androidx.room.withTransaction
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.SessionDelegate
import de.ralmetra.app.android.business.coupon.event.CouponsChangedEvent
import de.ralmetra.app.android.business.util.Trigger
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponTypes
import de.ralmetra.app.business.factory.CouponEntityFactory
import de.ralmetra.app.business.factory.CouponFactory
import de.ralmetra.app.business.usecase.AppIconBadgeHandler
import de.ralmetra.app.business.util.sortCoupons
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.CouponId
import de.ralmetra.app.persistence.AppDatabase
import de.ralmetra.app.persistence.dao.CouponDao
import de.ralmetra.app.persistence.dao.WalletDao
import de.ralmetra.app.persistence.dao.insert
import de.ralmetra.app.web.coupon.api.CouponApi
import de.ralmetra.app.web.coupon.model.CouponDataRequestDto
import de.ralmetra.app.web.coupon.model.CouponDto
import de.ralmetra.toolbox.storage.kvs.KeyValueStore
import arrow.core.Either
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

@Singleton
class CouponRepository @Inject constructor(
    internal val couponDao: CouponDao,
    walletDao: WalletDao,
    private val appIconBadgeHandler: AppIconBadgeHandler,
    internal val couponFactory: CouponFactory,
    private val couponSearchSettingsHolder: CouponSearchSettingsHolder,
    private val couponApi: CouponApi,
    private val accountInfo: AccountInfo,
    private val database: AppDatabase,
    private val sessionDelegate: SessionDelegate,
    private val couponEntityFactory: CouponEntityFactory,
    private val kvs: KeyValueStore
) {

    /**
     * The timestamp is taken once, when the repository is built, so this query keeps that instant
     * for as long as the repository lives. Each emission is reduced to EANs, and repeated
     * identical lists are suppressed.
     */
    val activeCouponsInWalletFlow: Flow<Either<Unit, List<CouponEan>>> =
        walletDao.observeActiveCoupons(
            couponTypes = CouponTypes.supportedTypes,
            timestamp = System.currentTimeMillis()
        )
            .map<_, Either<Unit, List<CouponEan>>> { coupons -> Either.Right(coupons.map { CouponEan(it.coupon.ean) }) }
            .distinctUntilChanged()
            .catch {
                // Any upstream failure becomes a single Left(Unit), after which the flow
                // completes.
                emit(Either.Left(Unit))
            }

    /**
     * Like the wallet flow, the DAO query gets a timestamp fixed at construction.
     */
    val freeCouponsFlow =
        FreeCouponsFlow(couponDao.observeFreeCoupons(System.currentTimeMillis()), kvs, couponFactory)

    /**
     * Passes false for deletion, so stored coupons not in couponIds stay untouched. A null
     * couponData in the response yields an empty list.
     */
    internal suspend fun fetchAndSyncCoupons(couponIds: List<CouponId>, trigger: Trigger): List<Coupon> {
        val request = CouponDataRequestDto(couponIds.map { it.value })
        // Throws IllegalStateException when no account data is available, before any request is
        // made.
        val accountData = accountInfo.getData() ?: error(
            "Cannot fetch and sync coupons without account data"
        )

        val response = couponApi.fetchCoupons(
            accountData.accountId,
            accountData.accountHash,
            request,
            trigger.value
        )

        return response.couponData?.let { syncCouponsWithDatabase(it, false) }.orEmpty()
    }

    fun watchCoupons(couponIds: List<CouponId>): Flow<List<Coupon>> {
        if (couponIds.isEmpty()) return flowOf(emptyList())

        // Maps each requested id to its position, so the result can later be put back into request
        // order.
        val couponIdToIndex = couponIds.withIndex().associate {
            CouponId(it.value.value) to it.index
        }
        // Sync the requested coupons once, then keep observing them from the database
        return suspend { fetchAndSyncCoupons(couponIds, Trigger.Undefined) }
            .asFlow()
            .catch { emit(emptyList()) }
            .flatMapLatest {
                // The catch above turns a failed sync into an empty emission. So this database
                // observation starts even when the fetch throws, and shows whatever is already
                // stored.
                couponDao.observeFilteredCoupons(couponIds.map { it.value })
                    .map {
                        // Entities the factory cannot convert are dropped. Sorting by request
                        // index restores caller order: for requested ids [B, A], B gets key 0 and
                        // A gets key 1, so B comes first.
                        it.mapNotNull { couponEntity ->
                            couponFactory.toCouponFromEntity(couponEntity)
                        }.sortedBy { coupon ->
                            couponIdToIndex[CouponId(coupon.id)]
                        }
                    }
            }
    }

    /**
     * Re-emits whenever either the coupon list or the search settings change, rebuilding the bag
     * from both.
     */
    fun watchCouponsForCouponTabBag() = watchCouponsForList().combine(
        couponSearchSettingsHolder.state
    ) { coupons, settings -> CouponsForCouponTabBagBuilder(coupons, settings)() }

    /**
     * If sort is not handed over explicitly, it's taken from the settings.
     */
    fun watchCouponsForList(
        types: Set<CouponType> = CouponTypes.supportedTypes,
        sortBy: CouponSorting? = null
    ) =
        couponDao.observeVisibleCoupons(
            types,
            System.currentTimeMillis()
        )
            .map { couponEntities ->
                couponEntities.mapNotNull { couponFactory.toCouponFromEntity(it) }
                    .run {
                        // The sorting is read from the settings state at the moment each database
                        // emission is mapped. A later settings change alone does not re-sort this
                        // flow.
                        val updatedSort = couponSearchSettingsHolder.state.value.sorting
                        val sortBy = sortBy ?: updatedSort
                        sortCoupons(sortBy)
                    }
            }

    /**
     * Watches the coupons of the product with this one EAN.
     */
    fun watchMatchingCoupons(productEan: String): Flow<List<Coupon>> =
        watchMatchingCoupons(listOf(productEan)).map { pairs -> pairs.flatMap { it.second } }

    /**
     * Watches the coupons that are associated with a product identified by one or more EANs.
     */
    fun watchMatchingCoupons(productEan: List<String>) =
        combine(
            flows = productEan.map { ean ->
                couponDao.observeCouponsByEan(System.currentTimeMillis(), ean)
                    .map { coupons ->
                        coupons.mapNotNull { couponFactory.toCouponFromEntity(it) }
                    }
                    .map { ean to it }
            }
        ) { pairs ->
            pairs.toList()
        }

    /**
     * Goes through queryCouponSynced, so a missing EAN triggers one full fetch and a second
     * lookup.
     */
    suspend fun getCouponByEan(ean: String): Coupon? = queryCouponSynced {
        couponDao.getCouponByCode(ean)?.let { couponFactory.toCouponFromEntity(it) }
    }

    suspend fun getCouponById(couponId: String): Coupon? = queryCouponSynced {
        couponDao.getCouponByIdSnapshot(couponId)?.let { couponFactory.toCouponFromEntity(it) }
    }

    /**
     * Fetches all coupons from API if the coupon is missing in local database.
     *
     * @return coupon if found or fetched from API, null otherwise
     */
    private suspend fun queryCouponSynced(
        couponQuery: suspend () -> Coupon?
    ): Coupon? {
        // The query runs at most twice. If the full fetch throws, the exception propagates and the
        // second query is skipped.
        return couponQuery() ?: run {
            fetchAndSyncAllCoupons(forceRefresh = false, trigger = Trigger.Undefined)
            couponQuery()
        }
    }

    suspend fun fetchAndSyncAllCoupons(
        forceRefresh: Boolean,
        trigger: Trigger
    ): List<Coupon> {

        try {
            // The throw happens inside try, so the finally block still posts the change event.
            val accountData = accountInfo.getData() ?: error(
                "Cannot fetch and sync all coupons without account data"
            )

            // The third argument is "no-cache" only when forceRefresh is set, otherwise null.
            val response = couponApi.fetchCoupons(
                accountData.accountId,
                accountData.accountHash,
                if (forceRefresh) "no-cache" else null,
                trigger.value
            )

            // discard all coupons where we do not support the type
            return syncCouponsWithDatabase(
                response.filter {
                    // Filtering happens before the sync with deleteMissing set to true. As a
                    // result, stored coupons of unsupported types are deleted too, because their
                    // ids are not in the filtered list.
                    CouponType.isSupported(it.couponType)
                },
                true
            ).also {
                // Runs only after a successful sync. syncCouponsWithDatabase may already have
                // refreshed the badge on the first sync of the day.
                appIconBadgeHandler.refreshBadgeCount()
            }
        } finally {
            // Posted on success and on failure alike, including the missing-account case.
            EventBus.getDefault().post(CouponsChangedEvent(false))
        }
    }

    suspend fun deleteCoupon(couponId: String) {
        couponDao.deleteCouponById(couponId)
    }

    /**
     * Marks the stored coupon as seen; an unknown id changes nothing.
     */
    suspend fun setHasBeenSeen(couponId: String) {
        couponDao.getCouponWithProductEanMappingsById(couponId)?.let {
            couponDao.updateCoupon(it.coupon.copy(hasBeenSeen = true))
        }
    }

    suspend fun syncCouponsWithDatabase(
        coupons: List<CouponDto>,
        deleteMissing: Boolean
    ): List<Coupon> {
        // Read before the transaction starts, and used inside it to decide whether to refresh the
        // badge.
        val isFirstSyncOfDay = sessionDelegate.isFirstDaySilence()

        val syncedCoupons = mutableListOf<Coupon>()
        // Inserts, updates and deletions below commit together or not at all.
        database.withTransaction {
            val currentCouponIds = coupons.map { it.id }

            // All stored entities are loaded once, and each DTO looks up its match by id in that
            // list.
            val couponEntities = couponDao.getAllCoupons()
            coupons.forEach { couponDto ->
                val couponEntity = couponEntities
                    .firstOrNull { it.id == couponDto.id }
                if (couponEntity == null) {
                    couponDao.insertCouponAdapter(
                        couponEntityFactory.createEntity(couponDto)
                    )
                } else {
                    couponDao.update(
                        couponEntityFactory.updateEntity(
                            couponDto = couponDto,
                            oldEntity = couponEntity
                        )
                    )
                }
                // The returned coupons are built from the DTOs, not re-read from the database.
                syncedCoupons.add(couponFactory.toCoupon(couponDto))
            }

            // Stored {1,2,3} with incoming {2,4}: 4 is inserted, 2 is updated, and 1 and 3 are
            // deleted. Without deleteMissing, 1 and 3 stay.
            if (deleteMissing) {
                val couponIdsToDelete = couponEntities
                    .map { it.id }
                    .filterNot { it in currentCouponIds }
                    .toSet()

                couponDao.deleteCouponsByIds(couponIdsToDelete)
            }

            // The badge count of all coupons is refreshed on the first sync of the day
            if (isFirstSyncOfDay) {
                appIconBadgeHandler.refreshBadgeCount()
            }
        }
        return syncedCoupons
    }

    @OptIn(ExperimentalTime::class)
    suspend fun syncCouponsWithDatabase(
        incomingCoupons: List<CouponDto>,
        deleteNotFoundCoupons: Boolean,
        updateWallet: Boolean,
        currentCoupons: ArrayList<Coupon>
    ) {
        // Captured before the loaded-before query, so rows inserted in the loop below get a later
        // loadedAt and are not in that set.
        val now = System.currentTimeMillis()

        /*
         1. Get all coupons that have been loaded before now
         2. Iterate over all incoming
           a) do the insert or update
           b) do the ArrayList addition
         3. Delete all coupons that we got in step 1, if deleteNotFoundCoupons is true
       */

        val couponIdsLoadedBefore = couponDao.getCouponEntitiesLoadedBefore(now)
            .map { it.id }
            .toMutableSet()

        // Each incoming id is written and then removed from couponIdsLoadedBefore. Whatever
        // remains afterwards is stored but absent from this response.
        incomingCoupons.forEach { couponDto ->
            val existingCouponWithMappings =
                couponDao.getCouponWithProductEanMappingsById(couponDto.id)

            // oldEntity is null for coupons not yet stored, so the factory builds the entity from
            // the DTO alone.
            val couponToInsert = couponEntityFactory.updateEntity(
                couponDto = couponDto,
                oldEntity = existingCouponWithMappings?.coupon
            )

            if (existingCouponWithMappings == null) {
                // Only for a new coupon that is not going into the wallet and whose showTo is
                // still in the future. It sets a tab badge flag in the key-value store.
                if (!updateWallet &&
                    Date(Clock.System.now().toEpochMilliseconds()).before(couponDto.showTo)
                ) {
                    // coupon type 12 is shown under the campaigns tab
                    val tabType =
                        if (couponDto.couponType == 12) "tab_badge_campaigns" else "tab_badge_coupons"
                    kvs.put(tabType, true)
                }
                // A new row takes its wallet state from updateWallet and records the current time
                // as loadedAt.
                couponDao.insert(
                    couponToInsert.copy(
                        isInWallet = updateWallet,
                        loadedAt = Date(Clock.System.now().toEpochMilliseconds())
                    )
                )
            } else {
                // Existing rows get only what updateEntity produced, with no separate isInWallet
                // or loadedAt override.
                couponDao.update(couponToInsert)
            }

            // A null or empty category list leaves the stored categories unchanged.
            val categories = (couponDto.category ?: emptyList()).toSet()
            if (categories.isNotEmpty()) {
                couponDao.updateCategories(couponToInsert.id, categories)
            }

            // The row is read back after writing, so the list holds the stored state. The !!
            // throws if the row is missing.
            currentCoupons += couponFactory.toCouponFromEntity(
                couponDao.getCouponWithProductEanMappingsById(couponToInsert.id)!!
            )
            couponIdsLoadedBefore -= couponToInsert.id
        }

        // Loaded-before {1,2,3} and incoming {2,5}: removing 2 leaves {1,3}, which are deleted
        // here.
        if (deleteNotFoundCoupons) {
            couponDao.deleteByIds(couponIdsLoadedBefore)
        }
    }

    companion object
}
