/*
 * Composable lambda that emits a column layout node step by step and places one PriceDisplay
 * inside it. The PriceDisplay shows a price of 0,99 € with a promotion decorator whose text
 * contains a line break. The body first prepares the measure policy, key hash, locals and
 * materializer, then creates or reuses the node and updates it. Only after that does it build the
 * price model and call PriceDisplay on the column scope.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri
import android.support.v4.media.ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import de.ralmetra.app.android.models.product.ProductPriceModel
import de.ralmetra.app.android.models.product.ProductShippingModel
import de.ralmetra.app.android.models.shared.MonetaryAmount
import kotlin.jvm.internal.Lambda

internal class ProductCardSingleton11(arity: Int) : Lambda<Unit>(arity), Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.E()
        } else {
            // Column layout node
            composer.v(-483455358)
            val modifier = Modifier.Companion.c
            val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.v(-1323940314)
            // The key hash is read before the node step so that it can be compared with
            // composer.w() further down.
            val compoundKeyHash = composer.G()
            val localMap = composer.n()
            val constructor = ComposeUiNode.Companion.b
            val materializer = LayoutKt.b(modifier)
            // This is reached only when j() is not an Applier. There is no return, so the node
            // steps below still run afterwards.
            if (composer.j() !is Applier<*>) {
                ComposablesKt.b()
            }
            composer.B()
            // The f() result chooses between D with the constructor and o(). The same check is
            // repeated below to force the key hash update.
            if (composer.f()) {
                composer.D(constructor)
            } else {
                composer.o()
            }
            // measurePolicy and localMap were both computed before the node step and are now
            // passed with their ComposeUiNode companion values.
            Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
            Updater.b(composer, localMap, ComposeUiNode.Companion.f)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The hash is applied when f() is true or when the stored value differs from the one
            // read earlier. With an unchanged hash and f() false, nothing is written.
            if (composer.f() || composer.w() != compoundKeyHash) {
                ComposeHelpers.applyCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.materializeNode(0, materializer, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val columnScope = ColumnScopeInstance.a
            val uri = Uri.parse("https://duckduckgo.com/?q=duis")
            val uri1 = Uri.parse("https://duckduckgo.com/?q=quod")
            val amount = MonetaryAmount.of(0.99.toBigDecimal())
            val promotion = ProductPriceModel.DecoratorModel.Promotion("Online\nAktion")
            // PriceDisplay is called with the column scope as receiver. The three leading nulls
            // leave those slots of Shown empty, whereas ProductCardSingleton10 fills the first two
            // with text.
            columnScope.PriceDisplay(ProductPriceModel.Shown(null,
                null,
                null,
                uri,
                uri1, "0,99 €", amount,
                ProductShippingModel.Standard,
                promotion,
                false), composer, 6)
            // The four closing calls keep the same count and order as in ProductCardSingleton2 and
            // 12, matching the opening steps that all three share.
            composer.J()
            composer.q()
            composer.J()
            composer.J()
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ProductCardSingleton11(2)
    }
}
