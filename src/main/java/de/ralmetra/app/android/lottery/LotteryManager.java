/*
 * Handles lottery participation through the lottery web services for the account hash and id from
 * AccountInfo: claiming, joining, quitting, reading status and participation data, and loading
 * animations. Coupons returned by a claim are stored and given their ticket counts through
 * CouponManager, and the lottery's own coupon loses one ticket per claim. Joining maps the HTTP
 * response to a ParticipationStatus, then fetches legal notes or syncs the wallet depending on it.
 * Animations are cached in the KeyValueRepository under a key built from the lottery id. As a
 * SyncComponent it syncs by querying in-wallet lottery coupons.
 */
package de.ralmetra.app.android.lottery;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager;
import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.coupon.SyncComponentHelper;
import de.ralmetra.app.android.coupon.WalletManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.dao.model.CouponDao;
import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.util.AdjustHelper;
import de.ralmetra.app.android.business.util.HttpErrorResult;
import de.ralmetra.app.android.business.util.HttpErrorTransformer;
import de.ralmetra.app.android.webservices.DorriLiaWebService;
import de.ralmetra.app.android.webservices.LotteryWebService;
import de.ralmetra.app.android.webservices.model.Animations;
import de.ralmetra.app.android.webservices.model.LotteryClaim;
import de.ralmetra.app.android.webservices.model.LotteryJoin;
import de.ralmetra.app.android.web.lottery.models.LotteryStatus;
import de.ralmetra.app.android.webservices.model.ParticipationData;
import de.ralmetra.app.android.web.lottery.models.ValidationErrorContainer;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeIgnoreElementCompletable;
import io.reactivex.internal.operators.observable.ObservableFromIterable;
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class LotteryManager implements SyncComponent {

    private final CouponManager couponManager;
    private final WalletManager walletManager;
    private final LegalNoteManager legalNoteManager;
    private final LotteryWebService lotteryWebService;
    private final AccountInfo accountInfo;
    private final KeyValueRepository keyValueRepository;
    private final DorriLiaWebService dorriLiaWebService;

    LotteryManager(CouponManager couponManager, WalletManager walletManager,
                   LegalNoteManager legalNoteManager, LotteryWebService lotteryWebService,
                   AccountInfo accountInfo, @NonNull KeyValueRepository keyValueRepository,
                   @NonNull DorriLiaWebService dorriLiaWebService) {
        this.couponManager = couponManager;
        this.walletManager = walletManager;
        this.legalNoteManager = legalNoteManager;
        this.lotteryWebService = lotteryWebService;
        this.accountInfo = accountInfo;
        this.keyValueRepository = keyValueRepository;
        this.dorriLiaWebService = dorriLiaWebService;
    }

    /**
     * Returns the field of the first validation error in the parsed body. It returns null when the
     * body, its list or that field is missing, or when the list is empty.
     */
    private static String getValidationErrorField(HttpErrorResult<ValidationErrorContainer> errorResult) {
        // The business HttpErrorResult keeps the parsed error body in its untyped body field.
        final ValidationErrorContainer errorBody = (ValidationErrorContainer) errorResult.body;
        if (errorBody != null
                && errorBody.getValidationErrors() != null
                && errorBody.getValidationErrors().size() > 0
                && errorBody.getValidationErrors().get(0).getField() != null) {
            return errorBody.getValidationErrors().get(0).getField();
        }
        return null;
    }

    /**
     * Any response not matched below stays UNKNOWN_FAILURE. Example: a 412 whose first validation
     * error names "legalTexts" gives LEGAL_TEXTS_INVALID, while a 412 naming any other field, or a
     * 500, stays UNKNOWN_FAILURE.
     */
    public static ParticipationStatus mapParticipationResponse(Response<Void> response) {
        ParticipationStatus participationStatus = ParticipationStatus.UNKNOWN_FAILURE;
        // isSuccessful covers every 2xx code.
        if (response.isSuccessful()) {
            participationStatus = ParticipationStatus.SUCCESS;
        } else if (response.code() == 409) {
            participationStatus = ParticipationStatus.USER_ALREADY_PARTICIPATING;
        } else if (response.code() == 412 && response.errorBody() != null) {
            HttpErrorResult<ValidationErrorContainer> errorResult =
                    HttpErrorTransformer.fromResponse(response, ValidationErrorContainer.class);
            // The emptiness check also keeps null out of the switch, which would throw
            // NullPointerException on a null String.
            if (!TextUtils.isEmpty(getValidationErrorField(errorResult))) {
                switch (getValidationErrorField(errorResult)) {
                    case "account":
                        participationStatus = ParticipationStatus.ACCOUNT_STATE_NOT_PERMITTED;
                        break;
                    case "1.participationConditions":
                    case "legalTexts":
                    case "1.privacyPolicy":
                    case "1.privacyPolicy.containerId":
                    case "1.participationConditions.containerId":
                        participationStatus = ParticipationStatus.LEGAL_TEXTS_INVALID;
                        break;
                }
            }
        }

        return participationStatus;
    }

    /**
     * Copies the ticket counts from a claim onto the locally stored coupons with the same ids,
     * saves each one, then emits the claim itself unchanged. Lookups run concurrently with no
     * limit, and the first error ends the whole Single.
     */
    public static Single<LotteryClaim> claimCoupons(LotteryManager lotteryManager, LotteryClaim lotteryClaim) {
        return Observable.fromIterable(lotteryClaim.getCoupons())
                .map(Coupon::getId)
                .flatMap(lotteryManager.couponManager::getCouponById, false, Integer.MAX_VALUE)
                .map(Optional::get)
                .map(coupon -> {
                    // take over the ticket count of the claimed coupon and store it
                    for (Coupon claimedCoupon : lotteryClaim.getCoupons()) {
                        // If the claim lists one id more than once, the last matching entry's
                        // ticket count wins.
                        if (Objects.equals(claimedCoupon.getId(), coupon.getId())) {
                            coupon.setLotteryTickets(claimedCoupon.getLotteryTickets());
                        }
                    }
                    lotteryManager.couponManager.saveCoupon(coupon);
                    return coupon;
                })
                .toList()
                .map(coupons -> lotteryClaim);
    }

    @Override
    public Maybe<?> syncCoupons(boolean forced) {
        // The forced flag is not read; lottery coupons in the wallet are queried and every emitted
        // item is dropped.
        Observable<Optional<Coupon>> coupons = couponManager.queryCoupons(CouponType.Lottery,
                CouponDao.Properties.InWallet.eq(Boolean.TRUE));
        // Completes empty once the query completes, or fails with its error.
        return new ObservableIgnoreElementsCompletable<>(coupons).toMaybe();
    }

    /**
     * Runs four steps in order: the server claim, storing and updating the returned coupons,
     * taking one ticket off the coupon whose id is lotteryId, and refreshing that coupon. A
     * refresh failure is ignored and still yields the claim; a failure in any earlier step fails
     * the Single.
     */
    public Single<LotteryClaim> claimLottery(String lotteryId) {
        return lotteryWebService.claim(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                lotteryId)
                .flatMap(this::claimAndJoinCoupons)
                .flatMap(claim -> consumeClaim(lotteryId, claim))
                .flatMap(s -> couponManager.refreshCoupon(lotteryId).onErrorComplete().toSingleDefault(s));
    }

    /**
     * Returns the cached animations unless none are cached or forceReload is set. A fetch
     * overwrites the cache only on success.
     */
    public Single<Optional<Animations>> getAnimations(@NonNull String lotteryId, boolean forceReload) {
        Optional<Animations> cachedAnimations = getCachedAnimations(lotteryId);
        if (!cachedAnimations.isPresent() || forceReload) {
            return lotteryWebService.animation(
                    accountInfo.getAccountHash(),
                    accountInfo.getAccountId(),
                    lotteryId)
                    .doOnSuccess(animations -> cacheAnimations(lotteryId, animations))
                    .map(Optional::of)
                    .onErrorReturn(throwable -> {
                        // Throwing inside onErrorReturn still fails the Single; RxJava passes on a
                        // CompositeException holding the original error and this one.
                        throw new IllegalStateException("Loading animations failed for lottery " + lotteryId,
                                throwable);
                    });
        } else {
            return new SingleJust<>(cachedAnimations);
        }
    }

    @Override
    public Maybe<?> syncWithOptions(boolean forced, boolean considerHint) {
        return SyncComponentHelper.syncWithOptions(this, forced, considerHint);
    }

    @Override
    public Single<Boolean> checkSyncNeeded(boolean forced) {
        // Reports a sync as needed on every call, whatever forced is.
        return Single.just(Boolean.TRUE);
    }

    public Single<ParticipationData> getParticipationData(@NonNull String campaignId) {
        // Unlike getLotteryStatus, joinLottery and quitLottery, this chain adds no subscribeOn of
        // its own.
        return dorriLiaWebService.getData(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                campaignId)
                .flatMap(participationRegistrationData -> {
                    // The lottery data carries the threshold and the background image; it holds no
                    // description (null leaves the screen's text as it is). GUESS: the conditions,
                    // privacy policy and beta flag the older model copied exist in neither model now.
                    ParticipationData participationData = new ParticipationData(
                            participationRegistrationData.getThreshold(), null,
                            participationRegistrationData.getImageUrl());
                    return Single.just(participationData);
                });
    }

    public Single<LotteryStatus> getLotteryStatus(String companionId) {
        // Subscription happens on the IO scheduler.
        return lotteryWebService.status(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                companionId).subscribeOn(Schedulers.io());
    }

    public Optional<Animations> getCachedAnimations(@NonNull String campaignId) {
        // Uses the same key scheme as cacheAnimations, so both must build "lottery_animations_"
        // plus the id identically.
        return keyValueRepository.getObject("lottery_animations_" + campaignId, Animations.class);
    }

    public SingleSource<LotteryClaim> claimAndJoinCoupons(LotteryClaim claim) {
        List<Coupon> coupons = claim.getCoupons();
        Single<LotteryClaim> single;
        // With no coupons the claim passes through as it is.
        if (!coupons.isEmpty()) {
            Observable<Coupon> observable = new ObservableFromIterable<>(coupons);
            // Every coupon is stored first, concurrently, so that claimCoupons finds each one by
            // id when it copies the ticket counts.
            single = observable.flatMapCompletable(couponManager::storeCoupon)
                    .toSingleDefault(claim)
                    .flatMap(storedClaim -> claimCoupons(LotteryManager.this, storedClaim));
        } else {
            single = new SingleJust<>(claim);
        }
        return single;
    }

    public SingleSource<LotteryClaim> consumeClaim(String companionId, LotteryClaim claim) {
        // Each coupon the lookup emits for companionId goes through consumeLotteryTicket. The
        // claim is emitted only after the lookup completes, and a lookup error fails the Single.
        return couponManager.getCouponById(companionId)
                .flatMapCompletable(this::consumeLotteryTicket).toSingleDefault(claim);
    }

    public void cacheAnimations(String campaignId, Animations animations) {
        keyValueRepository.putObject("lottery_animations_" + campaignId, animations);
    }

    /**
     * Runs the follow-up work for a join result, then always refreshes the coupon whose id is
     * campaignId and emits the status it was given. Errors are passed on, not handled here.
     */
    public SingleSource<ParticipationStatus> handleParticipationStatus(String campaignId, ParticipationStatus
            participationStatus) {
        Single<ParticipationStatus> status;

        if (ParticipationStatus.LEGAL_TEXTS_INVALID == participationStatus) {
            // Looks up the coupon, expecting exactly one emission, reads its campaign id and
            // fetches the legal notes for it. The notes themselves are discarded, and the empty
            // doOnError lets errors through unchanged.
            status = new CompletableFromSingle<>(
                    new ObservableSingleSingle<>(couponManager.getCouponById(campaignId)
                            .map(Optional::get)
                            .map(Coupon::getCampaignId), null)
                            .flatMap(legalNoteManager::fetchLegalNotes))
                    .doOnError(legalNotes -> {
                    })
                    .toSingleDefault(participationStatus);
        } else if (ParticipationStatus.USER_ALREADY_PARTICIPATING == participationStatus
                || ParticipationStatus.SUCCESS == participationStatus) {
            // The event is tracked as soon as this branch is taken, before the wallet sync is
            // subscribed, so it is recorded even if the sync later fails.
            AdjustHelper adjustHelper = new AdjustHelper(keyValueRepository);
            adjustHelper.trackOrStoreEvent(AdjustHelper.Event.CampaignActivated);

            // Items from the wallet sync are ignored; only its completion or error matters.
            status = new MaybeIgnoreElementCompletable<>(walletManager.syncCoupons(false))
                    .toSingleDefault(participationStatus);
        } else {
            status = new SingleJust<>(participationStatus);
        }

        // Every branch is followed by a coupon refresh; if the refresh fails, so does the Single.
        return status.flatMapCompletable(consumedParticipationStatus ->
                couponManager.refreshCoupon(campaignId)).toSingleDefault(participationStatus);
    }

    public CompletableSource consumeLotteryTicket(Optional<Coupon> optionalCoupon) {
        Completable couponCompletable = CompletableEmpty.INSTANCE;
        // A coupon with no tickets is left unchanged and nothing is saved. Example: a coupon with
        // 3 tickets drops to 2 and is saved.
        if (optionalCoupon.get().getLotteryTickets() > 0) {
            // The decrement happens on the coupon object when this method is called; only the save
            // waits until the returned Completable is subscribed.
            optionalCoupon.get().setLotteryTickets(optionalCoupon.get().getLotteryTickets() - 1);
            Coupon coupon = optionalCoupon.get();
            couponCompletable = new CompletableFromAction(() -> couponManager.saveCoupon(coupon));
        }
        return couponCompletable;
    }

    public Single<ParticipationStatus> joinLottery(@NonNull String companionId,
                                                   @NonNull List<Policy> ackedPolicy) {
        // Any error from the join request or the mapping becomes NO_CONNECTION, and errors from
        // the follow-up work become UNKNOWN_FAILURE, so the returned Single always succeeds with a
        // status. Example: with no network the status becomes NO_CONNECTION, the coupon is still
        // refreshed, and if that refresh fails too the result is UNKNOWN_FAILURE.
        return lotteryWebService.join(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                companionId, new LotteryJoin(ackedPolicy))
                .map(LotteryManager::mapParticipationResponse)
                .onErrorReturn(throwable -> ParticipationStatus.NO_CONNECTION)
                .flatMap(participationStatus -> handleParticipationStatus(companionId, participationStatus))
                .onErrorReturn(throwable -> ParticipationStatus.UNKNOWN_FAILURE)
                .subscribeOn(Schedulers.io());
    }

    public Completable quitLottery(@NonNull String companionId) {
        // The wallet sync starts only after the quit request completes; a quit error skips the
        // sync and fails the Completable.
        return lotteryWebService.quit(
                accountInfo.getAccountHash(),
                accountInfo.getAccountId(),
                companionId)
                .andThen(new MaybeIgnoreElementCompletable<>(walletManager.syncCoupons(false)))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Outcomes of a join attempt, produced by mapParticipationResponse and joinLottery.
     */
    public enum ParticipationStatus {
        SUCCESS, NO_CONNECTION, USER_ALREADY_PARTICIPATING, LEGAL_TEXTS_INVALID,
        UNKNOWN_FAILURE, ACCOUNT_STATE_NOT_PERMITTED
    }
}
