/*
 * Provides StoreWebService for injection. get() resolves the WebServiceFactory from its provider
 * and creates the service with the DEFAULT client. Because this class holds no instance, every
 * call builds through the factory again.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.web.store.StoreWebService
import java.util.Objects
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class WebserviceModule_StoreWebServiceFactory(
  private val webServiceFactoryProvider: Provider<WebServiceFactory>
) : Factory<StoreWebService> {
  override fun `get`(): StoreWebService {
    val instance = webServiceFactoryProvider.get()
      .createService(StoreWebService::class.java, WebServiceFactory.Client.DEFAULT)
    // A null instance throws a NullPointerException carrying this message rather than reaching the
    // caller.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
