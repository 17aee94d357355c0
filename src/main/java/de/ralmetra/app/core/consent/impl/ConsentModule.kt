package de.ralmetra.app.core.consent.impl

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import de.ralmetra.app.core.auth.AuthLifecycleAware
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Installed in SingletonComponent, so its bindings live as long as the application. An object
 * module (its factories are instance-free); the controller's body stays where R8 left it, in
 * ConsentModule_ProvidesConsentControllerFactory.providesConsentController.
 */
@Module
@InstallIn(SingletonComponent::class)
object ConsentModule {

    /** One controller for the app: the consent state and the login hooks share it. */
    @Provides
    @Singleton
    fun providesConsentController(
        dataProvider: UsercentricsDataProvider,
        @ApplicationContext context: Context,
        @ApplicationScope applicationScope: CoroutineScope,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
    ): ConsentController = ConsentModule_ProvidesConsentControllerFactory
        .providesConsentController(dataProvider, context, applicationScope, ioDispatcher)

    /** The controller also reacts to login and logout (UsercentricsConsentController implements both). */
    @Provides
    @IntoSet
    fun providesAuthLifecycleAware(consentController: ConsentController): AuthLifecycleAware =
        consentController as AuthLifecycleAware
}
