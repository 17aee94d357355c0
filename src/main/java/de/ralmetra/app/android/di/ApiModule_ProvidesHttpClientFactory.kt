/*
 * Builds a Singleton-scoped OkHttpClient. It has a disk cache, a fixed chain of application
 * interceptors, debug-only logging and certificate pinning for two hosts. get() resolves all six
 * providers and passes the results to ApiModule.providesHttpClient; the companion's
 * providesHttpClient holds the build steps shown here.
 */
package de.ralmetra.app.android.di

import android.content.Context
import android.util.Log
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.integration.datadog.RsmDatadogInterceptor
import de.ralmetra.app.web.interceptor.DefaultRequestHeadersInterceptor
import de.ralmetra.app.web.interceptor.ErrorHandlingRequestInterceptor
import de.ralmetra.app.web.interceptor.MutexInterceptor
import de.ralmetra.app.web.interceptor.OcmAuthorizationInterceptor
import de.ralmetra.app.web.interceptor.RecoverInterceptor
import de.ralmetra.app.web.interceptor.SyncDebugInterceptor
import de.ralmetra.env.RsmEnv
import de.ralmetra.toolbox.android.text.toUri
import java.io.File
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import okhttp3.logging.HttpLoggingInterceptor

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public class ApiModule_ProvidesHttpClientFactory(
  private val contextProvider: Provider<Context>,
  private val rsmDatadogInterceptorProvider: Provider<RsmDatadogInterceptor>,
  private val requestHeadersInterceptorProvider: Provider<DefaultRequestHeadersInterceptor>,
  private val syncDebugInterceptorProvider: Provider<SyncDebugInterceptor>,
  private val errorHandlingRequestInterceptorProvider: Provider<ErrorHandlingRequestInterceptor>,
  private val ocmAuthorizationInterceptorProvider: Provider<OcmAuthorizationInterceptor>,
) : Factory<OkHttpClient> {
  override fun get(): OkHttpClient = ApiModule.providesHttpClient(
    contextProvider.get(),
    rsmDatadogInterceptorProvider.get(),
    requestHeadersInterceptorProvider.get(),
    syncDebugInterceptorProvider.get(),
    errorHandlingRequestInterceptorProvider.get(),
    ocmAuthorizationInterceptorProvider.get(),
  )

  public companion object {
    @JvmStatic
    public fun providesHttpClient(
      context: Context,
      rsmDatadogInterceptor: RsmDatadogInterceptor,
      requestHeadersInterceptor: DefaultRequestHeadersInterceptor,
      syncDebugInterceptor: SyncDebugInterceptor,
      errorHandlingRequestInterceptor: ErrorHandlingRequestInterceptor,
      ocmAuthorizationInterceptor: OcmAuthorizationInterceptor,
    ): OkHttpClient {
      val builder = OkHttpClient.Builder()
      // maxSize is in bytes: 209715200 = 200 × 1024 × 1024, i.e. 200 MiB under the app's cache
      // directory, beyond which OkHttp evicts least recently used entries.
      builder.cache(Cache(File(context.cacheDir.absolutePath, "HttpCache"), 209715200L))
      // Application interceptors run in the order added. rsmDatadogInterceptor sees each request
      // first and each response last, while later ones sit closer to the network. Outer
      // interceptors never see headers that inner ones add, so reordering changes what each
      // observes.
      builder.addInterceptor(rsmDatadogInterceptor)
      builder.addInterceptor(RecoverInterceptor())
      builder.addInterceptor(MutexInterceptor)
      // BrotliInterceptor sets br,gzip when the request names no encoding and decodes the body.
      // Interceptors added after it therefore see compressed responses, and those before it see
      // decoded ones.
      builder.addInterceptor(BrotliInterceptor)
      builder.addInterceptor(syncDebugInterceptor)
      builder.addInterceptor(requestHeadersInterceptor)
      builder.addInterceptor(ocmAuthorizationInterceptor)
      builder.addInterceptor(errorHandlingRequestInterceptor)
      // Only in the DEBUG environment, logging is added innermost, so it records the request as
      // the other interceptors left it; BASIC prints request and response lines only.
      if (RsmEnv.current == RsmEnv.DEBUG) {
        val interceptor = HttpLoggingInterceptor { message -> Log.d("OkHttp", message) }
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        builder.addInterceptor(interceptor)
      }
      // Empty entries are skipped so they don't end up as pins.
      val pins = listOf(
          "sha1/3NqIgdOkdIkkTwTCoaVS81Zl7GM=",
          "sha1//KDE76PP0DQBDcTnMFBv+efp4eg=",
          "sha256/xxJAhUV1H2dTJRSdqezc7KXDVTMEAPbBqqW9sVuZXrM=",
          "sha256/vLqtCeluRcteQo64zKdnAgWNkqFAXta4lZYXPj/izdw=",
          "",
      ).filter { it.isNotEmpty() }.toTypedArray()
      val pinnerBuilder = CertificatePinner.Builder()
      // requireNotNull throws IllegalArgumentException during client construction if the string
      // yields no host. Both hosts share one pin set, so a TLS connection to either succeeds only
      // when its chain matches at least one pin.
      val host = requireNotNull("https://mobile.store.example".toUri().host)
      pinnerBuilder.add(host, *pins)
      val host1 = requireNotNull("https://api.store.example".toUri().host)
      pinnerBuilder.add(host1, *pins)
      builder.certificatePinner(pinnerBuilder.build())
      return builder.build()
    }
  }
}
