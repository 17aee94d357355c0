/*
 * Dagger module with no provider methods and no included modules, so it adds no bindings.
 */
package de.ralmetra.app.android.business.sync;

@dagger.Module
public final class SyncModule {
}
