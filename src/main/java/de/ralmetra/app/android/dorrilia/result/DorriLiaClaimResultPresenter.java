/*
 * Presenter for the claim result screen. onCreate injects the coupon manager, unwraps the claim
 * result and tiers info from the intent, and shows the result at once. It then subscribes to the
 * claim's coupon, so the brand logo appears once the coupon loads, and a load error closes the
 * screen. showResult adds the tiers view and depends on onCreate having set claimResult. The
 * subscription lasts until onDestroy.
 */
package de.ralmetra.app.android.dorrilia.result;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.Presenter;
import de.ralmetra.app.android.coupon.CouponManager;
import de.ralmetra.app.android.business.dao.model.Coupon;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class DorriLiaClaimResultPresenter extends Presenter<DorriLiaClaimResultView> {

  @Inject
  CouponManager couponManager;

  /**
   * These fields are package-visible for tests, which can set state without going through the
   * intent.
   */
  @VisibleForTesting
  CompositeDisposable disposables = new CompositeDisposable();

  @VisibleForTesting
  DorriLiaClaimResultDisplayModel claimResult;
  @VisibleForTesting
  DorriLiaTiersInfo tiersInfo;

  DorriLiaClaimResultPresenter() {
  }

  public void showResult() {
    // getPoints() is unboxed to int here, so the tiers are only shown when points are present.
    final Integer points = claimResult.getPoints();
    if (null != points) {
      getView().showTiers(tiersInfo, points);
    }
  }

  @Override
  public void onCreate(final @Nullable Bundle savedInstanceState) {
    // Injection comes first because the subscription below uses couponManager.
    Injector.getAppComponent().injectDorriLiaClaimResultPresenter(this);
    claimResult = Parcels.unwrap(getIntent().getParcelableExtra("lottery claim"));
    tiersInfo = Parcels.unwrap(getIntent().getParcelableExtra("tiersInfo"));

    // If either extra yields null, the screen closes and the coupon subscription is skipped
    // entirely.
    if (null == claimResult || null == tiersInfo) {
      getView().close();
      return;
    }

    getView().showClaimResult(claimResult);

    // The lottery id is passed as the coupon id here. Each emission of the stream calls
    // onCouponLoaded again and refreshes the logo.
    final Disposable couponLoadingDisposable = couponManager
        .observeCoupon(claimResult.getLotteryId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onCouponLoaded, this::onLoadError, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    disposables.add(couponLoadingDisposable);
  }

  private void onCouponLoaded(final Optional<Coupon> optCoupon) throws Exception {
    final Coupon coupon = optCoupon.get();
    getView().showBrandLogo(coupon.getBrandLogoUrl());
  }

  private void onLoadError(final Throwable throwable) throws Exception {
    Timber.e(throwable, "Loading lottery coupon failed: %s", throwable.getMessage());
    getView().close();
  }

  @Override
  public void onDestroy() {
    // Uses dispose rather than clear because the composite is finished; anything added to it later
    // is disposed at once.
    disposables.dispose();
  }
}
