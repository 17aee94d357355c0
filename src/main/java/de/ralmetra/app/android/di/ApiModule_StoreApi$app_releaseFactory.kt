/*
 * Singleton-scoped Dagger factory for StoreApi. create() keeps the provider unresolved. Each get()
 * pulls the OkHttpClient at that moment and passes it through storeApi$app_release to
 * ApiModule.storeApi, and the component normally caches what comes back.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.Provider
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.web.store.api.StoreApi
import okhttp3.OkHttpClient

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
class `ApiModule_StoreApi$app_releaseFactory`(
  private val httpClientProvider: Provider<OkHttpClient>,
) : Factory<StoreApi> {
  override fun get(): StoreApi = `storeApi$app_release`(httpClientProvider.get())

  companion object {
    @JvmStatic
    fun create(httpClientProvider: Provider<OkHttpClient>): `ApiModule_StoreApi$app_releaseFactory` = `ApiModule_StoreApi$app_releaseFactory`(httpClientProvider)

    @JvmStatic
    fun `storeApi$app_release`(httpClient: OkHttpClient): StoreApi =
        ApiModule.storeApi(httpClient)
  }
}
