/*
 * Implements a three-argument function whose behaviour is fixed at construction by an integer
 * index; each call casts its untyped arguments to the types the chosen branch needs and then runs
 * that branch. Most branches emit composable content such as bars, texts, images, icons, fallbacks
 * or a progress indicator, while indices 1 and 2 act as layout measure blocks and index 15
 * inflates a view binding. Arguments a branch does not read are ignored, and an argument of the
 * wrong type fails with a ClassCastException at its cast. Any index outside 0 through 27 treats
 * the first argument as a composable lambda and calls it.
 */
package androidx.compose.foundation.contextmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.h_2
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.internal.AccessibilityUtilKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.viewbinding.ViewBindings
import com.google.android.material.card.MaterialCardView
import de.ralmetra.android.ui.designsystem.RsmCard
import de.ralmetra.android.ui.designsystem.RsmCardDefaults
import de.ralmetra.android.ui.designsystem.icons.getShipment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.PromotionListMoreItemBinding
import de.ralmetra.app.android.domain.product.BiocideAlertContent
import de.ralmetra.app.android.ui.newsletter.`ComposableSingletons$NewsletterActivityKt`
import de.ralmetra.designsystem.core.atom.PdfDefaults
import de.ralmetra.android.ui.designsystem.FailureFallbackDefaults
import de.ralmetra.designsystem.util.testTag

/**
 * Runs one of several content blocks, selected by [index].
 */
