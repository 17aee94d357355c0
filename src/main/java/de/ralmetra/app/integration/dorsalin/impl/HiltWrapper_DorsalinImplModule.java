package de.ralmetra.app.integration.dorsalin.impl;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs DorsalinImplModule's bindings in SingletonComponent, making them application-wide.
 */
@Module(
    includes = DorsalinImplModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = DorsalinImplModule.class)
public final class HiltWrapper_DorsalinImplModule {
}
