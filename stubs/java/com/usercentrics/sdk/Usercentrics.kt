// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui, not served by the
// registry). No consent CDN or UI can be reached from here: the stand-in keeps the decisions it is
// handed (per settings id, in SharedPreferences) and answers every query from them. Only the members
// the app calls.
package com.usercentrics.sdk

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import com.usercentrics.sdk.errors.UsercentricsError
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import java.util.UUID

object Usercentrics {
    @Volatile
    private var sdk: UsercentricsSDK? = null

    @JvmStatic
    fun initialize(context: Context, options: UsercentricsOptions) {
        sdk = UsercentricsSDK(context.applicationContext, options)
    }

    @JvmStatic
    val instance: UsercentricsSDK
        get() = sdk ?: throw IllegalStateException("Usercentrics was not initialized, call Usercentrics.initialize() first")

    @JvmStatic
    fun isReady(onSuccess: (UsercentricsReadyStatus) -> Unit, onFailure: (UsercentricsError) -> Unit) {
        val current = sdk
        if (current == null) {
            onFailure(UsercentricsError("Usercentrics was not initialized", null))
        } else {
            current.post { onSuccess(current.readyStatus()) }
        }
    }
}

class UsercentricsSDK internal constructor(context: Context, val options: UsercentricsOptions) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("usercentrics_" + options.settingsId, Context.MODE_PRIVATE)
    private val main = Handler(Looper.getMainLooper())

    internal fun post(block: () -> Unit) {
        main.post(block)
    }

    fun getControllerId(): String = synchronized(this) {
        prefs.getString(KEY_CONTROLLER_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_CONTROLLER_ID, it).apply()
        }
    }

    fun getConsents(): List<UsercentricsServiceConsent> = synchronized(this) {
        prefs.all.filterKeys { it.startsWith(PREFIX_DECISION) }.map { (key, value) ->
            val templateId = key.removePrefix(PREFIX_DECISION)
            UsercentricsServiceConsent(
                templateId = templateId,
                status = value as Boolean,
                type = UsercentricsConsentType.EXPLICIT,
                dataProcessor = templateId,
                version = options.version,
                isEssential = false
            )
        }
    }

    fun saveDecisions(decisions: List<UserDecision>, consentType: UsercentricsConsentType): List<UsercentricsServiceConsent> {
        synchronized(this) {
            val editor = prefs.edit()
            decisions.forEach { editor.putBoolean(PREFIX_DECISION + it.serviceId, it.consent) }
            editor.commit()
        }
        return getConsents()
    }

    fun restoreUserSession(
        controllerId: String,
        onSuccess: (UsercentricsReadyStatus) -> Unit,
        onFailure: (UsercentricsError) -> Unit
    ) {
        if (controllerId.isBlank()) {
            post { onFailure(UsercentricsError("Invalid controller id", null)) }
            return
        }
        synchronized(this) { prefs.edit().putString(KEY_CONTROLLER_ID, controllerId).commit() }
        post { onSuccess(readyStatus()) }
    }

    fun clearUserSession(onSuccess: (UsercentricsReadyStatus) -> Unit, onError: (UsercentricsError) -> Unit) {
        val cleared = getConsents()
        synchronized(this) { prefs.edit().clear().commit() }
        post { onSuccess(UsercentricsReadyStatus(shouldCollectConsent = true, consents = cleared.map { it.copy(status = false) })) }
    }

    internal fun readyStatus(): UsercentricsReadyStatus {
        val consents = getConsents()
        return UsercentricsReadyStatus(shouldCollectConsent = consents.isEmpty(), consents = consents)
    }

    internal fun userResponse(): UsercentricsConsentUserResponse =
        UsercentricsConsentUserResponse(UsercentricsUserInteraction.NO_INTERACTION, getConsents(), getControllerId())

    private companion object {
        const val KEY_CONTROLLER_ID = "controller_id"
        const val PREFIX_DECISION = "decision_"
    }
}

/** Without the SDK's UI, a layer closes at once and answers with the decisions kept so far. */
class UsercentricsBanner @JvmOverloads constructor(private val context: Context, private val settings: Any? = null) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val sdk = Usercentrics.instance
        sdk.post { callback(sdk.userResponse()) }
    }

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val sdk = Usercentrics.instance
        sdk.post { callback(sdk.userResponse()) }
    }
}
