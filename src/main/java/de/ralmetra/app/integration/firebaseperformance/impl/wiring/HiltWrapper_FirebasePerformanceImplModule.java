/*
 * Installs the bindings of FirebasePerformanceImplModule into Hilt's SingletonComponent by
 * including that module, so they live in the application-wide component.
 */
package de.ralmetra.app.integration.firebaseperformance.impl.wiring;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = FirebasePerformanceImplModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FirebasePerformanceImplModule.class
)
public final class HiltWrapper_FirebasePerformanceImplModule {}
