package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.account.ProfileManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChildPresenter_Factory implements Factory<ChildPresenter> {
  @Override
  public final ChildPresenter get() {
    throw null;
  }

  /**
   * Sets profileManager as a field after construction. getStateWithAddress needs it to be set.
   */
  public static ChildPresenter newInstance(ProfileManager profileManager) {
    ChildPresenter instance = new ChildPresenter();
    instance.profileManager = profileManager;
    return instance;
  }
}
