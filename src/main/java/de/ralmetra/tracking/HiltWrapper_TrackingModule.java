/*
 * Installs TrackingModule's bindings into Hilt's SingletonComponent by including it in a module
 * marked with InstallIn.
 */
package de.ralmetra.tracking;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = TrackingModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TrackingModule.class
)
public final class HiltWrapper_TrackingModule {
}
