/*
 * Clears a visibility flag and then runs a confirm callback. Every variant sets visibleState to
 * false, calls onConfirm in that order, and returns Unit.
 */
package de.ralmetra.app.feature.campaign.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissDorriLiaAction implements Function0 {
    // Selects which of the merged dismiss lambdas this instance runs.
    public final int variant;
    public final Function0 onConfirm;
    public final MutableState visibleState;

    public DismissDorriLiaAction(Function0 function0, MutableState mutableState, int i) {
        this.variant = i;
        this.onConfirm = function0;
        this.visibleState = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before onConfirm runs, so the callback already sees false.
                // If the callback throws, the flag stays cleared.
                this.visibleState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            case 1:
                this.visibleState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
            // Any variant other than 0 and 1 lands here and has the same effect.
            default:
                StaticProvidableCompositionLocal local = LoyaltyCampaignCardKt.LocalCampaignCardTrackingBehaviour;
                this.visibleState.setValue(Boolean.FALSE);
                this.onConfirm.invoke();
                return Unit.INSTANCE;
        }
    }
}
