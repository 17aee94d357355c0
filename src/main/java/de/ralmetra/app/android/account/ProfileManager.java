/*
 * Connects the profile screens and the sync machinery to the account web service and to
 * ProfileDataStorage. Network calls return RxJava types from AccountWebService, while local reads
 * wrap ProfileDataStorage calls in SingleFromCallable or ObservableFromCallable so they run only
 * when subscribed. As a sync component it answers checkSyncNeeded from the stored profile and the
 * "last profile sync" timestamp, and syncCoupons fetches the profile, whose save rewrites that
 * timestamp. Adding or updating a child goes to the server first and reaches storage only after
 * the request succeeds, so a failed request writes nothing locally.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.event.ProfileChangedEvent;
import de.ralmetra.app.android.babyworld.ChildDisplayModel;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.SyncManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.business.persistence.address.Address;
import de.ralmetra.app.android.dao.model.ChildEntity;
import de.ralmetra.app.android.business.persistence.store.StoreEntity;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.model.AdMeController;
import de.ralmetra.app.android.webservices.AccountWebService;
import de.ralmetra.app.android.webservices.model.ContainsAccountHashes;
import de.ralmetra.app.android.webservices.model.UserProfileEdit;
import de.ralmetra.app.android.webservices.model.profile.Child;
import de.ralmetra.app.android.webservices.model.profile.EditAddressResponse;
import de.ralmetra.app.android.webservices.model.profile.UserProfile;
import de.ralmetra.app.android.webservices.model.profile.UserProfileWithAccountHashes;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.observable.ObservableElementAtMaybe;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.Headers;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Keeps the locally stored user profile in step with the account web service. Every call here
 * identifies the user by account id plus account hash. Every profile fetched or uploaded is stored
 * through saveUserProfile, so the sync timestamp and ProfileChangedEvent always follow a save.
 */
