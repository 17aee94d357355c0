/*
 * Holds several composable bodies behind one two-argument function: mode selects the body, payload
 * carries its data, and changed is either passed on as flags or used for its parity. Each call
 * receives the Composer as p1 and an Int of change flags as p2, and casts both before use. Mode 2
 * draws a grid of payment method images, mode 3 shows the privacy note, mode 4 draws one promotion
 * row, and every other mode draws a parcel status card.
 */
package androidx.navigation3.runtime


import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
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
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt


import de.ralmetra.app.android.models.orderhistory.ParcelStatus
import de.ralmetra.app.android.models.orderhistory.PromotionEntry
import de.ralmetra.app.android.models.shared.MonetaryAmount
import de.ralmetra.app.android.ui.cart.CartUiModel
import de.ralmetra.app.android.ui.newsletter.showPrivacyNote
import de.ralmetra.designsystem.core.molecule.ImageGrid
import de.ralmetra.designsystem.orderhistory.ParcelStatusCard
import de.ralmetra.designsystem.util.formatPriceOrFree

import de.ralmetra.app.android.ui.cart.CartImageGridContent

public class ScreenContentFunction2(
    @JvmField public val changed: Int,
    @JvmField public val mode: Int,
    @JvmField public val payload: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Builds the promotion row body; here changed picks the background color by its parity.
     */
    public constructor(changed: Int, props: PromotionEntry) : this(
        changed = changed,
        mode = 4,
        payload = props,
    )

    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        // Modes 0 and 1 were navigation3's entry content and Airship's embedded-view request, which those
        // libraries build and hold.
        2 -> {
            // The casts assume the caller pairs mode 2 with a PaymentMethods item; any other
            // payload throws ClassCastException.
            val viewState = payload as CartUiModel.CartListItem.PaymentMethods
            val it = p1 as Composer
            val changedFlags = p2 as Int
            // The body runs only when this call returns true; both arguments come from the two
            // lowest bits of changedFlags, and the second is false only when those bits equal 2,
            // so flags 2 or 6 give false and 3 gives true.
            if (it.p(changedFlags and 1, (changedFlags and 3) != 2)) {
                val contentDescription = StringResources_androidKt.c(it, 2132017181)
                ImageGrid(
                    viewState.images,
                    PaddingKt.g(Modifier, 16f, 32f),
                    contentDescription,
                    null,
                    null,
                    8,
                    0.0f,
                    null,
                    "paymentMethods",
                    ComposableLambdaKt.b(-813924685, CartImageGridContent(changed), it),
                    it,
                    806903856,
                )
            } else {
                it.F()
            }
            Unit
        }
        3 -> {
            val onPrivacyNoteClick = payload as () -> Any?
            val it = p1 as Composer
            p2 as Int
            // changed or 1 sets the lowest bit before the value is passed on, so 6 becomes 7 and 7
            // stays 7.
            showPrivacyNote(RecomposeScopeImplKt.a(changed or 1), it, onPrivacyNoteClick)
            Unit
        }
        4 -> {
            val item = payload as PromotionEntry
            val it = p1 as Composer
            val changedFlags = p2 as Int
            if (it.p(changedFlags and 1, (changedFlags and 3) != 2)) {
                val horizontalArrangement = Arrangement.f
                val fillWidth = SizeKt.c(Modifier, 1.0f)
                val color: Long
                // Background alternates with the parity of the value
                if (changed % 2 == 1) {
                    it.N(-1737278405)
                    color = MaterialTheme.a(it).p
                    it.H()
                } else {
                    // Kotlin's % keeps the sign of the dividend, so a negative odd changed yields
                    // -1 here and gets the same color as even values.
                    it.N(-1737276382)
                    color = MaterialTheme.a(it).r
                    it.H()
                }
                val background = BackgroundKt.b(fillWidth, color, RectangleShapeKt.a)
                val verticalPadding = 3f
                val padded = PaddingKt.i(background, 8f, verticalPadding, 16f, verticalPadding)
                val measurePolicy = RowKt.a(horizontalArrangement, Alignment.Companion.k, it, 54)
                val compositeKeyHash = it.l().hashCode()
                val localMap = it.n()
                val materialized = ComposedModifierKt.d(it, padded)
                val factory = ComposeUiNode.Companion.b
                if (it.j() == null) {
                    ComposablesKt.a()
                }
                it.D()
                if (it.f()) {
                    it.E(factory)
                } else {
                    it.o()
                }
                // The row's measure policy, the local map, the key hash and the colored, padded
                // modifier built above are all applied here, before either text is emitted.
                Updater.d(it, measurePolicy, ComposeUiNode.Companion.f)
                Updater.d(it, localMap, ComposeUiNode.Companion.e)
                Updater.a(it, compositeKeyHash, ComposeUiNode.Companion.g)
                Updater.c(it, ComposeUiNode.Companion.h)
                Updater.d(it, materialized, ComposeUiNode.Companion.d)
                TextKt.b(
                    item.description, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    it, 0, 0, 262142,
                )
                val priceAdjustment = item.priceAdjustment
                // abs().negate() makes the shown amount non-positive whatever the stored sign:
                // 5.00 and -5.00 both become -5.00, and zero stays zero.
                val negated = priceAdjustment.value.abs().negate()
                val currency = priceAdjustment.currency
                TextKt.b(
                    formatPriceOrFree(MonetaryAmount(negated, currency), false, it), null, 0L, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 0, 0, 262142,
                )
                it.r()
            } else {
                it.F()
            }
            Unit
        }
        else -> {
            // Any mode other than 2, 3 and 4 lands here and needs payload to be a ParcelStatus;
            // another type makes the cast throw ClassCastException.
            val status = payload as ParcelStatus
            val it = p1 as Composer
            p2 as Int
            // As in mode 3, the flags passed on are changed with its lowest bit set.
            ParcelStatusCard(status, it, RecomposeScopeImplKt.a(changed or 1))
            Unit
        }
    }
}
