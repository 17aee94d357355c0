package de.ralmetra.env

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the application-wide singleton component.
 */
@Module
@InstallIn(SingletonComponent::class)
object RsmEnvModule {

    /**
     * Unscoped, so every provision maps [RsmEnv.current] again.
     */
    @Provides
    fun provideRsmEnv(): de.ralmetra.toolbox.env.RsmEnv =
        // Maps the app build environment onto the toolbox environment. Both test environments map
        // to STAGING, so toolbox code cannot tell them apart.
        when (RsmEnv.current) {
            RsmEnv.DEBUG -> de.ralmetra.toolbox.env.RsmEnv.DEV
            RsmEnv.TEST_INTERNAL -> de.ralmetra.toolbox.env.RsmEnv.STAGING
            RsmEnv.TEST_EXTERNAL -> de.ralmetra.toolbox.env.RsmEnv.STAGING
            RsmEnv.PRODUCTION -> de.ralmetra.toolbox.env.RsmEnv.PROD
        }
}