@Suppress("unused", "SpellCheckingInspection", "FunctionName", "ktlint:standard:function-naming")
class ContextMenuContent(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The result depends on the branch: indices 1 and 2 return a MeasureResult, 15 returns a
     * binding, 17 returns a formatted String, and the composable branches and 18 return Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any? {
        // Branches 19 to 22 call through this local, while 8 and 11 call the same object by name.
        val fallback = FailureFallbackDefaults
        // Each branch chains its own modifiers onto this plain starting Modifier.
        val modifier: Modifier = Modifier
        return when (this.index) {
            0 -> {
                // Index 0 draws a full-width bar of fixed height with vertical padding, filled
                // with a colour taken from the passed colours in a rectangle shape.
                val colors = p1 as ContextMenuColors
                Box(
                    modifier =
                        modifier
                            .padding(
                                vertical = ContextMenuSpec.l,
                            ).fillMaxWidth(1.0f)
                            .height(ContextMenuSpec.k)
                            .background(
                                colors.c,
                                RectangleShape,
                            ),
                )
            }
            1 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // roundToPx needs a Density, which the MeasureScope supplies as the receiver of
                // run.
                val padding = scope.run { AccessibilityUtilKt.a.roundToPx() }
                val totalPadding = padding * 2
                val placeable =
                    measurable.measure(
                        constraints.offset(totalPadding, 0),
                    )
                val height = placeable.height
                // Subtracting totalPadding reports the parent's own width, so a 316 px child gives
                // 300 px. Because the minimum width was raised too, the child is at least
                // totalPadding wide and the result does not go negative.
                val width = placeable.width - totalPadding
                // The placement block gets the padding so it can shift the wider child back; the
                // block itself comes from h_2.
                scope.layout(width, height, emptyMap(), h_2(padding, 3, placeable))
            }
            2 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // This branch mirrors index 1 on the vertical axis, so the child grows taller by
                // twice the padding and the reported height shrinks by the same amount.
                val padding = scope.run { AccessibilityUtilKt.b.roundToPx() }
                val totalPadding = padding * 2
                val placeable =
                    measurable.measure(
                        constraints.offset(0, totalPadding),
                    )
                val height = placeable.height - totalPadding
                val width = placeable.width
                scope.layout(width, height, emptyMap(), h_2(padding, 4, placeable))
            }
            3 -> {
                // In this and the following string branches, p1 is used only as the test tag.
                val s = p1 as String
                // The image has a fixed 180 by 95 dp size and no content description.
                Image(
                    painter = painterResource(2131231113),
                    contentDescription = null,
                    modifier =
                        modifier
                            .size(180.dp, 95.dp)
                            .testTag(s),
                )
            }
            4 -> {
                val s = p1 as String
                Text(
                    text = stringResource(2132018577),
                    modifier = modifier.testTag(s),
                    textAlign = TextAlign.Center,
                )
            }
            5 -> {
                val s = p1 as String
                Text(
                    text = stringResource(2132019055),
                    modifier = modifier.testTag(s),
                    style = MaterialTheme.typography.a,
                )
            }
            6 -> {
                val s = p1 as String
                Text(
                    text = stringResource(2132019056),
                    modifier = modifier.testTag(s),
                    textAlign = TextAlign.Center,
                )
            }
            7 -> {
                val s = p1 as String
                Text(
                    text = stringResource(2132017606),
                    modifier = modifier.testTag(s),
                    textAlign = TextAlign.Center,
                )
            }
            8 -> {
                val s = p1 as String
                // Index 11 repeats this exact call.
                FailureFallbackDefaults.FallbackContent(s)
            }
            9 -> {
                // The elevation is computed before the card is built so it can be passed in with
                // the rectangle shape.
                val elevation = RsmCardDefaults.cardElevation(4.dp)
                RsmCard(
                    shape = RectangleShape,
                    elevation = elevation,
                    content = `ComposableSingletons$NewsletterActivityKt`.firstComposable,
                )
            }
            10 -> {
                val s = p1 as String
                val style = MaterialTheme.typography.a
                Text(
                    text = stringResource(2132018348),
                    modifier = modifier.testTag(s),
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            11 -> {
                val s = p1 as String
                FailureFallbackDefaults.FallbackContent(s)
            }
            12 -> {
                Box(
                    modifier = modifier.fillMaxWidth(1.0f),
                ) {
                    // align comes from the Box's scope and centres the indicator horizontally in
                    // the full-width box.
                    CircularProgressIndicator(modifier = modifier.align(Alignment.Center))
                }
            }
            13 -> {
                // The spacer's height is read from a dimension resource, so it follows the
                // resource value rather than a fixed dp.
                Spacer(Modifier.height(dimensionResource(2131165343)))
            }
            14 -> {
                Text(text = stringResource(2132018819))
            }
            15 -> {
                val inflater = p1 as LayoutInflater
                val group = p2 as ViewGroup
                val attach = p3 as Boolean
                // Inflating with attachToRoot false lets the parent provide layout params without
                // adding the view, and the add is done below only when attach is true.
                val view: View = inflater.inflate(R.layout.promotion_list_more_item, group, false)
                if (attach) {
                    group.addView(view)
                }
                val label =
                    ViewBindings.findChildViewById<TextView>(
                        view,
                        R.id.promotion_list_more_item_label,
                    )
                // A missing label stops inflation with an exception that names the absent ID's
                // resource entry, so a layout lacking it fails at once instead of later. The root
                // is then cast to MaterialCardView, which the layout must use as its root.
                if (label == null) {
                    val resourceName = view.resources.getResourceName(R.id.promotion_list_more_item_label)
                    throw NullPointerException("Missing required view with ID: $resourceName")
                }
                PromotionListMoreItemBinding(
                    view as MaterialCardView,
                    label,
                )
            }
            16 -> {
                val s = p1 as String
                Text(
                    text = stringResource(2132018409),
                    modifier = modifier.testTag(s),
                    textAlign = TextAlign.Center,
                )
            }
            17 -> {
                val intValue = p1 as Int
                val unused = PdfDefaults.DefaultSize
                // The string is formatted with intValue plus one, so an index of 0 is shown as 1.
                stringResource(2132018376, intValue + 1)
            }
            // Index 18 emits nothing and returns Unit.
            18 -> {
            }
            19 -> {
                val s = p1 as String
                fallback.FallbackText(s)
            }
            20 -> {
                val s = p1 as String
                fallback.FallbackImage(s)
            }
            21 -> {
                val s = p1 as String
                fallback.FallbackContent(s)
            }
            22 -> {
                val s = p1 as String
                // The content object wraps the passed string together with the constant 2.
                fallback.ThemedContent(BiocideAlertContent(s, 2))
            }
            23 -> {
                // Indices 23 and 24 show fixed literal texts with no styling or test tag.
                Text(text = "Header")
            }
            24 -> {
                Text(text = "Content")
            }
            25 -> {
                // Only this icon sets an explicit 24 dp size; the next two icons keep their
                // default size.
                Icon(
                    imageVector = getShipment(),
                    contentDescription = null,
                    modifier = modifier.size(24.dp),
                )
            }
            26 -> {
                Icon(
                    painter = painterResource(2131231403),
                    contentDescription = null,
                )
            }
            27 -> {
                Icon(
                    painter = painterResource(2131231411),
                    contentDescription = null,
                )
            }
            else -> {
                // This cast is unchecked because of generic erasure, so a non-function argument
                // fails here, while a function of a different kind fails only when it is called.
                val function = p1 as @Composable () -> Unit
                function()
            }
        }
    }
}
