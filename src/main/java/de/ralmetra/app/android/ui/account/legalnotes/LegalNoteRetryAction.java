/*
 * Retry callback for the legal note screen: invoking it asks the fragment's view model to load
 * again and returns Unit.
 */
package de.ralmetra.app.android.ui.account.legalnotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LegalNoteRetryAction implements Function0 {

    public final LegalNoteFragment fragment;

    public final int index;

    public LegalNoteRetryAction(LegalNoteFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        LegalNoteFragment fragment = this.fragment;
        // Both branches do the same work, so any index value triggers exactly one load call.
        switch (index) {
            case 0:
                fragment.getViewModel().load();
                return unit;
            default:
                fragment.getViewModel().load();
                return unit;
        }
    }
}
