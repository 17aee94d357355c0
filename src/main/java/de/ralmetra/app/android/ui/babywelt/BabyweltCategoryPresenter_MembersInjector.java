/*
 * Offers two static setters that put a CouponManager and a ProfileManager into the fields of an
 * existing BabyweltCategoryPresenter, one field per call.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.android.business.coupon.CouponManager;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltCategoryPresenter_MembersInjector implements MembersInjector<BabyweltCategoryPresenter> {
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryPresenter.couponManager")
  public static void injectCouponManager(BabyweltCategoryPresenter instance,
      CouponManager couponManager) {
    // Plain field assignment with no null check, so a second call replaces the earlier value.
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltCategoryPresenter.profileManager")
  public static void injectProfileManager(BabyweltCategoryPresenter instance,
      ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
