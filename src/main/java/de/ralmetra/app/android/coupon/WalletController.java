/*
 * Keeps the user's coupon wallet in the local coupon table and reconciles it with the backend.
 * Each coupon has two flags: InWallet holds the state the server last confirmed, and InWalletLocal
 * holds the user's intended state, so a coupon whose flags differ is a pending change. A user
 * toggle flips the local flag and stamps a change date. syncInWallet then sends every pending
 * change through syncWithBackend, and handleSyncResult settles the replies. A full sync pushes
 * pending changes first, then fetchWallet pulls the server wallet, rewrites InWallet in
 * syncWalletWithDatabase and fetches coupon data for entries missing locally. Listeners hear of
 * changes through WalletChangedEvent and SyncFinishedEvent on the default EventBus.
 */
package de.ralmetra.app.android.coupon;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jaltevel.android.debugging.DebugingUtils;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;
import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.event.SyncFinishedEvent;
import de.ralmetra.app.android.coupon.event.WalletChangedEvent;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.web.coupon.models.CouponDataRequest;
import de.ralmetra.app.android.webservices.model.CouponDataResponse;
import de.ralmetra.app.android.webservices.model.WalletCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncList;
import de.ralmetra.app.android.web.coupon.models.WalletSyncResult;
import de.ralmetra.app.android.web.coupon.models.WalletSyncResultList;
import de.ralmetra.app.dao.model.Coupon;
import de.ralmetra.app.dao.model.CouponDao;
import de.ralmetra.app.dao.model.DaoSession;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WalletController implements SyncComponent {

   @Inject
   AccountManager accountManager;

   @Inject
   CouponManager couponManager;

   @Inject
   CouponWebService couponWebService;

   @Inject
   DaoSession daoSession;

   @Inject
   public WalletController() {
      Injector.inject(this);
   }

   /**
    * Only InWalletLocal flips, so the coupon now differs from the server state and syncInWallet
    * picks it up. The change date is required, because syncInWallet discards changes without a
    * positive timestamp. The first event lets listeners show the local change at once. A
    * successful sync posts another event, and an error refetches the whole wallet.
    */
   private void addOrRemoveFromWallet(Coupon coupon) {
      coupon.setInWalletLocal(!coupon.getInWalletLocal());
      coupon.setLocalChangeDate(new Date());
      daoSession.update(coupon);

      EventBus.getDefault().post(new WalletChangedEvent());

      syncInWallet().a(new Action1<Boolean>() {
         @Override
         public void call(Boolean aBoolean) {
            postWalletChangedEvent();
         }
      }, new Action1<Throwable>() {
         @Override
         public void call(Throwable throwable) {
            fetchWallet();
         }
      });
   }

   final boolean checkOnlyOnePerWalletCondition(Coupon coupon) {
      // Unrestricted coupons pass, and so does a restricted coupon already in the local wallet,
      // because toggling it removes it.
      if (!coupon.getOnlyOnePerWallet() || coupon.getInWalletLocal()) {
         return true;
      } else {
         CouponDao dao = daoSession.getCouponDao();
         QueryBuilder<Coupon> query = dao.queryBuilder();
         // any other "only one per wallet" coupon already in the local wallet blocks this one
         query.a(CouponDao.Properties.OnlyOnePerWallet.eq(true),
            new WhereCondition[]{CouponDao.Properties.InWalletLocal.eq(true),
            CouponDao.Properties.Id.b(coupon.getId())});
         // Example: one other restricted coupon with InWalletLocal true gives a count of 1 and a
         // false result. addOrRemoveFromWallet(long) reports that as ONLY_ONE_PER_WALLET_ERROR.
         int count = query.build().size();

         return count <= 0;
      }
   }

   /**
    * Requests full data for wallet entries the local table lacks and stores it via
    * insertDeactivatedCouponsToDb. A null or empty list makes no request and emits one null item,
    * so fetchWallet's success callback still fires.
    */
   private Observable fetchDeactivatedCoupons(final List<WalletCoupon> deactivatedCoupons) {
      if (deactivatedCoupons != null && deactivatedCoupons.size() != 0) {
         List<String> couponIds = new ArrayList<>();
         for (WalletCoupon coupon : deactivatedCoupons) {
            couponIds.add(coupon.getId());
         }
         CouponDataRequest request = new CouponDataRequest();
         request.setCouponIds(couponIds);
         return couponWebService
            .fetchCoupons(accountManager.getAccountId(), accountManager.getAccountHash(), request)
            .a(new Func1<CouponDataResponse, Observable<?>>() {
               @Override
               public Observable<?> call(CouponDataResponse coupons) {
                  insertDeactivatedCouponsToDb(coupons.getCouponData(), deactivatedCoupons);
                  return Observable.just((Object) null);
               }
            });
      } else {
         return Observable.just((Object) null);
      }
   }

   /**
    * Pulls the server wallet on the io scheduler and applies it with syncWalletWithDatabase.
    * Success posts a successful SyncFinishedEvent, and failure logs the error and posts an
    * unsuccessful one. The no-argument callback posts both the coupons-changed and the
    * wallet-changed events.
    */
   final void fetchWallet() {
      couponWebService.fetchWallet(accountManager.getAccountId(), accountManager.getAccountHash())
         .subscribeOn(Schedulers.io())
         .a(new Func1<List<WalletCoupon>, Observable<?>>() {
            @Override
            public Observable<?> call(List<WalletCoupon> walletCoupons) {
               return syncWalletWithDatabase(walletCoupons);
            }
         })
         .subscribeOn(Schedulers.io())
         .a(new Action1<Object>() {
            @Override
            public void call(Object o) {
               postSyncFinishedEvent(true);
            }
         }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
               DebugingUtils.a(this, "fetchWallet failed", throwable);
               postSyncFinishedEvent(false);
            }
         }, new Action0() {
            @Override
            public void call() {
               couponManager.postCouponsChangedEvent();
               postWalletChangedEvent();
            }
         });
   }

   /**
    * The caller passes the same builder that the returned condition is later added to.
    */
   final WhereCondition getValidCouponsInWalletCondition(QueryBuilder queryBuilder) {
      return queryBuilder.b(CouponDao.Properties.Redeemed.eq(true),
         queryBuilder.c(CouponDao.Properties.Redeemed.eq(false), couponManager.getValidCondition()));
   }

   /**
    * On success both flags take the requested value, so the coupon is no longer pending. On
    * failure InWalletLocal falls back to InWallet, which drops the user's change. Example: a
    * coupon added locally (InWallet false, InWalletLocal true) and rejected by the server ends
    * with both flags false. A null list does nothing, and ids missing from the database are only
    * logged.
    */
   final void handleSyncResult(List<WalletSyncResult> results, boolean isToAdd) {
      if (results != null) {
         for (WalletSyncResult result : results) {
            Coupon coupon = couponManager.getCouponByIdFromDatabase(result.getId());
            if (coupon != null) {
               if (result.isSuccess()) {
                  coupon.setInWallet(isToAdd);
                  coupon.setInWalletLocal(isToAdd);
                  daoSession.update(coupon);
               } else {
                  DebugingUtils.b(this, "handleSyncResult: result not success with message:" + result.getMessage());
                  coupon.setInWalletLocal(coupon.getInWallet());
                  daoSession.update(coupon);
               }
            } else {
               DebugingUtils.b(this, "handleSyncResult: received coupon not found in database");
            }
         }
      }
   }

   /**
    * Server coupons not yet stored are inserted as in-wallet and expired, and existing rows are
    * left as they are. Then each deactivated entry now found locally gets its server flags. If an
    * exception escapes before setTransactionSuccessful, the finally block ends the transaction
    * without committing. A null coupon list skips both loops.
    */
   final void insertDeactivatedCouponsToDb(List<Coupon> coupons, List<WalletCoupon> deactivatedCoupons) {
      if (coupons != null) {
         SQLiteDatabase db = daoSession.getDatabase();
         try {
            db.beginTransaction();
            for (Coupon coupon : coupons) {
               Coupon savedCoupon = couponManager.getCouponByIdFromDatabase(coupon.getId());
               if (savedCoupon == null) {
                  coupon.setInWallet(true);
                  coupon.setInWalletLocal(true);
                  coupon.setExpired(true);
                  daoSession.insert(coupon);
               }
            }

            for (WalletCoupon coupon : deactivatedCoupons) {
               Coupon savedCoupon = couponManager.getCouponByIdFromDatabase(coupon.getId());
               if (savedCoupon != null) {
                  updateSingleCouponInDb(savedCoupon, coupon);
               }
            }

            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }
      }
   }

   final void postSyncFinishedEvent(boolean success) {
      EventBus.getDefault().post(new SyncFinishedEvent(this, success));
   }

   final void postWalletChangedEvent() {
      EventBus.getDefault().post(new WalletChangedEvent());
   }

   /**
    * Deletes expired coupons whose id the server no longer lists; non-expired coupons are never
    * removed here. It runs inside syncWalletWithDatabase's transaction.
    */
   private void removeDeactivatedCouponsNotInWallet(List<WalletCoupon> walletCoupons) {
      CouponDao dao = daoSession.getCouponDao();
      List<Coupon> expiredCouponsToRemove = dao.loadAll();
      List<String> couponIds = new ArrayList<>();
      for (WalletCoupon coupon : walletCoupons) {
         couponIds.add(coupon.getId());
      }
      for (Coupon coupon : expiredCouponsToRemove) {
         if (coupon.getExpired()) {
            if (!couponIds.contains(coupon.getId())) {
               daoSession.delete(coupon);
            }
         }
      }
   }

   /**
    * Sorts each pending coupon (flags differ, id non-empty) into the add or remove list by
    * InWalletLocal, with its change date in milliseconds. If nothing is pending it returns false
    * without sending a request.
    */
   private Observable<Boolean> syncInWallet() {
      List<WalletSyncCoupon> couponsToRemove = new ArrayList<>();
      List<WalletSyncCoupon> couponsToAdd = new ArrayList<>();
      CouponDao dao = daoSession.getCouponDao();
      List<Coupon> coupons = dao.loadAll();
      for (Coupon coupon : coupons) {
         if (coupon.getInWallet() != coupon.getInWalletLocal() && !TextUtils.isEmpty(coupon.getId())) {
            WalletSyncCoupon syncCoupon = new WalletSyncCoupon();
            syncCoupon.setId(coupon.getId());
            Date timestamp = coupon.getLocalChangeDate();
            // A date at or before the epoch counts as missing, the same as null.
            if (timestamp != null && timestamp.getTime() > 0) {
               syncCoupon.setTimestamp(timestamp.getTime());
               if (coupon.getInWalletLocal()) {
                  couponsToAdd.add(syncCoupon);
               } else {
                  couponsToRemove.add(syncCoupon);
               }
            } else {
               // without a change date the local change is discarded
               DebugingUtils.b(this, "timestamp is null");
               coupon.setInWalletLocal(coupon.getInWallet());
               daoSession.update(coupon);
            }
         }
      }

      if (couponsToAdd.size() <= 0 && couponsToRemove.size() <= 0) {
         return Observable.just(false);
      }

      return syncWithBackend(couponsToAdd, couponsToRemove);
   }

   /**
    * Makes the server list authoritative for InWallet in one transaction: every non-expired coupon
    * is cleared, then each listed coupon known locally is set again. Example: A and B are locally
    * in the wallet and the server returns only A, so B ends with InWallet false. InWalletLocal is
    * never touched, so pending user changes survive. synchronized stops two calls on one
    * controller from interleaving these steps.
    */
   final synchronized Observable syncWalletWithDatabase(List<WalletCoupon> walletCoupons) {
      SQLiteDatabase db = daoSession.getDatabase();
      List<WalletCoupon> couponsNotInCouponDb = new ArrayList<>();
      try {
         db.beginTransaction();

         // expired coupons keep their wallet state
         for (Coupon coupon : daoSession.getCouponDao().loadAll()) {
            if (!coupon.getExpired()) {
               coupon.setInWallet(false);
            }
            daoSession.update(coupon);
         }

         for (WalletCoupon coupon : walletCoupons) {
            Coupon savedCoupon = couponManager.getCouponByIdFromDatabase(coupon.getId());

            if (savedCoupon != null) {
               updateSingleCouponInDb(savedCoupon, coupon);
            } else {
               couponsNotInCouponDb.add(coupon);
            }
         }

         removeDeactivatedCouponsNotInWallet(walletCoupons);
         db.setTransactionSuccessful();
      } finally {
         db.endTransaction();
      }

      // Posted after the transaction has ended, so listeners read the committed rows.
      postWalletChangedEvent();
      return fetchDeactivatedCoupons(couponsNotInCouponDb);
   }

   /**
    * Sends both lists in one request on the io scheduler. A reply settles the add list with true
    * and the remove list with false, then emits true. An error is logged and becomes false, so
    * callers receive a boolean, not an error.
    */
   private Observable<Boolean> syncWithBackend(List<WalletSyncCoupon> couponsToAdd, List<WalletSyncCoupon> couponsToRemove) {
      WalletSyncList list = new WalletSyncList();
      list.setAdd(couponsToAdd);
      list.setRemove(couponsToRemove);

      return couponWebService
         .addOrRemoveFromWallet(accountManager.getAccountId(), accountManager.getAccountHash(), list)
         .subscribeOn(Schedulers.io()).a(
            new Func1<WalletSyncResultList, Observable<Boolean>>() {
               @Override
               public Observable<Boolean> call(WalletSyncResultList walletSyncResultList) {
                  handleSyncResult(walletSyncResultList.getAdd(), true);
                  handleSyncResult(walletSyncResultList.getRemove(), false);
                  return Observable.just(true);
               }
            },
            new Func1<Throwable, Observable<? extends Boolean>>() {
               @Override
               public Observable<? extends Boolean> call(Throwable throwable) {
                  DebugingUtils.a(this, "syncWithBackend with action failed", throwable);
                  return Observable.just(false);
               }
            },
            new Func0<Observable<? extends Boolean>>() {
               @Override
               public Observable<? extends Boolean> call() {
                  return null;
               }
            }
         );
   }

   /**
    * Only a redeemed value of 1 counts as redeemed; 0 or any other value clears the flag.
    * InWalletLocal is not changed.
    */
   private void updateSingleCouponInDb(Coupon savedCoupon, WalletCoupon coupon) {
      savedCoupon.setInWallet(true);
      if (coupon.isRedeemed() == 1) {
         savedCoupon.setRedeemed(true);
      } else {
         savedCoupon.setRedeemed(false);
      }
      daoSession.update(savedCoupon);
   }

   /**
    * Answers INVALID for a missing or preview coupon and ONLY_ONE_PER_WALLET_ERROR when the
    * restriction blocks it; otherwise it toggles the coupon. OK is returned right after the local
    * change, so it does not mean the server accepted it.
    */
   public Observable<AddOrRemoveFromWalletResult> addOrRemoveFromWallet(final long couponId) {
      return couponManager.getCoupon(couponId)
         .subscribeOn(Schedulers.io())
         .a(new Func1<Coupon, Observable<AddOrRemoveFromWalletResult>>() {
            @Override
            public Observable<AddOrRemoveFromWalletResult> call(Coupon coupon) {
               if (coupon == null || coupon.isPreview()) {
                  return Observable.just(new AddOrRemoveFromWalletResult(null, AddOrRemoveFromWalletStatus.INVALID));
               } else if (!checkOnlyOnePerWalletCondition(coupon)) {
                  return Observable.just(new AddOrRemoveFromWalletResult(null, AddOrRemoveFromWalletStatus.ONLY_ONE_PER_WALLET_ERROR));
               } else {
                  addOrRemoveFromWallet(coupon);
                  return Observable.just(new AddOrRemoveFromWalletResult(coupon, AddOrRemoveFromWalletStatus.OK));
               }
            }
         });
   }

   /**
    * Each subscription runs one query on the io scheduler, emits the list once and completes. The
    * conditions used are InWalletLocal true, InWallet false, the valid-in-wallet condition and
    * Expired false.
    */
   public Observable<List<Coupon>> getCouponsInLocalWallet() {
      return Observable.create(new Observable.OnSubscribe<List<Coupon>>() {
         @Override
         public void call(Subscriber<? super List<Coupon>> subscriber) {
            CouponDao dao = daoSession.getCouponDao();
            QueryBuilder<Coupon> query = dao.queryBuilder();
            query.a(CouponDao.Properties.InWalletLocal.eq(true),
               new WhereCondition[]{CouponDao.Properties.InWallet.eq(false),
               getValidCouponsInWalletCondition(query),
               CouponDao.Properties.Expired.eq(false)});
            query.a(CouponDao.Properties.Redeemed);
            subscriber.onNext(query.build());
            subscriber.onCompleted();
         }
      }).subscribeOn(Schedulers.io());
   }

   /**
    * Has no InWallet condition, unlike getCouponsInLocalWallet, so both confirmed and pending
    * coupons can match.
    */
   public Observable<List<Coupon>> getCouponsInWallet() {
      return Observable.create(new Observable.OnSubscribe<List<Coupon>>() {
         @Override
         public void call(Subscriber<? super List<Coupon>> subscriber) {
            CouponDao dao = daoSession.getCouponDao();
            QueryBuilder<Coupon> query = dao.queryBuilder();
            query.a(CouponDao.Properties.InWalletLocal.eq(true),
               new WhereCondition[]{getValidCouponsInWalletCondition(query)});
            query.a(CouponDao.Properties.Expired);
            query.a(CouponDao.Properties.Redeemed);
            subscriber.onNext(query.build());
            subscriber.onCompleted();
         }
      }).subscribeOn(Schedulers.io());
   }

   /**
    * The long result of e() is narrowed to int before it is emitted.
    */
   public Observable<Integer> getCouponsInWalletCount() {
      return Observable.create(new Observable.OnSubscribe<Integer>() {
         @Override
         public void call(Subscriber<? super Integer> subscriber) {
            CouponDao dao = daoSession.getCouponDao();
            QueryBuilder<Coupon> query = dao.queryBuilder();
            query.a(CouponDao.Properties.InWalletLocal.eq(true),
               new WhereCondition[]{CouponDao.Properties.Redeemed.eq(false),
               CouponDao.Properties.Expired.eq(false),
               couponManager.getValidCondition()});
            subscriber.onNext((int) query.e());
            subscriber.onCompleted();
         }
      }).subscribeOn(Schedulers.io());
   }

   @Override
   public boolean needSync() {
      QueryBuilder<Coupon> query = daoSession.getCouponDao().queryBuilder();
      WhereCondition query1 = query.c(CouponDao.Properties.InWalletLocal.eq(false), CouponDao.Properties.InWallet.eq(true));
      WhereCondition query2 = query.c(CouponDao.Properties.InWalletLocal.eq(true), CouponDao.Properties.InWallet.eq(false));
      return daoSession.getCouponDao().queryBuilder().a(query1, query2, new WhereCondition[0]).a().c().size() > 0;
   }

   @Override
   public void sync(boolean fromBackground) {
      syncInWallet().subscribeOn(Schedulers.io()).b(new Action1<Boolean>() {
         @Override
         public void call(Boolean aBoolean) {
            fetchWallet();
         }
      });
   }

   /**
    * Inner class pairing a status with the coupon; the coupon is set only for OK and is null for
    * the other statuses.
    */
   public class AddOrRemoveFromWalletResult {
      private Coupon coupon;
      private AddOrRemoveFromWalletStatus status;

      public AddOrRemoveFromWalletResult(Coupon coupon, AddOrRemoveFromWalletStatus status) {
         this.coupon = coupon;
         this.status = status;
      }

      public Coupon getCoupon() {
         return coupon;
      }

      public AddOrRemoveFromWalletStatus getStatus() {
         return status;
      }
   }

   /**
    * OK means the local toggle happened; the other two mean nothing was changed.
    */
   public enum AddOrRemoveFromWalletStatus {
      OK,
      INVALID,
      ONLY_ONE_PER_WALLET_ERROR,
   }


}
