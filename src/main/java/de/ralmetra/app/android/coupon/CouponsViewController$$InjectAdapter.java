/*
 * Dagger binding that fills the couponManager field of CouponsViewController. attach resolves the
 * CouponManager binding once through the linker. getDependencies reports it as a members-injection
 * dependency, and injectMembers assigns its current value.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CouponsViewController$$InjectAdapter extends Binding<CouponsViewController> implements MembersInjector<CouponsViewController> {
  private Binding<CouponManager> couponManager;

  public CouponsViewController$$InjectAdapter() {
    super(null, "members/de.ralmetra.app.android.coupon.CouponsViewController", false, CouponsViewController.class);
  }

  @Override
  public void attach(Linker linker) {
    couponManager = (Binding<CouponManager>) linker.a("de.ralmetra.app.android.coupon.CouponManager", CouponsViewController.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(couponManager);
  }

  @Override
  public void injectMembers(CouponsViewController object) {
    // attach must have run before this call; otherwise couponManager is still null here.
    object.couponManager = couponManager.get();
  }
}
