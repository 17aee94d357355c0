package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;


import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.dao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Database access for coupons.
 */
class CouponDataStorage {

    private final DaoSession daoSession;
    private final TimeProvider timeProvider;

    CouponDataStorage(final DaoSession daoSession, final TimeProvider timeProvider) {
        this.daoSession = daoSession;
        this.timeProvider = timeProvider;
    }

    /**
     * Clears list of product ids associated with each coupon.
     */
    void clearProducts() {
        // Loads every coupon and updates each row separately, so the cost grows with the number of
        // stored coupons.
        final List<Coupon> coupons = daoSession.getCouponDao().loadAll();
        for (final Coupon coupon : coupons) {
            coupon.setProducts("");
            daoSession.update(coupon);
        }
    }

    /**
     * Returns the coupon with the specified EAN if present in the database,
     * otherwise returns null.
     *
     * @param ean EAN to search a coupon for.
     * @return coupon with specified EAN; null if no corresponding coupon was found.
     */
    Coupon findByEan(final String ean) {
        final QueryBuilder<Coupon> query = daoSession.getCouponDao().queryBuilder();
        final WhereCondition eanCondition = CouponDao.Properties.Ean.eq(ean);
        // In SQL LIKE each underscore matches exactly one character. With the parts joined in
        // order, a match needs four characters before the EAN and seventeen after it, so a
        // 13-digit EAN requires a stored value 34 characters long.
        final WhereCondition additionalEanCondition = new WhereCondition.PropertyCondition(CouponDao.Properties.Ean,
                " LIKE ?", "____" + ean + "_________________");
        query.whereOr(eanCondition, additionalEanCondition);
        final List<Coupon> coupons = query.list();
        // When several rows match, the first one returned is used. No ordering is set here.
        if (coupons.size() > 0) {
            return coupons.get(0);
        } else {
            return null;
        }
    }

    /**
     * couponId must not be null. Returns null when no row matches.
     */
    Coupon findById(@NonNull final String couponId) {
        final QueryBuilder<Coupon> query = daoSession.getCouponDao().queryBuilder();
        query.where(CouponDao.Properties.Id.eq(couponId));
        final List<Coupon> coupons = query.list();
        if (coupons.size() > 0) {
            return coupons.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns list of visible coupons associated with the specified product ID.
     *
     * @param timeProvider TimeProvider.
     * @param productId    ID of product coupons should be associated with.
     * @return list of visible coupons associated with the specified product ID.
     */
    List<Coupon> findVisibleByProduct(final TimeProvider timeProvider, final String productId) {
        // The pipes around productId mean only a whole pipe-delimited id matches: "12" finds
        // "|12|" but not "|123|". The time comes from the timeProvider parameter rather than the
        // field.
        final QueryBuilder<Coupon> query = daoSession.getCouponDao().queryBuilder();
        query.where(new WhereCondition.PropertyCondition(CouponDao.Properties.Products, " LIKE ?", "%|" + productId + "|%"),
                CouponDao.Properties.Expired.eq(false),
                CouponDao.Properties.Redeemed.eq(false),
                CouponDao.Properties.ShowFrom.le(timeProvider.getCurrentDate()),
                CouponDao.Properties.ShowTo.ge(timeProvider.getCurrentDate())
        );
        return query.list();
    }

    /**
     * Unlike findVisibleByProduct, this query does not exclude redeemed coupons, and it reads the
     * time from the field.
     */
    public Optional<Coupon> findAppclusivePromotion() {
        final QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();
        final WhereCondition type = CouponDao.Properties.CouponType.eq(CouponType.AppclusivePromotion.getCode());
        queryBuilder.where(type, CouponDao.Properties.ShowTo.ge(timeProvider.getCurrentDate()),
                CouponDao.Properties.ShowFrom.le(timeProvider.getCurrentDate()),
                CouponDao.Properties.Expired.eq(false));
        queryBuilder.orderDesc(CouponDao.Properties.ShowFrom);
        queryBuilder.limit(1);
        return Optional.<Coupon>ofNullable(queryBuilder.unique());

    }

    void updateCoupon(final Coupon couponModel) {
        daoSession.getCouponDao().update(couponModel);
    }
}
