/*
 * Dagger-generated injector that writes the settings activity's presenter2 field through
 * injectPresenter.
 */
package de.ralmetra.app.android.coupon.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

@DaggerGenerated
public final class CouponsSettingsActivity_MembersInjector implements MembersInjector<CouponsSettingsActivity> {
  @Override
  public void injectMembers(CouponsSettingsActivity instance) {
    injectPresenter(instance, instance.presenter2);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.coupon.settings.CouponsSettingsActivity.presenter2")
  public static void injectPresenter(CouponsSettingsActivity instance,
      CouponsSettingsPresenter presenter) {
    // Plain field assignment, so presenter2 must stay visible to this package.
    instance.presenter2 = presenter;
  }
}
