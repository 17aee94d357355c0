/*
 * Backs two different click actions with one class, where kind decides how the three untyped
 * objects are cast and used. For kind 0 they are a stage, a page tracking behavior and a tracking
 * context, and the flag is reported through onFilterToggled. For other kinds they are an optional
 * accordion panel tracking behavior, an action and a label, and the flag goes into the panel
 * tracking call.
 */
package de.ralmetra.app.feature.pages.ui.component;

import de.ralmetra.app.feature.pages.PageComponent;
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.AccordionPanelTrackingBehavior;
import de.ralmetra.designsystem.core.molecule.PanelTrackingAction;
import de.ralmetra.designsystem.core.molecule.GalleryStyle;
import de.ralmetra.tracking.models.TrackingContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StageOrPanelAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    /**
     * The constructor takes third before flag, the reverse of the field order. Callers must pass
     * objects of the types the chosen kind casts to, or invoke throws ClassCastException.
     */
    public StageOrPanelAction(int kind, Object first, Object second, Object third, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        boolean flag = this.flag;
        Object second = this.second;
        Object first = this.first;
        // Kind 0 tracks a stage, any other kind tracks an accordion panel
        switch (kind) {
            case 0:
                {
                    PageComponent.Stage stage = (PageComponent.Stage) first;
                    PageTrackingBehavior behavior = (PageTrackingBehavior) second;
                    TrackingContext context = (TrackingContext) third;
                    GalleryStyle.Flat galleryStyle = StageKt.getFlatStyle();
                    String trackingId = stage.getTrackingToken();
                    // A null token skips onTrackingTokenSet; onFilterToggled runs in every case.
                    if (trackingId != null) {
                        behavior.onTrackingTokenSet(trackingId);
                    }
                    behavior.onFilterToggled(flag, context);
                    return unit;
                }
            default:
                {
                    AccordionPanelTrackingBehavior behavior = (AccordionPanelTrackingBehavior) first;
                    Function0 action = (Function0) second;
                    String label = (String) third;
                    PanelTrackingAction trackingCall = new PanelTrackingAction(label, 0, flag);
                    // Without a panel behavior, tracking is skipped but the action still runs.
                    // When tracking does happen, it comes before the action.
                    if (behavior != null) {
                        trackingCall.invoke(behavior);
                    }
                    action.invoke();
                    return unit;
                }
        }
    }
}
