/*
 * Loads everything the claim screen shows and passes it to the display, either as a
 * DorriLiaClaimDisplayModel or as a DorriLiaClaimFallback. If create finds a saved instance state
 * with a claim present, it rebuilds the result from the saved coupon id, points and won coupon
 * ids. Otherwise loadClaimData runs. It first claims the lottery through the API when tiersInfo is
 * still null, then loads the coupon for lotteryId. Both paths work on the io scheduler, deliver on
 * the main thread, and register their observer in the shared disposables so that destroy cancels
 * them. handleError maps failures to fallbacks.
 */
package de.ralmetra.app.android.ui.dorrilia.claim;

import dagger.hilt.android.qualifiers.ApplicationContext;
import javax.inject.Inject;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;


import app.dorrilia.claim.DorriLiaClaimRxAdapter;
import app.coupon.lottery.CouponRequestFunction;

import de.ralmetra.app.android.business.account.AccountInfo;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.business.shopping.ShoppingPositionSelector;
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAnimationHelper;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaCompositionImageListener;
import de.ralmetra.app.android.ui.dorrilia.tiers.DorriLiaTiersInfoModel;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.ImageUtils;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.DorriLiaFactory;
import de.ralmetra.app.web.lottery.model.DorriLiaDto;
import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.ExceptionsKt;
import de.ralmetra.app.web.coupon.model.CouponDto;
import de.ralmetra.app.web.lottery.api.DorriLiaApi;
import de.ralmetra.app.web.lottery.model.AnimationsDto;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFlattenIterable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Presenter for the DorriLia claim screen. It loads the coupon for lotteryId, the points and any
 * coupons, builds a DorriLiaClaimDisplayModel, and reports either that model or a fallback to the
 * display.
 */
public class DorriLiaClaimPresenter extends Presenter<DorriLiaClaimDisplay> {
    /**
     * Application context, used only by buildDisplayModel to draw the points bitmap.
     */
    public final Context context;

    public final AccountInfo accountInfo;
    public final DorriLiaAnimationHelper animationHelper;
    public final ImageLoaderWithCoil imageLoader;
    public final DorriLiaApi api;
    public final CouponManager couponManager;
    public final CouponFactory couponFactory;
    public final LotteryManager lotteryManager;
    public final DorriLiaFactory dorriLiaFactory;

    /**
     * Holds the observers of running loads. loadClaimData clears it before starting a new load,
     * and destroy disposes it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Not assigned in this class. loadClaimData uses it as the coupon id and in both API calls,
     * and buildDisplayModel reads the cached animation by it.
     */
    public String lotteryId;
    /**
     * While null, loadClaimData claims the lottery before loading the coupon. Once set, the claim
     * step is replaced by an already completed Completable.
     */
    public DorriLiaTiersInfoModel tiersInfo;

    public DorriLiaClaimDisplayModel displayModel;


    /**
     * Only stores the collaborators. No request starts until create is called.
     */
    @Inject
    public DorriLiaClaimPresenter(@ApplicationContext Context context,
                            AccountInfo accountInfo,
                            DorriLiaAnimationHelper animationHelper,
                            DorriLiaApi api,
                            CouponDisplayModelFactory couponDisplayModelFactory,
                            CouponManager couponManager,
                            LotteryManager lotteryManager,
                            CouponFactory couponFactory,
                            DorriLiaFactory dorriLiaFactory,
                            ImageLoaderWithCoil imageLoader) {
        this.context = context;

        this.accountInfo = accountInfo;
        this.animationHelper = animationHelper;
        this.api = api;
        this.couponManager = couponManager;
        this.lotteryManager = lotteryManager;
        this.couponFactory = couponFactory;
        this.dorriLiaFactory = dorriLiaFactory;
        this.imageLoader = imageLoader;
    }

