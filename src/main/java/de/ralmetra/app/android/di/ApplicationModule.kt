package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ApplicationModule {
    /**
     * Its providers sit on the companion object, which is why the Picasso factory name includes
     * Companion.
     */
    companion object
}
