/*
 * Builds reusable greenDAO where-conditions for coupon queries: a still-showing date filter, two
 * lottery filters, and type filters with and without lottery coupons. Each condition is created
 * lazily on first read and then kept, so any date inside it is the current date at that first
 * read, not at query time. Compound conditions are put together through a throwaway query builder
 * of the coupon DAO, whose and/or only combine the parts. Both lottery filters come from one
 * private builder that adds an in-wallet alternative when asked.
 */
package de.ralmetra.app.android.business.coupon

import de.ralmetra.app.android.business.dao.model.CouponDao
import de.ralmetra.app.android.business.dao.model.DaoSession
import de.ralmetra.app.android.business.persistence.TimeProvider
import de.ralmetra.app.android.models.coupon.CouponType
import org.greenrobot.greendao.query.WhereCondition

class CouponDatabaseHelper(
    private val daoSession: DaoSession,
    private val timeProvider: TimeProvider,
) {
    /**
     * Matches coupons whose ShowTo lies after the time captured on first access.
     */
    val showToDateInFutureCondition: WhereCondition by lazy {
        CouponDao.Properties.ShowTo.gt(timeProvider.currentDate())
    }

    /**
     * Covers lottery coupons shown now, plus in-wallet ones even after ShowTo has passed; a wallet
     * lottery coupon that ended yesterday matches here but not in the next condition.
     */
    val isDisplayableLotteryWithExpiredCondition: WhereCondition by lazy {
        buildLotteryCondition(true)
    }

    val isDisplayableLotteryWithoutExpiredCondition: WhereCondition by lazy {
        buildLotteryCondition(false)
    }

    /**
     * Matches any of twelve coupon types; Lottery is the one type left out compared with the next
     * condition.
     */
    val isCouponWithoutLotteryCondition: WhereCondition by lazy {
        daoSession.couponDao.queryBuilder().or(
            CouponPropertyConditions.couponTypeEquals(CouponType.Default, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.PAccount, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Babyworld, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Prize, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Birthday, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Personalized, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Bonus, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.BabyworldExclusive, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Package, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Variant, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.IndividualBulk, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.ScannedSpecial, CouponDao.Properties.CouponType),
        )
    }

    /**
     * Uses the same type list with Lottery added, so lottery coupons match here whatever their
     * campaign or show dates.
     */
    val isCouponWithLotteryCondition: WhereCondition by lazy {
        daoSession.couponDao.queryBuilder().or(
            CouponPropertyConditions.couponTypeEquals(CouponType.Default, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.PAccount, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Babyworld, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Prize, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Birthday, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Lottery, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Personalized, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Bonus, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.BabyworldExclusive, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Package, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.Variant, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.IndividualBulk, CouponDao.Properties.CouponType),
            CouponPropertyConditions.couponTypeEquals(CouponType.ScannedSpecial, CouponDao.Properties.CouponType),
        )
    }

    // Lottery coupons with a campaign that are currently shown; with [withInWallet] also
    // those already in the wallet, without the ShowTo restriction.
    private fun buildLotteryCondition(withInWallet: Boolean): WhereCondition {
        // All four parts must hold: lottery type, a campaign id set, ShowFrom at or before now and
        // ShowTo after now; now is read again for each comparison.
        val firstAlternative: WhereCondition = daoSession.couponDao.queryBuilder().and(
            CouponPropertyConditions.couponTypeEquals(CouponType.Lottery, CouponDao.Properties.CouponType),
            WhereCondition.PropertyCondition(CouponDao.Properties.CampaignId, " IS NOT NULL"),
            WhereCondition.PropertyCondition(CouponDao.Properties.ShowFrom, "<=?", timeProvider.currentDate()),
            CouponDao.Properties.ShowTo.gt(timeProvider.currentDate()),
        )

        // Either alternative is enough, so a wallet coupon is kept after its end date, while
        // coupons outside the wallet still need ShowTo in the future.
        return if (withInWallet) {
            // Differs from the first alternative only by replacing the ShowTo check with InWallet
            // = true, so no end date applies.
            val secondAlternative: WhereCondition = daoSession.couponDao.queryBuilder().and(
                CouponPropertyConditions.couponTypeEquals(CouponType.Lottery, CouponDao.Properties.CouponType),
                WhereCondition.PropertyCondition(CouponDao.Properties.CampaignId, " IS NOT NULL"),
                WhereCondition.PropertyCondition(CouponDao.Properties.ShowFrom, "<=?", timeProvider.currentDate()),
                CouponDao.Properties.InWallet.eq(true),
            )
            daoSession.couponDao.queryBuilder().or(firstAlternative, secondAlternative)
        } else {
            firstAlternative
        }
    }
}
