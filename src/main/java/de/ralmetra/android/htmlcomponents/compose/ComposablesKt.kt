/*
 * Turns a parsed HTML component tree into Compose UI. RsmHtmlBody walks the body's top-level
 * components and sends each one, by type, to a private composable for headlines, lists, text,
 * images, tables or paragraphs. Paragraphs repeat the same dispatch inside a FlowRow, so
 * components can nest to any depth. Each child's test tag is its parent's tag plus its index, for
 * example "html_2_0_bullet" for the first bullet of a list at index 2. Every piece of text passes
 * through withLinkColor, which tints link ranges only when LocalLinkColor holds a color.
 */
package de.ralmetra.android.htmlcomponents.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import de.ralmetra.android.htmlcomponents.HtmlComponent
import de.ralmetra.android.htmlcomponents.TextAlignment
import de.ralmetra.android.ui.designsystem.Table
import de.ralmetra.android.ui.designsystem.icons.CheckInBubble
import de.ralmetra.android.ui.designsystem.testTag
import de.ralmetra.android.ui.images.ui.RsmImage

/**
 * The default Unspecified makes withLinkColor return strings unchanged, so links are tinted only
 * where an ancestor provides a real color for this local.
 */
internal val LocalLinkColor = compositionLocalOf { Color.Unspecified }

/**
 * Entry point that lays the body's components out vertically, using the given arrangement and
 * alignment, with compTestTag as the root of all test tags.
 */
