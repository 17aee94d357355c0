package de.ralmetra.app.android.dorrilia.result;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.coupon.CouponManager;

@DaggerGenerated
public final class DorriLiaClaimResultActivity_MembersInjector implements
    MembersInjector<DorriLiaClaimResultActivity> {

  /**
   * These helpers assign fields directly, so the target fields must stay non-private and keep the
   * names given in the signature annotation.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultActivity.picasso")
  public static void injectPicasso(DorriLiaClaimResultActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.dorrilia.result.DorriLiaClaimResultPresenter.couponManager")
  public static void injectCouponManager(DorriLiaClaimResultPresenter instance,
      CouponManager couponManager) {
    instance.couponManager = couponManager;
  }
}
