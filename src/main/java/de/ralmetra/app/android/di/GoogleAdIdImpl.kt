/*
 * Publishes the device's Google advertising ID, gated by user consent and by the limit-ad-tracking
 * flag. The ID is fetched once on the IO dispatcher as soon as the singleton is created, and the
 * result, or null on failure, is replayed to every later collector. That cached result is combined
 * with the consent controller's state, so every consent change re-evaluates whether the ID is
 * exposed, pending or hidden.
 */
package de.ralmetra.app.android.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.app.core.consent.isPending
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import de.ralmetra.toolbox.di.ApplicationScope
import de.ralmetra.toolbox.di.IoDispatcher
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
internal class GoogleAdIdImpl @Inject constructor(
  consentController: ConsentController,
  @ApplicationContext context: Context,
  @ApplicationScope coroutineScope: CoroutineScope,
  @IoDispatcher dispatcher: CoroutineDispatcher
) : GoogleAdId {

  /**
   * Started eagerly in the application scope with replay 1, so the lookup runs once and late
   * collectors get the stored result without triggering another call.
   */
  private val sharedAdIdInfo =
    flow {
      val info = try {
        // The client call must not run on the main thread, so it is moved to the injected IO
        // dispatcher.
        withContext(dispatcher) {
          AdvertisingIdClient.getAdvertisingIdInfo(context)
        }
      } catch (e: IOException) {
        Timber.w(e, "Get Google Advertising Id failed: Unrecoverable the old version of the service doesn't support getting AdvertisingId")
        null
      } catch (e: GooglePlayServicesNotAvailableException) {
        Timber.w(e, "Get Google Advertising Id failed: Google Play services is not available entirely.")
        null
      } catch (e: GooglePlayServicesRepairableException) {
        Timber.w(e, "Get Google Advertising Id failed: Encountered a recoverable error connecting to Google Play services.")
        null
      } catch (e: Exception) {
        Timber.w(e, "Get Google Advertising Id failed: Unknown error.")
        null
      }
      emit(info)
    }.shareIn(
      scope = coroutineScope,
      started = SharingStarted.Eagerly,
      replay = 1
    )

  /**
   * Computed only on first use, and read only in internal environments.
   */
  private val mockAdId: Lazy<String> =
    lazy {
      "00000000-0000-0000-0000-000000000000"
    }

  private val infoFlow: Flow<GoogleAdId.Info> =
    combine(
      sharedAdIdInfo,
      consentController.state
    ) { info: AdvertisingIdClient.Info?, consent: Consent ->
      val stateForGoogleAdId: Consent.State = consent.getStateFor("bt_jt1NyYZ29ex")
      // Exposable needs all three conditions: a lookup result, tracking not limited, and granted
      // consent. Example: the lookup failed (info is null) and consent is not pending, so the
      // result is Hidden.
      if (info != null && !info.isLimitAdTrackingEnabled && stateForGoogleAdId.isGranted()) {
        // Internal environments get the fixed mock ID instead of the real one; a missing real ID
        // passes through orEmpty.
        val id = if (RsmEnv.current.isInternalEnv()) mockAdId.value else info.id.orEmpty()
        GoogleAdId.Info.Exposable(
          id = id
        )
      } else if (stateForGoogleAdId.isPending()) {
        GoogleAdId.Info.Pending
      } else {
        GoogleAdId.Info.Hidden
      }
    }

  /**
   * Returns the same combined flow every time; each collector runs its own combine over the shared
   * lookup and the consent state.
   */
  override fun observeInfo(): Flow<GoogleAdId.Info> = infoFlow
}
