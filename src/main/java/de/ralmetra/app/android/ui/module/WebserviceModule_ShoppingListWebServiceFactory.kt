/*
 * Provides a ShoppingListWebService for injection. get() asks the injected provider for the
 * WebServiceFactory, then calls createService with the DEFAULT client. Nothing is cached in this
 * class, so each call goes through createService again.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.web.shoppinglist.ShoppingListWebService
import java.util.Objects
import javax.inject.Provider

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class WebserviceModule_ShoppingListWebServiceFactory(
  private val webServiceFactoryProvider: Provider<WebServiceFactory>
) : Factory<ShoppingListWebService> {
  override fun `get`(): ShoppingListWebService {
    val instance = webServiceFactoryProvider.get()
      .createService(ShoppingListWebService::class.java, WebServiceFactory.Client.DEFAULT)
    // If createService gives null, a NullPointerException with this message is thrown instead of a
    // null being returned.
    return Objects.requireNonNull(instance, "Cannot return null from a non-@Nullable @Provides method")
  }
}
