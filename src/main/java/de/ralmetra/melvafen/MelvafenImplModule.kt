package de.ralmetra.melvafen

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.app.core.auth.AuthLifecycleAware
import dagger.multibindings.IntoSet

/**
 * A Hilt [Module] providing the necessary dependencies for the [Melvafen] implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class MelvafenImplModule {

    /**
     * Provides the adapter, with a lookup that creates a [TokenUserAdapter] from the token user of
     * the [tokenProvider].
     */
    @Provides
    fun providesMelvafen(
        @ApplicationContext context: Context,
        tokenProvider: MelvafenTokenProvider,
    ): MelvafenSdkAdapter = MelvafenSdkAdapter(context) {
        (tokenProvider.fetchToken() ?: throw NoMelvafenAccountException()).run {
            // expiresIn is passed as a base-10 string, so 3600 becomes "3600". The token user is
            // read again on every call of the lambda.
            TokenUserAdapter(
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn.toString(radix = 10)
            )
        }
    }

    /** Signs the receipts SDK in and out with the app's account. */
    @Provides
    @IntoSet
    fun providesAuth(): AuthLifecycleAware = AuthenticationSdkAdapter()
}
