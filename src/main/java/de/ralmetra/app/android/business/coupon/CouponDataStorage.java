/*
 * Reads and updates Coupon rows through the greenDAO session, and uses the time provider to decide
 * which coupons are showing now. The lookups by EAN and by id return the first matching row or
 * null. The promotion lookup wraps its single result in an Optional. The other methods write
 * changed coupons back through the DAO. The session and clock are set at construction and shared
 * by every method.
 */
package de.ralmetra.app.android.business.coupon;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.CouponDao;
import de.ralmetra.app.android.business.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.android.core.Optional;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CouponDataStorage {

	private final DaoSession daoSession;
	private final TimeProvider timeProvider;

	/**
	 * Static accessor that takes the storage explicitly. It finds the AppclusivePromotion coupon
	 * whose display window contains the current time and that is not marked expired.
	 */
	public static Optional findActiveAppclusiveCoupon(final CouponDataStorage couponDataStorage) {
		final QueryBuilder<Coupon> queryBuilder = couponDataStorage.daoSession.getCouponDao().queryBuilder();
		final Property couponTypeProperty = CouponDao.Properties.CouponType;
		final WhereCondition typeCondition = CouponPropertyConditions.couponTypeEquals(CouponType.AppclusivePromotion, couponTypeProperty);
		final WhereCondition[] conditions = new WhereCondition[3];
		// ShowTo must be at or after now and ShowFrom at or before it, so a coupon whose window
		// ends exactly now still matches.
		final Date showToDate = couponDataStorage.timeProvider.currentDate();
		conditions[0] = CouponDao.Properties.ShowTo.ge(showToDate);
		final Date showFromDate = couponDataStorage.timeProvider.currentDate();
		final Property showFromProperty = CouponDao.Properties.ShowFrom;
		conditions[1] = showFromProperty.le(showFromDate);
		conditions[2] = CouponDao.Properties.Expired.eq(Boolean.FALSE);
		queryBuilder.where(typeCondition, conditions);
		// Sorting by ShowFrom descending and limiting to one row keeps unique from failing when
		// promotions overlap; with two active ones, the one that started later wins.
		queryBuilder.orderDesc(showFromProperty);
		queryBuilder.limit(1);
		// unique gives null when nothing matches, which becomes an empty Optional.
		return Optional.ofNullable((Coupon) queryBuilder.unique());
	}

	public CouponDataStorage(DaoSession daoSession, TimeProvider timeProvider) {
		this.daoSession = daoSession;
		this.timeProvider = timeProvider;
	}

	/**
	 * Blanks the products of every stored coupon, one update per row; an empty table does nothing.
	 */
	void clearCouponProducts() {
		for (Coupon coupon : daoSession.getCouponDao().loadAll()) {
			coupon.setProducts("");
			daoSession.update(coupon);
		}
	}

	Coupon findCouponByEan(final String ean) {

		final QueryBuilder queryBuilder = daoSession.getCouponDao().queryBuilder();
		final Property eanProperty = CouponDao.Properties.Ean;
		// Matches either the exact EAN or a longer stored code that holds it after exactly four
		// characters; each underscore in the LIKE pattern stands for one character, so the tail
		// has a fixed length.
		queryBuilder.whereOr(eanProperty.eq(ean),
				eanProperty.like("____" + ean + "_________________"));
		final List result = queryBuilder.list();
		// No ordering is set, so when several rows match, the database decides which one comes
		// first.
		if (result.size() > 0) {
			return (Coupon) result.get(0);
		} else {
			return null;
		}
	}

	Coupon findCouponById(@NonNull final String couponId) {
		// Same first-or-null rule as the EAN lookup, but on the id column alone.
		final QueryBuilder<Coupon> couponQueryBuilder = daoSession.getCouponDao().queryBuilder();
		couponQueryBuilder.where(CouponDao.Properties.Id.eq(couponId));
		final List<Coupon> result = couponQueryBuilder.list();
		if (result.size() > 0) {
			return result.get(0);
		} else {
			return null;
		}
	}

	void updateCoupon(Coupon coupon) {
		// Writes through the coupon DAO by the entity's key, while clearCouponProducts updates
		// through the session.
		daoSession.getCouponDao().update(coupon);
	}
}
