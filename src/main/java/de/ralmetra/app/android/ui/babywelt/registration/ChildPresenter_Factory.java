/*
 * Dagger factory for ChildPresenter: get constructs a new presenter and then injects its
 * ProfileManager through ChildPresenter_MembersInjector.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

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
public final class ChildPresenter_Factory implements Factory<ChildPresenter> {
  private final Provider<ProfileManager> profileManagerProvider;

  public ChildPresenter_Factory(Provider<ProfileManager> profileManagerProvider) {
    this.profileManagerProvider = profileManagerProvider;
  }

  // The profile manager field is null until the injection line runs, so the presenter must not be
  // used before get returns.
  @Override
  public ChildPresenter get() {
    ChildPresenter instance = newInstance();
    ChildPresenter_MembersInjector.injectProfileManager(instance, profileManagerProvider.get());
    return instance;
  }

  public static ChildPresenter_Factory create(Provider<ProfileManager> profileManagerProvider) {
    return new ChildPresenter_Factory(profileManagerProvider);
  }

  // Constructs without injection; the caller must set profileManager itself.
  public static ChildPresenter newInstance() {
    return new ChildPresenter();
  }
}
