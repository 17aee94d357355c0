package de.ralmetra.app.android.model

import android.content.SharedPreferences
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.core.KeyValueRepository
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.device.DeviceManager
import de.ralmetra.app.android.webservices.AccountWebService
import de.ralmetra.app.android.webservices.model.AdMeRequest
import io.reactivex.disposables.Disposable
import io.reactivex.internal.observers.EmptyCompletableObserver
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Controller encapsulating the business logic regarding advertising id
 */
@Singleton
class AdMeController @Inject constructor(
    private val accountInfo: AccountInfo,
    private val accountWebService: AccountWebService,
    private val keyValueRepository: KeyValueRepository,
    private val sharedPreferences: SharedPreferences) {

    fun isAdMeEnabled(): Boolean {
        return keyValueRepository.getBoolean("adMeEnabled", false, true)
    }

    /**
     * Sending ad me
     *
     * @param forceSend: always send ad me
     * @param advertisingInfo: the advertising info
     */
    fun sendAdMe(forceSend: Boolean = false, advertisingInfo: AdvertisingIdClient.Info? = null): Disposable? {

        // A remembered failed call forces a resend.
        var needsSending = (forceSend || keyValueRepository.getBoolean("disableAdMeFailed"))

        // lastGaid holds the id stored after the last successful call.
        val advertisingIdChanged = keyValueRepository.getString("lastGaid", "") != DeviceManager.getGaid(sharedPreferences)

        //Only send if not send before or if the advertising id has changed
        needsSending = needsSending || (advertisingIdChanged)
        //Only send if the device is not opted out from advertising
            && (advertisingInfo == null || !advertisingInfo.isLimitAdTrackingEnabled)
        //Only send ad me if the advertising tracking has not been turned off by the user from within the app
            && isAdMeEnabled()

        return if (needsSending) {
            val accountHash = accountInfo.getAccountHash()
            // The request carries the current enabled flag, so switching adMe off is also
            // reported.
            val adMeRequest = AdMeRequest(accountHash, DeviceManager.getGaid(sharedPreferences), isAdMeEnabled())
            val accountId = accountInfo.getAccountId()
            val adMeCompletable = accountWebService.adMe(accountId, adMeRequest)
                .doOnComplete { this.onAdMeSucceeded() }
                .doOnError { this.onAdMeFailed(it) }
                .cache()
            // Subscribing here starts the call immediately; the returned observer lets the caller
            // dispose it.
            val disposable = EmptyCompletableObserver()
            adMeCompletable.subscribe(disposable)
            disposable
        } else {
            null
        }
    }

    fun setAdMeEnabled(enabled: Boolean) {
        keyValueRepository.edit(true)
            .putBoolean("adMeEnabled", enabled)
            .apply()
    }

    /**
     * Stores whether ad me is enabled for the given profile (always disabled for anonymous profiles),
     * unless a failed ad me call is still remembered.
     *
     * @param profile: The profile
     * @param enabled: advertising enabled
     */
    fun updateAdMeEnabled(profile: UserProfileEntity, enabled: Boolean) {
        // While a failed call is remembered, profile updates leave the stored flag alone, so the
        // pending value is the one resent.
        if (!keyValueRepository.contains("disableAdMeFailed")) {
            val isAdMeEnabled = !AccountManager.isAnonymous(profile) && enabled
            keyValueRepository.edit(true)
                .putBoolean("adMeEnabled", isAdMeEnabled)
                .apply()
        }
    }

    private fun onAdMeFailed(e: Throwable) {
        Timber.e(e, "send ad me failed")
        // This flag makes the next sendAdMe send regardless of id changes.
        keyValueRepository.edit(true)
            .putBoolean("disableAdMeFailed", true)
            .apply()
        Timber.e(e, "Disabling adMe failed, remember this to force sending adMe next time")
    }

    private fun onAdMeSucceeded() {
        Timber.d("send ad me successful")
        // Clearing the failure and storing the current id stop repeat sends until the id changes.
        keyValueRepository.remove("disableAdMeFailed", true)
        keyValueRepository.putString("lastGaid", DeviceManager.getGaid(sharedPreferences))
    }

    companion object
}
