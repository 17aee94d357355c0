package de.ralmetra.app.android.coupon;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashSet;
import java.util.Set;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.SessionDelegate;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.models.coupon.CouponSorting;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.promotion.SearchDataRepository;
import de.ralmetra.app.android.view.AppIconBadgeUpdater;
import de.ralmetra.app.android.web.coupon.models.CouponDataRequest;
import de.ralmetra.app.android.web.coupon.models.WalletSyncCoupon;
import de.ralmetra.app.android.web.coupon.models.WalletSyncList;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.android.webservices.ShoppingListWebService;
import de.ralmetra.app.persistence.util.SearchTextHelper;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * The coupons of the older screens: the local COUPON table, kept in step with the coupon web
 * service of the signed-in account.
 */
public class CouponManager implements SyncComponent {

    /**
     * Preferences of the coupon list that last only as long as the session.
     */
    static final String PREF_SELECTED_CATEGORIES = "coupon selected categories";
    static final String PREF_SEARCH_TEXT = "coupon search text";
    /**
     * The sorting chosen in the coupon settings (a CouponSorting name); KeyValueRepository drops it
     * with the session state.
     */
    static final String PREF_SORTING = "coupon sorting";

    /**
     * Year in which the birthday coupon was last fetched, so it is fetched once a year.
     */
    static final String KEY_BIRTHDAY_COUPON_YEAR = "birthday coupon year";

    private static final String NO_CACHE = "no-cache";

    /**
     * Time of the last coupon sync, as the other sync components keep theirs.
     */
    private static final String KEY_LAST_SYNC = "last coupon sync";

    /**
     * A coupon loaded less than this long ago counts as new (CouponDisplayModel.isNew); the same
     * ten days as the current version's Coupon.TEN_DAYS_MILLIS, to which it refers.
     */
    public static final long NEW_COUPON_PERIOD_MILLIS =
            de.ralmetra.app.android.models.coupon.Coupon.TEN_DAYS_MILLIS;

    /**
     * The visible coupons as last read by getCachedCoupons; null until read and after clearCache.
     */
    @Nullable
    private volatile List<Coupon> cachedCoupons;

    private final DaoSession daoSession;
    private final TimeProvider timeProvider;
    private final ProfileManager profileManager;
    private final AccountInfo accountInfo;
    private final CouponWebService couponWebService;
    private final AppIconBadgeUpdater appIconBadgeUpdater;
    private final CouponDataStorage couponDataStorage;
    private final ShoppingListWebService shoppingListWebService;
    private final KeyValueRepository keyValueRepository;
    final SearchDataRepository searchDataRepository;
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
     * The filter categories chosen in the coupon list (ids as text); empty when none is chosen.
     */
    @NonNull
    public Set<String> getSelectedCategories() {
        return new HashSet<>(sharedPreferences.getStringSet(PREF_SELECTED_CATEGORIES, Collections.emptySet()));
    }

    /**
     * The search text of the coupon list; empty when nothing is searched.
     */
    @NonNull
    public String getSearchText() {
        return sharedPreferences.getString(PREF_SEARCH_TEXT, "");
    }

    /**
     * The sorting chosen in the coupon settings; NEW until one is saved.
     */
    @NonNull
    public CouponSorting getSorting() {
        final String name = sharedPreferences.getString(PREF_SORTING, null);
        for (CouponSorting sorting : CouponSorting.values()) {
            if (sorting.name().equals(name)) {
                return sorting;
            }
        }
        return CouponSorting.NEW;
    }

    /**
     * Stores the coupon settings: the selected filter categories and, when given, the sorting.
     */
    public void saveSettings(@NonNull Set<String> selectedCategories, @Nullable CouponSorting sorting) {
        final SharedPreferences.Editor editor = sharedPreferences.edit()
                .putStringSet(PREF_SELECTED_CATEGORIES, new HashSet<>(selectedCategories));
        if (sorting != null) {
            editor.putString(PREF_SORTING, sorting.name());
        }
        editor.apply();
    }

    public void setSearchQuery(@Nullable String query) {
        sharedPreferences.edit().putString(PREF_SEARCH_TEXT, query == null ? "" : query).apply();
    }

    /**
     * The key the coupon list is filtered by (CouponsAdapter.postProcessItems): the search text,
     * which the adapter stores through setSearchQuery before it refilters.
     */
    @NonNull
    public String getFilterCategory() {
        return getSearchText();
    }

    /**
     * The same key under the name the settings screen uses (CouponsSettingsPresenter).
     */
    @NonNull
    public String getListKey() {
        return getFilterCategory();
    }

