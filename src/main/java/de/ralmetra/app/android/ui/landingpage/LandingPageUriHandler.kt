/*
 * Opens URIs coming from the screen. A URI with the ralmetra scheme is resolved by the fragment's
 * DeeplinkHandler, and subscribe() starts that resolution; any other scheme, or none, goes to
 * RsmUriHandler.
 */
package de.ralmetra.app.android.ui.landingpage

import android.net.Uri
import de.ralmetra.app.browser.RsmUriHandler
import de.ralmetra.app.browser.openUri

class LandingPageUriHandler(
    private val receiver: LandingPageFragment
) : (Uri) -> Unit {

    override fun invoke(uri: Uri) {
        if (uri.scheme != "ralmetra") {
            RsmUriHandler(receiver.requireContext()).openUri(uri)
        } else {
            receiver.deeplinkHandler.resolveUri(
                receiver.requireContext(), uri
            ).subscribe()
        }
    }
}
