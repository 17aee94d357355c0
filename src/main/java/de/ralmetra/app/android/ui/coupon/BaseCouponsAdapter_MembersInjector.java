/*
 * Sets the four injected fields of BaseCouponsAdapter, namely coupon manager, display controller,
 * shared preferences and world, through one static method each. The methods are independent, so
 * their order does not matter, and a second call for the same field replaces the earlier value.
 */
package de.ralmetra.app.android.ui.coupon;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.ui.system.World;

@DaggerGenerated
@QualifierMetadata
public final class BaseCouponsAdapter_MembersInjector implements MembersInjector<BaseCouponsAdapter> {
  /**
   * Does no assignment of its own; fields keep whatever value they had until the matching static
   * method runs.
   */
  @Override
  public void injectMembers(BaseCouponsAdapter instance) {
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter.couponManager")
  public static void injectCouponManager(BaseCouponsAdapter instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  /**
   * The display controller comes in from outside, so the adapter does not create its own.
   */
  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter.couponsDisplayController")
  public static void injectCouponsDisplayController(BaseCouponsAdapter instance,
      CouponsDisplayController couponsDisplayController) {
    instance.couponsDisplayController = couponsDisplayController;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter.sharedPreferences")
  public static void injectSharedPreferences(BaseCouponsAdapter instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BaseCouponsAdapter.world")
  public static void injectWorld(BaseCouponsAdapter instance, World world) {
    instance.world = world;
  }
}
