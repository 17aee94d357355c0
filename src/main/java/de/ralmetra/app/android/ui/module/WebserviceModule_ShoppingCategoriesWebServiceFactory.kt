/*
 * Provides a ShoppingCategoriesWebService to the injection graph. Each get() takes the
 * WebServiceFactory from its provider and builds the service for the DEFAULT client, and this
 * class keeps no instance between calls.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.web.content.ShoppingCategoriesWebService
import java.util.Objects
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class WebserviceModule_ShoppingCategoriesWebServiceFactory(
  private val webServiceFactoryProvider: Provider<WebServiceFactory>
) : Factory<ShoppingCategoriesWebService> {
  override fun `get`(): ShoppingCategoriesWebService {
    val instance = webServiceFactoryProvider.get()
      .createService(ShoppingCategoriesWebService::class.java, WebServiceFactory.Client.DEFAULT)
    // A null from createService throws a NullPointerException with this message, so get() never
    // returns null.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
