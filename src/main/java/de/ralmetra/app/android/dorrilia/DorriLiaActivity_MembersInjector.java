package de.ralmetra.app.android.dorrilia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no injection methods, so no fields of DorriLiaActivity are set here.
 */
@DaggerGenerated
public final class DorriLiaActivity_MembersInjector implements MembersInjector<DorriLiaActivity> {
}
