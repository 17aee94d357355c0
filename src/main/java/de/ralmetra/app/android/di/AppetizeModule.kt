package de.ralmetra.app.android.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.android.business.account.AccountManager
import de.ralmetra.app.business.util.IsAppetize
import de.ralmetra.app.business.util.SkipLoginIfNeededForAppetize

/**
 * Installed into the singleton component, so what it provides lives for the whole application.
 * An object module: its factories are instance-free (the bodies they kept are below).
 */
@Module
@InstallIn(SingletonComponent::class)
object AppetizeModule {

    /** Each injection builds a new check object. */
    @Provides
    fun provideAppetize(): IsAppetize = DefaultAppetizeCheck()

    /** The regular build never skips the login (the Appetize build brings its own). */
    @Provides
    fun provideSkipLoginForAppetize(
        isAppetize: IsAppetize,
        accountManager: AccountManager,
        @ApplicationContext context: Context,
    ): SkipLoginIfNeededForAppetize = NoOpSkipLoginIfNeededForAppetize
}
