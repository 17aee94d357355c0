/*
 * Drives the screen that claims a lottery and shows its result. On a fresh start, or when the
 * saved state has no claim, loadClaim fetches the tiers info if needed, looks up the lottery
 * coupon, calls the claim service and stores the returned coupons. It then builds the display
 * model and shows it, or maps the failure to a fallback screen. When a claim was already shown,
 * onCreate rebuilds the same result from the saved coupon ids without claiming again. displayModel
 * is the shared state between these steps: it is set when a result is built, and saveState reads
 * it to decide what goes into the Bundle.
 */
package de.ralmetra.app.android.dorrilia.claim;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.event.CheckLotteryStatusEvent;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.webservices.DorriLiaWebService;
import de.ralmetra.app.android.webservices.model.Animations;
import de.ralmetra.app.android.webservices.model.DorriLiaTier;
import de.ralmetra.app.android.webservices.model.LotteryClaim;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

import retrofit2.HttpException;

import timber.log.Timber;

public class DorriLiaClaimPresenter extends Presenter<DorriLiaClaimDisplay> {

    private final Context context;
    @Inject
    DorriLiaWebService webService;
    @Inject
    CouponManager couponManager;
    @Inject
    CouponsDisplayController couponsDisplayController;
    @Inject
    DorriLiaAnimationHelper animationHelper;
    @Inject
    AccountInfo accountInfo;
    @Inject
    LotteryManager lotteryManager;
    /**
     * Holds the running requests. loadClaim clears it before starting a new one, and onDestroy
     * disposes it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    @VisibleForTesting
    String lotteryId;
    @VisibleForTesting
    DorriLiaTiersInfo tiersInfo;
    /**
     * Written on the io thread once a result is built; stays null until a claim or a restore
     * succeeds.
     */
    private DorriLiaClaimDisplayModel displayModel;

    DorriLiaClaimPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reads claimCoupon and points without checking them, so callers pass values that are present.
     * Each won coupon gets its own display model in input order. The animation model becomes null
     * when the helper returns nothing for the cached animations of lotteryId.
     */
    private DorriLiaClaimDisplayModel buildDisplayModel(Optional<Coupon> claimCoupon, Optional<Integer> points,
                                                         @NonNull List<Coupon> wonCoupons) {
        Coupon coupon = claimCoupon.get();
        Optional<Animations> cachedAnimations = lotteryManager.getCachedAnimations(lotteryId);
        Optional<DorriLiaAnimationHelper.AnimationDisplayModel> animationModel = animationHelper.createAnimationModel(context, points.get(), wonCoupons, cachedAnimations);

        ArrayList<CouponDisplayModel> couponDisplayModels = new ArrayList<>();
        for (Coupon wonCoupon : wonCoupons) {
            couponDisplayModels.add(couponsDisplayController.createDisplayModel(wonCoupon));
        }
        return new DorriLiaClaimDisplayModel(coupon.getId(),
                coupon.getBrandLogoUrl(),
                points.get(),
                couponDisplayModels,
                animationModel.orElse(null),
                coupon.getCampaignId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has to come first, because both restore paths below use the injected managers
        // and services.
        Injector.getAppComponent().injectDorriLiaClaimPresenter(this);

        lotteryId = getIntent().getStringExtra("lottery id");
        tiersInfo = Parcels.unwrap(getIntent().getParcelableExtra("tiersInfo"));

        final InstanceState savedState;
        if (savedInstanceState != null) {
            savedState = Parcels.unwrap(savedInstanceState.getParcelable(BUNDLE_STATE_INSTANCE));
        } else {
            savedState = null;
        }
        // With no saved state, or with one saved before any claim result existed, the claim
        // request is sent again. Otherwise the earlier result is rebuilt, so the claim service is
        // not called twice.
        if (savedState == null || !savedState.wasClaimPresent) {
            loadClaim();
        } else {
            // ObservableSingleSingle with a null default takes the one item of getCoupon. An empty
            // source fails with NoSuchElementException, and a source with more than one item also
            // fails.
            Disposable subscribe = Single
                    .zip(
                            new ObservableSingleSingle<>(couponManager.getCoupon(savedState.lotteryId), null),
                            new SingleJust<>(Optional.of(savedState.points)),
                            // reload the won coupons from their saved ids
                            new MaybeFromCallable<>(() -> savedState.wonCouponsIds)
                                    .toObservable()
                                    .flatMapIterable(wonCouponsIds -> wonCouponsIds)
                                    .flatMap(couponManager::getCoupon, false, Integer.MAX_VALUE)
                                    .filter(Optional::isPresent)
                                    .map(Optional::get)
                                    .toList(),
                            this::buildDisplayModel)
                    .doOnSuccess(
                            displayModel -> this.displayModel = displayModel
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            displayModel -> {
                                getView().showLoading(false);
                                getView().showResult(displayModel);
                            },
                            throwable -> {
                                Timber.e(throwable, "unwrap failed: %s", throwable.getMessage());
                                showError(throwable);
                            }
                    );
            disposables.add(subscribe);
        }
    }

    void loadClaim() {
        getView().showLoading(true);
        // Clearing disposes any request still running, so a retry does not run two claims in
        // parallel.
        disposables.clear();
        Completable loadTiersIfNeededCompletable;
        // Without tiers info from the intent, the data, the points and the lottery coupon are
        // fetched together. The coupon's ticket count is read without a presence check.
        if (tiersInfo == null) {
            // The Glueckstaschen count is the stored lottery coupon's ticket count, as in
            // DorriLiaViewModel; the points answer carries only the points.
            Single<DorriLiaTiersInfo> tiersInfoSingle = Single
                    .zip(webService.getData(accountInfo.getAccountHash(), accountInfo.getAccountId(), lotteryId),
                            webService.getPoints(accountInfo.getAccountHash(), accountInfo.getAccountId(), lotteryId),
                            new ObservableSingleSingle<>(couponManager.getCoupon(lotteryId), null),
                            (data, points, coupon) -> new DorriLiaTiersInfo(
                                    data.getTiers(),
                                    lotteryId,
                                    points.getValue(),
                                    coupon.get().getLotteryTickets(),
                                    data.getThreshold()))
                    .map(loadedTiersInfo -> this.tiersInfo = loadedTiersInfo);
            // The Completable only signals completion; the loaded value already reached the field
            // through map above.
            loadTiersIfNeededCompletable = new CompletableFromSingle<>(tiersInfoSingle);
        } else {
            loadTiersIfNeededCompletable = CompletableEmpty.INSTANCE;
        }

        // The coupon lookup is only subscribed inside andThen, so it starts after the tiers info
        // is in place.
        Observable<Optional<Coupon>> machedCloseCouponObservable = couponManager.getCoupon(lotteryId);

        Disposable subscribe = loadTiersIfNeededCompletable
                .andThen(
                        new ObservableSingleSingle<>(machedCloseCouponObservable, null)
                                .doOnSuccess(claimCoupon -> {
                                    // A missing lottery coupon ends the chain before the claim
                                    // service is called, and the error reaches showError.
                                    if (!claimCoupon.isPresent()) {
                                        throw new NoSuchElementException(lotteryId);
                                    }
                                })
                                .flatMap(claimCoupon -> webService
                                        .claim(accountInfo.getAccountHash(), accountInfo.getAccountId(), lotteryId)
                                        .map(lotteryClaim -> Pair.create(claimCoupon, lotteryClaim)))
                                .doOnSuccess(claim -> couponManager.saveCoupons(claim.second.getCoupons(), false))
                                .map(this::toDisplayModel)
                                .doOnSuccess(
                                        (disp) -> {
                                            // After a successful claim, one Glueckstaschen ticket
                                            // is subtracted and every other field is copied
                                            // unchanged; for example 3 becomes 2. tiersInfo is
                                            // non-null here, because it came from the intent or
                                            // was loaded by the completable.
                                            tiersInfo = tiersInfo.copy(tiersInfo
                                                    .getTiers(), tiersInfo
                                                    .getDorriLiaId(), tiersInfo
                                                    .getPoints(), tiersInfo
                                                    .getGlueckstaschen() - 1, tiersInfo
                                                    .getDorriLiaThreshold());
                                            this.displayModel = disp;
                                        }
                                )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                        displayModel -> {
                            this.getView().showLoading(false);
                            this.getView().showResult(displayModel);
                            // The status check event is posted only after a successful claim has
                            // been shown.
                            EventBus.getDefault().post(new CheckLotteryStatusEvent());
                        },
                        (Throwable throwable) -> {
                            Timber.e(throwable, "unwrap failed: %s", throwable.getMessage());
                            this.showError(throwable);
                        }
                );
        disposables.add(subscribe);
    }

    /**
     * Keeps at most one won coupon: the first whose tier type id equals the GIFT or DISCOUNT
     * value. Coupons with a null tier id are skipped. For tier ids null, other, GIFT, DISCOUNT
     * only the GIFT coupon is kept, and when none matches the list stays empty.
     */
    public DorriLiaClaimDisplayModel toDisplayModel(Pair pair) {
        Optional<Coupon> claimCoupon = (Optional<Coupon>) pair.first;
        LotteryClaim lotteryClaim = (LotteryClaim) pair.second;
        Optional<Integer> points = Optional.of(lotteryClaim.getPoints());

        List<Coupon> wonCoupons = Collections.emptyList();

        list:
        for (Coupon coupon : lotteryClaim.getCoupons()) {
            final Integer tierTypeId = coupon.getTierTypeId();
            if (tierTypeId != null) {
                //only proceed with real "won" coupons
                if (tierTypeId == DorriLiaTier.Type.GIFT.getValue()
                        || tierTypeId == DorriLiaTier.Type.DISCOUNT.getValue()) {
                    wonCoupons = Collections.singletonList(coupon);
                    break list;
                }
            }
        }
        return buildDisplayModel(claimCoupon, points, wonCoupons);
    }

    /**
     * The HTTP check runs first. An HTTP 410 shows NO_TICKETS_AVAILABLE and any other HTTP code
     * shows GENERAL_ERROR. A network exception shows NETWORK_ERROR, and anything else shows
     * GENERAL_ERROR.
     */
    private void showError(Throwable throwable) {
        getView().showLoading(false);
        DorriLiaClaimFallback fallback = DorriLiaClaimFallback.GENERAL_ERROR;
        if (throwable instanceof HttpException) {
            if (((HttpException) throwable).code() == 410) {
                fallback = DorriLiaClaimFallback.NO_TICKETS_AVAILABLE;
                getView().showFallback(fallback);
            } else {
                //General_error
                getView().showFallback(fallback);
            }
        } else if (ExceptionUtils.isNetworkException(throwable)) {
            //Network error.
            fallback = DorriLiaClaimFallback.NETWORK_ERROR;
            getView().showFallback(fallback);
        } else {
            //General_error
            getView().showFallback(fallback);
        }
    }

    private static final String BUNDLE_STATE_INSTANCE = "instance_state";

    public Bundle saveState(Bundle bundle) {
        InstanceState instanceState;
        // The field is read once into a local, because the io thread may write it, and the null
        // check and the use then see the same value.
        final DorriLiaClaimDisplayModel displayModel = this.displayModel;
        if (displayModel == null) {
            // Before any result exists, only the lottery id is kept, with the claim flag false, so
            // the next onCreate claims again.
            instanceState = InstanceState.withoutClaim(lotteryId);
        } else {
            instanceState = InstanceState.withClaim(displayModel);
        }

        bundle.putParcelable(BUNDLE_STATE_INSTANCE, Parcels.wrap(instanceState));
        return bundle;
    }

    @Override
    public void onDestroy() {
        // dispose, unlike clear, also disposes any disposable added later, so no result is
        // delivered to a destroyed view.
        disposables.dispose();
    }

    @Parcel
    static final class InstanceState {
        protected final String lotteryId;
        protected final boolean wasClaimPresent;
        protected final int points;
        protected final List<String> wonCouponsIds;

        @ParcelConstructor
        InstanceState(@NonNull String lotteryId, boolean wasClaimPresent, int points, @Nullable List<String>
                wonCouponsIds) {
            this.lotteryId = lotteryId;
            this.points = points;
            this.wasClaimPresent = wasClaimPresent;
            this.wonCouponsIds = wonCouponsIds;
        }

        static InstanceState withClaim(@NonNull DorriLiaClaimDisplayModel displayModel) {
            // An empty coupon list is saved as null rather than as an empty list. On restore both
            // lead to an empty won-coupon list.
            ArrayList<String> couponIds = null;
            if (!displayModel.getCoupons()
                    .isEmpty()) {
                couponIds = new ArrayList<>();
                for (CouponDisplayModel coupon : displayModel.getCoupons()) {
                    couponIds.add(coupon.getCouponId());
                }
            }
            return new InstanceState(
                    displayModel.getHeadline(),
                    true,
                    displayModel.getTicketCount(),
                    couponIds);
        }

        static InstanceState withoutClaim(String lotteryId) {
            // Points are 0 and the id list is null, because onCreate ignores them when the flag is
            // false.
            return new InstanceState(lotteryId, false, 0, null);
        }

    }
}
