/*
 * Fills the two injected fields of EditChildPresenter. injectMembers draws one content repository
 * and one profile manager from the providers on each call and sets them in that order.
 * EditChildPresenter_Factory runs the same two static setters right after construction, so both
 * paths assign the fields the same way.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;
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
public final class EditChildPresenter_MembersInjector implements MembersInjector<EditChildPresenter> {
  private final Provider<ContentRepositoryImpl> contentRepositoryProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  public EditChildPresenter_MembersInjector(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public void injectMembers(EditChildPresenter instance) {
    // Each call takes fresh values from the providers, so injecting the same presenter twice can
    // replace its dependencies.
    injectContentRepository(instance, contentRepositoryProvider.get());
    injectProfileManager(instance, profileManagerProvider.get());
  }

  public static MembersInjector<EditChildPresenter> create(Provider<ContentRepositoryImpl> contentRepositoryProvider, Provider<ProfileManager> profileManagerProvider) {
    return new EditChildPresenter_MembersInjector(contentRepositoryProvider, profileManagerProvider);
  }

  // The annotation names the exact field written below. Renaming that field or making it private
  // would break the direct assignment.
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter.contentRepository")
  public static void injectContentRepository(EditChildPresenter instance, ContentRepositoryImpl contentRepository) {
    instance.contentRepository = contentRepository;
  }
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter.profileManager")
  public static void injectProfileManager(EditChildPresenter instance, ProfileManager profileManager) {
    instance.profileManager = profileManager;
  }
}
