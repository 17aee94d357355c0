package de.ralmetra.android.htmlcomponents.internal.builders

import androidx.compose.ui.unit.Dp
import de.ralmetra.android.htmlcomponents.HtmlComponent
import io.ktor.http.Url
import org.jsoup.nodes.Node

internal class ImageBuilder : Builder {
    /** @see HtmlComponent.Image.src */
    var src: String? = null

    /** @see HtmlComponent.Image.alt */
    var alt: String? = null

    /** @see HtmlComponent.Image.width */
    private var width: Float? = null

    /** @see HtmlComponent.Image.height */
    private var height: Float? = null

    override fun accepts(node: Node): Boolean = node.nameIs("img") && src == null

    /**
     * @return [HtmlComponent.Image], or `null`, if [src] is missing or not a valid URL.
     */
    override fun build(): HtmlComponent? {
        val src = src ?: return null
        val url = runCatching { Url(src) }.getOrNull() ?: return null
        val alt = alt
        // Only set when both sizes are known, e.g. 800×600 gives about 1.333.
        val aspectRatio = width?.let { width -> height?.let { height -> width / height } }
        return HtmlComponent.Image(
            url = url,
            altText = alt,
            aspectRatio = aspectRatio,
            height = height?.let(::Dp),
            width = width?.let(::Dp),
        )
    }

    override fun head(node: Node, depth: Int) {
        // A blank attribute becomes null, so build() then returns null.
        src = node.attr("src").trim().ifEmpty { null }
        alt = node.attr("alt").trim().ifEmpty { null }

        // Determine the URL's query parameters to later get the intrinsic size of the image from it,
        // in case no explicit size was provided in the image tag.
        val url: Url? = runCatching { src?.let { Url(it) } }.getOrNull()

        // Attribute values that are not positive integers, such as "50%" or "0", fall back to the
        // URL's width query parameter.
        width = node.attr("width").trim().toIntOrNull()?.takeIf { it > 0 }?.toFloat()
            ?: url?.parameters?.get("width")?.toIntOrNull()?.toFloat()

        height = node.attr("height").trim().toIntOrNull()?.takeIf { it > 0 }?.toFloat()
            ?: url?.parameters?.get("height")?.toIntOrNull()?.toFloat()
    }
}
