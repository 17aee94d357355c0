/*
 * Bridges the Usercentrics consent SDK to the app's consent state, which is kept in a DataStore
 * and exposed as a Flow. reset initialises the SDK, check asks whether the SDK is ready and hands
 * it callback objects, and setState and open let the user change consents. Paths that change
 * consents write a whole Consent map through applyConsents, and most failure paths fall back to
 * suspendConsents, which keeps the stored service ids but sets each one to PENDING.
 * handleUserResponse is called by the response handlers in this package. The auth hooks clear the
 * SDK session after login or registration and suspend consents before logout.
 */
package de.ralmetra.app.core.consent.impl

import android.content.Context
import android.os.Looper
import android.widget.Toast
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsBanner
import com.usercentrics.sdk.UserDecision
import com.usercentrics.sdk.UsercentricsConsentUserResponse
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import de.ralmetra.app.core.auth.AuthLifecycleAware
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.logging.MonitorEvents
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class UsercentricsConsentController(
    private val context: Context,
    private val settingsId: String,
    private val aggregatorCdnUrl: String,
    private val cdnUrl: String,
    private val analyticsUrl: String,
    private val saveConsentsUrl: String,
    private val getConsentsUrl: String,
    internal val controllerIdStore: UsercentricsControllerIdStore,
    internal val usercentricsFacade: UsercentricsFacadeImpl,
    @JvmField internal val applicationScope: CoroutineScope,
    internal val dispatcher: CoroutineDispatcher,
) : ConsentController, AuthLifecycleAware {

    /**
     * Records non-fatal exceptions from exceptionHandler and from the failure paths of setState
     * and open.
     */
    private val crashlytics: Crashlytics = FirebaseCrashlytics()

    /**
     * The DataStore's data flow serves as the public state, and suspendConsents also reads the
     * current service ids from it.
     */
    private val stateFlow: Flow<Consent> = context.dataStore.data

    /**
     * Attached to each coroutine launched on applicationScope, so an uncaught failure is logged
     * and reported to Crashlytics wrapped in a UsercentricsControllerException. If recording
     * itself fails, that error is only logged.
     */
    @JvmField internal val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable, "Error in UsercentricsConsentController coroutine")
        try {
            crashlytics.recordException(
                UsercentricsControllerException(
                    "Unknown error in Usercentrics controller.",
                    throwable
                )
            )
        } catch (e: Exception) {
            Timber.e(e, "Error on recording exception in Firebase Crashlytics")
        }
    }

    /**
     * Builds options that point at the configured domains and initialises the SDK with them; the
     * consent state stored in the DataStore is not touched here.
     */
    override fun reset() {
        Timber.d("Call Usercentrics.initialize")
        val options = UsercentricsOptions(
            settingsId,
            "",
            "latest",
            10000L,
            UsercentricsLoggerLevel.NONE,
            "",
            false,
            UsercentricsDomains(
                aggregatorCdnUrl = aggregatorCdnUrl,
                cdnUrl = cdnUrl,
                analyticsUrl = analyticsUrl,
                saveConsentsUrl = saveConsentsUrl,
                getConsentsUrl = getConsentsUrl
            ),
            10000L
        )
        // The version is logged as the same literal that was passed into the options, not read
        // back from them.
        Timber.v("Options\n- settingsId: %s\n- version: %s", options.settingsId, "latest")
        Usercentrics.initialize(context, options)
        Timber.i("Usercentrics initialized")
    }

    /**
     * Sets every stored consent to PENDING while keeping its service id.
     */
    override suspend fun onBeforeLogout() {
        Timber.d("onBeforeLogout")
        suspendConsents()
    }

    /**
     * Anything other than GRANTED is saved as a refusal, so setState(PENDING) and
     * setState(NOT_GRANTED) both store false. The decision is saved as explicit for one fixed
     * service, and the whole list the SDK returns is then applied, not just that one service.
     */
    override suspend fun setState(state: Consent.State) {
        val isGrantedBoolean = when (state) {
            Consent.State.GRANTED -> true
            else -> false
        }
        // callSafely has already set consents to PENDING before this handler runs; the handler
        // then shows a toast and records the error on the dispatcher.
        callSafely(
            onFailure = { e: Exception ->
                withContext(dispatcher) {
                    val exception = UsercentricsControllerException(
                        "Failed to set consent for service ServiceId(value=TbSDBnyL4C_Y_L) to $state.",
                        e
                    )
                    // The toast must be shown on the main thread, so the dispatcher is expected to
                    // run there. Otherwise this throws out of the failure handler, and the toast
                    // and the Crashlytics record are both skipped.
                    if (Looper.getMainLooper().thread != Thread.currentThread()) {
                        throw IllegalStateException("This operation must be called on the main thread.")
                    }
                    Toast.makeText(context, context.getString(R.string.consent_settings_failed), Toast.LENGTH_LONG).show()
                    crashlytics.recordException(exception)
                }
            }
        ) {
            // The single decision uses the same fixed service id that appears in the failure
            // message.
            val decisions = listOf(UserDecision("TbSDBnyL4C_Y_L", isGrantedBoolean))
            val singleLayerDecisions =
                Usercentrics.instance.saveDecisions(
                    decisions,
                    UsercentricsConsentType.EXPLICIT
                )
            // The stored map is replaced by every consent the SDK returned, not merged with the
            // previous one.
            mapAndApplyConsents(singleLayerDecisions)
        }
    }

    /**
     * If showing the second layer throws synchronously, recovery runs in a coroutine, because
     * suspendConsents can only be called from a coroutine.
     */
    override fun open(context: Context) {
        try {
            UsercentricsBanner(context).showSecondLayer(callback = OpenConsentHandler(this))
        } catch(e: Exception) {
            // Because exceptionHandler is attached, a throw from the main-thread check below is
            // logged and reported rather than crashing the scope.
            applicationScope.launch(exceptionHandler) {
                Timber.e(e, "Error on calling showSecondLayer method, suspend consents...")
                suspendConsents()
                withContext(dispatcher) {
                    val exception = UsercentricsControllerException(
                        "Failed to open second layer.",
                        e
                    )
                    if (Looper.getMainLooper().thread != Thread.currentThread()) {
                        throw IllegalStateException("This operation must be called on the main thread.")
                    }
                    // The toast uses the controller's context, not the one passed to open()
                    val appContext = this@UsercentricsConsentController.context
                    Toast.makeText(appContext, appContext.getString(R.string.consent_settings_failed), Toast.LENGTH_LONG).show()
                    crashlytics.recordException(exception)
                }
            }
        }
    }

    /**
     * Must be called on the main thread. Both the success callback and the failure handler receive
     * this controller, executeHomeAction and the literal 0.
     */
    override fun check(
        context: Context,
        executeHomeAction: () -> Any?
    ) {
        if (Looper.getMainLooper().thread != Thread.currentThread()) {
            throw IllegalStateException("This operation must be called on the main thread.")
        }
        Timber.d("Call Usercentrics.isReady")
        Usercentrics.isReady(
            onSuccess = UsercentricsStatusCallback(this, context, executeHomeAction, 0),
            onFailure = ConsentErrorHandler(this, executeHomeAction, 0)
        )
    }

    /**
     * Login and registration both clear the SDK session. This stores the services the SDK reports
     * as PENDING, or on failure sets the already stored services to PENDING.
     */
    override suspend fun onAfterLogin() {
        Timber.d("onAfterLogin")
        clearUserSession()
    }

    override suspend fun onAfterRegistration() {
        Timber.d("onAfterRegistration")
        clearUserSession()
    }

    /**
     * Emits whatever applyConsents last wrote to the DataStore.
     */
    override val state: Flow<Consent>
        get() = stateFlow

    /**
     * Keys are templateIds; status true maps to GRANTED and false to NOT_GRANTED, so PENDING never
     * comes from here. For example, [(A,true),(B,false)] gives {A=GRANTED, B=NOT_GRANTED}. If A
     * appeared again later with false, toMap would keep the last entry and A would become
     * NOT_GRANTED.
     */
    private suspend fun mapAndApplyConsents(usercentricsServiceConsents: List<UsercentricsServiceConsent>) {
        val consents = usercentricsServiceConsents.map {
            Consent.ServiceId(it.templateId) to if (it.status) Consent.State.GRANTED else Consent.State.NOT_GRANTED
        }.toMap().toPersistentMap()
        applyConsents(consents)
    }

    /**
     * Replaces the whole stored Consent with the given map and ignores the previous contents, so
     * an empty map leaves no services stored.
     */
    private suspend fun applyConsents(consents: PersistentMap<Consent.ServiceId, Consent.State>) {
        context.dataStore.updateData {
            Consent(consents)
        }

        Timber.i("Consents applied")
    }

    /**
     * Runs block and, on any Exception other than cancellation, logs it, sets consents to PENDING
     * and then runs onFailure if one is given. Errors thrown by suspendConsents or by onFailure
     * still reach the caller.
     */
    private suspend fun callSafely(
        onFailure: (suspend (Exception) -> Unit)?,
        block: suspend () -> Unit
    ) {
        try {
            block()
        } catch (e: Exception) {
            // On the JVM, the coroutines CancellationException is this java.util.concurrent type,
            // so cancellation is rethrown rather than treated as an SDK failure.
            if (e is CancellationException) {
                throw e
            }
            Timber.e(e, "Error on calling usercentrics method, suspend consents...")
            suspendConsents()
            onFailure?.invoke(e)
        }
    }

    private suspend fun clearUserSession() {
        try {
            Timber.d("Call Usercentrics.instance.clearUserSession")
            // Turns the SDK's two callbacks into a suspension: success resumes with the new ready
            // status, and failure resumes with the error, which then lands in the catch below.
            val readyStatus = suspendCoroutine<UsercentricsReadyStatus> { continuation ->
                Usercentrics.instance.clearUserSession(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) }
                )
            }
            Timber.d("Usercentrics.instance.clearUserSession onSuccess callback")
            // Stores each service the SDK now reports as PENDING, replacing the previous map.
            setAllPending(readyStatus.consents)
        } catch (e: Exception) {
            if (e is CancellationException) {
                throw e
            }
            Timber.d("Usercentrics.instance.clearUserSession onFailure callback")
            Timber.e(e.cause, "Error on clear user session, disable all")
            suspendConsents()
        }
    }

    /**
     * When the SDK asks for consent to be collected, the first layer is shown and its handler
     * takes over. Otherwise, a coroutine applies the reported consents, stores the controller id
     * if requested, and only then runs the home action on the dispatcher.
     */
    internal fun handleStatus(
        context: Context,
        status: UsercentricsReadyStatus,
        isStoreControllerId: Boolean,
        executeHomeAction: () -> Any?
    ) {
        Timber.d("Handle UsercentricsReadyStatus")
        Timber.v(
            """
        isReadyStatus
        - shouldCollectConsent: %s
        """.trimIndent(),
            status.shouldCollectConsent,
        )
        logConsents(status.consents)

        if (status.shouldCollectConsent) {
            Timber.d("UsercentricsStatus.shouldCollectConsent is true, show first layer")
            val statusHandler = ConsentStatusHandler(this, isStoreControllerId, executeHomeAction)
            UsercentricsBanner(context).showFirstLayer(callback = statusHandler)
        } else {
            applicationScope.launch(exceptionHandler) {
                Timber.d("UsercentricsStatus.shouldCollectConsent is false, apply consents")
                mapAndApplyConsents(status.consents)
                if (isStoreControllerId) {
                    Timber.d("UsercentricsStatus.shouldCollectConsent is false, sending consent to backend because it is specified by isStoreControllerId")
                    // With onFailure null, a failed id fetch or save only logs and suspends
                    // consents, and the home action still runs afterwards unless suspending itself
                    // throws.
                    callSafely(onFailure = null) {
                        val isGetController = usercentricsFacade.getControllerId()
                        controllerIdStore.saveControllerId(isGetController)
                    }
                }
                withContext(dispatcher) {
                    executeHomeAction()
                }
            }
        }
    }

    /**
     * A null response is reported to monitoring and only suspends consents. Otherwise consents are
     * applied before the controller id is saved, so a failing save leaves the new consents in
     * place and propagates to the caller.
     */
    internal suspend fun handleUserResponse(
        userResponse: UsercentricsConsentUserResponse?,
        isStoreControllerId: Boolean
    ) {
        Timber.d("Handle UsercentricsConsentUserResponse")

        if (userResponse == null) {
            MonitorEvents.reportMissingUserResponse()
            suspendConsents()
            return
        }

        val consents = userResponse.consents
        Timber.v(
            """
            - controllerId: ${userResponse.controllerId}
            """.trimIndent(),
        )

        logConsents(consents)

        mapAndApplyConsents(consents)

        if (isStoreControllerId) {
            Timber.d("Store controllerId in Ralmetra backend")
            val controllerId = userResponse.controllerId
            Timber.v(
                """
            - controllerId: ${controllerId}
            """.trimIndent(),
            )
            controllerIdStore.saveControllerId(controllerId)
        }
    }

    /**
     * Uses the SDK's list of services, so a service that is stored but missing from that list is
     * dropped, unlike suspendConsents, which keeps the stored keys.
     */
    private suspend fun setAllPending(consents: List<UsercentricsServiceConsent>) {
        Timber.d("Set all consents to PENDING")
        val pendingConsents =
            consents.map {
                Consent.ServiceId(
                    it.templateId
                ) to Consent.State.PENDING
            }.toMap().toPersistentMap()
        applyConsents(pendingConsents)
    }

    /**
     * Reads the stored map once and rewrites each key as PENDING; for example, {A=GRANTED,
     * B=NOT_GRANTED} becomes {A=PENDING, B=PENDING}. If nothing is stored, the result stays empty.
     */
    internal suspend fun suspendConsents() {
        Timber.d("Set all consents to PENDING")
        val pendingConsents = stateFlow.first().consents.keys.map {
            it to Consent.State.PENDING
        }.toMap().toPersistentMap()
        applyConsents(pendingConsents)
    }

    /**
     * Logs one verbose entry per consent, labelled by dataProcessor rather than by the templateId
     * used as the storage key.
     */
    private fun logConsents(consents: List<UsercentricsServiceConsent>) {
        consents.forEach {
            Timber.v(
                """
    consent "%s"
    - status: %s
    - version: %s
                """.trimIndent(),
                it.dataProcessor, it.status, it.version
            )
        }
    }
}
