/*
 * Routes incoming push messages between Dorsalin and Airship, and keeps Airship's privacy
 * features, contact identity and one channel attribute in step with the user's Airship consent.
 * initialize() subscribes this singleton to a device request in internal environments, so the
 * SingleObserver callbacks below receive its result. It also registers a channel listener and
 * launches a coroutine on the application scope that follows the consent flow. Each settled
 * consent state is first persisted to airshipConsentStateStore and then applied to Airship.
 * pendingTask and syncPending form a deferred action that runPendingTask resets and runs.
 */
package de.ralmetra.app.android.business

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import de.ralmetra.toolbox.di.ApplicationScope
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.firebase.messaging.RemoteMessage
import com.urbanairship.Airship
import com.urbanairship.PrivacyManager
import com.urbanairship.channel.AirshipChannelListener
import com.urbanairship.push.fcm.AirshipFirebaseIntegration
import de.ralmetra.app.android.R
import de.ralmetra.app.android.business.account.AccountInfo
import de.ralmetra.app.android.business.device.DeviceManager
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.app.core.consent.isPending
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.integration.dorsalin.DorsalinFacade
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class PushManager @Inject constructor(
    private val accountInfo: AccountInfo,
    @ApplicationContext val context: Context,
    private val sharedPreferences: SharedPreferences,
    val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
    private val deviceManager: DeviceManager,
    @ApplicationScope private val scope: CoroutineScope,
    private val consentController: ConsentController,
    private val dorsalinFacade: DorsalinFacade,
) : SingleObserver<String> {

    /**
     * Run and then cleared by runPendingTask; when it is null, runPendingTask only resets
     * syncPending.
     */
    var pendingTask: Runnable? = null

    var syncPending: Boolean = false

    /**
     * Set only after the channel was really created, so a call that found no NotificationManager
     * lets a later call try again.
     */
    var channelCreated: Boolean = false

    var forcePushRegistration: Boolean = false

    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * Logs any exception thrown while the consent flow is collected in initialize; that collection
     * ends with the exception and is not restarted.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        Timber.e(exception, "Error while collecting consent")
    }

    fun createNotificationChannel() {
        // Notification channels exist only from Android O on, and channelCreated turns repeated
        // calls on this singleton into no-ops.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || channelCreated) return
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { notificationManager ->
            val name: CharSequence = context.getString(R.string.app_name)
            val description = context.getString(R.string.push_data_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Android keys channels by this id, so creating the same id again updates the existing
            // channel instead of adding a second one; renaming it would leave the old channel
            // behind.
            val mChannel = NotificationChannel("general notifications", name, importance)
            mChannel.description = description
            notificationManager.createNotificationChannel(mChannel)
            channelCreated = true
        }
    }

    fun initialize() {
        // Only internal environments make this request; its result goes to onSuccess or onError
        // below, which just log it.
        if (RsmEnv.current.isInternalEnv()) {
            deviceManager.createDeviceRequest(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this)
        }

        // The listener only logs channel ids and keeps no state.
        Airship.channel.addChannelListener(PushChannelIdListener())

        // Apply every change of the Airship consent to the consent state store and to Airship.
        scope.launch(exceptionHandler) {
            consentController.state
                .map { consentState ->
                    Timber.d("Consent changes received")
                    Timber.d("all service ids: %s", consentState.consents.keys)
                    // Narrows the state of every service to the Airship service's entry; the keys
                    // logged above may list many services, but only this one drives what follows.
                    consentState.getStateFor(AIRSHIP_CONSENT_ID.value)
                }
                .dropWhile {
                    // dropWhile skips only the leading pending states; after the first GRANTED or
                    // NOT_GRANTED arrives, later pending values are no longer filtered out.
                    it.isPending().also { pending ->
                        if (pending) {
                            Timber.d("Consent state pending, skip update while we did not get at least one GRANTED or NOT_GRANTED state")
                        }
                    }
                }
                .collect { consentState ->
                    context.airshipConsentStateStore.updateData {
                        AirshipConsentState(consentState)
                    }

                    val accountId = accountInfo.getData()?.accountId
                    Timber.d(
                        """
                        Channel id: %s
                        Airship consent id: %s
                        Airship consent state: %s
                        Account id: %s""".trimIndent(),
                        Airship.channel.id,
                        AIRSHIP_CONSENT_ID,
                        consentState,
                        accountId ?: null
                    )

                    // A granted consent enables all privacy features, otherwise they are disabled.
                    when (consentState.isGranted()) {
                        true -> {
                            Timber.d("Airship consent is granted, enable features and setting contact id")
                            Airship.privacyManager.enable(*privacyFeatures.toTypedArray())
                            val contactManager = Airship.contact
                            // identify needs an account id; a guest gets reset instead, so no
                            // earlier user's contact stays attached.
                            when (accountId != null) {
                                // registered user case
                                true -> {
                                    Timber.d("Airship contact id: %s", accountId)
                                    contactManager.identify(accountId)
                                }
                                // guest case
                                else -> {
                                    Timber.d("Airship reset contact")
                                    contactManager.reset()
                                }
                            }
                        }
                        else -> {
                            Timber.d("Airship consent is not granted, disable features (which leads to contact reset)")
                            Airship.privacyManager.disable(*privacyFeatures.toTypedArray())
                        }
                    }

                    // Worked cases: account "123" with granted consent gives "123"; a guest, or
                    // any account whose consent is not granted, gives "0".
                    val namedUser = when (accountId != null && consentState.isGranted()) {
                        true -> accountId
                        else -> "0"
                    }

                    Timber.d("Airship named user setting on channel: %s", namedUser)
                    Airship.channel.editAttributes()
                        .setAttribute("appKundennummer", namedUser)
                        .apply()
                }
        }
    }

    /**
     * syncPending is reset before the task runs, and pendingTask is dropped after the task
     * returns, so one stored task is not run twice.
     */
    fun runPendingTask() {
        syncPending = false
        pendingTask?.run()
        pendingTask = null
    }

    /**
     * Dorsalin takes the messages it knows; every other message goes to Airship.
     */
    fun handleMessage(context: Context, message: RemoteMessage) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Airship gets the message only when Dorsalin's handler returns false.
        if (!dorsalinFacade.handlePushNotification(context, message.data, notificationManager)) {
            AirshipFirebaseIntegration.processMessageSync(context, message)
        }
    }

    fun onNewPushToken(context: Context, token: String) {
        // Each new token re-initializes Dorsalin; Airship is not handed the token here.
        dorsalinFacade.initialize(context, token)
    }

    /**
     * These three callbacks receive the device request started in initialize; they only log, and
     * the Disposable is not kept, so the request cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {
        Timber.d("Starting fetching firebase token")
    }

    override fun onSuccess(t: String) {
        Timber.d("current Firebase token=%s", t)
    }

    override fun onError(e: Throwable) {
        Timber.d("Get current Firebase token... something went wrong: %s", e.message)
    }

    private inner class PushChannelIdListener : AirshipChannelListener {

        override fun onChannelCreated(channelId: String) {
            Timber.d("Airship channelId after creation : %s", channelId)
        }

        override fun onChannelUpdated(channelId: String) {
            Timber.d("Airship channelId after update: %s", channelId)
        }
    }

    companion object {
        /**
         * Both features are switched together by the consent collector: enabled on grant and
         * disabled otherwise. Airship features outside this set are not changed here.
         */
        val privacyFeatures: Set<PrivacyManager.Feature> = setOf(
            PrivacyManager.Feature.ANALYTICS,
            PrivacyManager.Feature.CONTACTS
        )

        /**
         * The consent entry for this service id is the only one the collector in initialize reacts
         * to.
         */
        private val AIRSHIP_CONSENT_ID = Consent.ServiceId("hFLVABpNP")
    }
}
