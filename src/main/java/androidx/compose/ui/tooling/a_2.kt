package androidx.compose.ui.tooling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import de.ralmetra.app.android.ui.settings.showConfigRow
import de.ralmetra.designsystem.core.atom.HtmlText
import de.ralmetra.designsystem.core.molecule.RsmDialogDefaults

import io.ktor.http.URLBuilder

// Shared two-argument lambda; [a] selects which body runs.
class a_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: String?,
    @JvmField val c: String?
) : Function2<Any?, Any?, Any?> {

    /**
     * Kinds 1 to 3 are composable bodies, run by [content] with the composer and changed flags
     * passed in as p1 and p2. Kinds 4 and above add the tracking parameters to the URLBuilder in
     * p1. A wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (a) {
            // Kind 0 was ui-tooling's preview body (ComposableInvoker), which that library holds.
            1, 2, 3 -> {
                // Every composable branch returns Unit, matching Function2 with a Unit result.
                (content as Function2<Composer, Int, Unit>).invoke(p1 as Composer, p2 as Int)
                return Unit
            }
            // Kinds 4, 5 and any other kind behave the same.
            else -> {
                val builder = p1 as URLBuilder
                p2 as URLBuilder
                // "t" is always written; "sku" is written only when c is not null.
                builder.parameters.append("t", this.b!!)
                if (this.c != null) {
                    builder.parameters.append("sku", this.c)
                }
                return Unit
            }
        }
    }

    private val content: @Composable () -> Unit = { Content() }

    @Composable
    private fun Content() {
        when (a) {
            1 -> showConfigRow(this.b!!, this.c!!)
            2 -> {
                // The same 16 is used for the gap between row children and for the padding
                // around the row.
                val spacing = 16.dp
                Row(
                    modifier = Modifier.padding(spacing),
                    horizontalArrangement = Arrangement.spacedBy(spacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(painterResource(2131231431), contentDescription = null)
                    // The inner column stacks b and c with 4 between them. b is rendered as HTML
                    // text, while c below is plain text with a theme-derived style.
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
                        HtmlText(this@a_2.b!!)
                        Text(
                            this@a_2.c!!,
                            style = MaterialTheme.typography.headlineSmall.copy(color = MaterialTheme.colorScheme.primary),
                        )
                    }
                }
            }
            else -> {
                // The vertical gap comes from RsmDialogDefaults rather than a literal.
                Column(verticalArrangement = Arrangement.spacedBy(RsmDialogDefaults.cornerRadius.dp)) {
                    val title = this@a_2.b
                    // Without a title only the body is shown.
                    if (title != null) {
                        ProvideTextStyle(MaterialTheme.typography.headlineLarge) { Text(title) }
                    }
                    // The body is always emitted, even when the title is null.
                    ProvideTextStyle(MaterialTheme.typography.bodyMedium) { Text(this@a_2.c!!) }
                }
            }
        }
    }

    /**
     * a is always 1 here; the Int argument only sets this overload apart and is ignored.
     */
    constructor(b: String?, c: String?, unused: Int) : this(1, b, c)

    /**
     * The Byte parameter only separates this overload from the one above; a is taken as given.
     */
    constructor(b: String?, c: String?, a: Int, marker: Byte) : this(a, b, c)
}
