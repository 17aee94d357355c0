/*
 * Draws the flag list of one product either in a flow layout or in a column, chosen by
 * useFlowLayout, as a function of a Composer and an int. In the flow branch the product, its flags
 * and onFlagClick are wrapped in a ProductReviewsContentLambda with variant 1 and handed, through
 * ComposableLambdaKt.b, to FlowLayoutKt.b along with the modifier and the values 8 and 4 passed to
 * Arrangement.g. In the column branch a layout node is set up on the composer, and
 * ProductFlagsKt.ProductFlagList is called with the product's eanCopy, the flags and onFlagClick.
 * When composer.p returns false, neither branch runs and composer.F is called instead.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import de.ralmetra.app.android.models.product.ProductOverview;
import de.ralmetra.app.android.ui.product.reviews.ProductReviewsContentLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductFlagsColumn implements Function2 {

    public final boolean useFlowLayout;

    public final Modifier modifier;

    public final ProductOverview product;

    public final ProductOverview.Flags flags;

    public final Function2 onFlagClick;

    public ProductFlagsColumn(boolean useFlowLayout, Modifier modifier, ProductOverview product, ProductOverview.Flags flags, Function2 onFlagClick) {
        this.useFlowLayout = useFlowLayout;
        this.modifier = modifier;
        this.product = product;
        this.flags = flags;
        this.onFlagClick = onFlagClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        // The two values passed to composer.p come from p2: for 2 they are 0 and false, for 3 they
        // are 1 and true, and for 0 they are 0 and true.
        if (composer.p(intValue & 1, (intValue & 3) != 2)) {
            boolean useFlowLayout = this.useFlowLayout;
            Modifier modifier = this.modifier;
            ProductOverview productOverview = this.product;
            ProductOverview.Flags flags = this.flags;
            Function2 onFlagClick = this.onFlagClick;
            if (useFlowLayout) {
                // Each branch opens with composer.N and its own numeric key and ends with
                // composer.H, so the two layouts never share a key.
                composer.N(2048240096);
                // The flow layout receives modifier directly, whereas the column branch first
                // passes it through ComposedModifierKt.d.
                FlowLayoutKt.b(modifier, Arrangement.g(8), Arrangement.g(4), null, 0, 0, ComposableLambdaKt.b(382557415, new ProductReviewsContentLambda(productOverview, flags, onFlagClick, 1), composer), composer, 1573296, 56);
                composer.H();
            } else {
                composer.N(2048506262);
                // inlined Column layout
                ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.g(4), Alignment.Companion.m, composer, 6);
                // The hash of composer.l() and the result of composer.n() are taken before the
                // node is created, and are later given to Updater with ComposeUiNode.Companion
                // functions.
                int hashCode = Long.hashCode(composer.l());
                PersistentCompositionLocalMap localMap = composer.n();
                Modifier materializedModifier = ComposedModifierKt.d(composer, modifier);
                ComposeUiNode.k0.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.b;
                // If composer.j() returns null, ComposablesKt.a() runs and throw null follows, so
                // a NullPointerException is raised if it returns, and node creation is never
                // reached.
                if (composer.j() == null) {
                    ComposablesKt.a();
                    throw null;
                }
                composer.D();
                // composer.f() selects between composer.E with the node factory and composer.o;
                // both paths then continue to the same Updater calls.
                if (composer.f()) {
                    composer.E(nodeFactory);
                } else {
                    composer.o();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
                // The measure policy, local map, composite hash and materialized modifier are each
                // paired with a ComposeUiNode.Companion function, while nodeCheck is passed alone
                // to Updater.c.
                Updater.d(composer, measurePolicy, setMeasurePolicy);
                Function2 setLocalMap = ComposeUiNode.Companion.e;
                Updater.d(composer, localMap, setLocalMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
                Updater.a(composer, hashCode, setCompositeKeyHash);
                Function2 nodeCheck = ComposeUiNode.Companion.h;
                Updater.c(composer, nodeCheck);
                Function2 setModifier = ComposeUiNode.Companion.d;
                Updater.d(composer, materializedModifier, setModifier);
                // ProductFlagList gets only eanCopy rather than the whole product, plus a fixed
                // last argument of 0.
                ProductFlagsKt.ProductFlagList(productOverview.eanCopy, flags, onFlagClick, composer, 0);
                // composer.r() follows the content and comes before composer.H() ends the branch.
                composer.r();
                composer.H();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
