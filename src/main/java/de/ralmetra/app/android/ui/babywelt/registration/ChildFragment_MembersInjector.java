package de.ralmetra.app.android.ui.babywelt.registration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChildFragment_MembersInjector implements MembersInjector<ChildFragment> {
  /**
   * Assigns the field directly, so ChildFragment.presenter must not become private.
   */
  public static void injectPresenter(ChildFragment instance, ChildPresenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public final void injectMembers(ChildFragment instance) {
    throw null;
  }
}
