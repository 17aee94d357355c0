/*
 * Supplies TrackingTestApi to the Dagger graph. get() resolves the OkHttpClient from the provider
 * and delegates through the static helper to ApiModule.trackingTestApi. The provider is only read
 * at get() time, and the recorded Singleton scope lets the component reuse the first instance.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.tracking.test.TrackingTestApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_TrackingTestApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<TrackingTestApi> {
  override fun get(): TrackingTestApi = `trackingTestApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_TrackingTestApi$app_releaseFactory` = `ApiModule_TrackingTestApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `trackingTestApi$app_release`(httpClient: OkHttpClient): TrackingTestApi =
        ApiModule.trackingTestApi(httpClient)
  }
}
