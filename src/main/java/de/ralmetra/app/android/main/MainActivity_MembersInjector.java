package de.ralmetra.app.android.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
}
