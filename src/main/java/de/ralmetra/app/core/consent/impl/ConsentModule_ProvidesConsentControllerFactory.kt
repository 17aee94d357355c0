package de.ralmetra.app.core.consent.impl

import android.content.Context
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.core.consent.ConsentController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ConsentModule_ProvidesConsentControllerFactory : Factory<ConsentController> {
  override fun get(): ConsentController = throw NullPointerException()

  companion object {
    // Every settings value and endpoint comes from the one dataProvider, which also serves as the
    // controller id source.
    @JvmStatic
    fun provideConsentController(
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
