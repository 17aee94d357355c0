package de.ralmetra.app.android.ui.dorrilia.participation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Registered with Dagger as the provider type for DorriLiaParticipationPresenter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaParticipationPresenter_Factory implements Factory<DorriLiaParticipationPresenter> {
  @Override
  public DorriLiaParticipationPresenter get() {
    throw null;
  }
}
