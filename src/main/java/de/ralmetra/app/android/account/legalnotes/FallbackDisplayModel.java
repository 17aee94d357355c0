package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.account.legalnotes.fallback.FallbackContent;

/**
 * A fallback page shown as a legal note: its title as the headline and its HTML as the
 * description.
 */
final class FallbackDisplayModel {

    private FallbackDisplayModel() {
    }

    static DisplayModel fromFallbackContent(@NonNull final FallbackContent fallbackContent) {
        return LegalNoteDisplayModel.create(fallbackContent.getTitle(), fallbackContent.getHtml());
    }
}