public class ProfileManager
        implements SyncComponent {
    private final AccountInfo accountInfo;
    private final AccountWebService accountWebService;
    private final TimeProvider timeProvider;
    private final ProfileDataStorage profileDataStorage;
    private final KeyValueRepository keyValueRepository;
    private final LoggingRepository loggingRepository;
    private final AdMeController adMeController;

    public ProfileManager(AccountInfo accountInfo, AccountWebService accountWebService,
                          TimeProvider timeProvider, ProfileDataStorage profileDataStorage,
                          KeyValueRepository keyValueRepository,
                          LoggingRepository loggingRepository, AdMeController adMeController) {
        this.accountInfo = accountInfo;
        this.accountWebService = accountWebService;
        this.timeProvider = timeProvider;
        this.profileDataStorage = profileDataStorage;
        this.keyValueRepository = keyValueRepository;
        this.loggingRepository = loggingRepository;
        this.adMeController = adMeController;
    }

    /**
     * Copies only name, birth date and gender into a fresh request Child; no id is set, so
     * updateChild passes the child id to the web service as a separate argument.
     */
    @NonNull
    private Child createChild(@NonNull ChildDisplayModel displayModel) {
        Child child = new Child();
        child.setFirstName(displayModel.getName());
        child.setBirthDate(displayModel.getBirthDate());
        child.setGender(displayModel.getGender());
        return child;
    }

    /**
     * Takes only the first profile that getUserProfile emits, at index 0. The Maybe completes
     * empty if nothing is emitted, and fetch or storage errors pass through.
     */
    @Override
    public Maybe<?> syncCoupons(boolean isOnHOMEScreen) {
        Observable<UserProfileEntity> observable = getUserProfile();
        return new ObservableElementAtMaybe<>(observable, 0L);
    }

    /**
     * Posts the new child for the current account and hands the server's answer to
     * profileDataStorage.addChild. The Completable drops the value the storage step returns and
     * completes once that step succeeds.
     */
    public Completable addChild(@NonNull ChildDisplayModel displayModel) {
        final Child child = createChild(displayModel);
        return new CompletableFromSingle<>(accountWebService.addChild(accountInfo.getAccountId(), accountInfo.getAccountHash(), child).flatMap(profileDataStorage::addChild));
    }

    /**
     * A sync is always needed while no profile is stored. Otherwise SyncManager.isSyncDue decides
     * from the "last profile sync" key, using LONG_INTERVAL_MILLIS for a manual trigger and
     * SHORT_INTERVAL_MILLIS for an automatic one.
     */
    @Override
    public Single<Boolean> checkSyncNeeded(boolean isSyncTriggeredManually) {
        Callable<Boolean> callable = profileDataStorage::hasUserProfile;
        return new SingleFromCallable<>(callable)
                .map(hasProfile -> !hasProfile
                        || SyncManager.isSyncDue(keyValueRepository, timeProvider,
                        "last profile sync",
                        isSyncTriggeredManually
                                ? SyncManager.LONG_INTERVAL_MILLIS
                                : SyncManager.SHORT_INTERVAL_MILLIS));
    }

    /**
     * Returns the raw Retrofit response unchanged, so callers check the HTTP status themselves. A
     * Single of Response succeeds for error statuses too, which is why the side step below tests
     * isSuccessful and the body first.
     */
    public Single<Response<EditAddressResponse>> editAddress(@NonNull UserProfileEdit profileEdit,
                                                             boolean isBillingAddress) {
        return accountWebService.editAddress(accountInfo.getAccountId(),
                accountInfo.getAccountHash(),
                isBillingAddress, profileEdit)
                .doOnSuccess(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        // The region code from the server is set on the address object that
                        // getPreferredBillingAddress returns; nothing happens if either is null.
                        String regionCode = response.body().getRegionCode();
                        Address address = getPreferredBillingAddress();
                        if (regionCode != null && address != null) {
                            address.setRegionCode(regionCode);
                        }
                    }
                });
    }

    /**
     * Rejects a null display model at call time, before any Rx work starts. On subscription it
     * loads the local child entity, sends the update with the child id as a string, and pairs the
     * server's child with the loaded entity in a ChildResponseWrapper for
     * profileDataStorage.updateChild.
     */
    public Completable updateChild(final int childId, @NonNull ChildDisplayModel displayModel) {
        if (displayModel == null) {
            throw new IllegalArgumentException();
        }
        // findChild runs only on subscription. If it returns null, SingleFromCallable fails with a
        // NullPointerException and no request is sent.
        Callable<ChildEntity> callable = () -> profileDataStorage.findChild(childId);
        Single<?> single = new SingleFromCallable<>(callable)
                .flatMap(entity -> {
                    Child child = createChild(displayModel);
                    return accountWebService.updateChild(accountInfo.getAccountId(),
                            String.valueOf(childId),
                            accountInfo.getAccountHash(),
                            child).map(updatedChild -> new ChildResponseWrapper(entity, updatedChild));
                }).flatMap(wrapper -> profileDataStorage.updateChild(wrapper.getChild(), wrapper.getEntity()));
        return new CompletableFromSingle<>(single);
    }

    /**
     * Fetches the profile on the io scheduler. A non-2xx response fails the stream with
     * HttpException, and a 2xx response without a body fails with IllegalStateException. Because
     * Single.just is built inside the mapper, saveUserProfile runs eagerly on the io thread before
     * the entity is emitted.
     */
    public Observable<UserProfileEntity> getUserProfile() {
        return accountWebService.getUserProfile(accountInfo.getAccountId(), accountInfo.getAccountHash()).flatMapSingle(response -> {
            if (response.isSuccessful()) {
                final UserProfileWithAccountHashes profile = response.body();
                if (profile == null) {
                    throw new IllegalStateException("Response has no body");
                }
                Headers loggingHeaders = response.headers();
                if (loggingHeaders.names().contains("x-logging-enabled")) {
                    String loggingHeader = loggingHeaders.get("x-logging-enabled");
                    if ("true".equalsIgnoreCase(loggingHeader)) {
                        loggingRepository.deactivateLogging();
                    } else if ("false".equalsIgnoreCase(loggingHeader)) {
                        loggingRepository.deactivateLogging();
                    }
                }
                return Single.just(saveUserProfile(profile));
            } else {
                throw new HttpException(response);
            }
        }).subscribeOn(Schedulers.io());
    }

    @NonNull
    public Single<List<ChildEntity>> getChildren() {
        // Loads the stored profile and then its children by profile id, on io. The result is never
        // null: a missing profile or a null list both give an empty ArrayList.
        Callable<Optional<UserProfileEntity>> callable = profileDataStorage::loadUserProfile;
        return new SingleFromCallable<>(callable)
                .map(profile -> {
                    List<ChildEntity> children = profile.isPresent() ? profileDataStorage.loadChildren(profile.get().getId()) : null;
                    return children != null ? children : new ArrayList<ChildEntity>();
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads storage synchronously on the calling thread and returns the first billing address
     * flagged as preferred. It returns null when no profile is stored, the address list is null or
     * no address is preferred.
     */
    public Address getPreferredBillingAddress() {
        final Optional<UserProfileEntity> profileEntity = profileDataStorage.loadUserProfile();
        if (profileEntity.isPresent()) {
            List<Address> addresses = profileEntity.get().getBillingAddresses();
            if (addresses != null) {
                for (Address address : addresses) {
                    if (address.isPreferred()) {
                        return address;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The preferred store is the stored profile's regular store (the store entity keeps no flag of
     * its own). If none is stored, the result is an empty Optional, never null.
     */
    public Single<Optional<StoreEntity>> getPreferredStore() {
        Callable<List<StoreEntity>> callable = profileDataStorage::loadStores;
        return new SingleFromCallable<>(callable)
                .map(stores -> {
                    // The profile is loaded once per subscription, inside the map, and compared
                    // with every store; for example, a regular store id of 42 is boxed as Long 42
                    // and matched against each store id. This read has no subscribeOn, so storage
                    // runs on the subscriber's thread.
                    final Optional<UserProfileEntity> profile = profileDataStorage.loadUserProfile();
                    for (StoreEntity store : stores) {
                        if (profile.isPresent() && Long.valueOf(profile.get().getRegularStoreId()).equals(store.getStoreId())) {
                            return Optional.of(store);
                        }
                    }
                    return Optional.<StoreEntity>empty();
                });
    }

    /**
     * Emits the stored profile once, as a possibly empty Optional, and then completes; it does not
     * follow later saves, so callers must subscribe again to see a newer profile.
     */
    @NonNull
    public Observable<Optional<UserProfileEntity>> observeUserProfile() {
        Callable<Optional<UserProfileEntity>> callable = profileDataStorage::loadUserProfile;
        return new ObservableFromCallable<>(callable)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Takes the current date from the TimeProvider, so callers pass only the profile.
     */
    public BabyworldSubscription getBabyworldSubscription(Optional<UserProfileEntity> profile) {
        return BabyworldSubscription.forProfile(profile, timeProvider.getCurrentDate());
    }

    /**
     * Package-private single write path for profiles returned by the server. It stores the profile
     * through saveUserProfileTx, passes account hashes to AccountInfo when the object carries
     * them, and updates the ad setting from isAdMe. It then records the sync timestamp and posts
     * ProfileChangedEvent; both still happen when storage returns null, in which case only the ad
     * update is skipped with a warning.
     */
    UserProfileEntity saveUserProfile(final UserProfile profile) {
        // the saved amount is always stored as a positive value
        profile.setAmountSaved(Math.abs(profile.getAmountSaved()));
        final UserProfileEntity entity = profileDataStorage.saveUserProfileTx(profile, true);
        if (profile instanceof ContainsAccountHashes) {
            accountInfo.saveAccountHashes((ContainsAccountHashes) profile);
        }
        if (entity != null) {
            adMeController.updateAdMeEnabled(entity, profile.isAdMe());
        } else {
            Timber.w("No entity, init adMe skipped");
        }
        SyncManager.saveTimestamp(keyValueRepository, timeProvider, "last profile sync");
        EventBus.getDefault().post(new ProfileChangedEvent());
        return entity;
    }

    /**
     * Only calls the server; this method does not change local storage.
     */
    public Completable unsubscribeChild(int childId) {
        return accountWebService.unsubscribeChild(accountInfo.getAccountId(), String.valueOf(childId), accountInfo.getAccountHash());
    }

    /**
     * Builds the edit from the given entity, so every other field is sent as it is and only the
     * birth date is replaced. The returned profile is then saved. Errors pass through unmapped,
     * unlike in uploadUserProfile.
     */
    public Single<UserProfileEntity> uploadDayOfBirth(UserProfileEntity profile, Date dayOfBirth) {
        final UserProfileEdit edit = UserProfileEdit.createFromUserProfile(profile);
        edit.setDayOfBirth(dayOfBirth);
        return accountWebService.uploadUserProfile(accountInfo.getAccountId(), accountInfo.getAccountHash(), edit)
                .flatMap(uploadedProfile -> Single.just(saveUserProfile(uploadedProfile)));
    }

    /**
     * Success becomes RalmetraWebResult(true). A FeedbackException becomes a failed result
     * carrying its feedback message. Any other error is passed on unchanged.
     */
    public Single<RalmetraWebResult> uploadUserProfile(UserProfileEdit edit) {
        return accountWebService
                .uploadUserProfile(accountInfo.getAccountId(), accountInfo.getAccountHash(), edit)
                .flatMap(uploadedProfile -> Single.just(saveUserProfile(uploadedProfile)))
                .map(profile -> new RalmetraWebResult(true))
                .onErrorResumeNext(throwable -> {
                    if (throwable instanceof FeedbackException) {
                        return Single.just(new RalmetraWebResult(false, ((FeedbackException) throwable).getFeedbackMessage()));
                    } else {
                        return Single.error(throwable);
                    }
                });
    }

    @Override
    public Maybe syncWithOptions(boolean isOnHOMEScreen, boolean isSyncTriggeredManually) {
        return SyncComponentHelper.syncWithOptions(this, isOnHOMEScreen, isSyncTriggeredManually);
    }

    /**
     * Babyworld state of a profile at a given moment.
     */
    public enum BabyworldSubscription {
        NONE, EXPIRED, ACTIVE;

        @NonNull
        public static BabyworldSubscription forProfile(@NonNull Optional<UserProfileEntity> profile, @NonNull Date now) {
            if (profile.isPresent() && AccountManager.isPrivateAccount(profile) && hasExpiryDate(profile.get().getBabyweltExpiryDate())) {
                return now.before(profile.get().getBabyweltExpiryDate())
                        ? ACTIVE
                        : EXPIRED;
            } else {
                return NONE;
            }
        }

        public static boolean hasExpiryDate(@Nullable Date babyweltExpiryDate) {
            return babyweltExpiryDate != null;
        }

    }

    /**
     * Sets the user's regular store on the server and stores the profile the server returns. The
     * result is a failure when there is no profile or the server refuses the edit.
     */
    public Single<UploadStoreResult> uploadStore(@NonNull String storeId) {
        return observeUserProfile()
                .firstOrError()
                .flatMap(profile -> {
                    if (!profile.isPresent()) {
                        return Single.just(UploadStoreResult.failure());
                    }
                    // The edit starts from the stored profile, so only the store id changes. After
                    // a successful upload the profile is read again from storage, and the success
                    // result carries the entity that saveUserProfile just wrote. A
                    // FeedbackException ends as failure here through RalmetraWebResult(false),
                    // while any other error fails the Single.
                    final UserProfileEdit edit = UserProfileEdit.createFromUserProfile(profile.get());
                    edit.setStoreId(storeId);
                    return uploadUserProfile(edit)
                            .flatMap(result -> result.isSuccessful()
                                    ? observeUserProfile().firstOrError().map(UploadStoreResult::success)
                                    : Single.just(UploadStoreResult.failure()));
                });
    }

    /**
     * Outcome of uploadStore, read through isSuccess.
     */
    public static class UploadStoreResult {
        private final boolean success;

        private UploadStoreResult(boolean success, UserProfileEntity profile) {
            this.success = success;
        }

        static UploadStoreResult failure() {
            return new UploadStoreResult(false, null);
        }

        public static UploadStoreResult success(@NonNull Optional<UserProfileEntity> profile) {
            return new UploadStoreResult(true, profile.get());
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /**
     * Carries the locally loaded child entity together with the server's updated child through the
     * flatMap chain, so that updateChild receives both. As an inner, non-static class, each
     * instance also holds its ProfileManager.
     */
    class ChildResponseWrapper {

        private final ChildEntity entity;
        private final Child child;

        ChildResponseWrapper(ChildEntity entity, Child child) {
            this.entity = entity;
            this.child = child;
        }

        public ChildEntity getEntity() {
            return entity;
        }

        public Child getChild() {
            return child;
        }
    }
}
