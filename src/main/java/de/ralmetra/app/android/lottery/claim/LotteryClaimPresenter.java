/*
 * Drives the lottery-claim screen: it either claims the lottery anew or rebuilds the earlier
 * result from a saved Bundle, then passes a LotteryClaimDisplayModel or an error fallback to the
 * view. load chains the coupon lookup, the claim and the animation fetch on the io scheduler.
 * buildDisplayModel turns the coupon, the points and the won coupons into the model, drawing the
 * points into a bitmap for a Lottie animation when animation data is cached. The last built model
 * is kept so saveInstanceState can store only the id, the points and the won coupon ids. onCreate
 * performs injection before anything else runs, and onDestroy disposes pending work.
 */
package de.ralmetra.app.android.lottery.claim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.LotteryType;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.lottery.LotteryManager;
import de.ralmetra.app.android.business.util.ExceptionUtils;
import de.ralmetra.app.android.ui.dorrilia.DorriLiaCompositionImageListener;
import de.ralmetra.app.android.util.ImageUtils;
import de.ralmetra.app.android.util.StringUtils;
import de.ralmetra.app.android.webservices.model.Animations;
import de.ralmetra.app.android.webservices.model.LotteryClaim;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.Parcels;

import retrofit2.HttpException;

import timber.log.Timber;

public class LotteryClaimPresenter extends Presenter<LotteryClaimDisplay> {

    // sizes of the bitmap the points are drawn into, for the standard and the Lego animation
    private static final Point STANDARD_CANVAS_SIZE = new Point(358, 545);
    private static final Point LEGO_CANVAS_SIZE = new Point(147, 108);

    /**
     * Points value stored in the saved state when no claim has completed yet.
     */
    public static final int INITIAL_VALUE = 0;

    @Inject
    Picasso picasso;

    @Inject
    LotteryManager lotteryManager;

    @Inject
    CouponManager couponManager;

    @Inject
    CouponsDisplayController couponsDisplayController;

    private Context context;

    /**
     * The same id is used for the coupon lookup, the claim, the animation fetch and the
     * cached-animation read.
     */
    private String lotteryId;

    /**
     * Holds the running claim or restore subscription; load clears it and onDestroy disposes it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays null until a model is built, and saveInstanceState branches on that. It is assigned on
     * the io thread by doOnSuccess.
     */
    private LotteryClaimDisplayModel displayModel;

    LotteryClaimPresenter(final Context appContext, final String lotteryId) {
        this.context = appContext;
        this.lotteryId = lotteryId;
    }

    // size of the coupon image shown in the animation
    private static final Point IMAGE_SIZE = new Point(358, 776);

    /**
     * Both claim steps run on the io scheduler and the result is delivered on the main thread.
     * Errors from the coupon lookup or the claim reach handleError unchanged.
     */
    void load() {
        getView().showLoading(true);
        // Drops any earlier subscription so a repeated load cannot deliver two results to the
        // view.
        disposables.clear();
        // singleOrError turns an empty coupon stream, or one with more than one item, into an
        // error that ends up in handleError. The claim runs only after the coupon lookup succeeds.
        final Single<Pair<Optional<Coupon>, LotteryClaim>> claimLottery =
            couponManager.getCoupon(lotteryId)
                .singleOrError()
                .flatMap(couponOptional -> lotteryManager.claimLottery(lotteryId).map(
                    lotteryClaim -> Pair.create(couponOptional, lotteryClaim)));
        // A failed animation fetch becomes an empty result, and the fetched value is dropped in
        // either case. buildDisplayModel reads animations through getCachedAnimations instead.
        final Single<Pair<Optional<Coupon>, LotteryClaim>> subscribe =
            claimLottery.flatMap(
                pair -> lotteryManager.getAnimations(lotteryId, true)
                    .onErrorResumeNext(throwable -> Single.just(Optional.empty()))
                    .map(optional -> Pair.create(pair.first, pair.second)));
        // The map runs before observeOn on the io scheduler, so the blocking Picasso loads inside
        // buildDisplayModel stay off the main thread.
        final Disposable disposable = subscribe.map(pair -> {
            final Optional<Coupon> lotteryCoupon = pair.first;
            final LotteryClaim lotteryClaim = pair.second;
            final Optional<Integer> integer = Optional.of(lotteryClaim.getPoints());
            return buildDisplayModel(lotteryCoupon, integer, lotteryClaim.getCoupons());
        })
            .doOnSuccess(model -> displayModel = model)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(m -> {
                    getView().showLoading(false);
                    getView().showDisplayModel(m);
                },
                t -> {
                    Timber.e(t, "unwrap failed: %s", t.getMessage());
                    handleError(t);
                });

        disposables.add(disposable);
    }