    /**
     * A null bundle, a missing "instance_state" entry or a saved state without a claim all fall
     * through to loadClaimData.
     */
    @Override
    public final void create(Bundle state) {
        DorriLiaClaimPresenterInstanceState instanceState;
        if (state != null) {
            instanceState = state.getParcelable("instance_state");
        } else {
            instanceState = null;
        }
        if (instanceState != null) {
            boolean claimPresent = instanceState.getWasClaimPresent();
            if (claimPresent) {
                if (!claimPresent) {
                    return;
                }
                // Rebuild the display model from the saved state instead of claiming again.
                String savedLotteryId = instanceState.getLotteryId();
                CouponManager couponManager = this.couponManager;
                Observable couponObservable =
                        CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), savedLotteryId);
                // A null default makes the Single fail with an error when the lookup emits no
                // coupon or more than one, so the restore ends in the error consumer.
                ObservableSingleSingle couponSingle = new ObservableSingleSingle<>(couponObservable, null);
                ShoppingListCallbacks couponMapper = new ShoppingListCallbacks(17);
                SingleMap couponMap = new SingleMap<>(couponSingle, couponMapper);
                // Wraps the saved points in an Optional so they fit the Optional points slot of
                // the zip below.
                Single pointsSingle = Single.just(Optional.of(instanceState.getPoints()));
                // The won coupon ids kept in the saved state; none saved completes empty.
                Observable stateObservable = new MaybeFromCallable<>(() -> instanceState.getWonCouponsIds()).toObservable();
                ShoppingPositionSelector iterableMapper = new ShoppingPositionSelector(1);
                // Each saved id is requested through CouponRequestFunction. With maxConcurrency
                // Integer.MAX_VALUE all requests run at once, so coupons may arrive in a different
                // order than the saved ids.
                Observable couponsObservable = new ObservableFlattenIterable<>(stateObservable, iterableMapper)
                        .flatMap(new CouponRequestFunction(couponManager, 1), Integer.MAX_VALUE);
                ShoppingListCallbacks couponFilter = new ShoppingListCallbacks(20);
                ObservableFilter filteredCoupons = new ObservableFilter<>(couponsObservable, couponFilter);
                androidx.test.platform.io.a_2 firstMapper = new androidx.test.platform.io.a_2(13);
                ObservableMap mappedCoupons = new ObservableMap<>(filteredCoupons, firstMapper);
                androidx.test.platform.io.a_2 secondMapper = new androidx.test.platform.io.a_2(19);
                // zip waits for the coupon, the points and the collected coupon list, then
                // combines them. If any source fails, the zip fails. When no ids were saved,
                // toList emits an empty list rather than failing.
                Single displayModelSingle = Single.zip(couponMap, pointsSingle,
                        new ObservableMap<>(mappedCoupons, secondMapper).toList(), new DorriLiaClaimRxAdapter(this, 9));
                DorriLiaClaimRxAdapter successHandler = new DorriLiaClaimRxAdapter(this, 10);
                // The success handler sits before observeOn, so it runs on the io thread. Only the
                // result and error consumers run on the main thread.
                Single scheduledSingle = new SingleDoOnSuccess<>(displayModelSingle, successHandler)
                        .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
                DorriLiaClaimRxAdapter resultConsumer = new DorriLiaClaimRxAdapter(this, 11);
                DorriLiaClaimRxAdapter errorConsumer = new DorriLiaClaimRxAdapter(this, 7);
                ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
                scheduledSingle.subscribe(observer);
                // The disposables are not cleared here, unlike in loadClaimData, because nothing
                // else has been started yet during create.
                this.disposables.add(observer);
                return;
            }
        }
        loadClaimData();
    }

    /**
     * dispose, not clear: anything added to the composite afterwards is disposed at once, so the
     * presenter cannot start new loads after this.
     */
    @Override
    public final void destroy() {
        disposables.dispose();
    }

    /**
     * rawCoupon and rawPoints must be present, because get() throws NoSuchElementException on an
     * empty Optional. The animation model is built only when an animation set is cached for
     * lotteryId and it holds a URL for the chosen animation. In every other case the display model
     * gets a null animation.
     */
    public final DorriLiaClaimDisplayModel buildDisplayModel(Optional<CouponDto> rawCoupon,
                                                         Optional<Integer> rawPoints,
                                                         List<CouponDto> rawCoupons) {
        CouponDto couponDto = rawCoupon.get();
        Optional<AnimationsDto> cachedAnimations = lotteryManager.readCachedAnimation(lotteryId);
        Integer points = rawPoints.get();
        Optional<DorriLiaAnimationHelper.AnimationDisplayModel> animationModel;
        if (!cachedAnimations.isPresent()) {
            animationModel = Optional.empty();
        } else {
            // The first won coupon decides the animation. For example, with rawCoupons [A, B], A's
            // image is used with BON_CHANCE_WITH_COUPON. An empty list picks
            // BON_CHANCE_WITHOUT_COUPON and no product image.
            CouponDto firstCoupon;
            if (!rawCoupons.isEmpty()) {
                firstCoupon = rawCoupons.get(0);
            } else {
                firstCoupon = null;
            }
            AnimationsDto.Animation animation;
            if (firstCoupon == null) {
                animation = AnimationsDto.Animation.BON_CHANCE_WITHOUT_COUPON;
            } else {
                animation = AnimationsDto.Animation.BON_CHANCE_WITH_COUPON;
            }
            // The cached set may lack this animation. In that case no animation is shown, even
            // though cached animations exist.
            Optional<String> animationUrl = cachedAnimations.get().get(animation);
            if (animationUrl.isPresent()) {
                Bitmap productBitmap;
                if (firstCoupon != null) {
                    String imageUrl = firstCoupon.getImageUrl();
                    Point productSize = DorriLiaAnimationHelper.SQUARE_SIZE;
                    int x = productSize.x;
                    int y = productSize.y;
                    Bitmap loadedBitmap;
                    // Any failure while loading is logged and replaced by the same-size fallback
                    // bitmap. That includes the recycled-bitmap check below, so a failed image
                    // load does not fail the model build.
                    try {
                        // TextUtils.isEmpty also covers a null URL, so coupons without an image go
                        // straight to the fallback without a fetch.
                        if (TextUtils.isEmpty(imageUrl)) {
                            loadedBitmap = animationHelper.loadFallbackBitmap(x, y);
                        } else {
                            Builder builder = imageLoader.builderForUrlSized(imageUrl, x, y);
                            builder.disableCache();
                            loadedBitmap = builder.fetchAsBitmapSync();
                            // A recycled bitmap cannot be drawn or scaled, so it is turned into an
                            // exception here and handled by the catch like any other load failure.
                            if (loadedBitmap.isRecycled()) {
                                throw new IllegalStateException("Coil yielded a recycled bitmap for DorriLia which cannot be used further.");
                            }
                        }
                    } catch (Exception error) {
                        Object[] args = new Object[0];
                        Timber.e(error, "Failed to load DorriLia product image due to an unexpected error.", args);
                        loadedBitmap = animationHelper.loadFallbackBitmap(x, y);
                    }
                    // Both loaded and fallback images are scaled to the square product size.
                    productBitmap = ImageUtils.resizeAndCenter(loadedBitmap, x, y);
                } else {
                    productBitmap = null;
                }
                // Draw the points as centered text on a transparent bitmap.
                Bitmap pointsBitmap = DorriLiaAnimationHelper.createPointsBitmap(this.context, points, firstCoupon != null);
                DorriLiaCompositionImageListener imageListener =
                        new DorriLiaCompositionImageListener(pointsBitmap, productBitmap, 0);
                String animationName = animation.name();
                String url = animationUrl.get();
                // The model carries the animation's enum name, its cached URL, and the listener
                // holding both bitmaps. productBitmap is null when no coupon was won.
                animationModel = Optional.of(new DorriLiaAnimationHelper.AnimationDisplayModel(animationName, url, imageListener));
            } else {
                animationModel = Optional.empty();
            }
        }
        // Every won coupon is converted through couponFactory in list order before
        // CouponDisplayModelFactory builds the display models.
        ArrayList coupons = new ArrayList<>();
        for (CouponDto coupon : rawCoupons) {
            coupons.add(couponFactory.toCoupon(coupon));
        }
        ArrayList couponModels = CouponDisplayModelFactory.Companion.createList(coupons);
        String id = couponDto.getId();
        String brandLogoUrl = couponDto.getBrandLogoUrl();
        Integer displayedPoints = rawPoints.get();
        // null here means the display model has no animation to play.
        DorriLiaAnimationHelper.AnimationDisplayModel model = animationModel.orElse(null);
        couponDto.getCampaignId();
        return new DorriLiaClaimDisplayModel(id, brandLogoUrl, displayedPoints, couponModels, model);
    }

    /**
     * Loading is switched off first, then one fallback is shown. HTTP 410 gives
     * NO_TICKETS_AVAILABLE, and any other HTTP status, for example 500, gives GENERAL_ERROR. A
     * network failure gives NETWORK_ERROR, and anything else gives GENERAL_ERROR.
     */
    public final void handleError(Throwable error) {
        display.setLoading(false);

        if (ExceptionsKt.isHttpException(error)) {
            HttpException httpException = (HttpException) error;
            if (httpException.code() == 410) {
                display.showFallback(DorriLiaClaimFallback.NO_TICKETS_AVAILABLE);
            } else {
                display.showFallback(DorriLiaClaimFallback.GENERAL_ERROR);
            }
        } else if (ExceptionsKt.isNetworkException(error)) {
            display.showFallback(DorriLiaClaimFallback.NETWORK_ERROR);
        } else {
            display.showFallback(DorriLiaClaimFallback.GENERAL_ERROR);
        }
    }

    /**
     * Can be called again. Clearing the disposables first cancels any load still running, so two
     * results cannot race to the display.
     */
    public final void loadClaimData() {
        display.setLoading(true);

        CompositeDisposable disposables = this.disposables;
        // clear rather than dispose keeps the composite usable for the observer added at the end.
        disposables.clear();

        Completable claimLotteryCompletable;

        // The lottery is only claimed while no tier information has been loaded yet.
        if (tiersInfo == null) {
            AccountInfo accountInfo = this.accountInfo;
            String accountHash = accountInfo.getAccountHash();
            String accountId = accountInfo.getAccountId();
            String lotteryId = this.lotteryId;
            DorriLiaApi api = this.api;
            Single data = api.getData(accountHash, accountId, lotteryId);
            // The lottery data becomes the DorriLiaEntity the combiner (DorriLiaClaimRxAdapter 12)
            // reads; the compiled mapper was a merged DelegatingHandler kind that called the factory.
            Function<DorriLiaDto, DorriLiaEntity> dataMapper = dorriLiaFactory::toEntity;
            // zipWith waits for both the mapped lottery data and the points request. Either
            // failing fails the claim, and with it the whole load.
            Single tiersSingle = new SingleMap<>(data, dataMapper).zipWith(
                    api.getPoints(accountInfo.getAccountHash(), accountInfo.getAccountId(), this.lotteryId),
                    new DorriLiaClaimRxAdapter(this, 12));
            DorriLiaClaimRxAdapter tiersMapper = new DorriLiaClaimRxAdapter(this, 13);
            SingleMap tiersMap = new SingleMap<>(tiersSingle, tiersMapper);
            // CompletableFromSingle drops the mapped value and passes on only completion or the
            // error.
            claimLotteryCompletable = new CompletableFromSingle<>(tiersMap);
        } else {
            // The tiers are already known, so this completes at once and only the coupon chain
            // runs.
            claimLotteryCompletable = CompletableEmpty.INSTANCE;
        }

        String lotteryId = this.lotteryId;
        Observable couponObservable = CouponRepositoryKt.rxGetCouponById(couponManager.getCouponRepository(), lotteryId);
        // As in create, an empty or multi-item lookup becomes an error. Here, though, that error
        // can be replaced by onErrorResumeNext below.
        ObservableSingleSingle couponSingle = new ObservableSingleSingle<>(couponObservable, null);
        DorriLiaClaimRxAdapter couponFlatMapper = new DorriLiaClaimRxAdapter(this, 0);
        Single couponFlatMap = couponSingle.flatMap(couponFlatMapper);
        DorriLiaClaimRxAdapter errorResumer = new DorriLiaClaimRxAdapter(this, 1);
        // A failure of the lookup or of the flatMap before it goes to adapter 1, which supplies
        // the Single that continues the chain.
        Single resumed = couponFlatMap.onErrorResumeNext(errorResumer);
        DorriLiaClaimRxAdapter resultFlatMapper = new DorriLiaClaimRxAdapter(this, 2);
        Single resultFlatMap = resumed.flatMap(resultFlatMapper);
        DorriLiaClaimRxAdapter resultMapper = new DorriLiaClaimRxAdapter(this, 3);
        SingleMap resultMap = new SingleMap<>(resultFlatMap, resultMapper);
        DorriLiaClaimRxAdapter successHandler = new DorriLiaClaimRxAdapter(this, 4);
        SingleDoOnSuccess success = new SingleDoOnSuccess<>(resultMap, successHandler);
        // SingleDelayWithCompletable subscribes to the claim first and starts the coupon chain
        // only after the claim completes. If the claim fails, the coupon chain never starts and
        // the error goes straight to errorConsumer.
        Single displayModelSingle = new SingleDelayWithCompletable<>(success, claimLotteryCompletable)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
        DorriLiaClaimRxAdapter resultConsumer = new DorriLiaClaimRxAdapter(this, 5);
        DorriLiaClaimRxAdapter errorConsumer = new DorriLiaClaimRxAdapter(this, 6);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(resultConsumer, errorConsumer);
        displayModelSingle.subscribe(observer);
        // Registered so that a later loadClaimData or destroy cancels this load.
        disposables.add(observer);
    }
}
