/*
 * Compose content lambdas for the product details screen, chosen by variant and fed three untyped
 * captures whose meaning depends on that variant. Variant 0 wraps content in RsmTheme with the
 * texts view's time provider and nests a variant 1 lambda built from the same HTML, view and
 * string. Variant 1 renders the HTML through HtmlCompatView, and any other variant draws the
 * reviews summary with remembered filter and click actions. Each invocation receives the Composer
 * and the changed-flags integer from Compose and returns Unit.
 */
package de.ralmetra.app.android.ui.product;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

import de.ralmetra.android.htmlcomponents.compat.HtmlCompat;
import de.ralmetra.android.htmlcomponents.compose.compat.HtmlCompatViewKt;
import de.ralmetra.app.android.models.product.ProductReviewsSummary;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsSummaryViewKt;
import de.ralmetra.designsystem.RsmThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductDetailsComposeLambda implements Function2 {
    public final int variant;
    public final Object second;
    public final Object first;
    public final Object third;

    /**
     * Stores the captures in the order given: for variants 0 and 1, first is the texts view,
     * second the HtmlCompat and third the string; for the reviews variant, first is the summary,
     * second the ComposeView and third the model.
     */
    public ProductDetailsComposeLambda(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Shortcut for the nested variant 1 lambda that variant 0 creates; it fills the same slots
     * that the casts in case 1 expect.
     */
    public ProductDetailsComposeLambda(HtmlCompat htmlCompat, ProductDetailsTextsView productDetailsTextsView, String str) {
        this.variant = 1;
        this.second = htmlCompat;
        this.first = productDetailsTextsView;
        this.third = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                ProductDetailsTextsView productDetailsTextsView = (ProductDetailsTextsView) this.first;
                HtmlCompat htmlCompat = (HtmlCompat) this.second;
                String str = (String) this.third;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // (intValue & 3) != 2 tells the composer whether execution is required; when
                // shouldExecute returns false, skipToGroupEnd reuses the earlier output instead of
                // recomposing.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    RsmThemeKt.RsmTheme(productDetailsTextsView.timeProvider, null,
                            ComposableLambdaKt.b(750654804, new ProductDetailsComposeLambda(htmlCompat, productDetailsTextsView, str), composer),
                            composer, 384, 2);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                HtmlCompat htmlCompat2 = (HtmlCompat) this.second;
                ProductDetailsTextsView productDetailsTextsView2 = (ProductDetailsTextsView) this.first;
                String str2 = (String) this.third;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The remembered factory is rebuilt when the view instance or the string
                    // changed, or when the slot is still empty on first composition; otherwise the
                    // cached ProductDetailsTextsLambda is reused, so HtmlCompatView receives the
                    // same Function0.
                    boolean invalid = composer2.changedInstance(productDetailsTextsView2) | composer2.changed(str2);
                    Object remembered = composer2.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        // Variant 0 of this lambda yields a web view client whose loaded callback
                        // records str2 as loaded on the texts view.
                        remembered = new ProductDetailsTextsLambda(productDetailsTextsView2, str2, 0);
                        composer2.updateRememberedValue(remembered);
                    }
                    HtmlCompatViewKt.HtmlCompatView(htmlCompat2, (Function0) remembered,
                            PaddingKt.j(Modifier.Companion, 0.0f, 0.0f, 0.0f, 16, 7), composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ProductReviewsSummary productReviewsSummary = (ProductReviewsSummary) this.first;
                ComposeView composeView = (ComposeView) this.second;
                ProductDetailsModel productDetailsModel = (ProductDetailsModel) this.third;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both remembered actions depend on the same two instances; the two
                    // rememberedValue calls read consecutive slots, so their order must stay fixed
                    // across recompositions.
                    boolean invalid = composer3.changedInstance(composeView) | composer3.changedInstance(productDetailsModel);
                    Object rememberedFilterAction = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (invalid || rememberedFilterAction == empty) {
                        rememberedFilterAction = new ProductDetailsActionFunction(5, composeView, productDetailsModel);
                        composer3.updateRememberedValue(rememberedFilterAction);
                    }
                    Function1 function = (Function1) rememberedFilterAction;
                    boolean invalid2 = composer3.changedInstance(composeView) | composer3.changedInstance(productDetailsModel);
                    Object rememberedClickAction = composer3.rememberedValue();
                    if (invalid2 || rememberedClickAction == empty) {
                        rememberedClickAction = new ProductDetailsClickAction(3, composeView, productDetailsModel);
                        composer3.updateRememberedValue(rememberedClickAction);
                    }
                    ProductReviewsSummaryViewKt.ReviewsSummaryContent(productReviewsSummary, function, (Function0) rememberedClickAction, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
