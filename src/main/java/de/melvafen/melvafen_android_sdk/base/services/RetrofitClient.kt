/*
 * Builds the OkHttp client and Retrofit instances behind the SDK's service interfaces. One
 * OkHttpClient, with a locale-header interceptor and fixed timeouts, backs every Retrofit built
 * here, so all of them share its connection pool. The factory functions differ only in base URL
 * and Gson converter. webService is built lazily and reads ApiConfig.baseUrl on first use, while
 * each factory call builds a fresh Retrofit from the current value.
 */
package de.melvafen.melvafen_android_sdk.base.services

import android.os.LocaleList
import androidx.core.os.LocaleListCompat
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import de.melvafen.melvafen_android_sdk.base.config.internal.ApiConfig
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * serializeNulls makes null fields appear as JSON null instead of being left out of request
     * bodies.
     */
    internal val gson: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    private val interceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    /** Apply current device locale to outgoing requests as Accept-Language header. */
    private val localizationInterceptor = Interceptor { chain ->
        val loc: Locale? = LocaleListCompat.wrap(LocaleList.getAdjustedDefault())[0]
        // The first entry of the adjusted default list is the user's preferred locale; for
        // example, German as used in Germany yields the tag "de-DE".
        loc?.toLanguageTag()?.let { tag ->
            val reqBuilder = chain.request().newBuilder()
            reqBuilder.addHeader("Accept-Language", tag)
            // Returning here means the fallback below runs only when no locale is available.
            return@Interceptor chain.proceed(reqBuilder.build())
        }
        // Without a locale, the request goes out unchanged, with no Accept-Language header.
        chain.proceed(chain.request().newBuilder().build())
    }

    /**
     * Allows 30 seconds to connect but up to two minutes per read. Restricting protocols to
     * HTTP/1.1 keeps OkHttp from negotiating HTTP/2.
     */
    internal val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(localizationInterceptor)
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(2, TimeUnit.MINUTES)
        .protocols(listOf(Protocol.HTTP_1_1))
        .build()

    /** Default Retrofit client. */
    val webService: Retrofit by lazy {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends with '/',
        // and the same holds for every factory below.
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /** Default Retrofit client + custom Gson. */
    fun webServiceWithCustomGson(customGson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .build()

    /** Base URL with "v4" replaced by "v3" + custom Gson. */
    fun webServiceWithV3UrlAndGson(customGson: Gson): Retrofit {
        // Replaces every "v4" in the URL, so a base ending in "/v4/" becomes "/v3/". A URL without
        // "v4" is used unchanged.
        val v3Url = ApiConfig.baseUrl.replace("v4", "v3")
        return Retrofit.Builder()
            .baseUrl(v3Url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .build()
    }

    /** Custom base URL, default Gson. */
    fun webServiceWithCustomUrl(baseUrl: String): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

    /** Custom base URL + custom Gson. */
    fun webServiceWithCustomUrlAndGson(baseUrl: String, customGson: Gson): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(customGson))
            .build()
}
