package de.ralmetra.designsystem.core.molecule;

import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke returns a new ExpansionPanelNoOpTrackingBehaviour, and nothing is cached or shared
 * between calls.
 */
public final class TrackingBehaviourFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Unused read of the composition local; it makes sure ExpansionPanelKt is initialised.
        ProvidableCompositionLocal trackingLocal = ExpansionPanelKt.getLocalExpansionPanelTrackingBehaviour();
        return new ExpansionPanelNoOpTrackingBehaviour();
    }
}
