/*
 * Mutable holder for a list of Policy legal notes. The list is stored and returned as given, and
 * it is null until setLegalNotes runs.
 */
package de.ralmetra.app.android.webservices.model;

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
