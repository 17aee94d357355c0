package de.ralmetra.app.android.dorrilia.participation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated injector type; it declares no injection methods of its own.
 */
@DaggerGenerated
public final class DorriLiaParticipationPresenter_MembersInjector
    implements MembersInjector<DorriLiaParticipationPresenter> {
}
