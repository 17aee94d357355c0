/*
 * Fetches the account's coupons from the web service and mirrors them into the local coupon table.
 * invoke keeps only supported coupon types, turns each web coupon into a Coupon entity and passes
 * the list to sync. sync runs one transaction: it inserts or overwrites each valid coupon,
 * replaces its category rows, and deletes stored non-expired coupons that were not fetched. A
 * newly inserted coupon can raise a tab badge flag in the key-value store. The stored rows are
 * then mapped to view objects.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.KeyValueRepository
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.account.SessionDelegate
import de.ralmetra.app.android.business.account.getFirstUserProfile
import de.ralmetra.app.android.business.account.isAccountTypeMissingOrDefault
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.CouponCategory
import de.ralmetra.app.android.business.dao.model.CouponCategoryDao
import de.ralmetra.app.android.business.dao.model.CouponDao
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.business.shared.runInSuspendableTx
import de.ralmetra.app.android.business.util.StringUtils
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.coupon.CouponVO
import de.ralmetra.app.android.web.coupon.CouponWebService
import de.ralmetra.app.android.web.coupon.models.CouponWeb
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SyncCoupons @Inject constructor(
    private val daoSession: DaoSession,
    private val timeProvider: TimeProvider,
    private val accountInfo: AccountInfo,
    private val couponWebService: CouponWebService,
    private val sessionDelegate: SessionDelegate,
    private val keyValueRepository: KeyValueRepository,
) {

    /**
     * The bulk delete leaves cached entities attached, so the session is cleared afterwards to
     * stop a deleted coupon from being served from the cache.
     */
    private fun deleteCoupon(id: String) {
        daoSession.couponDao.queryBuilder().apply {
            where(CouponDao.Properties.Id.eq(id))
        }.buildDelete().executeDeleteWithoutDetachingEntities()
        daoSession.clear()
    }

    /**
     * Only non-expired rows are returned, so sync never deletes an expired stored coupon; rows
     * with a null id are skipped.
     */
    private fun getActiveCouponIds(): List<String> = daoSession.couponDao.queryBuilder().apply {
        where(CouponDao.Properties.Expired.eq(false))
    }.list().mapNotNull(Coupon::getId)

    /**
     * Deletes every category row of the coupon before inserting, so categories dropped on the
     * server disappear; a null category list leaves the coupon with none. couponId is the row's
     * primary key, not the string coupon id.
     */
    private fun insertCategories(couponId: Long, coupon: Coupon) {
        daoSession.couponCategoryDao.queryBuilder().apply {
            where(CouponCategoryDao.Properties.CouponId.eq(couponId))
        }.buildDelete().executeDeleteWithoutDetachingEntities()
        coupon.category?.forEach { categoryValue ->
            daoSession.insert(
                CouponCategory().apply {
                    this.couponId = couponId
                    value = categoryValue
                },
            )
        }
        daoSession.clear()
    }

    /**
     * Stored fields not assigned here, such as loadedAt, hasBeenSeen and redeemed, keep their
     * stored values. Expired is reset to false because the coupon was fetched again. The update at
     * the end persists the result, so callers do not save it themselves.
     */
    private fun copyCouponFields(target: Coupon, source: Coupon) {
        target.apply {
            legalNote = source.legalNote
            storeLimit = source.storeLimit
            rebateText = source.rebateText
            brandLogoUrl = source.brandLogoUrl
            brandName = source.brandName
            description = source.description
            rebateExplanation = source.rebateExplanation
            imageUrl = source.imageUrl
            brandLogoUrl = source.brandLogoUrl
            rebateValue = source.rebateValue
            showTo = source.showTo
            showFrom = source.showFrom
            id = source.id
            title = source.title
            subtitle = source.subtitle
            couponType = source.couponType
            scanned = source.scanned
            priority = source.priority
            onlyOnePerWallet = source.onlyOnePerWallet
            birthdaySplashURL = source.birthdaySplashURL
            redemptions = source.redemptions
            redeemableOnline = source.redeemableOnline
            redeemableAtPos = source.redeemableAtPos
            maxRedemptions = source.maxRedemptions
            bonusCouponDescription = source.bonusCouponDescription
            campaignId = source.campaignId
            lotteryTickets = source.lotteryTickets
            expired = false
            personalMessage = source.personalMessage
            // Each tag adds itself followed by its normalized form, with a space between tags:
            // tags A and B give "A nA B nB", where nA and nB are their normalized forms. Null tags
            // and an empty tag list both give null.
            searchTexts = source.tags?.let {
                val searchText = StringBuilder("")
                for (tag in it) {
                    if (searchText.isNotEmpty()) {
                        searchText.append(" ")
                    }
                    searchText.append(tag).append(" ")
                    searchText.append(StringUtils.normalizeForSearch(tag))
                }

                if (searchText.isNotEmpty()) searchText.toString() else null
            }
            lotteryTypeId = source.lotteryTypeId
            note = source.note
            biocide = source.biocide
        }
        daoSession.update(target)
    }

    private fun updateTabBadge(coupon: Coupon) {
        val currentDate = timeProvider.currentDate()
        val showFrom = coupon.showFrom
        val showTo = coupon.showTo
        val couponType = coupon.couponType

        // An Appclusive promotion uses its own badge only while strictly inside its show window.
        // Any other case with showTo still ahead sets the campaigns badge for lotteries and the
        // coupons badge otherwise, so an Appclusive promotion that starts tomorrow sets
        // "tab_badge_coupons". A coupon past showTo returns without touching the store.
        val editor = when {
            CouponType.AppclusivePromotion.value == couponType && currentDate.after(showFrom) && currentDate.before(showTo) -> {
                keyValueRepository.createEditor(true)
                    .also { it.putBoolean("tab_badge_appclusive", true) }
            }

            currentDate.before(showTo) -> {
                val key = when (couponType) {
                    CouponType.Lottery.value -> "tab_badge_campaigns"
                    else -> "tab_badge_coupons"
                }
                keyValueRepository.createEditor(true).also { it.putBoolean(key, true) }
            }

            else -> return
        }
        editor.apply()
    }

    // Stores the fetched coupons and deletes stored active coupons that were not fetched again.
    private suspend fun sync(coupons: List<Coupon>): List<CouponVO> {
        // Filled inside the transaction and mapped to view objects only after it has finished.
        val validCouponsFetched = mutableListOf<Coupon>()
        runInSuspendableTx(daoSession) {
            // Each fetched id is removed from this list, so the ids left over belong to stored
            // active coupons the server no longer returns. An invalid fetched coupon also removes
            // its id, so its stored copy is kept.
            val activeCouponIds: MutableList<String> = getActiveCouponIds().toMutableList()
            for (fetchedCoupon in coupons) {
                if (Coupon.isValidCoupon(fetchedCoupon)) {
                    val existingCoupon = daoSession.couponDao.queryBuilder()
                        .apply {
                            where(CouponDao.Properties.Id.eq(fetchedCoupon.id))
                        }
                        .list()
                        .firstOrNull()
                    val currentDate = timeProvider.currentDate()
                    // The flag is the first-day silence after login (no badges then); a new coupon only raises a tab badge when
                    // it is false.
                    val hasBeenSeen = sessionDelegate.isFirstDaySilence()
                    // An existing row is reused so its local state survives. A new coupon gets
                    // loadedAt and hasBeenSeen before insert, and raises a badge only outside the
                    // first-day silence.
                    val dbCoupon = existingCoupon ?: fetchedCoupon.also {
                        fetchedCoupon.loadedAt = currentDate
                        fetchedCoupon.hasBeenSeen = hasBeenSeen
                        daoSession.insert(fetchedCoupon)
                        if (!hasBeenSeen) {
                            updateTabBadge(fetchedCoupon)
                        }
                    }
                    validCouponsFetched.add(dbCoupon)
                    // For a new coupon the target and source are the same object, so this only
                    // rebuilds searchTexts, resets expired and updates the row.
                    copyCouponFields(dbCoupon, fetchedCoupon)
                    // Category rows are keyed by the row's primary key, not by the string id.
                    insertCategories(dbCoupon.primary.toLong(), fetchedCoupon)
                }
                activeCouponIds.remove(fetchedCoupon.id)
            }

            activeCouponIds.forEach(::deleteCoupon)
        }

        return validCouponsFetched.map {
            // The profile's account-type check is repeated for every coupon.
            CouponFactory.toCouponVO(it, daoSession.getFirstUserProfile().isAccountTypeMissingOrDefault())
        }
    }

    /**
     * noCache sends "no-cache" to the web service, otherwise null. A missing account id or hash is
     * sent as an empty string.
     */
    suspend operator fun invoke(noCache: Boolean): List<CouponVO> {
        val apiCoupons =
            couponWebService.fetchCoupons(accountInfo.accountId.orEmpty(), accountInfo.accountHash.orEmpty(), if (noCache) "no-cache" else null)
                .filter { CouponType.isSupported(it.couponType) }
                .map { it.toDaoCoupon() }
        return sync(apiCoupons)
    }
}

/**
 * The stored coupon for a fetched one: the web fields in place, wallet and local state unset
 * (SyncCoupons keeps those of a stored row, and sets loadedAt and hasBeenSeen for a new one).
 */
private fun CouponWeb.toDaoCoupon(): Coupon = Coupon(
    biocide, birthdaySplashURL, bonusCouponDescription, brandLogoUrl, brandName, campaignId,
    couponType, description, ean, expired, false, id, imageUrl, false, false, legalNote, null,
    null, lotteryTickets, lotteryTypeId ?: 0, maxRedemptions, note, onlyOnePerWallet,
    personalMessage, null, priority, null, rebateExplanation, rebateText, rebateValue, redeemed,
    redemptions, scanned, null, showFrom, showTo, storeLimit, subtitle, title, redeemableAtPos,
    redeemableOnline
).also {
    // Categories, tags and tierTypeId are not constructor arguments, so they are set here.
    it.setCategory(category)
    it.setTags(tags)
    it.setTierTypeId(tierTypeId)
}
