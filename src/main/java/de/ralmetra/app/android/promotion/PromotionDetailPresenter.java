/*
 * Loads one promotion for the detail screen and drives the display. onResume first has the view
 * prepare its placeholder and adapter. It then either wraps a promotion given through setPromotion
 * or asks the shopping delegate for one by ean and origin. PromotionDetailMapper turns the result
 * into a display model, and the view gets it, or the placeholder, on the main thread. onPause
 * disposes the running load, and shopping list toggles pass straight to the view's
 * showStorePosition.
 */
package de.ralmetra.app.android.promotion;

import android.text.format.DateFormat;

import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PromotionDetailPresenter extends Presenter<PromotionDetailDisplay> {

    @Inject
    PromotionManager promotionManager;
    @Inject
    CouponManager couponManager;
    @Inject
    PromotionShoppingDelegate shoppingDelegate;
    @Inject
    ShoppingManager shoppingManager;
    /**
     * EAN to load when no promotion was set; the fragment assigns it directly.
     */
    @VisibleForTesting
    String ean;
    @VisibleForTesting
    Disposable promotionDisposable;
    @VisibleForTesting
    Disposable loadDisposable;
    private PromotionV2 promotion;
    /**
     * Passed with the EAN to the delegate; it stays PROMOTIONS unless setOrigin changes it.
     */
    private PromotionV2.Origin origin = PromotionV2.Origin.PROMOTIONS;

    PromotionDetailPresenter() {
        // Fills the @Inject managers and delegate as soon as the presenter is created.
        Injector.getAppComponent().injectPromotionDetailPresenter(this);
    }

    public void toggleShoppingList(final Runnable animationEndAction,
                                   final Optional<Position> optionalPosition) {
        // An empty position becomes null, which the view treats as removed from the list.
        getView().showStorePosition(optionalPosition.orElse(null), animationEndAction);
    }

    public void setOrigin(final PromotionV2.Origin origin) {
        this.origin = origin;
    }

    public void setPromotion(final PromotionV2 promotion) {
        this.promotion = promotion;
    }

    @Override
    public void onPause() {
        // Disposing on pause keeps a pending load from calling the view after the screen is
        // paused.
        RxUtils.disposeQuietly(loadDisposable);
        RxUtils.disposeQuietly(promotionDisposable);
    }

    @Override
    public void onResume() {
        // These two calls set up the placeholder controller and adapter that the callbacks below
        // use, so they must come first.
        getView().showLoadingIndicator();
        getView().hideLoadingIndicator();
        getView().setLoading(true);
        final Single<Optional<PromotionV2>> optionalSingle;
        // A promotion set up front skips the lookup and is wrapped as a present Optional.
        if (promotion != null) {
            final Optional<PromotionV2> optionalPromotion = Optional.of(promotion);
            optionalSingle = new SingleJust<>(optionalPromotion);
        } else {
            optionalSingle = shoppingDelegate.getPromotion(ean, origin);
        }
        // Subscription happens on an io thread, and results come back on the main thread before
        // the view is touched.
        loadDisposable = optionalSingle
                .flatMap(new PromotionDetailMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().setLoading(false);
                    // A found promotion hides the placeholder and shows the details; an empty
                    // result shows the placeholder.
                    if (result.isPresent()) {
                        getView().setFavorite(false);
                        getView().showPromotionDetails(result.get());
                    } else {
                        getView().setFavorite(true);
                    }
                }, e -> {
                    // A failure ends loading the same way as an empty result and is also logged.
                    getView().setLoading(false);
                    getView().setFavorite(true);
                    Timber.e(e, "load promotion detail failed: %s", e.getMessage());
                });
    }

    /**
     * Makes the display model of a found promotion: its coupons (the coupons shown now for its
     * EAN), its shopping list position, whether its prices show (one of its periods is in stores
     * now) and, when not, the start of its next period in stores, which the header shows as the
     * next promotion date. An empty result stays empty.
     */
    static final class PromotionDetailMapper
            implements Function<Optional<PromotionV2>, SingleSource<Optional<PromotionDetailDisplayModel>>> {
        private final PromotionDetailPresenter presenter;

        PromotionDetailMapper(PromotionDetailPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public SingleSource<Optional<PromotionDetailDisplayModel>> apply(Optional<PromotionV2> result) {
            // The subscriber then shows the placeholder.
            if (!result.isPresent()) {
                return Single.just(Optional.<PromotionDetailDisplayModel>empty());
            }
            final PromotionV2 promotion = result.get();
            final Date now = new Date();
            boolean inStores = false;
            Date nextStart = null;
            if (promotion.getPromotionPeriods() != null) {
                for (final PromotionPeriodV2 period : promotion.getPromotionPeriods()) {
                    final Date from = period.getInStoresFrom();
                    final Date until = period.getInStoresUntil();
                    // A period counts as in stores when both ends are set and now lies between
                    // them, both ends included. Otherwise its start is kept if it lies in the
                    // future and is the earliest so far. With future starts 3 and 9 days away,
                    // nextStart ends at 3 days.
                    if (from != null && until != null && !now.before(from) && !now.after(until)) {
                        inStores = true;
                    } else if (from != null && from.after(now) && (nextStart == null || from.before(nextStart))) {
                        nextStart = from;
                    }
                }
            }
            // The title stays null whenever a period is in stores, even if a future start was also
            // found, and also when no future start exists.
            final String nextPromotionDate = inStores || nextStart == null
                    ? null : DateFormat.format("dd.MM.yyyy", nextStart).toString();
            final boolean pricesVisible = inStores;
            // Without an EAN the coupons stay null rather than an empty list.
            final List<Coupon> coupons = promotion.getEan() == null
                    ? null : presenter.couponManager.getCouponsForEan(promotion.getEan());
            // The shopping list lookup yields the final Single, and an empty position becomes a
            // null position in the model.
            return presenter.shoppingManager.findPositionForProduct(promotion)
                    .map(position -> Optional.of(PromotionDetailDisplayModel.builder()
                            .setPromotion(promotion)
                            .setHighlighted(pricesVisible)
                            .setTitle(nextPromotionDate)
                            .setPosition(position.orElse(null))
                            .setCoupons(coupons)
                            .build()));
        }
    }
}
