package de.ralmetra.app.android.di

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.tracking.test.TrackingTestApi
import okhttp3.OkHttpClient

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class `ApiModule_TrackingTestApi$app_releaseFactory` : Factory<TrackingTestApi> {
  override fun get(): TrackingTestApi = throw NullPointerException()

  companion object {
    @JvmStatic
    fun provideTrackingTestApi(httpClient: OkHttpClient): TrackingTestApi =
        ApiModule.trackingTestApi(httpClient)
  }
}
