package de.ralmetra.app.android.dorrilia.result;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated injector type; it declares no injection methods of its own.
 */
@DaggerGenerated
public final class DorriLiaClaimResultPresenter_MembersInjector implements
    MembersInjector<DorriLiaClaimResultPresenter> {
}
