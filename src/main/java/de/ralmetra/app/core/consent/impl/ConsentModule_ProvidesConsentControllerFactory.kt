/*
 * Dagger Factory that builds the ConsentController singleton from four providers.
 * ConsentModule.providesConsentController delegates back to the companion function here. That
 * function assembles a UsercentricsConsentController from the data provider, which supplies every
 * endpoint setting and also backs the controller id store. It also creates a new facade on each
 * call. The Singleton scope metadata marks the single instance the component is meant to keep.
 */
package de.ralmetra.app.core.consent.impl

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.core.consent.ConsentController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext", "de.ralmetra.toolbox.di.ApplicationScope", "de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
class ConsentModule_ProvidesConsentControllerFactory(
  private val dataProviderProvider: Provider<UsercentricsDataProvider>,
  private val contextProvider: Provider<Context>,
  private val applicationScopeProvider: Provider<CoroutineScope>,
  private val ioDispatcherProvider: Provider<CoroutineDispatcher>,
) : Factory<ConsentController> {
  /**
   * Each get() reads all four providers once; keeping a single instance is left to the component's
   * scoping.
   */
  override fun get(): ConsentController = ConsentModule.providesConsentController(
    dataProviderProvider.get(), contextProvider.get(), applicationScopeProvider.get(), ioDispatcherProvider.get(),
  )

  companion object {
    @JvmStatic
    fun providesConsentController(
      dataProvider: UsercentricsDataProvider,
      context: Context,
      applicationScope: CoroutineScope,
      ioDispatcher: CoroutineDispatcher
    ): UsercentricsConsentController = UsercentricsConsentController(
      context = context,
      settingsId = dataProvider.settingsId,
      aggregatorCdnUrl = dataProvider.aggregatorCdnUrl,
      cdnUrl = dataProvider.cdnUrl,
      analyticsUrl = dataProvider.analyticsUrl,
      saveConsentsUrl = dataProvider.saveConsentsUrl,
      getConsentsUrl = dataProvider.getConsentsUrl,
      controllerIdStore = UsercentricsControllerIdStoreImpl(
          dataProvider
      ),
      usercentricsFacade = UsercentricsFacadeImpl(),
      applicationScope = applicationScope,
      dispatcher = ioDispatcher
    )
  }
}
