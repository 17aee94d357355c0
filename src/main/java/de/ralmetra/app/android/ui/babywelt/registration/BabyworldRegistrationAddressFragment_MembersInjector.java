package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Injects the address presenter into the fragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class BabyworldRegistrationAddressFragment_MembersInjector implements MembersInjector<BabyworldRegistrationAddressFragment> {
  private final Provider<BabyworldRegistrationAddressPresenter> presenter;

  public BabyworldRegistrationAddressFragment_MembersInjector(Provider<BabyworldRegistrationAddressPresenter> presenter) {
    this.presenter = presenter;
  }

  @Override
  public void injectMembers(BabyworldRegistrationAddressFragment instance) {
    // A presenter is taken from the provider on every injectMembers call. Whether it is a new
    // instance depends on the binding's scope.
    injectPresenter(instance, presenter.get());
  }

  public static void injectPresenter(BabyworldRegistrationAddressFragment instance,
      BabyworldRegistrationAddressPresenter presenter) {
    // Writes the field directly, so the fragment's presenter field must not be private.
    instance.presenter = presenter;
  }
}
