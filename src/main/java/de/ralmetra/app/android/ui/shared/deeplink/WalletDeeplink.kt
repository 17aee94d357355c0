package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import com.urbanairship.android.layout.util.ContextBoundCallback
import de.ralmetra.tracking.Tracking
import javax.inject.Inject
import io.reactivex.Single

/**
 * Deeplinks to wallet. The supported sub paths are listed in [Path].
 */
class WalletDeeplink @Inject constructor(
    tracking: Tracking,
) : Deeplink("wallet", tracking = tracking) {

    /**
     * Same shape as SettingsDeeplink, with selector 16.
     */
    override fun resolve(context: Context, path: String): Single<Boolean> =
        Deeplink.resolveMatchingPath(
            Path.entries.toTypedArray(),
            path,
            ContextBoundCallback(this, context, 16)
        )

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        SAVINGS("/savings");
    }
}
