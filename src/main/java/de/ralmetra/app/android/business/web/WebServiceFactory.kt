/*
 * Builds service instances by choosing one of four factories for each Client value and delegating
 * createService to it. All four factories are created once, when this object is constructed. The
 * default, offline-cache and cart factories share the same error interceptor, while the remote
 * config factory gets only Gson. The offline-cache factory also receives the context and World,
 * and the cart factory uses the cart headers interceptor in place of the default one.
 */
package de.ralmetra.app.android.business.web

import android.content.Context
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import de.ralmetra.app.android.ui.system.World
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Builds the web services of web/ (see ui/module/WebserviceModule_*Factory), each with the client
 * its [Client] names.
 */
@Singleton
class WebServiceFactory @Inject constructor(
    @ApplicationContext context: Context,
    world: World,
    defaultHeadersInterceptor: DefaultRequestHeadersInterceptor,
    cartHeadersInterceptor: CartRequestHeadersInterceptor,
    errorInterceptor: ErrorHandlingRequestInterceptor,
    gson: Gson
) {

    enum class Client { DEFAULT, DEFAULT_WITH_OFFLINE_CACHE, CART, CDN_STATIC_INTERNAL }

    private val default = DefaultWebServiceFactory(gson, defaultHeadersInterceptor, errorInterceptor)
    private val defaultWithOfflineCache =
        DefaultWithOfflineCacheWebServiceFactory(context, world, gson, defaultHeadersInterceptor, errorInterceptor)
    private val cart = CartWebServiceFactory(gson, cartHeadersInterceptor, errorInterceptor)
    private val remoteConfig = RemoteConfigWebServiceFactory(gson)

    fun <T> createService(cls: Class<T>, client: Client): T =
        when (client) {
            Client.DEFAULT -> default
            Client.DEFAULT_WITH_OFFLINE_CACHE -> defaultWithOfflineCache
            Client.CART -> cart
            Client.CDN_STATIC_INTERNAL -> remoteConfig
        }.createService(cls)
}
