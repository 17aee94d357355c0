package de.ralmetra.app.android.coupon;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.NoSuchElementException;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.view.AppIconBadgeUpdater;
import de.ralmetra.app.android.web.coupon.models.CouponDataRequest;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The coupons of the older screens: the local COUPON table, kept in step with the coupon web
 * service of the signed-in account.
 */
public class CouponManager {

    /**
     * Preferences of the coupon list that last only as long as the session.
     */
    static final String PREF_SELECTED_CATEGORIES = "coupon selected categories";
    static final String PREF_SEARCH_TEXT = "coupon search text";

    /**
     * Year in which the birthday coupon was last fetched, so it is fetched once a year.
     */
    static final String KEY_BIRTHDAY_COUPON_YEAR = "birthday coupon year";

    private static final String NO_CACHE = "no-cache";

    private final DaoSession daoSession;
    private final TimeProvider timeProvider;
    private final ProfileManager profileManager;
    private final AccountInfo accountInfo;
    private final CouponWebService couponWebService;
    private final AppIconBadgeUpdater appIconBadgeUpdater;
    private final CouponDataStorage couponDataStorage;
    private final ShoppingListWebService shoppingListWebService;
    private final KeyValueRepository keyValueRepository;
    private final SearchDataRepository searchDataRepository;
    private final SharedPreferences sharedPreferences;
    private final SessionDelegate sessionDelegate;

    public CouponManager(DaoSession daoSession, TimeProvider timeProvider, ProfileManager profileManager,
                         AccountInfo accountInfo, CouponWebService couponWebService,
                         AppIconBadgeUpdater appIconBadgeUpdater, CouponDataStorage couponDataStorage,
                         ShoppingListWebService shoppingListWebService, KeyValueRepository keyValueRepository,
                         SearchDataRepository searchDataRepository, SharedPreferences sharedPreferences,
                         SessionDelegate sessionDelegate) {
        this.daoSession = daoSession;
        this.timeProvider = timeProvider;
        this.profileManager = profileManager;
        this.accountInfo = accountInfo;
        this.couponWebService = couponWebService;
        this.appIconBadgeUpdater = appIconBadgeUpdater;
        this.couponDataStorage = couponDataStorage;
        this.shoppingListWebService = shoppingListWebService;
        this.keyValueRepository = keyValueRepository;
        this.searchDataRepository = searchDataRepository;
        this.sharedPreferences = sharedPreferences;
        this.sessionDelegate = sessionDelegate;
    }

    /**
     * Drops the selected filter categories and, with resetSearch, the search text of the list.
     */
    public static void resetPreferences(@NonNull SharedPreferences preferences, boolean resetSearch) {
        final SharedPreferences.Editor editor = preferences.edit().remove(PREF_SELECTED_CATEGORIES);
        if (resetSearch) {
            editor.remove(PREF_SEARCH_TEXT);
        }
        editor.apply();
    }

    /**
     * The stored coupons that are shown now (neither expired nor redeemed, inside their show
     * period), highest priority first. Emits once per subscription.
     */
    public Observable<List<Coupon>> queryCouponsObservable() {
        return Observable.fromCallable(this::queryVisibleCoupons);
    }

    List<Coupon> queryVisibleCoupons() {
        final Date now = timeProvider.getCurrentDate();
        return daoSession.getCouponDao().queryBuilder()
                .where(CouponDao.Properties.Expired.eq(false),
                        CouponDao.Properties.Redeemed.eq(false),
                        CouponDao.Properties.ShowFrom.le(now),
                        CouponDao.Properties.ShowTo.ge(now))
                .orderDesc(CouponDao.Properties.Priority)
                .list();
    }

    /**
     * The stored coupon of a DorriLia game, which carries the game's id, if there is one.
     */
    public Observable<Optional<Coupon>> getDorriLiaCoupon(@NonNull String dorriLiaId) {
        return Observable.fromCallable(() -> Optional.ofNullable(couponDataStorage.findById(dorriLiaId)));
    }