    /**
     * Expects both optionals to hold values. The points are drawn only when an animation URL
     * exists for the chosen type, and the coupon display models are built in every case.
     */
    private LotteryClaimDisplayModel buildDisplayModel(Optional<Coupon> couponsCreated,
            Optional<Integer> claimResponseTicketCount, @NonNull List<Coupon> coupons) {

        final LotteryType legoLotteryType = LotteryType.Lego;
        final Coupon createdCoupon = couponsCreated.get();
        final Integer ticketCount = claimResponseTicketCount.get();

        Optional<AnimationDisplayModel> animationDisplayModelOptional = Optional.empty();
        final Optional<Animations> animationsOptionalMap = lotteryManager.getCachedAnimations(lotteryId);
        if (animationsOptionalMap.isPresent()) {
            final Animations animations = animationsOptionalMap.get();
            // Only the first won coupon supplies the image placed into the animation.
            final Coupon couponWithImage = !coupons.isEmpty() ? coupons.get(0) : null;

            // The coupon is treated as Lego when its lottery type id equals the Lego type value.
            // Lego always uses the Lego animation, whether or not coupons were won.
            final boolean isLegoCoupon = legoLotteryType.getValue() == createdCoupon.getLotteryTypeId();
            Animations.Animation animationType;
            if (isLegoCoupon) {
                animationType = Animations.Animation.LEGO;
            } else {
                // if we have found a new coupon it will be used as display placeholder
                animationType = couponWithImage == null
                    ? Animations.Animation.BON_CHANCE_WITHOUT_COUPON
                    : Animations.Animation.BON_CHANCE_WITH_COUPON;
            }
            final Optional<String> stringOptional = animations.get(animationType);

            // With no URL for the chosen animation type, the model carries a null animation.
            if (stringOptional.isPresent()) {
                final Bitmap bonBitmap;
                if (couponWithImage != null) {
                    final String lottieCouponOriginalImageUrl = couponWithImage.getImageUrl();
                    final int coupon_width = IMAGE_SIZE.x;
                    final int coupon_height = IMAGE_SIZE.y;
                    final String lottieCouponImageUrl =
                        ImageUtils.buildResizedUrl(lottieCouponOriginalImageUrl, coupon_width, coupon_height);

                    Bitmap couponBitmap = null;

                    try {
                        // An empty image URL and a failed load both fall back to the bundled
                        // image. If the fallback also fails, its RuntimeException propagates to
                        // the subscriber and reaches handleError.
                        couponBitmap = StringUtils.isNullOrEmpty(lottieCouponOriginalImageUrl)
                            ? loadFallbackImage(coupon_width, coupon_height)
                            : picasso.load(lottieCouponImageUrl).get();
                    } catch (Exception e) {
                        Timber.e(e, "load product image failed: %s", e.getMessage());
                        couponBitmap = loadFallbackImage(coupon_width, coupon_height);
                    }

                    // The bitmap is cropped to IMAGE_SIZE, 358 by 776.
                    bonBitmap = ImageUtils.cropCentered(coupon_width, coupon_height, couponBitmap);
                } else {
                    bonBitmap = null;
                }
                final Point bonSize = isLegoCoupon ? LEGO_CANVAS_SIZE : STANDARD_CANVAS_SIZE;
                final Bitmap textBitmap = Bitmap.createBitmap(bonSize.x, bonSize.y, Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(textBitmap);
                final Paint paint = new Paint();
                // The Lego canvas stays transparent, while the standard one is filled white behind
                // the digits.
                paint.setColor(isLegoCoupon ? Color.TRANSPARENT : Color.WHITE);
                canvas.drawRect(0, 0, bonSize.x, bonSize.y, paint);

                final String points = String.valueOf(ticketCount.intValue());

                final Paint textPaint = new Paint();
                final Typeface typeface = Typeface.create("sans-serif-black", Typeface.NORMAL);
                textPaint.setColor(context.getResources()
                    .getColor(isLegoCoupon ? R.color.font_dark : R.color.lottery_claim_points_color));

                // The font size shrinks as digits grow: for example 7 uses size one, 42 uses size
                // two and 150 uses size tree. Lego always uses its own size.
                int textSizeResId = R.dimen.lottery_claim_points_font_size_one;
                if (isLegoCoupon) {
                    textSizeResId = R.dimen.lottery_claim_points_font_size_lego;
                } else if (points.length() > 2) {
                    textSizeResId = R.dimen.lottery_claim_points_font_size_tree;
                } else if (points.length() > 1) {
                    textSizeResId = R.dimen.lottery_claim_points_font_size_two;
                }
                float textSize = context.getResources().getDimensionPixelSize(textSizeResId);

                textPaint.setTextSize(textSize);
                textPaint.setTypeface(typeface);

                Rect bounds = new Rect();
                textPaint.getTextBounds(points, 0, points.length(), bounds);
                // drawText takes a baseline, so subtracting the centre of the text bounds centres
                // the glyphs. On the 358 by 545 canvas the centre point is (179, 272).
                int x = (int)(canvas.getWidth() / 2.0f);
                int y = (int)(canvas.getHeight() / 2.0f);
                canvas.drawText(points, x - bounds.exactCenterX(), y - bounds.exactCenterY(), textPaint);

                // bonBitmap is null when no coupon was won, so the listener receives only the
                // points bitmap in that case.
                LottieOnCompositionLoadedListener listener = new DorriLiaCompositionImageListener(textBitmap, bonBitmap, 1);

                final AnimationDisplayModel animationDisplayModel =
                    new AnimationDisplayModel(animationType.name(), stringOptional.get(), listener);

                animationDisplayModelOptional = Optional.of(animationDisplayModel);
            }
        }

        final List<CouponDisplayModel> couponDisplayModels = new ArrayList<>();
        for (Coupon coupon : coupons) {
            couponDisplayModels.add(couponsDisplayController.createDisplayModel(coupon));
        }

        // The final flag repeats the Lego test made above.
        return new LotteryClaimDisplayModel(createdCoupon.getId(), createdCoupon.getBrandLogoUrl(),
            claimResponseTicketCount.get(), couponDisplayModels, animationDisplayModelOptional.orElse(null),
            legoLotteryType.getValue() == createdCoupon.getLotteryTypeId());
    }

    /**
     * Blocks on Picasso's synchronous get, so callers must already be off the main thread. Any
     * failure is rethrown unchecked.
     */
    private Bitmap loadFallbackImage(final int width, final int height) {
        try {
            final RequestCreator requestCreator = picasso.load(R.drawable.fallback_list);
            requestCreator.resize(width, height);
            requestCreator.centerCrop();
            return requestCreator.get();
        } catch (Exception e) {
            throw new RuntimeException("load fallback image failed", e);
        }
    }

    /**
     * Maps the error to a fallback: HTTP 410 gives NO_TICKETS_AVAILABLE, any other HTTP code gives
     * GENERAL_ERROR, a network exception gives NETWORK_ERROR, and anything else gives
     * GENERAL_ERROR. Loading is hidden first in every case.
     */
    private void handleError(Throwable t) {
        LotteryClaimFallback fallback = LotteryClaimFallback.GENERAL_ERROR;

        getView().showLoading(false);

        if (t instanceof HttpException) {
            if (((HttpException)t).code() == 410) {
                fallback = LotteryClaimFallback.NO_TICKETS_AVAILABLE;
                getView().showFallback(fallback);
            } else {
                getView().showFallback(fallback);
            }
        } else if (ExceptionUtils.isNetworkException(t)) {
            fallback = LotteryClaimFallback.NETWORK_ERROR;

            getView().showFallback(fallback);
        } else {

            getView().showFallback(fallback);
        }
    }

    /**
     * The "instance_state" key must match the one read in onCreate.
     */
    public Bundle saveInstanceState(final Bundle outState) {
        // is the display model null, so write the saved lottery id to the bundle
        if (displayModel == null) {
            outState.putParcelable("instance_state", Parcels.wrap(InstanceState.withoutClaim(lotteryId)));
        }
        // if we already have a claim save the claim object to the bundle
        else {
            outState.putParcelable("instance_state", Parcels.wrap(InstanceState.withClaim(displayModel)));
        }
        return outState;
    }

    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        // Injection must happen before load or the restore path, because both use the injected
        // managers.
        Injector.getAppComponent().injectLotteryClaimPresenter(this);

        final LotteryClaimPresenter.InstanceState instanceState =
            bundle != null ? Parcels.unwrap(bundle.getParcelable("instance_state")) : null;

        // Only a state saved after a finished claim is restored. A missing bundle, or a state
        // saved before the claim finished, triggers a new claim through load.
        final boolean saved = instanceState != null && instanceState.wasClaimPresent;

        if (saved) {
            // Load the stored lottery coupon.
            final Single<Optional<Coupon>> couponsCreated =
                couponManager.getCoupon(instanceState.lotteryId)
                    .singleOrError();
            // Load the won coupons by their stored ids.
            final Single<List<Coupon>> coupons = Maybe.fromCallable(() -> instanceState.wonCouponsIds)
                .toObservable()
                .flatMapIterable(list -> list)
                .flatMap(couponManager::getCoupon)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .toList();

            // The points come from the saved state, not a new claim, and zip waits for both coupon
            // lookups before building the model.
            final Disposable disposable = Single.zip(
                    couponsCreated,
                    Single.just(Optional.of(instanceState.points)), coupons,
                    (optional, integerOptional, coupons1) -> buildDisplayModel(optional, integerOptional, coupons1))
                .doOnSuccess(model -> displayModel = model)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(model -> {
                        getView().showLoading(false);
                        getView().showDisplayModel(model);
                    },
                    t -> {
                        Timber.e(t, "unwrap failed: %s", t.getMessage());
                        handleError(t);
                    });

            disposables.add(disposable);
        } else {
            load();
        }
    }

