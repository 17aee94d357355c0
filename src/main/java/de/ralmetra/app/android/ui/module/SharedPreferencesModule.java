package de.ralmetra.app.android.ui.module;

import dagger.Module;

/**
 * Declares no bindings, so including it in a component adds nothing.
 */
@Module
@SuppressWarnings("unused")
public class SharedPreferencesModule {
}
