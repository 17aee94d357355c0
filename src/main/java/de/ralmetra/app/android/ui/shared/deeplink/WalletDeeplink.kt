package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import android.content.Intent
import de.ralmetra.tracking.Tracking
import io.reactivex.Single

/**
 * Deeplinks to wallet. The supported sub paths are listed in [Path].
 */
class WalletDeeplink(
    host: String,
    intentFactory: (String) -> Pair<Intent, Intent?>,
    tracking: Tracking,
    requiredParams: Int
) : Deeplink(host, intentFactory, tracking, requiredParams) {

    /**
     * Same shape as SettingsDeeplink, with selector 16. The Single<Intent?> type allows resolution
     * to produce no intent.
     */
    override fun resolve(context: Context, path: String): Single<Intent?> =
        Deeplink.resolveMatchingPath(
            Path.entries.toTypedArray(),
            path,
            com.urbanairship.android.layout.util.b_2(this, context, 16)
        )

    enum class Path(override val value: String) : PathValue {
        NO_PATH(""),
        SAVINGS("/savings");
    }
}
