/*
 * Reads and writes coupon rows through a greenDAO session. Most queries combine the InWalletLocal,
 * Expired and Redeemed flags with one of two wallet conditions, primary or secondary, which
 * CouponManager builds once in the constructor. syncWalletCoupons applies a backend wallet list to
 * the rows already stored and returns the entries that have no row yet. mergeWalletCoupons inserts
 * given coupons that are still missing and applies the wallet list again. Each of these two
 * writers runs in its own transaction, so a failure inside leaves the rows as they were.
 */
package de.ralmetra.app.android.coupon;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.webservices.model.WalletCoupon;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Database access to the coupons of the wallet, used when the wallet is synchronized
 * with the backend and by user actions.
 */
public class WalletDataStorage {
    private DaoSession daoSession;
    /**
     * Both conditions are built once from the session and reused by every query below.
     */
    private final WhereCondition secondaryCondition;
    private final WhereCondition primaryCondition;

    WalletDataStorage(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.secondaryCondition = CouponManager.createSecondaryWalletCondition(daoSession);
        this.primaryCondition = CouponManager.createPrimaryWalletCondition(daoSession);
    }

    /**
     * Selects local rows that are neither redeemed nor expired. These are limited to the secondary
     * condition, or to primary OR secondary when includePrimary is true. loadWalletCoupons passes
     * false and countWalletCoupons passes true, so the count can be larger than the list.
     */
    private QueryBuilder<Coupon> buildWalletQuery(boolean includePrimary) {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.Redeemed.eq(false),
                CouponDao.Properties.Expired.eq(false),
                CouponDao.Properties.InWalletLocal.eq(true)
        );

        if (includePrimary) {
            queryBuilder.whereOr(primaryCondition, secondaryCondition);
        } else {
            queryBuilder.where(secondaryCondition);
        }

