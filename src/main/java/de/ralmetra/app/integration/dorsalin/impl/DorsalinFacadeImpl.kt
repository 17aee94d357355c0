package de.ralmetra.app.integration.dorsalin.impl

import android.app.NotificationManager
import android.content.Context
import com.dorsalin.sdk.Dorsalin
import com.dorsalin.sdk.models.DorsalinConfiguration
import de.ralmetra.app.core.account.Account
import de.ralmetra.app.core.adId.GoogleAdId
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository
import de.ralmetra.app.integration.dorsalin.DorsalinEvent
import de.ralmetra.app.integration.dorsalin.DorsalinFacade
import de.ralmetra.app.integration.dorsalin.HandleDorsalinInAppMessageAction
import de.ralmetra.toolbox.env.RsmEnv
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * [DorsalinFacade] over the Dorsalin SDK. Dorsalin runs only while the tracking consent is granted:
 * [startIntegration] follows the consent, the account and the ad id and starts, re-identifies or
 * stops the SDK as they change. Events reach Dorsalin only when their type is in the remote
 * config's dorsalinEventWhiteList; the push token only while the push consent is granted.
 */
class DorsalinFacadeImpl internal constructor(
    private val provideConfig: ProvideDorsalinConfig,
    private val consentController: ConsentController,
    private val env: RsmEnv,
    private val sdkWrapper: DorsalinSdkWrapperImpl,
    private val account: Account,
    private val googleAdId: GoogleAdId,
    private val applicationScope: CoroutineScope,
    private val familyAndFriendsRepository: RsmFamilyAndFriendsRepository,
) : DorsalinFacade {

    @Volatile
    private var consentState: ConsentState? = null

    fun startIntegration(context: Context, handleDorsalinInAppMessageAction: HandleDorsalinInAppMessageAction) {
        val applicationContext = context.applicationContext
        Dorsalin.inAppMessageCallback = InAppMessageCallbackImpl(handleDorsalinInAppMessageAction)
        applicationScope.launch {
            combine(
                consentController.state,
                account.observeAccount(),
                googleAdId.observeInfo(),
            ) { consent, accountId, adIdInfo -> ConsentState(consent) to accountId?.let { CustomerInfo(it, adIdInfo) } }
                .distinctUntilChanged()
                .collect { (consent, customerInfo) ->
                    consentState = consent
                    when (actionFor(consent)) {
                        ConsentState.Action.Initialize -> start(applicationContext, customerInfo)
                        ConsentState.Action.Stop -> stop()
                        ConsentState.Action.Postpone -> Timber.d("Dorsalin consent pending; postponed")
                    }
                }
        }
    }

    /** Granted tracking starts Dorsalin, a refusal stops it and a pending decision waits. */
    private fun actionFor(consent: ConsentState): ConsentState.Action = when (consent.tracking) {
        Consent.State.GRANTED -> ConsentState.Action.Initialize
        Consent.State.NOT_GRANTED -> ConsentState.Action.Stop
        Consent.State.PENDING -> ConsentState.Action.Postpone
    }

    private suspend fun start(context: Context, customerInfo: CustomerInfo?) {
        if (!Dorsalin.isInitialized) {
            val config = provideConfig()
            Dorsalin.init(
                context,
                DorsalinConfiguration(
                    projectToken = BuildConfig.DORSALIN_PROJECT_TOKEN,
                    authorization = BuildConfig.DORSALIN_AUTHORIZATION,
                    baseUrl = config.baseUrl,
                    pushIcon = R.drawable.ic_stat_rmessage,
                    pushAccentColor = config.pushAccentColor,
                ),
            )
            if (consentState?.pushNotifications == Consent.State.GRANTED && config.pushToken.isNotEmpty()) {
                sdkWrapper.registerToken(context, config.pushToken)
            }
        }
        if (customerInfo != null) {
            val adId = (customerInfo.adIdInfo as? GoogleAdId.Info.Exposable)?.id
            Dorsalin.identifyCustomer(
                customerIds = buildMap {
                    put("registered", customerInfo.accountId)
                    adId?.let { put("google_ad_id", it) }
                },
                properties = emptyMap(),
            )
        }
        DorsalinSdkWrapperImpl.awaitFlushData()
    }

    private suspend fun stop() {
        if (Dorsalin.isInitialized) {
            sdkWrapper.awaitAnonymize()
            sdkWrapper.stopIntegration()
        }
    }

    override fun initialize(context: Context, pushToken: String) {
        if (Dorsalin.isInitialized && consentState?.pushNotifications == Consent.State.GRANTED) {
            sdkWrapper.registerToken(context.applicationContext, pushToken)
        }
    }

    override suspend fun trackEvent(event: DorsalinEvent): Result<Unit> = runCatching {
        val whiteList = familyAndFriendsRepository.state.first().dorsalinEventWhiteList
        if (Dorsalin.isInitialized && event.eventType in whiteList) {
            Dorsalin.trackEvent(event.eventType, event.properties)
        }
    }

    override fun handlePushNotification(
        context: Context,
        data: Map<String, String>,
        notificationManager: NotificationManager,
    ): Boolean = Dorsalin.isInitialized && Dorsalin.handleRemoteMessage(context, data, notificationManager)
}
