package de.ralmetra.app.android.ui.home;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  /**
   * Leaves the instance unchanged. No fields are set here.
   */
  @Override
  public void injectMembers(HomeFragment instance) {
  }
}
