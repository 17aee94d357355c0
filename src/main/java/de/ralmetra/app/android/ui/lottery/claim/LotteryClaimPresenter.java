/*
 * Builds the content of the lottery claim screen. It fetches the claimed coupon, the collected
 * points and the won coupons, draws the points onto a bitmap and hands a LotteryClaimDisplayModel
 * to the LotteryClaimDisplay. create either rebuilds the screen from saved instance state or
 * starts loadCoupon. Both paths build an RxJava Single that is subscribed on the io scheduler,
 * delivers results on the main thread and registers its observer in the shared
 * CompositeDisposable, which destroy disposes. buildDisplayModel turns the fetched data into the
 * model, createFallbackBitmap supplies a placeholder product image, and handleError maps failures
 * to a fallback screen.
 */
package de.ralmetra.app.android.ui.lottery.claim;

import dagger.hilt.android.qualifiers.ApplicationContext;
import de.ralmetra.app.android.R;
import javax.inject.Inject;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.coupon.lottery.CouponRequestFunction;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.coupon.LotteryType;
import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.business.shopping.ShoppingListCallbacks;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaCompositionImageListener;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModelFactory;
import de.ralmetra.app.android.ui.shared.ImageUtils;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.Builder;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.business.factory.CouponFactory;
import de.ralmetra.app.business.repository.CouponRepositoryKt;
import de.ralmetra.app.web.ExceptionsKt;
import de.ralmetra.app.web.coupon.model.CouponDto;
import de.ralmetra.app.web.lottery.model.AnimationsDto;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.maybe.MaybeFromCallable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableFlattenIterable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableSingleSingle;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleResumeNext;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

import timber.log.Timber;