    /**
     * Loads the coupon with this id from the server, stores it and returns it. Fails when the
     * server does not know the id.
     */
    public Single<Coupon> fetchCoupon(@NonNull String couponId) {
        final CouponDataRequest request = new CouponDataRequest();
        request.setCouponIds(Collections.singletonList(couponId));
        return couponWebService.fetchCoupons(accountInfo.getAccountId(), accountInfo.getAccountHash(), request)
                .firstOrError()
                .map(response -> {
                    final List<Coupon> coupons = response.getCouponData() == null
                            ? Collections.<Coupon>emptyList() : response.getCouponData();
                    for (final Coupon coupon : coupons) {
                        if (couponId.equals(coupon.getId())) {
                            saveCoupon(coupon);
                            return coupon;
                        }
                    }
                    throw new NoSuchElementException("No coupon with id " + couponId);
                });
    }

    /**
     * The stored coupon with this id, or null.
     */
    @Nullable
    public Coupon getCoupon(@NonNull String couponId) {
        return couponDataStorage.findById(couponId);
    }

    /**
     * The stored coupon with this EAN, or null.
     */
    @Nullable
    public Coupon getCouponByEan(@NonNull String ean) {
        return couponDataStorage.findByEan(ean);
    }

    /**
     * The stored coupon with this EAN; fails with NoSuchElementException when there is none.
     */
    public Single<Coupon> loadCouponByEan(@NonNull String ean) {
        return Single.fromCallable(() -> {
            final Coupon coupon = couponDataStorage.findByEan(ean);
            if (coupon == null) {
                throw new NoSuchElementException("No coupon with EAN " + ean);
            }
            return coupon;
        });
    }

    /**
     * The app-exclusive promotion coupon shown now, if there is one.
     */
    public Single<Optional<Coupon>> getAppclusivePromotionCoupon() {
        return Single.fromCallable(couponDataStorage::findAppclusivePromotion);
    }

    /**
     * True on the user's birthday when the birthday coupon was not fetched yet this year.
     */
    public boolean shouldFetchBirthdayCoupon(@NonNull UserProfileEntity userProfile) {
        final Date dayOfBirth = userProfile.getDayOfBirth();
        if (dayOfBirth == null) {
            return false;
        }
        final Calendar birthday = Calendar.getInstance();
        birthday.setTime(dayOfBirth);
        final Calendar today = Calendar.getInstance();
        today.setTime(timeProvider.getCurrentDate());
        return birthday.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && birthday.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
                && keyValueRepository.getInt(KEY_BIRTHDAY_COUPON_YEAR) != today.get(Calendar.YEAR);
    }

    /**
     * Reloads all coupons of the account from the server, stores them and emits the birthday
     * coupons among them. The year is remembered, so the next fetch waits for the next birthday.
     */
    public Observable<Coupon> fetchBirthdayCoupon() {
        return couponWebService.fetchCoupons(accountInfo.getAccountId(), accountInfo.getAccountHash(), NO_CACHE)
                .map(coupons -> {
                    final List<Coupon> birthdayCoupons = new ArrayList<>();
                    for (final Coupon coupon : coupons) {
                        saveCoupon(coupon);
                        if (coupon.getCouponType() == CouponType.Birthday.getCode()) {
                            birthdayCoupons.add(coupon);
                        }
                    }
                    final Calendar today = Calendar.getInstance();
                    today.setTime(timeProvider.getCurrentDate());
                    keyValueRepository.edit(true).putInt(KEY_BIRTHDAY_COUPON_YEAR, today.get(Calendar.YEAR)).apply();
                    return birthdayCoupons;
                })
                .flatMapIterable(coupons -> coupons);
    }

    /**
     * Stores a coupon from the server over the stored one with the same id, if any.
     */
    void saveCoupon(@NonNull Coupon coupon) {
        if (coupon.getId() != null) {
            final Coupon stored = couponDataStorage.findById(coupon.getId());
            if (stored != null) {
                coupon.setPrimary(stored.getPrimary());
            }
        }
        daoSession.getCouponDao().insertOrReplace(coupon);
    }
}
