/*
 * Replays one call to ComponentHeaderKt.ComponentHeader with the values captured at construction:
 * the header model, modifier, text style, click handler, text color, action color and flags.
 * invoke casts its first argument to a Composer and discards the change flags it receives. It
 * passes the saved flags with bit 0 set, followed by the saved default-argument mask.
 */
package de.ralmetra.app.feature.pages.ui.common;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.ralmetra.app.feature.pages.ComponentHeaderModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComponentHeaderLambda implements Function2 {
    /**
     * Text and action colors are kept as raw long color values and passed in that order, right
     * after onClick.
     */
    public final long textColor;
    public final long actionColor;
    public final int changed;
    public final int defaults;
    public final ComponentHeaderModel model;
    public final Modifier modifier;
    public final Function0 onClick;
    public final TextStyle textStyle;

    public ComponentHeaderLambda(ComponentHeaderModel model, Modifier modifier, TextStyle textStyle, Function0 onClick, long textColor, long actionColor, int changed, int defaults) {
        this.model = model;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.textColor = textColor;
        this.actionColor = actionColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // A saved 0 becomes 1 and a saved 2 becomes 3; flags with bit 0 already set pass unchanged
        // into updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComponentHeaderKt.ComponentHeader(this.model, this.modifier, this.textStyle, this.onClick, this.textColor, this.actionColor, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
