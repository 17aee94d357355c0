/*
 * Holds a legal note's headline and description for display as the LEGAL_NOTE state. It is built
 * either from two strings or by copying those two fields from a Policy.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.dao.model.Policy;

class LegalNoteDisplayModel implements DisplayModel {

    private final String headline;
    private final String description;

    private LegalNoteDisplayModel(final String headline, final String description) {
        this.headline = headline;
        this.description = description;
    }

    static LegalNoteDisplayModel create(@NonNull final String headline,
                                        @NonNull final String description) {
        return new LegalNoteDisplayModel(headline, description);
    }

    static LegalNoteDisplayModel fromPolicy(@NonNull final Policy policy) {
        return new LegalNoteDisplayModel(policy.getHeadline(), policy.getDescription());
    }

    @Override
    public DisplayType getDisplayType() {
        return DisplayType.LEGAL_NOTE;
    }

    /**
     * The activity loads this text into a WebView as HTML, while the headline goes through an
     * HTML-to-text conversion.
     */
    @NonNull
    public String getDescription() {
        return description;
    }

    @NonNull
    public String getHeadline() {
        return headline;
    }
}
