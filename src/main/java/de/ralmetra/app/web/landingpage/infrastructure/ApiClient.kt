/*
 * Builds Retrofit service proxies over one shared OkHttp client setup. The constructor normalizes
 * the base URL, and the lazy builders read it on first use. addAuthorization adds interceptors to
 * the client builder, and createService builds a client from that builder and hands it to
 * Retrofit. Authorizations must be added before a service is created, and a supplied callFactory
 * replaces that client entirely.
 */
package de.ralmetra.app.web.landingpage.infrastructure

import com.google.gson.GsonBuilder
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient(
        private var baseUrl: String = defaultBasePath,
        private val okHttpClientBuilder: OkHttpClient.Builder? = null,
        private val serializerBuilder: GsonBuilder = Serializer.gsonBuilder,
        private val callFactory: Call.Factory? = null,
        private val callAdapterFactories: List<CallAdapter.Factory> = listOf(),
        private val converterFactories: List<Converter.Factory> = listOf(
                ScalarsConverterFactory.create(),
                GsonConverterFactory.create(serializerBuilder.create())
        )
) {

    /**
     * The default logging interceptor reads this on every message, so it can be set before or
     * after services exist; null drops the messages.
     */
    var logger: ((message: String) -> Unit)? = null

    private val apiAuthorizations = mutableMapOf<String, Interceptor>()
    /**
     * Created on first use, after init has normalized baseUrl; factories are added in list order,
     * so scalars are tried before Gson.
     */
    private val retrofitBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .apply {
                callAdapterFactories.forEach {
                    addCallAdapterFactory(it)
                }
            }
            .apply {
                converterFactories.forEach {
                    addConverterFactory(it)
                }
            }
    }

    /**
     * A caller-supplied builder replaces the default one, so it gets no logging interceptor.
     */
    private val clientBuilder: OkHttpClient.Builder by lazy {
        okHttpClientBuilder ?: defaultClientBuilder
    }

    private val defaultClientBuilder: OkHttpClient.Builder by lazy {
        OkHttpClient()
                .newBuilder()
                .addInterceptor(
                        HttpLoggingInterceptor { message -> logger?.invoke(message) }
                                .apply { level = HttpLoggingInterceptor.Level.BODY }
                )
    }

    init {
        normalizeBaseUrl()
    }

    /**
     * Appends '/' to the baseUrl if it does not already exist.
     */
    private fun normalizeBaseUrl() {
        baseUrl = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
    }

    /**
     * Helper to run a callback function on the first element in a list that is of type U.
     */
    private inline fun <T, reified U> Iterable<T>.runOnFirst(callback: U.() -> Unit) {
        for (element in this) {
            if (element is U) {
                element.callback()
                break
            }
        }
    }

    fun addAuthorization(authName: String, authorization: Interceptor): ApiClient {
        // Each name may be registered only once; a repeat throws and leaves the client unchanged.
        if (this.apiAuthorizations.containsKey(authName)) {
            throw RuntimeException("auth name $authName already in api authorizations")
        }
        this.apiAuthorizations[authName] = authorization
        clientBuilder.addInterceptor(authorization)
        return this
    }

    fun <S> createService(serviceClass: Class<S>): S {
        // The client is built from the builder's current interceptors, so authorizations added
        // later do not reach this service.
        val finalClient = this.callFactory ?: clientBuilder.build()
        retrofitBuilder.callFactory(finalClient)

        return retrofitBuilder.build().create(serviceClass)
    }

    fun setLogger(logger: (message: String) -> Unit): ApiClient {
        this.logger = logger
        return this
    }

    companion object {
        @JvmStatic
        val baseUrlKey: String = "de.ralmetra.app.web.landingpage.baseUrl"

        @JvmStatic
        val defaultBasePath: String by lazy {
            // Read once from the system property, falling back to the local address when the
            // property is unset.
            System.getProperties().getProperty(baseUrlKey, "http://localhost:3000")
        }
    }
}
