package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DorriLiaParticipationFragment_MembersInjector implements MembersInjector<DorriLiaParticipationFragment> {
  @Override
  public void injectMembers(DorriLiaParticipationFragment instance) {
    throw null;
  }

  /**
   * Assigns the presenter field directly, so the fragment's presenter field must stay visible to
   * this package.
   */
  public static void injectPresenter(DorriLiaParticipationFragment instance,
      DorriLiaParticipationPresenter presenter) {
    instance.presenter = presenter;
  }
}
