/*
 * Checks how toHtmlComponents turns an HTML string into a Body tree of HtmlComponent values. A
 * local helper flattens the tree into its annotated texts, so one test can join them and inspect
 * span styles and link annotations by character offset. The other tests look at the kinds and
 * order of the body's top-level components.
 */
package de.ralmetra.android.htmlcomponents

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.font.FontWeight
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlComponentsTest {

    /**
     * Collects text depth-first. Body and Paragraph recurse into their children, Text and Headline
     * give their annotated content, and every other component, such as images or lists, gives
     * nothing.
     */
    private fun texts(component: HtmlComponent): List<AnnotatedString> = when (component) {
        is HtmlComponent.Body -> component.content.flatMap(::texts)
        is HtmlComponent.Paragraph -> component.content.flatMap(::texts)
        is HtmlComponent.Text -> listOf(component.content)
        is HtmlComponent.Headline -> listOf(component.content)
        else -> emptyList()
    }

    @Test
    fun paragraphBecomesAnnotatedTextWithBoldSpanAndLink() {
        val body = "<h2>Title</h2><p>Hello <b>bold</b> <a href=\"https://x.example/p\">link</a></p>".toHtmlComponents()

        assertTrue(body.content.first() is HtmlComponent.Headline)
        assertEquals(HtmlComponent.Headline.Level.H2, (body.content.first() as HtmlComponent.Headline).level)
        // The first text is the headline's Title, which is dropped before the rest is joined. In
        // "Hello bold link" the bold span must cover offsets 6 to 10 and the link 11 to 15.
        val text = texts(body).drop(1).fold(AnnotatedString("")) { acc, s -> acc + s }
        assertEquals("Hello bold link", text.text)
        val bold = text.spanStyles.single { it.item.fontWeight == FontWeight.Bold }
        assertEquals("bold", text.text.substring(bold.start, bold.end))
        // single() fails unless exactly one link annotation lies anywhere in the joined text.
        val link = text.getLinkAnnotations(0, text.length).single()
        assertEquals("https://x.example/p", (link.item as LinkAnnotation.Url).url)
        assertEquals("link", text.text.substring(link.start, link.end))
    }

    @Test
    fun twoAdjacentImagesStayTwoImages() {
        // Two img tags with nothing between them must give two Image components, in document
        // order.
        val body = "<img src=\"https://x.example/a.png\"><img src=\"https://x.example/b.png\">".toHtmlComponents()

        assertEquals(
            listOf("https://x.example/a.png", "https://x.example/b.png"),
            body.content.filterIsInstance<HtmlComponent.Image>().map { it.url.toString() },
        )
    }

    @Test
    fun aBulletListFollowedByANumberedListKeepsBothKinds() {
        val body = "<ul><li>milk</li></ul><ol><li>first</li></ol>".toHtmlComponents()

        // Class names are compared in order, so the test fails if the numbered list joins the
        // bullet list or the two kinds swap.
        assertEquals(listOf("UnorderedList", "OrderedList"), body.content.map { it::class.simpleName })
    }
}