    /**
     * The list items that match the search text: every word of it (SearchTextHelper.splitWords; a
     * shorter text filters nothing) must be in the title, description, brand, search texts or
     * rebate explanation of a coupon, or in their normalized copies, as the current version's
     * CouponManager.matchesSearchTexts compares them. Rows that are no coupon are kept. When no
     * coupon is left a NoCouponsDisplayModel goes last, with the reset button when categories are
     * selected (isActive).
     */
    @NonNull
    public List<BaseCouponsAdapter.CouponListItem> filterByCategory(@NonNull String searchText,
            @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items, boolean isActive) {
        final List<String> words = new ArrayList<>();
        for (final String word : SearchTextHelper.Companion.splitWords(searchText)) {
            words.add(word);
        }
        final List<BaseCouponsAdapter.CouponListItem> result = new ArrayList<>();
        int couponCount = 0;
        for (final BaseCouponsAdapter.CouponListItem item : items) {
            if (item instanceof CouponDisplayModel) {
                if (!matchesSearchTexts((CouponDisplayModel) item, words)) {
                    continue;
                }
                ++couponCount;
            }
            result.add(item);
        }
        if (couponCount == 0) {
            result.add(new NoCouponsDisplayModel(isActive
                    ? NoCouponsDisplayModel.State.CATEGORY_FILTER_ACTIVE
                    : NoCouponsDisplayModel.State.NO_CATEGORY_FILTER_ACTIVE));
        }
        return result;
    }

    /**
     * The same filter under the name the settings screen uses to count the coupons it would show.
     */
    @NonNull
    public List<BaseCouponsAdapter.CouponListItem> createListItems(@NonNull String listKey,
            @NonNull List<? extends BaseCouponsAdapter.CouponListItem> items, boolean isActive) {
        return filterByCategory(listKey, items, isActive);
    }

