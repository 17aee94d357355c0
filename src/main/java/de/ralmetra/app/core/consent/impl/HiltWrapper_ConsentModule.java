/*
 * Installs ConsentModule into Hilt's SingletonComponent by including it, so its bindings become
 * available there. The class itself has no members.
 */
package de.ralmetra.app.core.consent.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = ConsentModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ConsentModule.class
)
public final class HiltWrapper_ConsentModule {
}
