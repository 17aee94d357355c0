/*
 * Builds each subclass's Retrofit once, on the first createService call, from the constructor's
 * base URL, interceptors and optional cache, and creates service interfaces from it. The scalars
 * converter is added first, so it handles plain string and primitive bodies, and Gson handles
 * everything else.
 */
package de.ralmetra.app.android.business.web

import com.google.gson.Gson
import de.ralmetra.env.toMockUrl
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * One Retrofit per factory: the base URL goes through the environment's mock-URL setting, so a
 * run can point the services at another host.
 */
abstract class AbstractWebServiceFactory(
    private val gson: Gson,
    private val baseUrl: String = DEFAULT_BASE_URL,
    private val interceptors: List<Interceptor> = emptyList(),
    private val cache: Cache? = null
) {

    /**
     * Retrofit rejects a base URL without a trailing slash, so one is added; a URL ending in
     * "/api" becomes "/api/".
     */
    private val retrofit: Retrofit by lazy {
        val url = baseUrl.toMockUrl()
        Retrofit.Builder()
            .baseUrl(if (url.endsWith("/")) url else "$url/")
            .client(OkHttpClient.Builder().apply {
                // Interceptors are added in list order, which is the order they run on each call.
                interceptors.forEach { addInterceptor(it) }
                cache(cache)
            }.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> createService(cls: Class<T>): T = retrofit.create(cls)

    companion object {
        const val DEFAULT_BASE_URL = "https://mobile.store.example/"
        const val CART_BASE_URL = "https://commerce-api.example/"
        const val OFFLINE_CACHE_SIZE = 200L * 1024 * 1024
    }
}
