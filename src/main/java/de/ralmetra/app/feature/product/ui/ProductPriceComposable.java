/*
 * Draws price content for a ProductPriceModel, choosing by variant among three targets. Variant 0
 * calls ProductCardKt.PriceSection; variant 1, and any variant above 2 or below 0, calls
 * SmallProductCardKt.ProductPrice. Variant 2, set by the one-argument constructor, draws the
 * content for a shown price inline. In that case the decorator decides the output: a Promotion or
 * no decorator gives an empty spacer as tall as the formatted price text, and a strike-through
 * price gives that amount as decorated text.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextMeasurer;
import androidx.compose.ui.text.TextMeasurerHelperKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.unit.Density;

import de.ralmetra.app.android.models.product.ProductPriceModel;
import de.ralmetra.designsystem.util.FormattersKt;
import de.ralmetra.designsystem.util.ModifierExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductPriceComposable implements Function2 {

    public final int variant;

    public final ProductPriceModel priceModel;

    public ProductPriceComposable(ProductPriceModel priceModel) {
        this.variant = 2;
        this.priceModel = priceModel;
    }

    /**
     * This constructor keeps the given variant, so passing 2 here leads to the same inline branch
     * as the one-argument constructor.
     */
    public ProductPriceComposable(ProductPriceModel productPriceModel, int changed, int variant) {
        this.variant = variant;
        this.priceModel = productPriceModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // PriceSection always receives updateChangedFlags(7) and the small-card
                // ProductPrice receives updateChangedFlags(1), whatever p2 holds.
                ProductCardKt.PriceSection(this.priceModel, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SmallProductCardKt.ProductPrice(this.priceModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // As in the other draw paths, p2 = 2 passes 0 and false to composer.p, and p2 = 3
                // passes 1 and true.
                if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
                    composer.F();
                } else {
                    ProductPriceModel productPriceModel = this.priceModel;
                    // The model must be a ProductPriceModel.Shown here; any other subtype makes
                    // this cast throw ClassCastException.
                    ProductPriceModel.Shown shown = (ProductPriceModel.Shown) productPriceModel;
                    ProductPriceModel.DecoratorModel decoratorModel = shown.decorator;
                    // A null decorator is treated like a Promotion, so a price without a decorator
                    // still reserves the same space.
                    if ((decoratorModel instanceof ProductPriceModel.DecoratorModel.Promotion) || decoratorModel == null) {
                        composer.N(-61403447);
                        // reserve the height of one price line so cards stay aligned
                        TextMeasurer textMeasurer = TextMeasurerHelperKt.a(composer);
                        // The formatted price amount is measured with the TextStyle read from
                        // TextKt.a; only this measurement, not any drawn text, sets the spacer
                        // size.
                        TextLayoutResult layoutResult = TextMeasurer.a(textMeasurer, FormattersKt.formatMonetaryAmount(shown.priceAsMoney, composer, 0), (TextStyle) composer.k(TextKt.a), 1020);
                        // The int cast keeps the low 32 bits of layoutResult.c; for
                        // 0x0000012C00000030 it gives 48, which the current Density's B1 then
                        // turns into the spacer height.
                        SpacerKt.a(composer, SizeKt.d(Modifier.Companion.a, ((Density) composer.k(CompositionLocalsKt.h)).B1((int) (layoutResult.c & 4294967295L))));
                        composer.H();
                    } else if (decoratorModel instanceof ProductPriceModel.DecoratorModel.StrikeThroughPrice) {
                        composer.N(-60712426);
                        // The strike-through amount is drawn with the test tag
                        // product_card_strike_through_price and TextDecoration.d.
                        TextKt.b(FormattersKt.formatMonetaryAmount(((ProductPriceModel.DecoratorModel.StrikeThroughPrice) decoratorModel).getAmount(), composer, 0), ModifierExtKt.testTag(Modifier.Companion.a, "product_card_strike_through_price"), 0L, 0L, null, null, 0L, TextDecoration.d, null, 0L, 0, false, 0, 0, null, null, composer, 805306368, 0, 261628);
                        composer.H();
                    } else {
                        // Any other decorator subtype reaches this throw, which raises whatever
                        // MiscUtils.noWhenBranchError returns.
                        throw com.google.android.gms.oss.licenses.v2.MiscUtils.noWhenBranchError(composer, 1522036600);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SmallProductCardKt.ProductPrice(this.priceModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
