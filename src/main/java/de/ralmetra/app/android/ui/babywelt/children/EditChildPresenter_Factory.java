/*
 * Builds EditChildPresenter by field injection rather than constructor injection. get() calls the
 * no-argument constructor, then fills the content repository and the profile manager through the
 * static setters of EditChildPresenter_MembersInjector.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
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
public final class EditChildPresenter_Factory implements Factory<EditChildPresenter> {
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public EditChildPresenter_Factory(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public EditChildPresenter get() {
    // The new presenter's dependency fields stay null until both inject calls below have run, so
    // it must not be used before get() returns.
    EditChildPresenter instance = newInstance();
    EditChildPresenter_MembersInjector.injectContentRepository(instance, contentRepositoryProvider.get());
    EditChildPresenter_MembersInjector.injectProfileManager(instance, profileManagerProvider.get());
    return instance;
  }

  public static EditChildPresenter_Factory create(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    return new EditChildPresenter_Factory(contentRepositoryProvider, profileManagerProvider);
  }

  // Only calls the constructor, so a caller that uses this alone must inject the two fields
  // itself.
  public static EditChildPresenter newInstance() {
    return new EditChildPresenter();
  }
}
