package de.ralmetra.app.integration.datadog.impl

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.integration.datadog.RsmDatadog
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor
import kotlinx.coroutines.CoroutineScope

/**
 * The Datadog bindings, written back from its factories (unscoped, as their metadata says).
 */
@Module
@InstallIn(SingletonComponent::class)
object RsmDatadogImplModule {

    /** A fresh interceptor whose delegate passes requests on until sampling is configured. */
    @Provides
    fun provideRsmDatadogInterceptor(): RsmDatadogInterceptor =
        RsmDatadogInterceptorImpl().apply { interceptor = ChainProceedingInterceptor() }

    /** GUESS (its factory kept no body): built from RsmDatadogImpl's constructor, on the application scope. */
    @Provides
    fun provideDatadog(
        @ApplicationContext context: Context,
        consentController: ConsentController,
        interceptor: RsmDatadogInterceptor,
        @ApplicationScope coroutineScope: CoroutineScope,
    ): RsmDatadog = RsmDatadogImpl(context, consentController, interceptor, coroutineScope)
}
