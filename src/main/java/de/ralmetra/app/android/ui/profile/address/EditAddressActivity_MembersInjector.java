/*
 * Fills the one injected field of EditAddressActivity: the injector holds a Provider of
 * ViewModelFactory, and each injectMembers call asks it for an instance and writes that into the
 * activity's mViewModelFactory field.
 */
package de.ralmetra.app.android.ui.profile.address;

import de.ralmetra.app.android.ui.shared.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Sets the injected fields of EditAddressActivity.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<ViewModelFactory> mViewModelFactoryProvider;

  public EditAddressActivity_MembersInjector(Provider<ViewModelFactory> mViewModelFactoryProvider) {
    this.mViewModelFactoryProvider = mViewModelFactoryProvider;
  }

  // Static factory equal to calling the constructor; it keeps the provider itself, not a resolved
  // factory.
  public static MembersInjector<EditAddressActivity> create(Provider<ViewModelFactory> mViewModelFactoryProvider) {
    return new EditAddressActivity_MembersInjector(mViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    // The provider is queried on every call, so each injected activity gets whatever instance the
    // provider returns at that moment.
    injectMViewModelFactory(instance, mViewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.profile.address.EditAddressActivity.mViewModelFactory")
  public static void injectMViewModelFactory(EditAddressActivity instance, ViewModelFactory mViewModelFactory) {
    // Writes the package-private field directly, which the language allows only because this class
    // sits in the activity's package.
    instance.mViewModelFactory = mViewModelFactory;
  }
}
