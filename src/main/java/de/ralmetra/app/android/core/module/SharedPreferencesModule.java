/*
 * Declares an empty injection module that contributes no bindings of its own.
 */
package de.ralmetra.app.android.core.module;

import dagger.Module;

@Module
public class SharedPreferencesModule {
}
