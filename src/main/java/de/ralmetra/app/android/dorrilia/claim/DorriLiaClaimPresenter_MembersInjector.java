package de.ralmetra.app.android.dorrilia.claim;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no members. The presenter's fields are injected in onCreate through
 * Injector.getAppComponent().
 */
@DaggerGenerated
public final class DorriLiaClaimPresenter_MembersInjector implements MembersInjector<DorriLiaClaimPresenter> {
}