public class LotteryClaimPresenter extends Presenter<LotteryClaimDisplay> {
    /**
     * Bitmap sizes in pixels, set in the static block: the points canvas is 358 by 545 by default
     * and 147 by 108 for a Lego coupon, and the won product image is 358 by 776.
     */
    public static final Point DEFAULT_CANVAS_SIZE;
    public static final Point LEGO_CANVAS_SIZE;
    public static final Point PRODUCT_IMAGE_SIZE;
    public final CouponManager couponManager;
    public final Context context;
    public final CouponFactory couponFactory;
    public final ImageLoaderWithCoil imageLoader;
    public final LotteryManager lotteryManager;
    public final Picasso picasso;
    /**
     * Read by loadCoupon to fetch the coupon and by buildDisplayModel to look up cached
     * animations; loadCoupon passes it on even when it is null.
     */
    @Nullable
    public String lotteryId;
    @Nullable
    public LotteryClaimDisplayModel displayModel;
    /**
     * Holds the observer of the running load. loadCoupon clears it to drop an earlier load, and
     * destroy disposes it; after that, RxJava disposes anything added to it at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    @Inject
    public LotteryClaimPresenter(
            @NotNull @ApplicationContext Context context,
            @NotNull CouponManager couponManager,
            @NotNull LotteryManager lotteryManager,
            @NotNull Picasso picasso,
            @NotNull CouponDisplayModelFactory couponDisplayModelFactory,
            @NotNull CouponFactory couponFactory,
            @NotNull ImageLoaderWithCoil imageLoader
    ) {
        this.context = context;
        this.couponManager = couponManager;
        this.lotteryManager = lotteryManager;
        this.picasso = picasso;
        this.couponFactory = couponFactory;
        this.imageLoader = imageLoader;
    }

    /**
     * Saved state is read from the "instance_state" key. The screen is rebuilt from it only when a
     * claim was already present; otherwise, including when the bundle is null, a fresh load
     * starts.
     */
    @Override
    public final void create(Bundle instanceState) {
        LotteryClaimPresenterInstanceState state = null;
        if (instanceState != null) {
            state = instanceState.getParcelable("instance_state");
        }
        if (state != null && state.getWasClaimPresent()) {
            // Fetches the coupon by the saved lottery id, not by the lotteryId field.
            Observable claimedCoupon = CouponRepositoryKt.rxGetCouponById(
                    couponManager.getCouponRepository(),
                    state.getLotteryId()
            );
            // Turns the coupon stream into a Single that needs exactly one item; an empty stream
            // or one with more items fails the Single.
            SingleMap previouslyClaimedCoupon = new SingleMap<>(
                    new ObservableSingleSingle<>(claimedCoupon, null),
                    new ShoppingListCallbacks(9)
            );
            Single previousCollectedPoints = Single.just(
                    Optional.of(state.getPoints())
            );
            // The won coupon ids kept in the saved state; none saved completes empty.
            final LotteryClaimPresenterInstanceState savedState = state;
            Observable dorriLiaCouponIds = new MaybeFromCallable<>(
                    () -> savedState.getWonCouponsIds()
            ).toObservable();
            // Each saved id becomes a coupon request with unlimited concurrency, so all requests
            // run at the same time.
            Observable dorriLiaCoupons = dorriLiaCouponIds.flatMapIterable(
                    new ShoppingListCallbacks(11)
            ).flatMap(new CouponRequestFunction(couponManager, 1), Integer.MAX_VALUE);
            ObservableFilter presentDorriLiaCoupons = new ObservableFilter<>(
                    dorriLiaCoupons,
                    new ShoppingListCallbacks(20)
            );
            // zip waits for the coupon, the points and the won-coupon list, and fails as soon as
            // any one of them fails; an empty id list still yields an empty list, so the zip goes
            // ahead.
            Single displayModel = Single
                    .zip(
                            previouslyClaimedCoupon,
                            previousCollectedPoints,
                            new ObservableMap<>(presentDorriLiaCoupons, new ShoppingListCallbacks(12)).toList(),
                            new LotteryClaimCallback(this, 5)
                    );

            // The success side effect sits before observeOn, so it runs on the io thread; the
            // observer's two callbacks run on the main thread.
            Single scheduledDisplayModel = new SingleDoOnSuccess<>(
                    displayModel,
                    new LotteryClaimCallback(this, 6)
            )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                    new LotteryClaimCallback(this, 7),
                    new LotteryClaimCallback(this, 8)
            );
            scheduledDisplayModel.subscribe(observer);
            // Registered so that destroy cancels the restore if the screen goes away first.
            disposables.add(observer);
        } else {
            this.loadCoupon();
        }
    }

    @Override
    public final void destroy() {
        // Uses dispose rather than clear, so the composite stays closed and a load started
        // afterwards is cancelled as soon as its observer is added.
        disposables.dispose();
    }

    /**
     * Both Optionals must hold values, because get() throws NoSuchElementException on an empty
     * one.
     */
    public final LotteryClaimDisplayModel buildDisplayModel(
            @NonNull Optional<CouponDto> rawCoupon,
            @NonNull Optional<Integer> points,
            @NonNull List<CouponDto> dorriLiaCoupons
    ) {

        CouponDto coupon = rawCoupon.get();
        Integer collectedPoints = points.get();
        Optional<AnimationDisplayModel> animationDisplayModel;

        // Keyed by the lotteryId field; without cached animations the model carries no animation.
        Optional<AnimationsDto> animations = lotteryManager.readCachedAnimation(lotteryId);
        final boolean isLegoLotteryCoupon = coupon.getLotteryTypeId() != null
                && LotteryType.Lego.getValue() == coupon.getLotteryTypeId();

        if (!animations.isPresent()) {
            animationDisplayModel = Optional.empty();
        } else {
            final CouponDto firstDorriLiaCoupon;
            if (!dorriLiaCoupons.isEmpty()) {
                firstDorriLiaCoupon = dorriLiaCoupons.get(0);
            } else {
                firstDorriLiaCoupon = null;
            }
            AnimationsDto.Animation animationType;
            // The Lego check comes first, so a Lego coupon always uses the LEGO animation;
            // otherwise the choice depends on whether any coupon was won, and only the first won
            // coupon supplies the product image.
            if (isLegoLotteryCoupon) {
                animationType = AnimationsDto.Animation.LEGO;
            } else if (firstDorriLiaCoupon == null) {
                animationType = AnimationsDto.Animation.BON_CHANCE_WITHOUT_COUPON;
            } else {
                animationType = AnimationsDto.Animation.BON_CHANCE_WITH_COUPON;
            }

            final Optional<String> animationUrl = animations
                    .get()
                    .get(animationType);

            // If the chosen animation has no URL, the model carries no animation and no bitmaps
            // are drawn.
            if (animationUrl.isPresent()) {

                Bitmap compositeBitmap = null;

                if (firstDorriLiaCoupon != null) {
                    final String imageUrl = firstDorriLiaCoupon.getImageUrl();

                    final int imageWidth = PRODUCT_IMAGE_SIZE.x;
                    final int imageHeight = PRODUCT_IMAGE_SIZE.y;
                    Bitmap scaledProductBitmap;
                    Bitmap productBitmap;
                    try {
                        // An empty or null URL goes straight to the fallback image without a
                        // network request.
                        if (TextUtils.isEmpty(imageUrl)) {
                            productBitmap = createFallbackBitmap(imageWidth, imageHeight);
                        } else {
                            Builder imageRequest = this.imageLoader
                                    .builderForUrlSized(imageUrl, imageWidth, imageHeight);
                            imageRequest.disableCache();
                            productBitmap = imageRequest.fetchAsBitmapSync();

                            // A recycled bitmap cannot be drawn, so it is turned into an exception
                            // and handled by the catch like any other load failure.
                            if (productBitmap.isRecycled()) {
                                throw new IllegalStateException(
                                        "Coil yielded a recycled bitmap for lottery claim which cannot be used further."
                                );
                            }
                        }
                    } catch (Exception exception) {
                        // Any load failure falls back to the placeholder; if the placeholder fails
                        // as well, the exception from createFallbackBitmap leaves this method.
                        Timber.e(exception,
                                "Failed to load lottery claim product image due to an unexpected error.",
                                new Object[0]);

                        productBitmap = createFallbackBitmap(imageWidth, imageHeight);
                    }

                    // Both the loaded image and the fallback image are brought to the product size
                    // of 358 by 776 here.
                    scaledProductBitmap = ImageUtils.resizeAndCenter(productBitmap, imageWidth,
                            imageHeight);

                    compositeBitmap = scaledProductBitmap;
                }

                String displayValue = String.valueOf(collectedPoints.intValue());

                Point canvasSize = isLegoLotteryCoupon ? LEGO_CANVAS_SIZE : DEFAULT_CANVAS_SIZE;
                final Bitmap dorriLia = Bitmap.createBitmap(
                        canvasSize.x,
                        canvasSize.y,
                        Bitmap.Config.ARGB_8888
                );
                final Canvas canvas = new Canvas(dorriLia);

                Paint dorriLiaBackgroundColor = new Paint();
                dorriLiaBackgroundColor.setColor(
                        isLegoLotteryCoupon ? Color.TRANSPARENT : Color.WHITE
                );
                // A Lego coupon gets a transparent background; other coupons get white.
                canvas.drawRect(0, 0, canvasSize.x, canvasSize.y, dorriLiaBackgroundColor);

                Paint dorriLiaCountTexPaint = new Paint();
                Typeface dorriLiaCountFont = Typeface.create("ralmetra_sans_bold",
                        Typeface.NORMAL);
                dorriLiaCountTexPaint.setColor(
                        context.getResources().getColor(
                                isLegoLotteryCoupon
                                        ? R.color.font_dark
                                        : R.color.lottery_claim_points_color,
                                context.getTheme()
                        )
                );
                // The size depends on the number of characters in the points text: 7 uses the
                // one-digit size, 42 the two-digit size, and 125 or any longer value the
                // three-digit size; -5 has two characters and counts as two; a Lego coupon uses
                // its own size whatever the length.
                int dorriLiaCountFontSize;
                if (isLegoLotteryCoupon) {
                    dorriLiaCountFontSize = R.dimen.lottery_claim_points_font_size_lego;
                } else if (displayValue.length() > 2) {
                    dorriLiaCountFontSize = R.dimen.lottery_claim_points_font_size_tree;
                } else if (displayValue.length() > 1) {
                    dorriLiaCountFontSize = R.dimen.lottery_claim_points_font_size_two;
                } else {
                    dorriLiaCountFontSize = R.dimen.lottery_claim_points_font_size_one;
                }
                dorriLiaCountTexPaint.setTextSize(
                        context.getResources().getDimensionPixelSize(dorriLiaCountFontSize)
                );
                dorriLiaCountTexPaint.setTypeface(dorriLiaCountFont);
                Rect dorriLiaCountTextBounds = new Rect();
                dorriLiaCountTexPaint.getTextBounds(
                        displayValue,
                        0,
                        displayValue.length(),
                        dorriLiaCountTextBounds
                );
                // On the default 358 by 545 canvas the centre is (179, 272), because the int cast
                // truncates 272.5.
                final int centerPointX = (int) ((float) canvas.getWidth() / 2f);
                final int centerPointY = (int) ((float) canvas.getHeight() / 2f);
                // Subtracting the exact centre of the text bounds puts the middle of the drawn
                // glyphs, not the start of the baseline, on the canvas centre.
                canvas.drawText(
                        displayValue,
                        (float) centerPointX - dorriLiaCountTextBounds.exactCenterX(),
                        (float) centerPointY - dorriLiaCountTextBounds.exactCenterY(),
                        dorriLiaCountTexPaint
                );
                // compositeBitmap stays null when no coupon was won, so the listener gets only the
                // points image.
                DorriLiaCompositionImageListener dorriLiaCompositionImageListener = new DorriLiaCompositionImageListener(
                        dorriLia,
                        compositeBitmap,
                        1
                );
                animationDisplayModel = Optional.of(
                        new LotteryClaimPresenter.AnimationDisplayModel(
                                animationType.name(),
                                animationUrl.get(),
                                dorriLiaCompositionImageListener
                        )
                );
            } else {
                animationDisplayModel = Optional.empty();
            }
        }

        // Every won coupon is converted for the list, whether or not an animation was built.
        ArrayList domainBonCoupons = new ArrayList<>();
        for (CouponDto couponDto : dorriLiaCoupons) {
            domainBonCoupons.add(couponFactory.toCoupon(couponDto));
        }

        // The coupon id and brand logo come from the claimed coupon, and the points are read from
        // the Optional again.
        return new LotteryClaimDisplayModel(
                coupon.getId(),
                coupon.getBrandLogoUrl(),
                points.get(),
                CouponDisplayModelFactory.Companion.createList(domainBonCoupons),
                animationDisplayModel.orElse(null),
                isLegoLotteryCoupon
        );

    }

    /**
     * Called with a load failure. Loading is switched off first; then HTTP 410 shows
     * NO_TICKETS_AVAILABLE, any other HTTP status shows GENERAL_ERROR, a network failure shows
     * NETWORK_ERROR and anything else shows GENERAL_ERROR.
     */
    public final void handleError(@NotNull Throwable throwable) {
        display.setLoading(false);
        if (ExceptionsKt.isHttpException(throwable)) {
            // The cast depends on the isHttpException check above.
            switch (((HttpException) throwable).code()) {
                case 410:
                    display.showFallback(LotteryClaimFallback.NO_TICKETS_AVAILABLE);
                    break;
                default:
                    display.showFallback(LotteryClaimFallback.GENERAL_ERROR);
            }
        } else if (ExceptionsKt.isNetworkException(throwable)) {
            display.showFallback(LotteryClaimFallback.NETWORK_ERROR);
        } else {
            display.showFallback(LotteryClaimFallback.GENERAL_ERROR);
        }
    }

    public final void loadCoupon() {
        this.display.setLoading(true);

        // Uses clear, not dispose: it cancels an earlier load, such as the one before a retry, and
        // keeps the composite usable for the new observer.
        disposables.clear();

        Observable coupon = CouponRepositoryKt.rxGetCouponById(
                couponManager.getCouponRepository(),
                lotteryId
        );
        SingleFlatMap couponWithPoints = new SingleFlatMap<>(
                new ObservableSingleSingle<>(coupon, null),
                new LotteryClaimCallback(this, 9)
        );
        // SingleResumeNext lets its callback replace a failure of the coupon fetch or of the first
        // flat map with another Single, so later stages can still run.
        SingleResumeNext couponWithPointsOrFallback = new SingleResumeNext<>(
                couponWithPoints,
                new LotteryClaimCallback(this, 10)
        );
        SingleFlatMap couponWithDorriLiaCoupons = new SingleFlatMap<>(
                couponWithPointsOrFallback,
                new LotteryClaimCallback(this, 0)
        );
        SingleMap displayModel = new SingleMap<>(
                couponWithDorriLiaCoupons,
                new LotteryClaimCallback(this, 1)
        );
        // As in create, the success side effect runs on the io thread and the observer's callbacks
        // run on the main thread.
        Single scheduledDisplayModel = new SingleDoOnSuccess<>(
                displayModel,
                new LotteryClaimCallback(this, 2)
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(
                new LotteryClaimCallback(this, 3),
                new LotteryClaimCallback(this, 4)
        );
        scheduledDisplayModel.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Picasso's get() loads synchronously, so this blocks the calling thread. Any loading failure
     * is rethrown as a RuntimeException, and a null or recycled result as an
     * IllegalStateException, so callers never receive an unusable bitmap.
     */
    public final Bitmap createFallbackBitmap(int imageWidth, int imageHeight) {
        Bitmap fallbackBitmap;
        try {
            RequestCreator requestCreator = picasso.load(R.drawable.fallback_list);
            // Resized and cropped to the requested size.
            requestCreator.resize(imageWidth, imageHeight).centerCrop();
            fallbackBitmap = requestCreator.get();
        } catch (Exception exception) {
            throw new RuntimeException("load fallback image for lottery claim failed", exception);
        }

        if (fallbackBitmap == null) {
            throw new IllegalStateException(
                    "Failed to create bitmap for lottery claim from fallback for unknown reasons."
            );
        } else if (fallbackBitmap.isRecycled()) {
            throw new IllegalStateException(
                    "Fallback yielded a recycled bitmap for lottery claim which cannot be used further."
            );
        }

        return fallbackBitmap;
    }

    static {
        DEFAULT_CANVAS_SIZE = new Point(358, 545);
        LEGO_CANVAS_SIZE = new Point(147, 108);
        PRODUCT_IMAGE_SIZE = new Point(358, 776);
    }

    /**
     * Travels inside the display model: animationName is the enum constant name of the chosen
     * animation, and bitmaps carries the points image together with the optional product image.
     */
    public static class AnimationDisplayModel {
        public final String animationName;
        public final String animationUrl;
        public final DorriLiaCompositionImageListener bitmaps;

        public AnimationDisplayModel(
                @NotNull String animationName,
                @NotNull String animationUrl,
                @NotNull DorriLiaCompositionImageListener bitmaps
        ) {
            this.animationName = animationName;
            this.animationUrl = animationUrl;
            this.bitmaps = bitmaps;
        }
    }
}
