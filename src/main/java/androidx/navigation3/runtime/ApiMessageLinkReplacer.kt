/*
 * Replaces each regex match of a link placeholder with the label of the link it names, and records
 * an underlined clickable annotation with its position in the rewritten text. Successive calls
 * share the caller's IntRef offset and annotation list, so matches must arrive in ascending order,
 * as a regex replacement visits them.
 */
package androidx.navigation3.runtime


import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration


import de.ralmetra.app.android.models.shared.ApiMessage
import androidx.compose.ui.text.LinkInteractionListener



import kotlin.jvm.internal.Ref


public class ApiMessageLinkReplacer(
    @JvmField public val arg1: Any?,
    @JvmField public val arg2: Any?,
    @JvmField public val arg3: Any?,
    @JvmField public val arg4: Any?,
    @JvmField public val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kinds 0, 1 and the last kind were callbacks of the libraries (navigation3's entry decorators,
        // Google Maps, Ktor's response builder), which build and hold their own.
        // Kind 2 and any other kind.
        else -> {
            val content = arg1 as ApiMessage
            val offset = arg2 as Ref.IntRef
            val linkAnnotations = arg3 as ArrayList<Any?>
            val onLinkClick = arg4 as (Any?) -> Any?
            val match = p1 as MatchResult
            var linkText = ""
            // A match with no first group, or whose id is missing from linksById, returns the
            // empty string and leaves offset and the list unchanged.
            match.groups[1]?.let { group ->
                val linkId = group.value
                val link = content.linksById[linkId]
                if (link != null) {
                    linkText = link.label
                    val matchStart = match.range.first
                    val start = matchStart - offset.element
                    // offset counts characters that earlier matches lost when swapped for their
                    // labels; e.g. a match spanning 10..19 replaced by "Help" gives start 10 and
                    // raises offset by 19 - 10 - 4 + 1 = 6, so a later match at 30 starts at 24.
                    offset.element = offset.element + (match.range.last - match.range.first - linkText.length) + 1
                    val range = IntRange(start, start + linkText.length)
                    val annotation = LinkAnnotation.Clickable(
                            tag = linkId,
                            styles = TextLinkStyles(style = SpanStyle(textDecoration = TextDecoration.Underline)),
                            linkInteractionListener = LinkInteractionListener { onLinkClick(link) },
                        )
                    linkAnnotations.add(annotation to range)
                }
            }
            linkText
        }
    }
}
