package de.ralmetra.melvafen

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * A Hilt [Module] providing the necessary dependencies for the [Melvafen] implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
internal class MelvafenImplModule {

    /**
     * Provides a lookup that creates a [TokenUserAdapter] from the token user of the [tokenProvider].
     */
    @Provides
    fun providesMelvafen(tokenProvider: MelvafenTokenProvider): suspend () -> TokenUserAdapter = {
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
}
