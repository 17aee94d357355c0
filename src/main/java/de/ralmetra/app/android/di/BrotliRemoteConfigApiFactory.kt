package de.ralmetra.app.android.di

import de.ralmetra.android.toolbox.serialization.defaultJson
import de.ralmetra.app.core.remoteconfig.impl.RemoteConfigApiFactory
import de.ralmetra.env.toMockUrl
import kotlin.reflect.KClass
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * Builds the remote config API on a client of its own that accepts Brotli-compressed responses
 * (the config file is served compressed), with the app's shared Json. Written from its factory
 * (ApiModule_RemoteConfigApiFactory: a new instance per get) and the interface it implements.
 * GUESS: the config file lives at the API host's root, as the other services' host
 * (https://app-api.example, rewritten by toMockUrl for the local backend).
 */
class BrotliRemoteConfigApiFactory : RemoteConfigApiFactory {

    override fun <T : Any> createApi(clazz: KClass<T>): T =
        Retrofit.Builder()
            .baseUrl("https://app-api.example/".toMockUrl().let { if (it.endsWith("/")) it else "$it/" })
            .addConverterFactory(defaultJson.asConverterFactory("application/json; charset=utf-8".toMediaType()))
            .client(OkHttpClient.Builder().addInterceptor(BrotliInterceptor).build())
            .build()
            .create(clazz.java)
}
