package de.ralmetra.android.htmlcomponents.compat

import androidx.compose.ui.text.AnnotatedString
import de.ralmetra.android.htmlcomponents.HtmlComponent

/**
 * Represents a compatibility rendering strategy for HTML content.
 *
 * This sealed interface is used as an intermediate result between parsing and composition.
 * It acts as a contract for how to display the content depending on available rendering paths
 * such as [HtmlComponent], WebView, or fallback AnnotatedString.
 */
sealed interface HtmlCompat {

    /**
     * Contains structured [HtmlComponent]s.
     * Can be rendered using RsmHtmlBody composable.
     */
    data class Components(val body: HtmlComponent.Body) : HtmlCompat

    /**
     * Fallback: HTML converted to an [AnnotatedString].
     * Used as a lightweight solution with partial styling support.
     */
    data class Plain(val text: AnnotatedString) : HtmlCompat

    /**
     * Fallback: HTML displayed using a WebView.
     * Useful if structural parsing fails.
     */
    data class WebView(val html: String) : HtmlCompat
}
