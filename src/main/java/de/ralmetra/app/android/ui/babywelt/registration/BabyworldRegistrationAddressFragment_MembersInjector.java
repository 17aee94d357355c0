/*
 * Injects the registration address fragment's presenter field from a Dagger provider. create
 * builds the injector, and injectMembers asks the provider for a presenter and assigns it to the
 * fragment.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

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
public final class BabyworldRegistrationAddressFragment_MembersInjector implements MembersInjector<BabyworldRegistrationAddressFragment> {
  // The injector keeps the provider, not a presenter, so the provider is asked again at each
  // injection.
  private final Provider<BabyworldRegistrationAddressPresenter> mPresenterProvider;

  public BabyworldRegistrationAddressFragment_MembersInjector(Provider<BabyworldRegistrationAddressPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BabyworldRegistrationAddressFragment instance) {
    // Whether a fresh or a shared presenter is returned depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<BabyworldRegistrationAddressFragment> create(Provider<BabyworldRegistrationAddressPresenter> mPresenterProvider) {
    return new BabyworldRegistrationAddressFragment_MembersInjector(mPresenterProvider);
  }

  // Writes the field directly, so mPresenter must be reachable from this package and must not be
  // private.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.registration.BabyworldRegistrationAddressFragment.mPresenter")
  public static void injectMPresenter(BabyworldRegistrationAddressFragment instance, BabyworldRegistrationAddressPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
