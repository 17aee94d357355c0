package de.ralmetra.app.android.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Declares no inject methods, so nothing is set on the activity here.
 */
@DaggerGenerated
public final class AppLockedActivity_MembersInjector implements MembersInjector<AppLockedActivity> {
}