    @Override
    public void onDestroy() {
        // After dispose, the composite disposes anything later added instead of keeping it.
        disposables.dispose();
    }

    /**
     * Holds what the view needs to play one animation: the enum name of the chosen type, its URL
     * from the animations data, and the listener that injects the bitmaps.
     */
    static class AnimationDisplayModel {
        private final String animationType;
        private final String animationUrl;
        private final LottieOnCompositionLoadedListener compositionListener;

        AnimationDisplayModel(final String animationType,
                              final String animationUrl,
                              final LottieOnCompositionLoadedListener compositionListener) {
            this.animationType = animationType;
            this.animationUrl = animationUrl;
            this.compositionListener = compositionListener;
        }

        public String getAnimationUrl() {
            return animationUrl;
        }

        public String getAnimationType() {
            return animationType;
        }

        public LottieOnCompositionLoadedListener getCompositionListener() {
            return compositionListener;
        }
    }

    @SuppressWarnings("CanBeFinal")
    @Parcel
    static final class InstanceState {

        protected final int points;

        protected final String lotteryId;

        protected final boolean wasClaimPresent;

        protected final List<String> wonCouponsIds;

        @ParcelConstructor
        InstanceState(@NonNull final String lotteryId, final boolean wasClaimPresent, final int points,
                      @Nullable final List<String> wonCouponsIds) {
            this.lotteryId = lotteryId;
            this.points = points;
            this.wasClaimPresent = wasClaimPresent;
            this.wonCouponsIds = wonCouponsIds;
        }

        static InstanceState withClaim(@NonNull final LotteryClaimDisplayModel displayModel) {
            // No won coupons gives a null list, which is parcelled as -1 and restored as an empty
            // list in onCreate.
            final List<String> couponsIds = !displayModel.getCoupons().isEmpty() ? new ArrayList<>() : null;

            if (couponsIds != null) {
                for (final CouponDisplayModel couponDisplayModel : displayModel.getCoupons()) {
                    couponsIds.add(couponDisplayModel.getCouponId());
                }
            }

            // For example, a model with 12 tickets and two coupons saves wasClaimPresent true,
            // points 12 and both coupon ids.
            return new InstanceState(displayModel.getTitle(), true, displayModel.getTicketCount(), couponsIds);
        }

        static InstanceState withoutClaim(final String lotteryId) {
            // No ids are saved, and wasClaimPresent false makes onCreate run a fresh claim.
            return new InstanceState(lotteryId, false, INITIAL_VALUE, null);
        }
    }
}
