package de.ralmetra.app.android.ui.legals;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_LegalNoteActivity$ContextListener implements OnContextAvailableListener {

    public final LegalNoteActivity activity;

    public Hilt_LegalNoteActivity$ContextListener(LegalNoteActivity legalNoteActivity) {
        this.activity = legalNoteActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        Hilt_LegalNoteActivity hilt_LegalNoteActivity = this.activity;
        if (hilt_LegalNoteActivity.injected) {
            return;
        }
        // The flag is set before the component is touched, so any later call returns early. The
        // getClass() call only forces the cast, which throws if the component does not implement
        // LegalNoteActivity_GeneratedInjector.
        hilt_LegalNoteActivity.injected = true;
        ((LegalNoteActivity_GeneratedInjector) hilt_LegalNoteActivity.generatedComponent()).getClass();
    }
}
