/*
 * Keeps the current and previous screen paths, and returns a persisted numeric installation ID and
 * a cookie built from it only while one consent entry is granted.
 */
package de.ralmetra.tracking.bloomreach

import android.os.Bundle
import com.bloomreach.discovery.pixel.model.VisitorType
import de.ralmetra.app.core.consent.ConsentController
import de.ralmetra.app.core.consent.isGranted
import de.ralmetra.toolbox.kotlin.random.randomString
import de.ralmetra.toolbox.text.Chars
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class BloomreachImpl(
    private val consentController: ConsentController,
    private val store: AndroidBloomreachStore,
) : Bloomreach {

    /**
     * Makes the read-then-create step exclusive so that concurrent first calls cannot store
     * different IDs.
     */
    private val mutex = Mutex()

    private var path: String = "https://app.example/unknown"
    private var previousPath: String = "https://app.example/unknown"

    override fun updatePath(bundle: Bundle?) {
        // Shifts the old path first. A missing bundle or key falls back to the unknown URL.
        previousPath = path
        path = bundle
            ?.getString("tracking_nav_arg_bloomreach_path")
            ?: "https://app.example/unknown"
    }

    override suspend fun getUuid(): String? = if (isTrackingGranted()) getInstallationId() else null

    override suspend fun getCookie(): String? = if (isTrackingGranted()) {
        buildCookie(uuid = getInstallationId(), type = VisitorType.RETURNING_USER)
    } else {
        null
    }

    override fun getPath(): String = path

    override fun getPreviousPath(): String = previousPath

    private suspend fun getInstallationId(): String = mutex.withLock {
        // A null or blank stored value counts as missing and is replaced by a new digits-only
        // string.
        store.getInstallationId().orEmpty().ifBlank {
            val uuid = randomString(Chars.digits)
            store.setInstallationId(uuid)
            uuid
        }
    }

    private suspend fun isTrackingGranted(): Boolean {
        // Uses only the first consent state. No state, no entry, or a denial all give false.
        return consentController.state.firstOrNull()
            ?.getStateFor("9NIAD1q0_WjIFP")
            ?.isGranted()
            ?: false
    }

    interface Store
}
