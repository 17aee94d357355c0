/*
 * Captures one ExpandableCardKt.ExpandableCard call, with its header, body lambda and colours, and
 * replays it with the Composer passed to invoke. The first changed mask gets its lowest bit set
 * and goes through updateChangedFlags, while the second is forwarded as captured.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ExpandableCardLambda implements Function2 {

    public final int changed;

    public final int changed1;
    public final ComposableLambdaImpl content;
    /**
     * Both colours are plain longs, so swapping containerColor and contentColor raises no compile
     * error; the constructor takes containerColor first, the same order ExpandableCard receives
     * them in.
     */
    public final long contentColor;
    public final PaddingValues contentPadding;
    public final long containerColor;
    public final boolean expanded;
    public final Function3 header;

    public final Modifier modifier;
    public final String subtitle;
    public final String title;

    public ExpandableCardLambda(String title, Modifier modifier, Function3 header, boolean expanded, String subtitle,
            PaddingValues contentPadding, long containerColor, long contentColor, ComposableLambdaImpl content,
            int changed, int changed1) {
        this.title = title;
        this.modifier = modifier;
        this.header = header;
        this.expanded = expanded;
        this.subtitle = subtitle;
        this.contentPadding = contentPadding;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // invoke ignores its second argument and needs a Composer as the first, otherwise the cast
        // throws ClassCastException.
        Composer composer = (Composer) o;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ExpandableCardKt.ExpandableCard(title, modifier, header, expanded, subtitle, contentPadding, containerColor,
                contentColor, content, composer, updatedChanged, changed1);
        return Unit.INSTANCE;
    }
}
