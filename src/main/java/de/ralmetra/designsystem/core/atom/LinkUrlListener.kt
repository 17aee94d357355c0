/*
 * Ignores which LinkAnnotation was clicked and passes the stored url to callback on every click.
 */
package de.ralmetra.designsystem.core.atom

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkUrlListener(
    val callback: (String) -> Unit,
    val url: String
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        callback(url)
    }
}
