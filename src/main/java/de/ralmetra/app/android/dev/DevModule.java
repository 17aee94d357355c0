/*
 * Dagger module declaring no bindings, so including it in a component adds nothing.
 */
package de.ralmetra.app.android.dev;

import dagger.Module;

@Module
public interface DevModule {
}
