/*
 * Holds every argument of one ExpansionPanel call so the Compose runtime can run that call again.
 * invoke takes the Composer as its first argument, reads and discards the second, and passes the
 * stored title, expanded state, callback, modifier, line limit, text style, the three colour
 * values and the content lambda straight back to ExpansionPanelKt.ExpansionPanel. All fields are
 * final, so each rerun sees the values captured when the instance was built.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpansionPanelContent implements Function2 {
    public final String title;
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final Modifier modifier;
    public final int titleMaxLines;
    public final TextStyle textStyle;
    public final long titleColor;
    public final long backgroundColor;
    public final long iconColor;
    public final ComposableLambdaImpl content;

    /**
     * The changed argument is accepted but not stored; the flags used in invoke come from a fixed
     * constant instead.
     */
    public ExpansionPanelContent(String title, boolean expanded, Function1 onExpandedChange, Modifier modifier, int titleMaxLines, TextStyle textStyle, long titleColor, long backgroundColor, long iconColor, ComposableLambdaImpl content, int changed) {
        this.title = title;
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.modifier = modifier;
        this.titleMaxLines = titleMaxLines;
        this.textStyle = textStyle;
        this.titleColor = titleColor;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Flags are derived from a fixed literal, not from any field, so every rerun passes the
        // same value.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(805306369);
        ExpansionPanelKt.ExpansionPanel(this.title, this.expanded, this.onExpandedChange, this.modifier, this.titleMaxLines, this.textStyle, this.titleColor, this.backgroundColor, this.iconColor, this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
