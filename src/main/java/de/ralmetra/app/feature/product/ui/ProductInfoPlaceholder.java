/*
 * Draws a fixed placeholder column for a count of items: a formatted text, a spacer and an image,
 * as a function of a Composer and an int. The only per-instance input is count, which fills the
 * text's format argument; everything else comes from constants and resources. When composer.p
 * returns false, composer.F runs and nothing is laid out. Otherwise the column node is created and
 * configured on the composer before its three children are emitted, and composer.r() follows the
 * last child.
 */
package de.ralmetra.app.feature.product.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductInfoPlaceholder implements Function2 {

    public final int count;

    public ProductInfoPlaceholder(int count) {
        this.count = count;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        StaticProvidableCompositionLocal sliderBehaviorLocal;
        Composer composer = (Composer) p1;
        int intValue = ((Integer) p2).intValue();
        sliderBehaviorLocal = ProductSliderKt.LocalProductSliderBehavior;
        // The arguments to composer.p come from p2: p2 = 2 gives 0 and false, p2 = 3 gives 1 and
        // true.
        if (!composer.p(intValue & 1, (intValue & 3) != 2)) {
            composer.F();
        } else {
            ColumnMeasurePolicy measurePolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54);
            int hashCode = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            // A padding of 8 is applied to Modifier.Companion.a, and the result passes through
            // ComposedModifierKt.d before it is given to the node.
            Modifier materializedModifier = ComposedModifierKt.d(composer, PaddingKt.f(Modifier.Companion.a, 8));
            ComposeUiNode.k0.getClass();
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            // If composer.j() returns null, ComposablesKt.a() is called and a NullPointerException
            // is thrown if it returns.
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            // composer.f() chooses composer.E with the node factory or composer.o; either way the
            // same Updater calls follow.
            if (composer.f()) {
                composer.E(nodeFactory);
            } else {
                composer.o();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.f;
            Updater.d(composer, measurePolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.e;
            Updater.d(composer, localMap, setLocalMap);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.g;
            Updater.a(composer, hashCode, setCompositeKeyHash);
            Function2 nodeCheck = ComposeUiNode.Companion.h;
            Updater.c(composer, nodeCheck);
            Function2 setModifier = ComposeUiNode.Companion.d;
            Updater.d(composer, materializedModifier, setModifier);
            // count is boxed into a one-element array of format arguments for the string resource,
            // so count = 3 is passed as Integer 3; the text also gets a TextAlign built from 3.
            TextKt.b(StringResources_androidKt.b(2132017384, new Object[]{Integer.valueOf(this.count)}, composer), null, 0L, 0L, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0, 261118);
            // The spacer of 24 sits between the text and the image, in the emission order of the
            // three children.
            SpacerKt.a(composer, SizeKt.d(Modifier.Companion.a, 24));
            ImageKt.a(PainterResources_androidKt.a(composer, 2131231243), null, null, null, null, 0.0f, null, composer, 56, 124);
            composer.r();
        }
        return Unit.INSTANCE;
    }
}
