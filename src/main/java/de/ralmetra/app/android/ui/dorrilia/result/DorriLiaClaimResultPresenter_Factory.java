package de.ralmetra.app.android.ui.dorrilia.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaClaimResultPresenter_Factory implements Factory<DorriLiaClaimResultPresenter> {
  @Override
  public DorriLiaClaimResultPresenter get() {
    throw null;
  }

  /**
   * Each presenter gets its own CompositeDisposable. displayModel and tiersInfo stay null until
   * assigned, and in that state resume closes the view.
   */
  public static DorriLiaClaimResultPresenter newInstance(CouponManager couponManager) {
    DorriLiaClaimResultPresenter instance = new DorriLiaClaimResultPresenter();
    instance.disposables = new CompositeDisposable();
    instance.couponManager = couponManager;
    return instance;
  }
}
