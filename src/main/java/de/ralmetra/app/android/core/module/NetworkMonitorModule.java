/*
 * Empty Dagger module declaring no provider methods in this class.
 */
package de.ralmetra.app.android.core.module;

@dagger.Module
public class NetworkMonitorModule {
}
