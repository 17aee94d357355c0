/*
 * Dagger members injector that sets AddChildPresenter.profileManager on an instance that already
 * exists, taking the value from one provider.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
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
public final class AddChildPresenter_MembersInjector implements MembersInjector<AddChildPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  public AddChildPresenter_MembersInjector(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  // Takes one ProfileManager from the provider per call and assigns it, replacing any value the
  // instance already held.
  @Override
  public void injectMembers(AddChildPresenter instance) {
    injectProfileManager(instance, profileManagerProvider.get());
  }

  // Only wraps the provider; no ProfileManager is requested until injectMembers runs.
  public static MembersInjector<AddChildPresenter> create(Provider<ProfileManager> profileManagerProvider) {
    return new AddChildPresenter_MembersInjector(profileManagerProvider);
  }

  // A direct field write, so the field must be accessible from this package.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.AddChildPresenter.profileManager")
  public static void injectProfileManager(AddChildPresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
