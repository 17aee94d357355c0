/*
 * Installs RsmEnvModule's bindings into Hilt's SingletonComponent by including it in a module that
 * carries the InstallIn annotation.
 */
package de.ralmetra.env;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = RsmEnvModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RsmEnvModule.class
)
public final class HiltWrapper_RsmEnvModule {
}
