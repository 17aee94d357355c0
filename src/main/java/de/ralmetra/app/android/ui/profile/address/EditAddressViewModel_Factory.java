/*
 * Builds EditAddressViewModel instances for the dependency graph: the graph hands in a
 * ProfileManager provider, and each get() call takes a ProfileManager from it and passes it to the
 * view model constructor through newInstance. The public constructor and the static create method
 * build the factory in the same way.
 */
package de.ralmetra.app.android.ui.profile.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import javax.inject.Provider;

@ScopeMetadata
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
public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  // Read on every get() call, so whether two view models share a ProfileManager depends only on
  // how the provider is scoped.
  private final Provider<ProfileManager> profileManagerProvider;

  public EditAddressViewModel_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public EditAddressViewModel get() {
    return newInstance(profileManagerProvider.get());
  }

  public static EditAddressViewModel_Factory create(Provider<ProfileManager> profileManagerProvider) {
    return new EditAddressViewModel_Factory(profileManagerProvider);
  }

  // Static, so code that already holds a ProfileManager can build the view model without going
  // through a provider.
  public static EditAddressViewModel newInstance(ProfileManager profileManager) {
    return new EditAddressViewModel(profileManager);
  }
}
