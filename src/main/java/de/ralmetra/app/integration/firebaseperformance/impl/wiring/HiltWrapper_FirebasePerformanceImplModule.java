package de.ralmetra.app.integration.firebaseperformance.impl.wiring;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds no bindings; only its annotations matter to Hilt's processing.
 */
@dagger.Module
@InstallIn
@OriginatingElement
public final class HiltWrapper_FirebasePerformanceImplModule {}
