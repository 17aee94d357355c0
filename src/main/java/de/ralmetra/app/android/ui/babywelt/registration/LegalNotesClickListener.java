/*
 * Kotlin one-argument callback for the legal-notes link. It runs the newsletter view's legal-notes
 * runnable if one is set. The field is read at click time, so a runnable set later is still used.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class LegalNotesClickListener implements Function1 {
    public final NewsletterAcceptView newsletterView;

    public LegalNotesClickListener(final NewsletterAcceptView newsletterView) {
        this.newsletterView = newsletterView;
    }

    @Override
    public final Object invoke(Object view) {
        View view2 = (View) view;
        final Runnable runnable = newsletterView.legalNotesListener;
        if (runnable != null) {
            runnable.run();
        }
        return null;
    }
}
