/*
 * Presenter for the promotion tab: it loads coupons and promotions and decides what the
 * PromotionContentDisplay shows. loadPromotions runs one load at a time. Coupons are loaded,
 * PromotionLoadMapper combines them with the fetched or stored promotion data into a
 * PromotionTabData, and the result reaches showPromotionData on the main thread, or onLoadError on
 * failure. showPromotionData picks one of three outcomes: a visible period with its categories and
 * catalogs, a currently running appclusive promotion, or a validity notice. onCreate requests
 * injection of the managers that loads use, and onPause disposes a running load.
 */
package de.ralmetra.app.android.promotion;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.core.PushManager;
import de.ralmetra.app.android.core.TimeProvider;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.promotion.appclusive.AppclusiveDisplayModel;
import de.ralmetra.app.android.shopping.ShoppingManager;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PromotionPresenter extends Presenter<PromotionContentDisplay> {

    @Inject
    CouponManager couponManager;
    @Inject
    PromotionManager promotionManager;
    @Inject
    PushManager pushManager;
    @Inject
    ShoppingManager shoppingManager;
    @Inject
    TimeProvider timeProvider;

    /**
     * Period from the latest successful load; hasSingleCategory reads it.
     */
    @Nullable
    private PromotionPeriodV2 period;

    /**
     * Handle of the current load; while it is non-null and not disposed, loadPromotions ignores
     * new requests.
     */
    @Nullable
    private Disposable loadDisposable;

    static String formatValidity(@NonNull final Context context,
                                 @NonNull final Date validFrom,
                                 @NonNull final Date validUntil) {
        // validFrom is formatted with day and month only (dd.MM.), and validUntil also gets the
        // four-digit year; both are inserted into the promotion_validity string in that order.
        return String.format(context.getString(R.string.promotion_validity),
                            DateFormat.format("dd.MM.", validFrom),
                            DateFormat.format("dd.MM.yyyy", validUntil));
    }

    @Override
    public void onCreate(@Nullable final Bundle state) {
        Injector.getAppComponent()
                .injectPromotionPresenter(this);
    }

    @Override
    public void onPause() {
        // Disposing on pause drops a load still in flight, so its result never reaches a paused
        // view, and the next loadPromotions can start a new one.
        RxUtils.disposeQuietly(loadDisposable);
    }

    private void showPromotionData(final Context context, final PromotionTabData data) throws Exception {
        getView().setLoading(false);
        final PromotionPeriodV2 loadedPeriod = data.getPeriod();
        // Stored even when the period is not visible, so hasSingleCategory reflects the latest
        // load.
        period = loadedPeriod;
        final AppclusiveDisplayModel appclusive = data.getAppclusiveDisplayModel();

        // A visible period takes precedence over the appclusive promotion, and the title then uses
        // the period's in-store dates.
        if (PromotionManager.isPeriodVisible(loadedPeriod)) {
            getView().showCategoriesAndCatalogs(data.getCategories(), data.getCatalogs());
            final String validity = formatValidity(context, loadedPeriod.getInStoresFrom(), loadedPeriod.getInStoresUntil());
            getView().showTitle(validity);
        } else {
            final Date now = timeProvider.getCurrentDate();
            // The promotion counts as running only strictly between its from and until dates. A
            // time equal to either bound counts as outside, and a missing model or date means it
            // is not shown.
            final boolean appclusivePromotionIsVisible = appclusive != null && appclusive.getValidFrom() != null
                    && appclusive.getValidUntil() != null && now.after(appclusive.getValidFrom())
                    && now.before(appclusive.getValidUntil());

            if (appclusivePromotionIsVisible) {
                getView().showAppclusive(appclusive);
                final String validity = formatValidity(context, appclusive.getValidFrom(), appclusive.getValidUntil());
                getView().showTitle(validity);
                // Subscribed separately, and the Disposable is not kept, so onPause does not
                // cancel this call.
                couponManager.handleAppclusiveCoupon(appclusive.getId())
                             .subscribe(SuccessLogger.INSTANCE,
                                ErrorLogger.INSTANCE,
                                Functions.EMPTY_ACTION,
                                Functions.emptyConsumer());
            } else {
                Date fromDate;
                Date untilDate;
                // Dates are passed to the notice only for a period whose start lies in the future
                // and comes before its end. For example, a period starting tomorrow and ending
                // next week keeps both dates, while one that has already started, or whose start
                // is not before its end, gives null and null.
                if (loadedPeriod != null) {
                    fromDate = loadedPeriod.getInStoresFrom();
                    untilDate = loadedPeriod.getInStoresUntil();
                    if (!(fromDate.before(untilDate) && fromDate.after(timeProvider.getCurrentDate()))) {
                        untilDate = null;
                        fromDate = null;
                    }
                } else {
                    fromDate = null;
                    untilDate = null;
                }

                getView().showValidityPeriod(fromDate, untilDate, pushManager.areNotificationsActivated());
            }
        }
        // Reached after every branch above.
        getView().hideProgress();
    }

    private void onLoadError(final Throwable throwable) throws Exception {
        Timber.e(throwable, "something went wrong while fetching categories:  %s", throwable.getMessage());
        // On failure, loading ends and the view shows an undated validity notice followed by the
        // empty state.
        getView().setLoading(false);
        getView().showValidityPeriod(null, null, pushManager.areNotificationsActivated());
        getView().showEmptyState();
    }

    void loadPromotions(final Context context) {
        // Only one load runs at a time: a load still in flight makes this call a no-op, while a
        // null or disposed handle lets a new load start.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            return;
        }
        getView().setLoading(true);
        // Results are observed on the main thread because both handlers update the view; the
        // context is kept for formatting the validity strings.
        loadDisposable = couponManager.loadCoupons()
                .flatMap(new PromotionLoadMapper(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> showPromotionData(context, data), throwable -> onLoadError(throwable));
    }

    boolean hasSingleCategory() {
        // True only when the latest period is visible and exactly one catalog exists in total; for
        // example, two catalogs give false even for a visible period.
        return PromotionManager.isPeriodVisible(period) && promotionManager.getAllCatalogs().size() == 1;
    }

    /**
     * Builds the tab from the loaded coupons and the promotions: the overview is fetched and
     * stored (PromotionManager.fetchPromotionsOverview) and then read back from storage with its
     * periods and catalogs (recoverPromotions, which also serves when the fetch fails); the shown
     * appclusive coupon among the coupons, the latest one, becomes the appclusive display model.
     */
    static final class PromotionLoadMapper implements Function<List<Coupon>, SingleSource<PromotionTabData>> {
        private final PromotionPresenter presenter;

        PromotionLoadMapper(PromotionPresenter presenter) {
            this.presenter = presenter;
        }

        @Override
        @SuppressWarnings("unchecked")
        public SingleSource<PromotionTabData> apply(List<Coupon> coupons) {
            Coupon appclusiveCoupon = null;
            for (final Coupon coupon : coupons) {
                // Among appclusive coupons the first one found is taken, and a later one replaces
                // it only when both have a show-from date and the later one's date is strictly
                // after. For example, coupons shown from day 1, with no date, and from day 5 end
                // with the day 5 coupon; if the first coupon found has no date, it is never
                // replaced.
                if (coupon.getCouponType() == CouponType.AppclusivePromotion.getCode()
                        && (appclusiveCoupon == null || (coupon.getShowFrom() != null && appclusiveCoupon.getShowFrom() != null
                        && coupon.getShowFrom().after(appclusiveCoupon.getShowFrom())))) {
                    appclusiveCoupon = coupon;
                }
            }
            final AppclusiveDisplayModel appclusive;
            // Without an appclusive coupon the model is null, and showPromotionData then treats no
            // appclusive promotion as running.
            if (appclusiveCoupon != null) {
                appclusive = new AppclusiveDisplayModel();
                appclusive.setId(appclusiveCoupon.getPrimary());
                appclusive.setTitle(appclusiveCoupon.getTitle());
                appclusive.setSubtitle(appclusiveCoupon.getSubtitle());
                appclusive.setImageUrl(appclusiveCoupon.getImageUrl());
                appclusive.setValidFrom(appclusiveCoupon.getShowFrom());
                appclusive.setValidUntil(appclusiveCoupon.getShowTo());
                appclusive.setRebateText(appclusiveCoupon.getRebateText());
                appclusive.setLegalNote(appclusiveCoupon.getLegalNote());
            } else {
                appclusive = null;
            }
            final PromotionManager promotionManager = presenter.promotionManager;
            // The overview fetch's items are dropped and its error is swallowed, so the stored
            // promotions are read next in either case. Only the first stored item is used, and an
            // empty result becomes a NoSuchElementException that ends in onLoadError. The period,
            // categories and catalogs come from storage, and the appclusive model comes from the
            // coupons.
            return Observable.wrap((ObservableSource<Object>) promotionManager.fetchPromotionsOverview(null))
                    .ignoreElements()
                    .onErrorComplete()
                    .andThen(Observable.wrap((ObservableSource<PromotionTabData>) promotionManager.recoverPromotions(null)))
                    .firstOrError()
                    .map(data -> new PromotionTabData(appclusive, data.getPeriod(), data.getCategories(), data.getCatalogs()));
        }
    }

    /**
     * The appclusive coupon's result is only logged.
     */
    static final class SuccessLogger implements Consumer<Object> {
        /**
         * Stateless shared instance, reused for every appclusive coupon subscription.
         */
        static final SuccessLogger INSTANCE = new SuccessLogger();

        @Override
        public void accept(Object result) {
            Timber.d("appclusive coupon handled: %s", result);
        }
    }

    static final class ErrorLogger implements Consumer<Throwable> {
        static final ErrorLogger INSTANCE = new ErrorLogger();

        @Override
        public void accept(Throwable throwable) {
            Timber.e(throwable, "handling the appclusive coupon failed");
        }
    }
}
