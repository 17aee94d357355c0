/*
 * Captures the arguments of one CouponText call and replays them when invoked with a Composer, so
 * the text can be drawn again with the same inputs. On replay only the changed mask is adjusted,
 * and defaults is passed back exactly as stored.
 */
package de.ralmetra.app.feature.coupon.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CouponTextContent implements Function2 {
    public final String text;
    public final int colorRes;
    public final Modifier modifier;
    public final FontStyle fontStyle;
    public final int textAlignment;
    public final int maxLines;
    public final TextStyle textStyle;
    /**
     * Changed flags from the original call; invoke ORs in 1 before updateChangedFlags, so a mask
     * of 4 becomes 5.
     */
    public final int changed;
    /**
     * Passed unchanged as the last argument of CouponText.
     */
    public final int defaults;

    public CouponTextContent(String text, int colorRes, Modifier modifier, FontStyle fontStyle, int textAlignment, int maxLines, TextStyle textStyle, int changed, int defaults) {
        this.text = text;
        this.colorRes = colorRes;
        this.modifier = modifier;
        this.fontStyle = fontStyle;
        this.textAlignment = textAlignment;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        CouponCardKt.CouponText(this.text, this.colorRes, this.modifier, this.fontStyle, this.textAlignment, this.maxLines, this.textStyle, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
