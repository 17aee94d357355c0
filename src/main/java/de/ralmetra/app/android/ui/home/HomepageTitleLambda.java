/*
 * Draws the homepage title area for one loading state. It builds a node measured by a
 * MeasurePolicy from BoxKt around a padded modifier. While loading, the node holds a shimmer
 * placeholder styled by textStyle; otherwise it holds the title text. The Boolean argument selects
 * the branch, and the int argument carries change flags that decide whether the body runs or is
 * skipped. A null captured title falls back to a string resource.
 */
package de.ralmetra.app.android.ui.home;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import de.ralmetra.android.ui.shimmer.ShimmerKt;
import de.ralmetra.designsystem.core.atom.RsmTextKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class HomepageTitleLambda implements Function3 {

    public final Modifier modifier;

    public final float spacing;

    public final String title;

    public final TextStyle textStyle;

    public HomepageTitleLambda(Modifier modifier, float spacing, String title, TextStyle textStyle) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.title = title;
        this.textStyle = textStyle;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object loadingObject, Object composerObject, Object changedObject) {
        boolean isLoading = (Boolean) loadingObject;
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        // When the bits of mask 6 are clear, the flags get 4 or 2 depending on a call made with
        // isLoading; for example, changed 0 becomes 2 or 4.
        if ((changed & 6) == 0) {
            changed |= composer.b(isLoading) ? 4 : 2;
        }
        // The body runs only when this call returns true; otherwise the group is skipped. Its
        // second argument is false only when the bits of mask 19 equal 18: changed 18 gives false
        // and changed 2 gives true.
        if (composer.p(changed & 1, (changed & 19) != 18)) {
            // The fourth argument is spacing + 8, so spacing 16 yields 24; the other float values
            // are zero.
            Modifier paddedModifier = PaddingKt.j(this.modifier, 0.0f, 0.0f, this.spacing + 8, 0.0f, 11);
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.d, false);
            int compositeKeyHash = Long.hashCode(composer.l());
            PersistentCompositionLocalMap localMap = composer.n();
            Modifier materializedModifier = ComposedModifierKt.d(composer, paddedModifier);
            ComposeUiNode.k0.getClass();
            Function0 constructor = ComposeUiNode.Companion.b;
            if (composer.j() == null) {
                ComposablesKt.a();
                throw null;
            }
            composer.D();
            if (composer.f()) {
                composer.E(constructor);
            } else {
                composer.o();
            }
            Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
            Updater.c(composer, ComposeUiNode.Companion.h);
            Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d);
            TextStyle textStyle = this.textStyle;
            // The loading branch and the text branch each open with an N call and close with H;
            // keep these balanced on every path when editing.
            if (isLoading) {
                composer.N(910723898);
                ShimmerKt.Shimmer(null, null, ComposableLambdaKt.b(-915465633, new androidx.compose.foundation.text.input.internal.i(textStyle, 1), composer), composer, 384);
                composer.H();
            } else {
                composer.N(910837730);
                String text = this.title;
                // Both inner branches open with N and share the H below, so the string resource
                // fallback stays inside that pair.
                if (text == null) {
                    composer.N(1969045439);
                    text = StringResources_androidKt.c(composer, 2132017877);
                } else {
                    composer.N(1969045191);
                }
                composer.H();
                RsmTextKt.RsmText(text, null, 0L, 0L, 0L, new TextAlign(1), 0L, 2, false, 1, 0, textStyle, TextAutoSize.Companion.a(TextUnitKt.d(24), TextUnitKt.d(32)), composer, 0, 54782);
                composer.H();
            }
            composer.r();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
