/*
 * Base for deeplinks matched by the fixed scheme "ralmetra" plus a per-subclass host. A caller
 * sets uri, and then resolveAndOpen either runs intentFactory or calls the subclass's resolve with
 * the uri path. Any error is turned into false, and the result is sent to tracking.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.net.Uri
import de.ralmetra.tracking.Tracking
import io.reactivex.Single

abstract class Deeplink(
    val host: String,
    private val intentFactory: ((Context) -> Boolean)? = null,
    internal val tracking: Tracking,
) {
    /**
     * Set by DeeplinkHandler.findDeeplink on each match. Instances are reused, so this holds the
     * last matched uri.
     */
    lateinit var uri: Uri

    val scheme: String = "ralmetra"

    open val isResolvable: Boolean
        get() = true

    /**
     * Whether the deeplink may only be opened with a validated account (without one the splash
     * screen shows the login instead): the resolvable ones, see [isResolvable].
     */
    open fun requiresLogin(): Boolean = isResolvable

    fun resolveAndOpen(
        context: Context,
        showOptions: Boolean
    ): Single<Boolean> {
        // Fails fast if no uri was assigned, because resolve implementations read uri.
        if (!::uri.isInitialized) {
            throw IllegalStateException(
                "Resolve check missing, call #isResolvable before or use #resolve(Context,Uri)"
            )
        }
        // When intentFactory is set, it wins and resolve is never called.
        return if (intentFactory != null) {
            Single.fromCallable { intentFactory.invoke(context) }
        } else {
            // A uri without a path is passed as "".
            resolve(context, uri.path ?: "")
        }.onErrorResumeNext {
            Single.just(false)
        }.doOnSuccess {
            // Runs after the error mapping, so both true and false results are tracked.
            DeeplinkTrackingEncoder(showOptions, deeplink = this@Deeplink)(it)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Instances of different subclasses are never equal, even if they share a host.
        if (javaClass != other?.javaClass) return false

        other as Deeplink

        if (scheme != other.scheme) return false
        if (host != other.host) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scheme.hashCode()
        result = 31 * result + host.hashCode()
        return result
    }

    open fun resolve(context: Context, path: String): Single<Boolean> {
        return Single.error(
            RuntimeException(
                "Either intentFactory must not be null or " +
                        "#resolve(Context,String) has to be overridden"
            )
        )
    }

    companion object {
        fun resolveMatchingPath(
            pathValues: Array<out PathValue>,
            path: String,
            pathToAction: (PathValue) -> Single<Boolean>,
        ): Single<Boolean> {
            // Matching is exact. "/enroll" matches, but "/enroll/" gives false without calling
            // pathToAction.
            val pathValue = pathValues.firstOrNull { it.value == path }
                ?: return Single.just(false)
            return pathToAction(pathValue)
        }
    }

    interface PathValue {
        val value: String
    }
}
