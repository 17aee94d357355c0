/*
 * Captures every argument of one AccordionPanel call so the call can be replayed later with a
 * supplied Composer. invoke casts its first argument to Composer, ignores the second, and passes
 * the stored fields straight through; only the change mask is altered.
 */
package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AccordionPanelLambda implements Function2 {
    public final String title;
    public final boolean expanded;
    public final AccordionPanelTrackingBehavior trackingBehavior;
    public final Function0 onToggle;
    public final Modifier modifier;
    public final int panelId;
    public final ComposableLambdaImpl content;

    /**
     * Change mask from the original call; invoke ORs in 1 before handing it to updateChangedFlags,
     * so bit 0 is set on every replay, e.g. 6 becomes 7.
     */
    public final int changedFlags;

    public AccordionPanelLambda(String title, boolean expanded, AccordionPanelTrackingBehavior accordionPanelTrackingBehavior, Function0 onToggle, Modifier modifier, int panelId, ComposableLambdaImpl content, int changedFlags) {
        this.title = title;
        this.expanded = expanded;
        this.trackingBehavior = accordionPanelTrackingBehavior;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.panelId = panelId;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        Composer composer = (Composer) value;

        AccordionPanelKt.AccordionPanel(title, expanded, trackingBehavior, onToggle, modifier, panelId, content, composer,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));

        return Unit.INSTANCE;
    }
}
