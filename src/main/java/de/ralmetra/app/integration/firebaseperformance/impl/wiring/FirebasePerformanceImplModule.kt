package de.ralmetra.app.integration.firebaseperformance.impl.wiring

import dagger.Binds
import dagger.Module
import de.ralmetra.app.integration.firebaseperformance.FirebasePerformance
import de.ralmetra.app.integration.firebaseperformance.impl.FirebasePerformanceImpl
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; binds FirebasePerformance to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface FirebasePerformanceImplModule {

    /** The one implementation (@Inject; the interface PagesImplModule takes). */
    @Binds
    fun bindFirebasePerformance(impl: FirebasePerformanceImpl): FirebasePerformance
}
