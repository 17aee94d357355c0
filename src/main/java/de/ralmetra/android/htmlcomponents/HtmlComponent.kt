/*
 * Models a parsed HTML fragment as an immutable tree. Body and Paragraph nest further components,
 * while the other variants are leaves that hold styled text, list items, image data or table
 * cells. Because the interface is sealed, a when over HtmlComponent can cover every variant.
 */
package de.ralmetra.android.htmlcomponents

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import de.ralmetra.android.htmlcomponents.internal.Styles
import io.ktor.http.Url
import kotlinx.collections.immutable.ImmutableList

/**
 * An HTML fragment as components that Compose lays out (see compose/ComposablesKt); built by the
 * builders in internal/builders from the parsed document.
 */
@Immutable
sealed interface HtmlComponent {

    data class Body(val content: ImmutableList<HtmlComponent>) : HtmlComponent

    data class Headline(val level: Level, val content: AnnotatedString) : HtmlComponent {
        enum class Level { H1, H2, H3, H4, H5, H6 }
    }

    /**
     * Paragraph is the only variant besides Body that nests components, and it adds padding around
     * them.
     */
    data class Paragraph(val content: ImmutableList<HtmlComponent>, val padding: Styles.Padding) : HtmlComponent

    data class Text(val content: AnnotatedString, val alignment: TextAlignment) : HtmlComponent

    data class OrderedList(val items: ImmutableList<AnnotatedString>) : HtmlComponent

    data class UnorderedList(val items: ImmutableList<AnnotatedString>) : HtmlComponent

    data class Image(
        val url: Url,
        val altText: String?,
        val aspectRatio: Float?,
        val height: Dp?,
        val width: Dp?,
    ) : HtmlComponent

    data class Table(val head: ImmutableList<AnnotatedString>, val body: ImmutableList<Row>) : HtmlComponent {
        data class Row(val cells: ImmutableList<AnnotatedString>)
    }
}
