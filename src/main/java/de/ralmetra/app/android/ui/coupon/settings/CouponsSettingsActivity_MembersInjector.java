/*
 * Dagger member injector that sets the activity's presenter field from a provider. injectMembers
 * calls get() once per injection and passes the result to the static injectPresenter, which
 * assigns the field directly. Whether separate injections receive the same presenter depends on
 * how the provider is scoped.
 */
package de.ralmetra.app.android.ui.coupon.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class CouponsSettingsActivity_MembersInjector implements MembersInjector<CouponsSettingsActivity> {
  private final Provider<CouponsSettingsPresenter> presenterProvider;

  public CouponsSettingsActivity_MembersInjector(Provider<CouponsSettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CouponsSettingsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<CouponsSettingsActivity> create(Provider<CouponsSettingsPresenter> presenterProvider) {
    return new CouponsSettingsActivity_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.coupon.settings.CouponsSettingsActivity.presenter")
  public static void injectPresenter(CouponsSettingsActivity instance, CouponsSettingsPresenter presenter) {
    // The field is written from outside the class, so it must stay non-private.
    instance.presenter = presenter;
  }
}
