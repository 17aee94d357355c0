/*
 * Unscoped Dagger factory entry for PersonalisedContentApiFactory. Its @JvmStatic companion helper
 * wraps the given OkHttpClient in a new HttpClientApiFactory on every call, and Java callers can
 * reach it without going through the companion.
 */
package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.feature.pages.impl.PersonalisedContentApiFactory
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_PersonalisedContentApiFactory$app_releaseFactory` :
    Factory<PersonalisedContentApiFactory> {
  override fun get(): PersonalisedContentApiFactory = throw NullPointerException()

  companion object {
    @JvmStatic
    fun providePersonalisedContentApi(httpClient: OkHttpClient): HttpClientApiFactory =
        HttpClientApiFactory(httpClient)
  }
}
