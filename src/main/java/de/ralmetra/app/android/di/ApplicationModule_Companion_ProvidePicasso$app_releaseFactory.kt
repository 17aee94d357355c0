/*
 * Unscoped factory whose get() returns Picasso.get(), the library's lazily created process-wide
 * instance. Every injection therefore shares one Picasso object without component caching.
 */
package de.ralmetra.app.android.di

import com.squareup.picasso.Picasso
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class `ApplicationModule_Companion_ProvidePicasso$app_releaseFactory` : Factory<Picasso> {
  override fun get(): Picasso = `providePicasso$app_release`()

  class InstanceHolder

  companion object {
    @JvmStatic
    fun `providePicasso$app_release`(): Picasso = Picasso.get()
  }
}
