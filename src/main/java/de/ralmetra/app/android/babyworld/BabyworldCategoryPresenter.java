/*
 * Loads the coupons for one Babyworld category and pushes them to a BabyworldCategoryDisplay.
 * refreshCoupons picks a coupon source from the filter item's id and zips it with the user profile
 * into a CouponsUserInfo. On the main thread it hands the result to filterAndShowCoupons, which
 * builds display models, narrows them for two ids and shows either the list or the empty state.
 * onCreate must inject the managers before any refresh, and the single disposable is replaced on
 * each refresh and disposed on pause.
 */
package de.ralmetra.app.android.babyworld;

import android.os.Bundle;

import androidx.annotation.Nullable;

import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponDisplayModel;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.coupon.CouponType;
import de.ralmetra.app.android.coupon.CouponsDisplayController;
import de.ralmetra.app.android.coupon.CouponsUserInfo;
import de.ralmetra.app.android.business.dao.model.Coupon;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class BabyworldCategoryPresenter extends Presenter<BabyworldCategoryDisplay> {

    @Inject
    ProfileManager profileManager;

    @Inject
    CouponManager couponManager;

    private final BabyworldFilterItem filterItem;
    /**
     * Holds the current load. Each refresh disposes the old one before storing the new one, so two
     * loads never report to the view at once.
     */
    private Disposable disposable;

    BabyworldCategoryPresenter(BabyworldFilterItem filterItem) {
        this.filterItem = filterItem;
    }

    void refreshCoupons(boolean forceRefresh) {
        // The spinner starts first; both the error path and the completion path turn it off.
        getView().setRefreshing(true);
        Observable<Optional<UserProfileEntity>> observable = this.profileManager.observeUserProfile();
        CouponType babyWorldCouponType = CouponType.BabyworldExclusive;
        CouponType rmaCouponType = CouponType.Package;
        // Two coupon lists are merged into one by concatenation.
        final BiFunction<List<Coupon>, List<Coupon>, List<Coupon>> concat = (first, second) -> {
            // Copies the first list so neither input is changed; the order is first then second,
            // so [a, b] and [c] give [a, b, c].
            final List<Coupon> all = new ArrayList<>(first);
            all.addAll(second);
            return all;
        };

        Observable<List<Coupon>> couponsUserInfoObservable;
        // These negative ids select combined or narrowed categories; any other id goes straight to
        // fetchCoupons as a category id.
        switch (filterItem.getFilterId()) {
            // -4 and -5 load the same categories; filterAndShowCoupons later narrows them to
            // recommended or running-out coupons.
            case "-4":
            case "-5":
                couponsUserInfoObservable = couponManager.fetchCoupons(forceRefresh, BabyworldDisplayController.categoryIds);
                break;
            case "-6":
                // mergeWith emits both lists as they arrive and reduce joins them into one list,
                // so the order of the two parts follows which source emits first. reduce yields a
                // Maybe, which is empty if no list arrives, so zip then emits nothing and only
                // completion clears the spinner.
                couponsUserInfoObservable =
                        (couponManager.fetchCouponsByType(babyWorldCouponType)
                                .mergeWith(couponManager.fetchCouponsByType(rmaCouponType))
                                .reduce(concat))
                                .toObservable();
                break;
            case "-7":
                couponsUserInfoObservable =
                        (couponManager.queryCouponsObservable()
                                .mergeWith(couponManager.getCouponsByType(CouponType.BabyworldCampaign))
                                .reduce(concat))
                                .toObservable();
                break;
            case "-10":
                // Joins three sources in two steps: the category coupons with Package coupons,
                // then that total with BabyworldExclusive coupons; of these combinations only this
                // one passes forceRefresh on.
                couponsUserInfoObservable =
                        (couponManager.fetchCoupons(forceRefresh, BabyworldDisplayController.categoryIds)
                                .mergeWith(couponManager.getCouponsByType(rmaCouponType))
                                .reduce(concat))
                                .toObservable()
                                .mergeWith(couponManager.getCouponsByType(CouponType.BabyworldExclusive))
                                .reduce(concat)
                                .toObservable();
                break;
            default:
                couponsUserInfoObservable = couponManager.fetchCoupons(forceRefresh, filterItem.getFilterId());
                break;
        }

        // Cancels the previous load before the new one is subscribed.
        RxUtils.disposeQuietly(disposable);
        // zip emits only when both sides have a value, pairing them in order; an absent profile
        // becomes null in CouponsUserInfo.
        disposable = Observable.zip(observable, couponsUserInfoObservable,
                        (profile, coupons) -> new CouponsUserInfo(coupons, profile.orElse(null)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        info -> filterAndShowCoupons(this, info),
                        e -> {
                            // Only forced refreshes show a toast; automatic loads on resume just
                            // log.
                            if (forceRefresh) {
                                getView().showLoadError();
                            }
                            Timber.e((Throwable) e, "could not get couponsUserInfo:  %s", ((Throwable) e).getMessage());
                            getView().setRefreshing(false);
                        },
                        () -> getView().setRefreshing(false)
                , Functions.emptyConsumer());
    }

    /**
     * Static, so it takes the presenter explicitly. It is called on the main thread because
     * refreshCoupons observes there before calling it.
     */
    public static void filterAndShowCoupons(BabyworldCategoryPresenter presenter, CouponsUserInfo couponsUserInfo) {
        CouponsDisplayController controller = new CouponsDisplayController();
        List<CouponDisplayModel> list =
                controller.buildDisplayModels(couponsUserInfo, null);
        final String filterId = presenter.filterItem.getFilterId();
        // -5 keeps running-out coupons and -4 keeps recommended ones; every other id shows all the
        // built models.
        if ("-5".equals(filterId)) {
            list = BabyworldDisplayController.getRunningOutCoupons(list);
        } else if ("-4".equals(filterId)) {
            list = BabyworldDisplayController.getRecommendedCoupons(list);
        }

        // An empty result shows the placeholder; otherwise the coupons are set before the list
        // container is made visible.
        if (list.isEmpty()) {
            presenter.getView().showNoCoupons();
        } else {
            presenter.getView().showCoupons(list);
            presenter.getView().showContent();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills profileManager and couponManager, which refreshCoupons dereferences, so no refresh
        // may run before this.
        Injector.getAppComponent().injectBabyworldCategoryPresenter(this);
    }

    @Override
    public void onPause() {
        // Stops the current load so no result reaches the view while paused; the activity's
        // onResume starts a new one.
        RxUtils.disposeQuietly(disposable);
    }
}
