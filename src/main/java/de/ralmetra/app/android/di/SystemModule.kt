package de.ralmetra.app.android.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class SystemModule {

    /**
     * The companion could hold static provides methods beside abstract bindings, but it is empty.
     */
    companion object {
    }
}
