package androidx.compose.ui.tooling

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle

import de.ralmetra.app.android.domain.product.BiocideAlertContent
import de.ralmetra.app.android.ui.settings.RemoteConfigActivityKt
import de.ralmetra.designsystem.core.atom.HtmlTextKt
import de.ralmetra.designsystem.core.molecule.RsmDialogDefaults

import io.ktor.http.URLBuilder

// Shared two-argument lambda; [a] selects which body runs.
class a_2 private constructor(
    @JvmField val a: Int,
    @JvmField val b: String?,
    @JvmField val c: String?
) : Function2<Any?, Any?, Any?> {

    /**
     * The value of a picks the body; p1 and p2 are cast to the types that body expects, and a
     * wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (a) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // Bit 0 of changed and whether bits 0–1 equal 2 are passed to the composer, which
                // decides if the body is emitted or the else branch runs instead.
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    ComposableInvoker.c(b, c, composer)
                } else {
                    composer.F()
                }
                // Every composable branch returns Unit, matching Function2 with a Unit result.
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                // The changed flags are cast but not forwarded; the call gets its own fixed flag
                // value.
                p2 as Int
                RemoteConfigActivityKt.a(this.b, this.c, composer, RecomposeScopeImplKt.a(7))
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    // The same 16 is used for the gap between row children and for the padding
                    // around the row.
                    val spacing = 16f
                    val rowArrangement = Arrangement.g(spacing)
                    val emptyModifier = Modifier.Companion.a
                    val modifier = PaddingKt.f(emptyModifier, spacing)
                    val rowPolicy = RowKt.a(rowArrangement, Alignment.Companion.k, composer, 54)
                    // Hash, locals and modifier are read before the node starts, so they describe
                    // the composer's current position.
                    val rowHash = composer.l().hashCode()
                    val rowLocals = composer.n()
                    val rowModifier = ComposedModifierKt.d(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // A null from j() stops composition with a NullPointerException before any
                    // node is started.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    // The factory is passed only when f() is true; otherwise o() runs and no
                    // factory is used.
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.o()
                    }
                    // The setters run after the node is started and before any child is emitted,
                    // so the icon and column attach under this row.
                    val policySetter = ComposeUiNode.Companion.f
                    Updater.d(composer, rowPolicy, policySetter)
                    val localsSetter = ComposeUiNode.Companion.e
                    Updater.d(composer, rowLocals, localsSetter)
                    val hashSetter = ComposeUiNode.Companion.g
                    Updater.a(composer, rowHash, hashSetter)
                    val hashApplier = ComposeUiNode.Companion.h
                    Updater.c(composer, hashApplier)
                    val modifierSetter = ComposeUiNode.Companion.d
                    Updater.d(composer, rowModifier, modifierSetter)
                    // The icon gets null as its second argument, and the flags 56 and 12 are
                    // passed unchanged.
                    IconKt.a(PainterResources_androidKt.a(composer, 2131231431), null, null, 0L, composer, 56, 12)
                    // The inner column stacks b and c with 4 between them and reuses the row's
                    // factory and setters.
                    val columnPolicy = ColumnKt.a(Arrangement.g(4f), Alignment.Companion.m, composer, 6)
                    val columnHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val columnModifier = ComposedModifierKt.d(composer, emptyModifier)
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.d(composer, columnPolicy, policySetter)
                    Updater.d(composer, columnLocals, localsSetter)
                    com.google.android.gms.oss.licenses.v2.a_2.l(columnHash, composer, hashSetter, composer, hashApplier)
                    Updater.d(composer, columnModifier, modifierSetter)
                    // b is rendered as HTML text, while c below is plain text with a theme-derived
                    // style.
                    HtmlTextKt.a(this.b, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 8190)
                    val style = TextStyle.a(
                        MaterialTheme.b(composer).f, MaterialTheme.a(composer).a_4, 0L,
                        null, null, 0L, 0L, null, null, 16777214
                    )
                    TextKt.b(
                        this.c, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 0, 131070
                    )
                    // Two closes are needed: the first ends the column and the second ends the
                    // row, in reverse order of opening.
                    composer.r()
                    composer.r()
                } else {
                    composer.F()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.p(changed and 1, (changed and 3) != 2)) {
                    val horizontalArrangement = Arrangement.a_4
                    // The vertical gap comes from RsmDialogDefaults.b rather than a literal.
                    val columnPolicy = ColumnKt.a(Arrangement.g(RsmDialogDefaults.b), Alignment.Companion.m, composer, 6)
                    val columnHash = composer.l().hashCode()
                    val columnLocals = composer.n()
                    val modifier = ComposedModifierKt.d(composer, Modifier.Companion.a)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.d(composer, columnPolicy, ComposeUiNode.Companion.f)
                    Updater.d(composer, columnLocals, ComposeUiNode.Companion.e)
                    Updater.a(composer, columnHash, ComposeUiNode.Companion.g)
                    Updater.c(composer, ComposeUiNode.Companion.h)
                    Updater.d(composer, modifier, ComposeUiNode.Companion.d)
                    val title = this.b
                    // Each title branch opens a group with its own key and closes it, so the null
                    // and non-null layouts never share a group.
                    if (title == null) {
                        composer.N(432016426)
                        composer.H()
                    } else {
                        composer.N(432016427)
                        val titleContent = ComposableLambdaKt.b(1973848857, BiocideAlertContent(title, 5), composer)
                        TextKt.a(MaterialTheme.b(composer).d, titleContent, composer, 48)
                        composer.H()
                    }
                    // The body is always emitted, even when the title is null.
                    val bodyContent = ComposableLambdaKt.b(810784217, BiocideAlertContent(this.c, 6), composer)
                    TextKt.a(MaterialTheme.b(composer).k, bodyContent, composer, 48)
                    // One close matches the single column started above.
                    composer.r()
                } else {
                    composer.F()
                }
                return Unit
            }
            4 -> {
                val builder = p1 as URLBuilder
                p2 as URLBuilder
                // "t" is always written; "sku" is written only when c is not null.
                builder.j.e("t", this.b)
                if (this.c != null) {
                    builder.j.e("sku", this.c)
                }
                return Unit
            }
            5 -> {
                val builder = p1 as URLBuilder
                p2 as URLBuilder
                builder.j.e("t", this.b)
                if (this.c != null) {
                    builder.j.e("sku", this.c)
                }
                return Unit
            }
            else -> {
                val builder = p1 as URLBuilder
                p2 as URLBuilder
                builder.j.e("t", this.b)
                if (this.c != null) {
                    builder.j.e("sku", this.c)
                }
                return Unit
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
