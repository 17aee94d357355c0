package de.ralmetra.app.android.ui.babywelt.children;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;
import de.ralmetra.app.business.repository.ContentRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditChildPresenter_Factory implements Factory<EditChildPresenter> {
  // Constructs with no arguments, then sets both fields before the presenter is returned.
  public static EditChildPresenter newInstance(ContentRepositoryImpl contentRepository,
      ProfileManager profileManager) {
    EditChildPresenter instance = new EditChildPresenter();
    instance.contentRepository = contentRepository;
    instance.profileManager = profileManager;
    return instance;
  }

  @Override
  public final EditChildPresenter get() {
    throw null;
  }
}
