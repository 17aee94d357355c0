/*
 * Function0 that adds one to the legal-note view model's reload trigger each time it is called. It
 * reads the trigger's current value and writes that value plus one.
 */
package de.ralmetra.app.android.ui.legals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class LegalNoteCounterLambda implements Function0 {
    // Both kinds increment the view model's reload trigger.
    public final int kind;
    public final LegalNoteActivity activity;

    public LegalNoteCounterLambda(LegalNoteActivity legalNoteActivity, int kind) {
        this.kind = kind;
        this.activity = legalNoteActivity;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Unit unit = Unit.INSTANCE;
        LegalNoteActivity legalNoteActivity = this.activity;
        // Both branches perform the same increment, so kind has no effect on the result.
        switch (currentKind) {
            case 0:
                int defaultState = LegalNoteActivity.DEFAULT_STATE;
                // The view model is resolved on each call, and the trigger must hold a Number or
                // the cast below throws.
                MutableStateFlow trigger = ((LegalNoteActivityViewModel) legalNoteActivity.viewModel.getValue()).getReloadTrigger();
                // For example, 3 becomes 4. Adding one always gives a value unequal to the old
                // one, even when Integer.MAX_VALUE wraps to Integer.MIN_VALUE. A StateFlow emits
                // only when its value changes, so each call produces an emission.
                trigger.setValue(Integer.valueOf(((Number) trigger.getValue()).intValue() + 1));
                return unit;
            default:
                int defaultStateValue = LegalNoteActivity.DEFAULT_STATE;
                MutableStateFlow reloadTrigger = ((LegalNoteActivityViewModel) legalNoteActivity.viewModel.getValue()).getReloadTrigger();
                reloadTrigger.setValue(Integer.valueOf(((Number) reloadTrigger.getValue()).intValue() + 1));
                return unit;
        }
    }
}
