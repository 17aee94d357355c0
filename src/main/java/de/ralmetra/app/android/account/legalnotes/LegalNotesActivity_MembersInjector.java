/*
 * Sets the two injected fields of LegalNotesPresenter through static methods that assign them
 * directly, so those fields must be visible from this package. injectMembers itself does nothing
 * to the activity. Each @InjectedFieldSignature names the field its method fills.
 */
package de.ralmetra.app.android.account.legalnotes;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import de.ralmetra.app.android.account.legalnotes.fallback.FallbackLoader;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class LegalNotesActivity_MembersInjector implements MembersInjector<LegalNotesActivity> {
    /** LegalNotesActivity declares no injected fields; its presenter's setters follow. */
    @Override
    public void injectMembers(LegalNotesActivity instance) {
    }

    @InjectedFieldSignature("de.ralmetra.app.android.account.legalnotes.LegalNotesPresenter.fallbackLoader")
    public static void injectFallbackLoader(LegalNotesPresenter instance, FallbackLoader fallbackLoader) {
        // Plain assignment with no null check; a later call replaces the earlier value.
        instance.fallbackLoader = fallbackLoader;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.account.legalnotes.LegalNotesPresenter.legalNoteManager")
    public static void injectLegalNoteManager(LegalNotesPresenter instance, LegalNoteManager legalNoteManager) {
        instance.legalNoteManager = legalNoteManager;
    }
}
