// Stand-in for the Usercentrics consent SDK (com.usercentrics.sdk:usercentrics-ui, not served by the
// registry). No consent CDN can be reached from here: the stand-in keeps the decisions it is handed
// or the user makes in its banner (per settings id, in SharedPreferences) and answers every query
// from them; the services of a settings id are those of Settings.kt. Only the members the app calls.
package com.usercentrics.sdk

import android.app.AlertDialog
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

    /** The services of the settings id, template id to name. */
    internal val services: Map<String, String> = Settings.services[options.settingsId].orEmpty()

    fun getConsents(): List<UsercentricsServiceConsent> = synchronized(this) {
        prefs.all.filterKeys { it.startsWith(PREFIX_DECISION) }.map { (key, value) ->
            val templateId = key.removePrefix(PREFIX_DECISION)
            UsercentricsServiceConsent(
                templateId = templateId,
                status = value as Boolean,
                type = UsercentricsConsentType.EXPLICIT,
                dataProcessor = services[templateId] ?: templateId,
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

    /** Answers on the calling thread, as clearUserSession does. */
    fun restoreUserSession(
        controllerId: String,
        onSuccess: (UsercentricsReadyStatus) -> Unit,
        onFailure: (UsercentricsError) -> Unit
    ) {
        if (controllerId.isBlank()) {
            onFailure(UsercentricsError("Invalid controller id", null))
            return
        }
        synchronized(this) { prefs.edit().putString(KEY_CONTROLLER_ID, controllerId).commit() }
        onSuccess(readyStatus())
    }

    /** Answers on the calling thread (the app waits for it, also from a login that blocks the main thread). */
    fun clearUserSession(onSuccess: (UsercentricsReadyStatus) -> Unit, onError: (UsercentricsError) -> Unit) {
        val cleared = getConsents()
        synchronized(this) { prefs.edit().clear().commit() }
        onSuccess(UsercentricsReadyStatus(shouldCollectConsent = true, consents = cleared.map { it.copy(status = false) }))
    }

    internal fun readyStatus(): UsercentricsReadyStatus {
        val consents = getConsents()
        return UsercentricsReadyStatus(shouldCollectConsent = consents.isEmpty(), consents = consents)
    }

    internal fun userResponse(interaction: UsercentricsUserInteraction = UsercentricsUserInteraction.NO_INTERACTION): UsercentricsConsentUserResponse =
        UsercentricsConsentUserResponse(interaction, getConsents(), getControllerId())

    private companion object {
        const val KEY_CONTROLLER_ID = "controller_id"
        const val PREFIX_DECISION = "decision_"
    }
}

/**
 * The banner: a dialog that offers to accept or deny all the services of the settings id. The user's
 * choice is kept as the decisions of every service and the callback answers with the consents; a
 * dismissed dialog answers with the decisions kept so far. Both layers show the same dialog.
 */
class UsercentricsBanner @JvmOverloads constructor(private val context: Context, private val settings: Any? = null) {
    fun showFirstLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = show(callback)

    fun showSecondLayer(callback: (UsercentricsConsentUserResponse?) -> Unit) = show(callback)

    private fun show(callback: (UsercentricsConsentUserResponse?) -> Unit) {
        val sdk = Usercentrics.instance
        fun decide(consent: Boolean, interaction: UsercentricsUserInteraction) {
            sdk.saveDecisions(sdk.services.keys.map { UserDecision(it, consent) }, UsercentricsConsentType.EXPLICIT)
            callback(sdk.userResponse(interaction))
        }
        AlertDialog.Builder(context)
            .setTitle("Datenschutz-Einstellungen")
            .setMessage("Deine Einwilligung gilt für diese Dienste:\n\n" + sdk.services.values.joinToString("\n"))
            .setPositiveButton("Alle akzeptieren") { _, _ -> decide(true, UsercentricsUserInteraction.ACCEPT_ALL) }
            .setNegativeButton("Alle ablehnen") { _, _ -> decide(false, UsercentricsUserInteraction.DENY_ALL) }
            .setOnCancelListener { callback(sdk.userResponse()) }
            .show()
    }
}
