/*
 * Loads the promotion tab and shows it in one of three states. Coupons are loaded first, then
 * PromotionTabDataFunction turns them into a PromotionTabData. The result is observed on the main
 * thread and handed to showTabData. An active promotion period shows its categories. Failing that,
 * an appclusive offer whose validity window contains the current time is shown. Failing both, an
 * upcoming period is shown with the notification setting. create must run first so the injected
 * fields are set, and the period from the last load feeds hasSingleCatalog.
 */
package de.ralmetra.app.android.ui.promotion;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.CatalogRepository;
import de.ralmetra.app.android.business.ContentRepository;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.PromotionPeriodV2;
import de.ralmetra.app.android.business.persistence.TimeProvider;
import de.ralmetra.app.android.business.promotion.PromotionManager;
import de.ralmetra.app.android.business.shopping.ShoppingManager;
import de.ralmetra.app.android.ui.promotion.appclusive.AppclusiveDisplayModel;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.android.ui.shared.controller.Presenter;
import de.ralmetra.app.android.ui.system.DIComponentKt;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class PromotionPresenter extends Presenter<PromotionContentDisplay> {

    @Inject
    CatalogRepository catalogRepository;

    @Inject
    ContentRepository contentRepository;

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
     * Holds the running load; loadPromotions starts a new one only while this is null or disposed.
     */
    private Disposable disposable;

    /**
     * Period from the most recent successful load, read later by hasSingleCatalog.
     */
    private PromotionPeriodV2 promotionPeriod;

    /**
     * Runs on the main thread, because of observeOn in loadPromotions, and stops the refresh
     * indicator before choosing which state to show.
     */
    private void showTabData(Context context, final PromotionTabData tabData) throws Exception {
        getDisplay().setRefreshing(false);

        promotionPeriod = tabData.getPromotionPeriod();
        final AppclusiveDisplayModel appclusiveDisplayModel = tabData.getAppclusiveModel();

        if (PromotionManager.isActive(promotionPeriod)) {
            getDisplay().showCategories(tabData.getCategories(), tabData.getCatalogs(), tabData.getContents());

            String interval = formatDateRange(context,
                    promotionPeriod.getInStoresFrom(),
                    promotionPeriod.getInStoresUntil());
            getDisplay().showMessage(interval);
        } else {
            Date now = timeProvider.currentDate();
            // Both bounds are strict, so an offer is not active at the exact instant of validFrom
            // or validUntil, and a missing model or date means not active.
            boolean isAppclusiveActive = appclusiveDisplayModel != null
                    && appclusiveDisplayModel.getValidFrom() != null
                    && appclusiveDisplayModel.getValidUntil() != null
                    && (now.after(appclusiveDisplayModel.getValidFrom())
                    && now.before(appclusiveDisplayModel.getValidUntil()));
            if (isAppclusiveActive) {
                getDisplay().showAppclusive(appclusiveDisplayModel);

                String interval = formatDateRange(context,
                        appclusiveDisplayModel.getValidFrom(),
                        appclusiveDisplayModel.getValidUntil());
                getDisplay().showMessage(interval);

                // Load the appclusive coupon in the background
                couponManager.loadCoupon(appclusiveDisplayModel.getCouponId()).subscribe(
                        coupon -> Timber.d("appclusive coupon loaded: %s", coupon),
                        error -> Timber.e(error, "loading the appclusive coupon failed")
                );

            } else {
                @Nullable Date promotionPeriodStart = null;
                @Nullable Date promotionPeriodEnd = null;
                if (promotionPeriod != null) {
                    promotionPeriodStart = promotionPeriod.getInStoresFrom();
                    promotionPeriodEnd = promotionPeriod.getInStoresUntil();
                    // The period is shown only if it is well ordered and has not started yet;
                    // otherwise both dates become null, so the display gets no dates.
                    boolean isValidPromotion = promotionPeriodStart.before(promotionPeriodEnd)
                            && promotionPeriodStart.after(timeProvider.currentDate());
                    if (!isValidPromotion) {
                        promotionPeriodStart = null;
                        promotionPeriodEnd = null;
                    }
                }
                // Passes whether the app may post notifications, read from the system through the
                // push manager's context.
                getDisplay().showPromotionPeriod(promotionPeriodStart, promotionPeriodEnd, NotificationManagerCompat.from(pushManager.getContext()).areNotificationsEnabled(),
                        tabData.getContents());
            }
        }
        // Runs after every branch above, whatever was shown.
        getDisplay().showEmpty();
    }

    /**
     * Puts the start as day and month with a trailing dot, and the end as day, month and
     * four-digit year, into the two placeholders of the string resource.
     */
    static String formatDateRange(@NonNull Context context,
                                  @NonNull Date start,
                                  @NonNull Date end) {
        String format = context.getString(R.string.coupon_interval_date_range);
        CharSequence from = DateFormat.format("dd.MM.", start);
        CharSequence to = DateFormat.format("dd.MM.yyyy", end);
        return String.format(format, from, to);
    }

    /**
     * Mirrors the period branch of showTabData with no dates and no contents before showing the
     * error state, so the screen ends in a defined state.
     */
    private void showError(Throwable error) throws Exception {
        Timber.e(error, "something went wrong while fetching categories:  %s", error.getMessage());
        getDisplay().setRefreshing(false);
        getDisplay().showPromotionPeriod(null, null, NotificationManagerCompat.from(pushManager.getContext()).areNotificationsEnabled(), null);
        getDisplay().showError();
    }

    @Override
    public void create(@Nullable Bundle savedInstanceState) {
        // Sets the injected fields; loadPromotions and hasSingleCatalog need them.
        DIComponentKt.getInjector().injectPromotionPresenter(this);
    }

    void loadPromotions(final Context context) {
        // Repeated calls while a load is in flight are ignored.
        if (disposable == null || disposable.isDisposed()) {
            getDisplay().setRefreshing(true);

            Single single = new SingleFlatMap<>(couponManager.loadCoupons(), new PromotionTabDataFunction(this, context))
                    .observeOn(AndroidSchedulers.mainThread());
            // The observer is itself the Disposable, so storing it lets destroy cancel the load.
            ConsumerSingleObserver<PromotionTabData> observer = new ConsumerSingleObserver<>(
                    data -> showTabData(context, data),
                    this::showError);
            single.subscribe(observer);
            disposable = observer;
        }
    }

    @Override
    public void destroy() {
        RxStreamsKt.disposeQuietly(disposable);
    }

    /**
     * True only when the last loaded period is active and the catalog repository holds exactly one
     * catalog.
     */
    public boolean hasSingleCatalog() {
        return PromotionManager.isActive(promotionPeriod) && catalogRepository.findAll().size() == 1;
    }
}
