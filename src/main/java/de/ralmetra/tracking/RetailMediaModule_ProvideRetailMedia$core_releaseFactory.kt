/*
 * Dagger-style factory whose static provideRetailMedia is what RetailMediaModule calls to build
 * RetailMedia. The RetailMediaImpl it creates gets the consent controller and a suspending
 * callback that reads the user adapter's ad id hash.
 */
package de.ralmetra.tracking

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.tracking.retailmedia.RetailMedia
import de.ralmetra.tracking.retailmedia.RetailMediaImpl
import kotlinx.coroutines.flow.first

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Suppress(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized",
)
public class `RetailMediaModule_ProvideRetailMedia$core_releaseFactory` : Factory<RetailMedia> {
  public override fun `get`(): RetailMedia = throw NullPointerException()

  public companion object {
    // Each call builds a new RetailMediaImpl, and the module's @Singleton is what keeps a single
    // one. The ad id flow is read only when onTrackingGranted runs, and first() suspends until the
    // flow emits.
    @JvmStatic
    public fun provideRetailMedia(consentController: ConsentController, adapterFlows:
        TrackingUserAdapter): RetailMedia = RetailMediaImpl(onTrackingGranted = {
      adapterFlows.adIdHashFlow.first() },consentController = consentController)
  }
}
