/*
 * Sets BadgeController's couponManager and timeProvider fields through two static methods, each a
 * single direct assignment with no null check.
 */
package de.ralmetra.app.android.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.coupon.CouponManager;
import de.ralmetra.app.android.business.persistence.TimeProvider;

@DaggerGenerated
@QualifierMetadata
public final class BadgeController_MembersInjector implements MembersInjector<BadgeController> {
  /**
   * Leaves the instance untouched; to fill both fields a caller invokes the two static setters
   * below.
   */
  @Override
  public void injectMembers(BadgeController instance) {
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BadgeController.couponManager")
  public static void injectCouponManager(BadgeController instance, CouponManager couponManager) {
    instance.couponManager = couponManager;
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.BadgeController.timeProvider")
  public static void injectTimeProvider(BadgeController instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }
}