        return queryBuilder;
    }


    /**
     * Returns the first row with this id, or null when none matches.
     */
    private Coupon findById(String id) {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();
        queryBuilder.where(CouponDao.Properties.Id.eq(id));
        List<Coupon> coupons = queryBuilder.list();

        return coupons == null || coupons.size() == 0 ? null : coupons.get(0);
    }

    /**
     * Touches every stored row: unexpired rows lose InWallet, and lottery coupons lose
     * InWalletLocal whether expired or not. Each row is written back even when nothing changed.
     */
    private void resetWalletFlags() {
        List<Coupon> coupons = daoSession.getCouponDao().loadAll();

        for (Coupon coupon: coupons) {
            if (!coupon.getExpired()) {
                coupon.setInWallet(false);
            }
            if (coupon.getCouponType() == CouponType.Lottery.getCode()) {
                coupon.setInWalletLocal(false);
            }

            daoSession.update(coupon);
        }
    }

    /**
     * Deletes expired rows whose id is missing from the wallet list; unexpired rows are never
     * deleted here. For example, with expired rows A and B and wallet ids [B, C], only A is
     * removed.
     */
    private void removeStaleCoupons(List<WalletCoupon> walletCoupons) {
        List<Coupon> coupons = daoSession.getCouponDao().loadAll();
        List<String> walletCouponIds = new ArrayList<>();

        for (WalletCoupon coupon: walletCoupons) {
            walletCouponIds.add(coupon.getId());
        }

        for (Coupon coupon: coupons) {
            if (coupon.getExpired()) {
                if (!walletCouponIds.contains(coupon.getId())) {
                    daoSession.delete(coupon);
                }
            }
        }
    }

    /**
     * Marks the row as in the wallet, locally too, and as seen. Redeemed becomes true only when
     * isRedeemed returns 1, so 0 or any other value clears it.
     */
    private void updateFromWallet(Coupon entry, WalletCoupon coupon) {
        entry.setInWallet(true);
        entry.setInWalletLocal(true);
        entry.setHasBeenSeen(true);
        if (coupon.isRedeemed() == 1) {
            entry.setRedeemed(true);
        } else {
            entry.setRedeemed(false);
        }

        daoSession.update(entry);
    }

    /**
     * Emits true when some row has InWallet and InWalletLocal differing. The two conditions are
     * built with one builder, while the query runs in the Callable on a fresh builder each time
     * the Observable is subscribed.
     */
    Observable<Boolean> observeHasLocalCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();
        WhereCondition condition = queryBuilder.and(
                CouponDao.Properties.InWalletLocal.eq(false),
                CouponDao.Properties.InWallet.eq(true));
        WhereCondition condition1 = queryBuilder.and(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.InWallet.eq(false));

        Callable<List<Coupon>> callable = () -> {
            QueryBuilder<Coupon> qb = daoSession.getCouponDao().queryBuilder();
            qb.whereOr(condition, condition1);
            //noinspection unchecked
            return qb.list();
        };
        return new ObservableFromCallable<>(callable)
                .map(entries -> entries != null && entries.size() > 0);
    }

    /**
     * List of all the active wallet coupons.
     *
     * @return List of all the active wallet coupons.
     */
    List<Coupon> loadActiveWalletCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        // Active here means local, unexpired, unredeemed and matching the primary condition. The
        // expired and secondary loaders below follow the same pattern, with Expired true or with
        // the other condition.
        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Expired.eq(false),
                CouponDao.Properties.Redeemed.eq(false),
                primaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * List of all the expired wallet coupons.
     *
     * @return List of all the expired wallet coupons.
     */
    List<Coupon> loadExpiredWalletCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Expired.eq(true),
                CouponDao.Properties.Redeemed.eq(false),
                primaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * Counts local primary rows whatever their expired or redeemed state.
     */
    long countLocalWalletCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(CouponDao.Properties.InWalletLocal.eq(true), primaryCondition);
        return queryBuilder.count();
    }

    /**
     * List of redeemed coupons.
     *
     * @return List of redeemed coupons.
     */
    List<Coupon> loadRedeemedWalletCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        // Expired is not filtered, so redeemed coupons appear here whether expired or not.
        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Redeemed.eq(true),
                primaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * List of all the active coupons in other wallets.
     *
     * @return List of all the active coupons in other wallets.
     */
    public List<Coupon> loadActiveSecondaryCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Expired.eq(false),
                CouponDao.Properties.Redeemed.eq(false),
                secondaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * List of all the expired coupons in other wallets.
     *
     * @return List of all the expired coupons in other wallets.
     */
    List<Coupon> loadExpiredSecondaryCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Expired.eq(true),
                CouponDao.Properties.Redeemed.eq(false),
                secondaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * Count of local secondary wallet coupons.
     * @return count.
     */
    long countSecondaryWalletCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(CouponDao.Properties.InWalletLocal.eq(true), secondaryCondition);
        return queryBuilder.count();
    }

    /**
     * List of redeemed coupons in other wallets.
     *
     * @return List of redeemed coupons.
     */
    List<Coupon> loadRedeemedSecondaryCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Redeemed.eq(true),
                secondaryCondition
        );

        //noinspection unchecked
        return queryBuilder.list();
    }

    /**
     * Resets the wallet flags on every row first, so a row whose id is absent from walletCoupons
     * ends with InWallet false unless it is expired. Each wallet entry then updates its row, and
     * entries without a row are collected and returned. The returned list is empty, never null,
     * when every entry is already known.
     */
    @NonNull
    List<WalletCoupon> syncWalletCoupons(List<WalletCoupon> walletCoupons) {
        Database database = daoSession.getDatabase();
        List<WalletCoupon> ongoingCoupons = new ArrayList<>();

        try {
            database.beginTransaction();

            resetWalletFlags();

            for (WalletCoupon wc : walletCoupons) {
                Coupon existingEntry = findById(wc.getId());

                // Lottery rows get their flags set directly and keep their Redeemed value, unlike
                // other rows, which take it from the wallet entry.
                if (existingEntry != null && existingEntry.getCouponType() == CouponType.Lottery.getCode()) {
                    // mark lottery coupons that are already in the database
                    existingEntry.setInWalletLocal(true);
                    existingEntry.setInWallet(true);
                    existingEntry.setHasBeenSeen(true);
                    daoSession.update(existingEntry);

                } else if (existingEntry != null) {
                    // mark all other coupons
                    updateFromWallet(existingEntry, wc);

                } else {
                    // collect new coupons
                    ongoingCoupons.add(wc);
                }
            }

            // Runs after the marking loop, against the full wallet list passed in.
            removeStaleCoupons(walletCoupons);

            // Reached only when nothing above threw; endTransaction in finally then commits, and
            // otherwise it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }

        return ongoingCoupons;
    }

    /**
     * Does nothing when newCoupons is null. Coupons whose id is already stored are skipped, and
     * the rest are inserted marked as in the wallet, seen and expired. The second loop then
     * applies the wallet entries to every matching row, including the rows just inserted, which
     * sets their Redeemed flag.
     */
    void mergeWalletCoupons(List<Coupon> newCoupons, List<WalletCoupon> walletCoupons) {
        if (newCoupons == null) return;

        Database database = daoSession.getDatabase();

        try {
            database.beginTransaction();

            for(Coupon c : newCoupons) {
                Coupon existingEntry = findById(c.getId());

                if (existingEntry != null) {
                    // coupon already stored
                    continue;
                }

                c.setInWallet(true);
                c.setInWalletLocal(true);
                c.setHasBeenSeen(true);
                c.setExpired(true);

                daoSession.insert(c);
            }

            for (WalletCoupon wc : walletCoupons) {
                Coupon existingEntry = findById(wc.getId());

                if (existingEntry != null) {
                    updateFromWallet(existingEntry, wc);
                }
            }

            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * True when some other coupon with OnlyOnePerWallet is local, unredeemed and unexpired. The
     * given id is excluded with a raw not-equal condition, and the full match list is loaded only
     * to test its size.
     */
    boolean hasOtherSingleWalletCoupon(String couponIdToIgnore) {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.OnlyOnePerWallet.eq(true),
                CouponDao.Properties.InWalletLocal.eq(true),
                new WhereCondition.PropertyCondition(CouponDao.Properties.Id, "<>?", couponIdToIgnore),
                CouponDao.Properties.Redeemed.eq(false),
                CouponDao.Properties.Expired.eq(false)
        );

        //noinspection unchecked
        return queryBuilder.list().size() > 0;
    }

    public List loadWalletCoupons() {
        return buildWalletQuery(false).list();
    }

    public Long countWalletCoupons() {
        return buildWalletQuery(true).count();
    }

    /**
     * Unredeemed, unexpired local coupons of the Package type, lowest Priority value first.
     */
    public List loadPackageCoupons() {
        QueryBuilder<Coupon> queryBuilder = daoSession.getCouponDao().queryBuilder();

        queryBuilder.where(
                CouponDao.Properties.CouponType.eq(CouponType.Package.getCode()),
                CouponDao.Properties.InWalletLocal.eq(true),
                CouponDao.Properties.Expired.eq(false),
                CouponDao.Properties.Redeemed.eq(false)
        );

        queryBuilder.orderAsc(CouponDao.Properties.Priority);

        Query<Coupon> query = queryBuilder.build();
        return query.list();
    }

    List<Coupon> loadAllCoupons() {
        return daoSession.getCouponDao().loadAll();
    }

    /**
     * Writes through update, so it changes a stored row and does not insert a new one.
     */
    void saveCoupon(Coupon coupon) {
        daoSession.update(coupon);
    }
}