@Composable
@Suppress("LongMethod", "NestedBlockDepth")
public fun RsmHtmlBody(
    body: HtmlComponent.Body,
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.spacedBy(16.dp),
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    compTestTag: String = "html",
) {
    // Sizes the column from its children's maximum intrinsic heights instead of the incoming
    // height constraint.
    Column(
        modifier = modifier.height(IntrinsicSize.Max),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        // Index-based tags give "html_0", "html_1" and so on. Headline and text apply the tag
        // directly, while the other kinds use it as a prefix for their own children's tags.
        body.content.forEachIndexed { index, component ->
            val testTag = "${compTestTag}_$index"
            // A Body nested in the content renders nothing, so anything inside it is not shown.
            when (component) {
                is HtmlComponent.Headline -> RsmHtmlHeadline(
                    headline = component,
                    modifier = Modifier.testTag(testTag),
                )
                is HtmlComponent.OrderedList -> RsmHtmlOrderedList(
                    list = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Text -> RsmHtmlText(
                    text = component,
                    modifier = Modifier.testTag(testTag),
                )
                is HtmlComponent.UnorderedList -> RsmHtmlUnorderedList(
                    list = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Image -> RsmHtmlImage(
                    image = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Table -> RsmHtmlTable(
                    table = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Paragraph -> RsmHtmlParagraph(
                    paragraph = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Body -> { /* Intentionally left empty */ }
            }
        }
    }
}

/**
 * Maps HTML levels onto the Material type scale. H4, H5 and H6 all share titleLarge, so they
 * render identically.
 */
@Composable
private fun RsmHtmlHeadline(
    headline: HtmlComponent.Headline,
    modifier: Modifier = Modifier,
) {
    val text = headline.content.withLinkColor()
    val textStyle = when (headline.level) {
        HtmlComponent.Headline.Level.H1 -> MaterialTheme.typography.headlineLarge
        HtmlComponent.Headline.Level.H2 -> MaterialTheme.typography.headlineMedium
        HtmlComponent.Headline.Level.H3 -> MaterialTheme.typography.headlineSmall
        HtmlComponent.Headline.Level.H4 -> MaterialTheme.typography.titleLarge
        HtmlComponent.Headline.Level.H5 -> MaterialTheme.typography.titleLarge
        HtmlComponent.Headline.Level.H6 -> MaterialTheme.typography.titleLarge
    }

    Text(
        text = text,
        modifier = modifier,
        style = textStyle,
    )
}

/**
 * Chooses an image size from the optional HTML width and height, capped by the screen width in dp.
 */
@Composable
private fun RsmHtmlImage(
    image: HtmlComponent.Image,
    compTestTag: String,
) {
    val (width, height) = image.width to image.height
    val maxWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    // With a 360dp screen, 200x100 gives a fixed 200x100 size. 600x300 is too wide, so the width
    // is capped at 360 and the shape is kept by aspectRatio. That second branch requires
    // image.aspectRatio to be non-null, because !! throws otherwise. If either dimension is
    // missing, only the width cap applies.
    val modifier = when {
        width != null && width.value <= maxWidth && height != null -> {
            Modifier.size(width, height)
        }
        width != null && height != null -> {
            Modifier
                .widthIn(max = maxWidth.dp)
                .aspectRatio(image.aspectRatio!!)
        }
        else -> {
            Modifier.widthIn(max = maxWidth.dp)
        }
    }
    // The URL is passed as a string model, and the clip rounds the corners by 4dp before the test
    // tag is applied.
    RsmImage(
        model = image.url.toString(),
        contentDescription = image.altText,
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .testTag(compTestTag),
    )
}

/**
 * Draws numbered rows with a right-aligned number column, a fixed 12dp gap and the item text.
 */
@Composable
private fun RsmHtmlOrderedList(
    list: HtmlComponent.OrderedList,
    compTestTag: String,
) {
    val items = list.items
    // The label is measured with LocalTextStyle, the same style the label Text uses by default, so
    // the measured width matches what is drawn. An empty list measures "0." but draws no rows.
    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val textStyle = LocalTextStyle.current
    // The label of the last item has the most digits, so its width fits every label. For example,
    // 12 items measure "12.". All numbers then right-align in one column. It is re-measured
    // when the item count, text style or density changes.
    val bulletWidth = remember(items.size, textStyle, density) {
        // The measured width is in pixels and is converted to dp with the current density, so the
        // label Text can use it directly.
        with(density) {
            textMeasurer.measure("${items.size}.", style = textStyle)
                .size
                .width
                .toDp()
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier.testTag(compTestTag),
    ) {
        // Numbering always starts at 1 and follows list position.
        items.forEachIndexed { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.testTag("${compTestTag}_$index"),
            ) {
                Text(
                    text = "${index + 1}.",
                    modifier = Modifier
                        .width(bulletWidth)
                        .testTag("${compTestTag}_${index}_bullet"),
                    textAlign = TextAlign.End,
                )
                // Unlike the unordered list, this gap and the 4dp row spacing do not follow the
                // font scale.
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = item.withLinkColor(),
                    modifier = Modifier.testTag("${compTestTag}_${index}_text"),
                )
            }
        }
    }
}

/**
 * Wraps a paragraph's children in a full-width FlowRow, with optional padding from the parsed
 * HTML.
 */
@Composable
private fun RsmHtmlParagraph(
    paragraph: HtmlComponent.Paragraph,
    compTestTag: String,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .run {
            // Padding is added only when at least one side is set. A missing side counts as 0, and
            // if every side is null the modifier stays as it is.
            paragraph.padding.takeIf {
                it.left != null ||
                    it.right != null ||
                    it.top != null ||
                    it.bottom != null
            }?.let {
                // Padding values are treated as pixels and converted with the density. For
                // example, a left value of 16 at density 2.0 becomes 8dp of start padding.
                val density = LocalDensity.current
                padding(
                    start = with(density) { (it.left?.toFloat() ?: 0F).toDp() },
                    top = with(density) { (it.top?.toFloat() ?: 0F).toDp() },
                    end = with(density) { (it.right?.toFloat() ?: 0F).toDp() },
                    bottom = with(density) { (it.bottom?.toFloat() ?: 0F).toDp() },
                )
            } ?: this
        }
    // RsmHtmlText fills the maximum width, so each text child takes a whole line of the flow row.
    // Narrower children such as images can sit side by side.
    FlowRow(
        modifier = modifier,
    ) {
        // Uses the same dispatch as RsmHtmlBody, including nested paragraphs, so tags grow like
        // "html_3_1_0".
        paragraph.content.forEachIndexed { index, component ->
            val testTag = "${compTestTag}_$index"
            when (component) {
                is HtmlComponent.Text -> RsmHtmlText(
                    text = component,
                    modifier = Modifier.testTag(testTag),
                )
                is HtmlComponent.OrderedList -> RsmHtmlOrderedList(
                    list = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.UnorderedList -> RsmHtmlUnorderedList(
                    list = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Image -> RsmHtmlImage(
                    image = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Table -> RsmHtmlTable(
                    table = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Paragraph -> RsmHtmlParagraph(
                    paragraph = component,
                    compTestTag = testTag,
                )
                is HtmlComponent.Body -> { /* Intentionally left empty */ }
                is HtmlComponent.Headline -> RsmHtmlHeadline(
                    headline = component,
                    modifier = Modifier.testTag(testTag),
                )
            }
        }
    }
}

/**
 * Lays the HTML table out as a grid. The head becomes an optional bold first row, and shorter rows
 * are padded with empty cells.
 */
@Composable
private fun RsmHtmlTable(
    table: HtmlComponent.Table,
    compTestTag: String,
) {
    // Row 0 is a header only when the head has cells. Otherwise every grid row maps to a body row.
    val headerRowCount = if (table.head.isNotEmpty()) 1 else 0
    // The column count is the wider of the head and the longest body row. For example, a 2-cell
    // head with body rows of 3 and 1 cells gives 3 columns. The test tag is passed as the Table
    // caption.
    Table(
        rowCount = headerRowCount + table.body.size,
        columnCount = maxOf(
            a = table.head.size,
            b = table.body.maxOfOrNull { it.cells.size } ?: 0,
        ),
        modifier = Modifier.fillMaxWidth(),
        caption = compTestTag,
        content = { row, column ->
            if (headerRowCount != 0 && row == 0) {
                // A head shorter than the column count yields null here, and that cell is filled
                // with an empty Spacer.
                val text = table.head.getOrNull(column)
                if (text == null) {
                    Spacer(modifier = Modifier)
                } else {
                    Text(
                        text = text.withLinkColor(),
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            } else {
                // Subtracting the header offset maps grid rows to body rows, so with a header,
                // grid row 1 reads body row 0. Missing rows or cells become an empty Spacer.
                val text = table.body.getOrNull(row - headerRowCount)?.cells?.getOrNull(column)
                if (text == null) {
                    Spacer(modifier = Modifier)
                } else {
                    Text(
                        text = text.withLinkColor(),
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        },
    )
}

/**
 * Renders a text run at full width, so its alignment has room to take effect. A wrap-content Text
 * would show no visible difference between alignments.
 */
@Composable
private fun RsmHtmlText(
    text: HtmlComponent.Text,
    modifier: Modifier,
) {
    val content = text.content.withLinkColor()
    // START and END follow the layout direction, while LEFT and RIGHT stay fixed in right-to-left
    // layouts.
    val textAlign = when (text.alignment) {
        TextAlignment.START -> TextAlign.Start
        TextAlignment.END -> TextAlign.End
        TextAlignment.LEFT -> TextAlign.Left
        TextAlignment.CENTER -> TextAlign.Center
        TextAlignment.RIGHT -> TextAlign.Right
        TextAlignment.JUSTIFY -> TextAlign.Justify
    }
    Text(
        text = content,
        modifier = modifier.fillMaxWidth(),
        textAlign = textAlign,
    )
}

@Composable
private fun RsmHtmlUnorderedList(
    list: HtmlComponent.UnorderedList,
    compTestTag: String,
) {
    // Bullet, gap and spacing follow the font scale
    val fontScale = LocalDensity.current.fontScale
    // At font scale 1.5, rows are spaced 6dp apart, the icon is 36dp and the gap is 18dp.
    val spacing = (4 * fontScale).dp
    Column(
        verticalArrangement = Arrangement.spacedBy(spacing),
        modifier = Modifier.testTag(compTestTag),
    ) {
        list.items.forEachIndexed { index, item ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.testTag("${compTestTag}_$index"),
            ) {
                // The check icon is decorative, so its null content description keeps it out of
                // accessibility output.
                Image(
                    imageVector = CheckInBubble,
                    contentDescription = null,
                    modifier = Modifier
                        .size((24 * fontScale).dp)
                        .testTag("${compTestTag}_${index}_bullet"),
                )
                Spacer(modifier = Modifier.width((12 * fontScale).dp))
                // The text is pushed down by the same scaled spacing, 4dp at scale 1, measured
                // from the top of the bullet icon in the row.
                Text(
                    text = item.withLinkColor(),
                    modifier = Modifier
                        .padding(top = spacing)
                        .testTag("${compTestTag}_${index}_text"),
                )
            }
        }
    }
}

/**
 * Returns a copy of the string with the provided link color added as a span over every link
 * annotation. It must be composable because it reads a composition local.
 */
@Composable
internal fun AnnotatedString.withLinkColor(): AnnotatedString {
    val color = LocalLinkColor.current
    // With no provided color, the same instance is returned and no new string is built.
    if (color == Color.Unspecified) return this
    return buildAnnotatedString {
        append(this@withLinkColor)
        // Searches the whole text for link annotations, and each one's start and end range gets a
        // color span. For example, a link covering 5 to 9 is tinted over 5 to 9.
        this@withLinkColor
            .getLinkAnnotations(0, this@withLinkColor.text.length)
            .forEach { link ->
                addStyle(
                    style = SpanStyle(color = color),
                    start = link.start,
                    end = link.end,
                )
            }
    }
}