    private static boolean matchesSearchTexts(@NonNull CouponDisplayModel coupon, @NonNull List<String> words) {
        for (final String word : words) {
            final String searchText = word.toLowerCase(Locale.getDefault());
            final SearchTextHelper.SearchTextNormalization normalization =
                    SearchTextHelper.Companion.buildNormalization(searchText);
            boolean found = false;
            for (final String text : new String[]{coupon.getTitle(), coupon.getTitleFirstNormalization(),
                    coupon.getTitleSecondNormalization(), coupon.getDescription(),
                    coupon.getDescriptionFirstNormalization(), coupon.getDescriptionSecondNormalization(),
                    coupon.getBrandName(), coupon.getBrandNameFirstNormalization(),
                    coupon.getBrandNameSecondNormalization(), coupon.getSearchTexts(),
                    coupon.getRebateExplanation(), coupon.getRebateExplanationFirstNormalization(),
                    coupon.getRebateExplanationSecondNormalization()}) {
                if (text != null && (text.toLowerCase(Locale.getDefault()).contains(searchText)
                        || text.toLowerCase(Locale.getDefault()).contains(normalization.getFirstNormalization().toLowerCase(Locale.getDefault()))
                        || text.toLowerCase(Locale.getDefault()).contains(normalization.getSecondNormalization().toLowerCase(Locale.getDefault())))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /**
     * The stored coupon with this id, read when subscribed; empty when none is stored.
     */
    public Observable<Optional<Coupon>> getCouponById(@NonNull String couponId) {
        return Observable.fromCallable(() -> Optional.ofNullable(couponDataStorage.findById(couponId)));
    }

    /**
     * The stored coupon with this id (a lottery, campaign or DorriLia coupon), read when subscribed.
     */
    public Observable<Optional<Coupon>> observeCoupon(@NonNull String couponId) {
        return getCouponById(couponId);
    }

    @Nullable
    public Coupon getCouponByIdFromDatabase(@NonNull String couponId) {
        return couponDataStorage.findById(couponId);
    }

    /**
     * Marks the stored coupon with this primary key as seen and emits it (nothing when it isn't
     * stored).
     */
    public Observable<Coupon> markAsSeen(long primaryId) {
        return Observable.fromCallable(() -> Optional.ofNullable(daoSession.getCouponDao().load(primaryId)))
                .filter(Optional::isPresent)
                .map(Optional::get)
                .doOnNext(coupon -> {
                    coupon.setHasBeenSeen(true);
                    daoSession.getCouponDao().update(coupon);
                });
    }

    /**
     * Every stored coupon.
     */
    @NonNull
    public List<Coupon> getCoupons() {
        return daoSession.getCouponDao().loadAll();
    }

    /**
     * The coupons shown now that apply to the product with this EAN.
     */
    @NonNull
    public List<Coupon> getCouponsForEan(@NonNull String ean) {
        return couponDataStorage.findVisibleByProduct(timeProvider, ean);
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
     * The stored coupon with this id, read when subscribed; empty when none is stored (the lottery
     * and DorriLia claim screens).
     */
    public Observable<Optional<Coupon>> getCoupon(@NonNull String couponId) {
        return getCouponById(couponId);
    }

    /**
     * The stored coupon with this primary key, or null (WalletManager's wallet toggle).
     */
    @Nullable
    public Coupon getCoupon(long primaryId) {
        return daoSession.getCouponDao().load(primaryId);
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
     * The visible coupons, read from storage on the first subscription and kept until clearCache
     * (the coupon list shows them at once while a reload runs).
     */
    public Observable<List<Coupon>> getCachedCoupons() {
        return Observable.fromCallable(() -> {
            List<Coupon> coupons = cachedCoupons;
            if (coupons == null) {
                coupons = queryVisibleCoupons();
                cachedCoupons = coupons;
            }
            return coupons;
        });
    }

    /**
     * Forgets the coupons kept by getCachedCoupons (WalletManager calls it after a fetch).
     */
    public void clearCache() {
        cachedCoupons = null;
    }

    /**
     * The stored coupons now: with onlyVisible those shown now (queryVisibleCoupons), otherwise all.
     * GUESS: the flag's meaning is read from its one caller (MatchingCouponStatusHelper passes
     * true to match products against the coupons the user can see).
     */
    @NonNull
    public List<Coupon> loadCoupons(boolean onlyVisible) {
        return onlyVisible ? queryVisibleCoupons() : getCoupons();
    }

    /**
     * The coupons shown now, read from the store when subscribed (PromotionPresenter builds the
     * promotion tab from them; the sync keeps them current).
     */
    public Single<List<Coupon>> loadCoupons() {
        return Single.fromCallable(() -> loadCoupons(true));
    }

    /**
     * Loads the shown appclusive coupon (by its primary key, the id of its AppclusiveDisplayModel)
     * from the server again and stores it, as the current version loads the appclusive coupon in
     * the background; emits nothing when it is not stored.
     */
    public Observable<List<Coupon>> handleAppclusiveCoupon(@NonNull Long primaryId) {
        return Observable.fromCallable(() -> Optional.ofNullable(daoSession.getCouponDao().load(primaryId)))
                .filter(Optional::isPresent)
                .flatMap(coupon -> loadCoupons(Collections.singletonList(coupon.get().getId())));
    }

    /**
     * Loads the coupons with these ids from the server (the coupon data request fetchCoupon uses)
     * and stores them; emits the loaded coupons.
     */
    public Observable<List<Coupon>> loadCoupons(@NonNull List<String> couponIds) {
        final CouponDataRequest request = new CouponDataRequest();
        request.setCouponIds(couponIds);
        return couponWebService.fetchCoupons(accountInfo.getAccountId(), accountInfo.getAccountHash(), request)
                .map(response -> {
                    final List<Coupon> coupons = response.getCouponData() == null
                            ? Collections.<Coupon>emptyList() : response.getCouponData();
                    for (final Coupon coupon : coupons) {
                        saveCoupon(coupon);
                    }
                    return coupons;
                });
    }

    /**
     * Asks the server to disable these coupons (BaseActivity.removeCoupons, for the won lottery
     * coupons): no coupon web service of any version has a disable call, so this is the wallet
     * sync PUT with the ids in its remove list, the call by which the current version deactivates
     * a coupon (business.coupon.DeactivateCoupon). Completes once the server has answered.
     */
    public Completable disableCoupons(@NonNull String... couponIds) {
        final WalletSyncList request = new WalletSyncList();
        final long now = timeProvider.getCurrentDate().getTime();
        for (final String couponId : couponIds) {
            final WalletSyncCoupon coupon = new WalletSyncCoupon();
            coupon.setId(couponId);
            coupon.setTimestamp(now);
            request.getRemove().add(coupon);
        }
        return couponWebService.addOrRemoveFromWallet(accountInfo.getAccountId(), accountInfo.getAccountHash(), request)
                .ignoreElement();
    }

    /**
     * Reloads all coupons of the account from the server (past the HTTP cache), stores them and
     * emits them. GUESS: the old coupon web service has no parameter for earlier coupons, so
     * getPreviousCouponsAlso (which WalletManager passes on to the wallet fetch too) does not
     * change this request.
     */
    public Observable<List<Coupon>> fetchCoupons(boolean getPreviousCouponsAlso) {
        return couponWebService.fetchCoupons(accountInfo.getAccountId(), accountInfo.getAccountHash(), NO_CACHE)
                .map(coupons -> {
                    for (final Coupon coupon : coupons) {
                        saveCoupon(coupon);
                    }
                    return coupons;
                });
    }

    /**
     * Loads the coupon with this id from the server again and stores it (LotteryManager after a
     * claim or a participation).
     */
    public Completable refreshCoupon(@NonNull String couponId) {
        return fetchCoupon(couponId).ignoreElement();
    }

    /**
     * Stores a coupon that came with a lottery claim (LotteryManager's flatMapCompletable).
     */
    public Completable storeCoupon(@NonNull Coupon coupon) {
        return Completable.fromAction(() -> saveCoupon(coupon));
    }

    /**
     * Stores the coupons (ScannerManager, for a scanned coupon); true when all were stored.
     * GUESS: the flag's meaning is unknown (its one caller passes false); it is not used.
     */
    public Boolean saveCoupons(@NonNull List<Coupon> coupons, boolean unused) {
        try {
            for (final Coupon coupon : coupons) {
                saveCoupon(coupon);
            }
            return Boolean.TRUE;
        } catch (RuntimeException e) {
            return Boolean.FALSE;
        }
    }

    /**
     * The stored coupons with these primary keys (the scanner's scanned coupons).
     */
    @NonNull
    public List<Coupon> getCouponsByIds(@NonNull List<Long> primaryIds) {
        return daoSession.getCouponDao().queryBuilder()
                .where(CouponDao.Properties.Primary.in(primaryIds))
                .list();
    }

    /**
     * The first stored coupon that meets the condition, if any.
     */
    @NonNull
    public Optional<Coupon> findCoupon(@NonNull WhereCondition condition) {
        final List<Coupon> coupons = daoSession.getCouponDao().queryBuilder()
                .where(condition)
                .limit(1)
                .list();
        return coupons.isEmpty() ? Optional.empty() : Optional.of(coupons.get(0));
    }

    /**
     * Each stored coupon of this type that meets the condition, one Optional each; one empty
     * Optional when there is none (the callers filter on isPresent). GUESS for the empty case.
     */
    public Observable<Optional<Coupon>> queryCoupons(@NonNull CouponType couponType,
                                                     @NonNull WhereCondition condition) {
        return Observable.fromCallable(() -> daoSession.getCouponDao().queryBuilder()
                        .where(CouponDao.Properties.CouponType.eq(couponType.getCode()), condition)
                        .list())
                .flatMapIterable(coupons -> {
                    final List<Optional<Coupon>> items = new ArrayList<>();
                    for (final Coupon coupon : coupons) {
                        items.add(Optional.of(coupon));
                    }
                    if (items.isEmpty()) {
                        items.add(Optional.<Coupon>empty());
                    }
                    return items;
                });
    }

    /**
     * The stored coupon of a lottery; the lottery id is the coupon's id (see LotteryManager).
     */
    public Observable<Optional<Coupon>> findLotteryCoupon(@NonNull String lotteryId) {
        return getCouponById(lotteryId);
    }

    /**
     * True when no coupon of this lottery is stored. GUESS from LotteryClaimPresenter, which on a
     * 410 answer passes the error on only when this is true.
     */
    public Single<Boolean> hasNoCoupons(@NonNull String lotteryId) {
        return Single.fromCallable(() -> couponDataStorage.findById(lotteryId) == null);
    }

    /**
     * Stores a coupon from the server over the stored one with the same id, if any.
     */
    public void saveCoupon(@NonNull Coupon coupon) {
        if (coupon.getId() != null) {
            final Coupon stored = couponDataStorage.findById(coupon.getId());
            if (stored != null) {
                coupon.setPrimary(stored.getPrimary());
            }
        }
        daoSession.getCouponDao().insertOrReplace(coupon);
    }

    /**
     * The stored coupons with the stored profile, read once when subscribed.
     */
    public Observable<CouponsUserInfo> getCouponsUserInfo() {
        return Observable.zip(getCachedCoupons(),
                profileManager.observeUserProfile().map(Optional::get),
                CouponsUserInfo::new);
    }

    /**
     * Fetches and stores the coupons like fetchCoupons(boolean), and emits those in one of the given
     * (API) categories; without category ids every fetched coupon is emitted.
     */
    public Observable<List<Coupon>> fetchCoupons(boolean getPreviousCouponsAlso, String... categoryIds) {
        return fetchCoupons(getPreviousCouponsAlso).map(coupons -> {
            if (categoryIds.length == 0) {
                return coupons;
            }
            final List<Coupon> inCategories = new ArrayList<>();
            for (Coupon coupon : coupons) {
                final List<Integer> categories = coupon.getCategory();
                for (String categoryId : categoryIds) {
                    if (categories != null && categories.contains(Integer.valueOf(categoryId))) {
                        inCategories.add(coupon);
                        break;
                    }
                }
            }
            return inCategories;
        });
    }

    /**
     * The stored coupons of this campaign, the ones won in its lottery, one item each.
     */
    public Observable<Coupon> getWonLotteryCoupons(@NonNull String campaignId) {
        return Observable.fromCallable(() -> daoSession.getCouponDao().queryBuilder()
                        .where(CouponDao.Properties.CampaignId.eq(campaignId))
                        .list())
                .flatMapIterable(coupons -> coupons);
    }

    /**
     * The stored coupons of this type, highest priority first, read when subscribed.
     */
    public Observable<List<Coupon>> getCouponsByType(@NonNull CouponType couponType) {
        return Observable.fromCallable(() -> daoSession.getCouponDao().queryBuilder()
                .where(CouponDao.Properties.CouponType.eq(couponType.getCode()))
                .orderDesc(CouponDao.Properties.Priority)
                .list());
    }

    /**
     * Fetches and stores the coupons like fetchCoupons(boolean), and emits those of this type.
     */
    public Observable<List<Coupon>> fetchCouponsByType(@NonNull CouponType couponType) {
        return fetchCoupons(false).map(coupons -> {
            final List<Coupon> ofType = new ArrayList<>();
            for (Coupon coupon : coupons) {
                if (coupon.getCouponType() == couponType.getCode()) {
                    ofType.add(coupon);
                }
            }
            return ofType;
        });
    }

    /**
     * The campaign wallet (the campaigns tab of the activations): Campaign and BabyworldCampaign
     * coupons.
     */
    static WhereCondition createPrimaryWalletCondition(@NonNull DaoSession daoSession) {
        return CouponDao.Properties.CouponType.in(CouponType.Campaign.getCode(), CouponType.BabyworldCampaign.getCode());
    }

    /**
     * The coupon wallet (the coupons tab of the activations): every other coupon type, the ones
     * CouponsDisplayController.nonCampaignFilter lets through.
     */
    static WhereCondition createSecondaryWalletCondition(@NonNull DaoSession daoSession) {
        return CouponDao.Properties.CouponType.notIn(CouponType.Campaign.getCode(), CouponType.BabyworldCampaign.getCode());
    }

    /**
     * Due after the short interval, or after the long one when forced, as WalletManager decides.
     */
    @Override
    public Single<Boolean> checkSyncNeeded(boolean force) {
        return Single.just(SyncManager.isSyncDue(keyValueRepository, timeProvider, KEY_LAST_SYNC,
                force ? SyncManager.LONG_INTERVAL_MILLIS : SyncManager.SHORT_INTERVAL_MILLIS));
    }

    /**
     * Fetches and stores the coupons; the sync time is saved once they are stored.
     */
    @Override
    public Maybe<?> syncCoupons(boolean forceFullSync) {
        return fetchCoupons(forceFullSync)
                .doOnNext(coupons -> SyncManager.saveTimestamp(keyValueRepository, timeProvider, KEY_LAST_SYNC))
                .firstElement();
    }

    @Override
    public Maybe<?> syncWithOptions(boolean complete, boolean considerHint) {
        return SyncComponentHelper.syncWithOptions(this, complete, considerHint);
    }

    /**
     * The stored lottery coupons, read when subscribed.
     */
    public Single<List<Coupon>> loadLotteryCoupons() {
        return Single.fromCallable(() -> daoSession.getCouponDao().queryBuilder()
                .where(CouponDao.Properties.CouponType.eq(CouponType.Lottery.getCode()))
                .list());
    }

    /**
     * A lottery coupon can still be joined while it is shown (now inside its show period) and is
     * neither expired nor redeemed.
     */
    public boolean canParticipate(@NonNull Coupon coupon) {
        final Date now = timeProvider.getCurrentDate();
        return !coupon.getExpired() && !coupon.getRedeemed()
                && (coupon.getShowFrom() == null || !coupon.getShowFrom().after(now))
                && (coupon.getShowTo() == null || coupon.getShowTo().after(now));
    }
}
