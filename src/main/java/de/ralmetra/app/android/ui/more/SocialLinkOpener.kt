/*
 * Opens one of three social profiles chosen by caseIndex: 0 for Facebook, 1 for TikTok and any
 * other value for Instagram. Each branch first records a tracking event. It then passes
 * openInPackage an app URI from the fragment, the context, a third string and a web URL from the
 * fragment.
 */
package de.ralmetra.app.android.ui.more

import android.content.Context
import androidx.compose.ui.platform.UriHandler
import de.ralmetra.app.android.R
import de.ralmetra.app.browser.openInPackage
import de.ralmetra.toolbox.android.text.toUri
import de.ralmetra.tracking.event.buildEvent

internal class SocialLinkOpener(
    private val fragment: MoreFragment,
    private val context: Context,
    private val uriHandler: UriHandler,
    private val caseIndex: Int,
) : () -> Unit {

    /**
     * This secondary constructor takes uriHandler and context in swapped positions and always
     * builds the Facebook variant with caseIndex 0.
     */
    constructor(fragment: MoreFragment, uriHandler: UriHandler, context: Context) :
        this(fragment, context, uriHandler, 0)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Tracking happens before the open attempt, so the event is recorded even if
                // openInPackage throws.
                fragment.tracking.track(buildEvent("more_facebookOpened", null))
                uriHandler.openInPackage(
                    fragment.facebookAppUri.toUri(),
                    context,
                    fragment.facebookPackageName,
                    fragment.facebookUrl,
                )
            }
            1 -> {
                fragment.tracking.track(buildEvent("more_tiktokOpened", null))
                uriHandler.openInPackage(
                    fragment.tiktokAppUri.toUri(),
                    context,
                    context.getString(R.string.more_tiktok_app_uri_content),
                    fragment.tiktokUrl,
                )
            }
            else -> {
                fragment.tracking.track(buildEvent("more_instagramOpened", null))
                uriHandler.openInPackage(
                    fragment.instagramAppUri.toUri(),
                    context,
                    context.getString(R.string.more_instagram_app_uri_content),
                    fragment.instagramUrl,
                )
            }
        }
    }
}
