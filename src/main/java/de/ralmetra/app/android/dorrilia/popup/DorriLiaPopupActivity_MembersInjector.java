package de.ralmetra.app.android.dorrilia.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Dagger-generated injector type; it declares no injection methods of its own.
 */
@DaggerGenerated
public final class DorriLiaPopupActivity_MembersInjector
    implements MembersInjector<DorriLiaPopupActivity> {

}
