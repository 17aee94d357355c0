package de.ralmetra.app.integration.firebaseperformance.impl.wiring

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component, but declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface FirebasePerformanceImplModule {
}
