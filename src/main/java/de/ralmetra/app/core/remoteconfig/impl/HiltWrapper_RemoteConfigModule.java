/*
 * Installs RemoteConfigModule into Hilt's SingletonComponent by including it, making its bindings
 * available there. The class itself is empty.
 */
package de.ralmetra.app.core.remoteconfig.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = RemoteConfigModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RemoteConfigModule.class
)
public final class HiltWrapper_RemoteConfigModule {
}
