/*
 * Installs RsmDatadogImplModule into SingletonComponent by including it, which makes its bindings
 * available in the application component.
 */
package de.ralmetra.app.integration.datadog.impl;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = RsmDatadogImplModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = RsmDatadogImplModule.class)
public final class HiltWrapper_RsmDatadogImplModule {
}
