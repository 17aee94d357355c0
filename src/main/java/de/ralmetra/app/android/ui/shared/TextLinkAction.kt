/*
 * Describes one link inside a text view: a context-based lookup of the linked substring, an
 * optional style and a click action that receives the clicked view. applyLinkActions finds that
 * substring in the view's text and attaches a throttled span that runs the action. The companion
 * builds two common kinds: one opens a URI through an RsmUriHandler, and one navigates with the
 * controller found from the clicked view.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import de.ralmetra.app.browser.RsmUriHandler

class TextLinkAction(
    val text: (Context) -> String,
    val style: TextLinkStyle? = null,
    val action: (View) -> Unit,
) {

    /**
     * Lambda objects compare by identity, so two actions built from separately created lambdas are
     * never equal, even when their bodies match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLinkAction) return false

        if (text != other.text) return false
        if (style != other.style) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // A null style adds 0, which keeps equal objects with two null styles at equal hashes.
        result = 31 * result + (style?.hashCode() ?: 0)
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextLinkAction(text=$text, style=$style, action=$action)"
    }

    companion object {

        fun createUriAction(
            text: (Context) -> String,
            uri: Uri,
            uriHandler: RsmUriHandler
        ): TextLinkAction {
            // The clicked view is ignored; the click only passes uri to uriHandler.openUri.
            return TextLinkAction(
                text = text,
                action = { uriHandler.openUri(uri.toString()) }
            )
        }

        fun createNavigationAction(
            text: (Context) -> String,
            navDirections: NavDirections,
        ): TextLinkAction {
            // The style stays null, so applyLinkActions uses the theme default. The clicked view
            // must sit inside a navigation host, or findNavController throws.
            return TextLinkAction(
                text = text,
                action = { it.findNavController().navigate(navDirections) }
            )
        }
    }
}
