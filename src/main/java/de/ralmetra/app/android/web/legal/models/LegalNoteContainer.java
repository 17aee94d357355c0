/*
 * Mutable holder for a list of Policy legal notes; the list is null until set.
 */
package de.ralmetra.app.android.web.legal.models;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class LegalNoteContainer {
    private List<Policy> legalNotes;

    public List<Policy> getLegalNotes() {
        return legalNotes;
    }

    public void setLegalNotes(final List<Policy> legalNotes) {
        this.legalNotes = legalNotes;
    }
}
