package de.ralmetra.app.android.promotion;

import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Position;
import de.ralmetra.app.android.dao.model.PromotionV2;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Loads the promotion on resume, either the one handed in or one looked up by EAN and origin, and
 * hands the result to the display.
 */
public class PromotionDetailPresenter extends Presenter<PromotionDetailDisplay> {

    @Inject
    PromotionManager promotionManager;
    @Inject
    CouponManager couponManager;
    @Inject
    PromotionShoppingDelegate shoppingDelegate;
    @Inject
    ShoppingManager shoppingManager;
    @VisibleForTesting
    String ean;
    @VisibleForTesting
    Disposable promotionDisposable;
    @VisibleForTesting
    Disposable loadDisposable;
    private PromotionV2 promotion;
    private PromotionV2.Origin origin = PromotionV2.Origin.PROMOTIONS;

    PromotionDetailPresenter() {
        Injector.getAppComponent().injectPromotionDetailPresenter(this);
    }

    /**
     * An empty Optional reaches the view as null, which the view treats as removal from the
     * shopping list.
     */
    public void toggleShoppingList(final Runnable animationEndAction,
                                   final Optional<Position> optionalPosition) {
        getView().showStorePosition(optionalPosition.orElse(null), animationEndAction);
    }

    public void setOrigin(final PromotionV2.Origin origin) {
        this.origin = origin;
    }

    public void setPromotion(final PromotionV2 promotion) {
        this.promotion = promotion;
    }

    /**
     * Disposing on pause stops results from reaching a paused view. onResume starts a fresh load.
     */
    @Override
    public void onPause() {
        RxUtils.disposeQuietly(loadDisposable);
        RxUtils.disposeQuietly(promotionDisposable);
    }

    /**
     * Call order matters: placeholder, adapter and loading state must all exist before a result
     * can be shown.
     */
    @Override
    public void onResume() {
        getView().showLoadingIndicator();
        getView().hideLoadingIndicator();
        getView().setLoading(true);
        final Single<Optional<PromotionV2>> optionalSingle;
        // A promotion handed in is used as it is, with no lookup. Otherwise ean and origin must
        // already be set.
        if (promotion != null) {
            final Optional<PromotionV2> optionalPromotion = Optional.of(promotion);
            optionalSingle = new SingleJust<>(optionalPromotion);
        } else {
            optionalSingle = shoppingDelegate.getPromotion(ean, origin);
        }
        loadDisposable = optionalSingle
                .i(new PromotionDetailMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    getView().setLoading(false);
                    // An empty result and an error both end in the error placeholder. Only the
                    // error is logged.
                    if (result.isPresent()) {
                        getView().setFavorite(false);
                        getView().showPromotionDetails(result.get());
                    } else {
                        getView().setFavorite(true);
                    }
                }, e -> {
                    getView().setLoading(false);
                    getView().setFavorite(true);
                    Timber.e(e, "load promotion detail failed: %s", e.getMessage());
                });
    }
}
