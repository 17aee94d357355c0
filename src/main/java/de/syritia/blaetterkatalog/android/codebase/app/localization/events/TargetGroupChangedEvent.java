/*
 * An immutable event that carries both the previous and the new target group spec, so listeners
 * can compare the two.
 */
package de.syritia.blaetterkatalog.android.codebase.app.localization.events;

import de.syritia.blaetterkatalog.android.codebase.app.localization.model.TargetGroupSpec;

/**
 * Posted when the target group has been changed.
 */

public class TargetGroupChangedEvent {

    /**
     * The constructor stores both specs unchecked, so either one may be null.
     */
    public final TargetGroupSpec oldSpec;
    public final TargetGroupSpec newSpec;

    public TargetGroupChangedEvent(TargetGroupSpec oldSpec, TargetGroupSpec newSpec) {
        this.oldSpec = oldSpec;
        this.newSpec = newSpec;
    }
}
