/*
 * Installs TrackingConsoleModule's bindings into Hilt's SingletonComponent by wrapping it in a
 * module marked with InstallIn.
 */
package de.ralmetra.tracking.console;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = TrackingConsoleModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TrackingConsoleModule.class
)
public final class HiltWrapper_TrackingConsoleModule {
}
