/*
 * Holds a list of Policy legal texts passed at construction. The field is package-private, and the
 * list is stored and returned as given.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class LotteryJoin {

    List<Policy> legalTexts;

    public LotteryJoin(final List<Policy> legalTexts) {
        this.legalTexts = legalTexts;
    }

    public List<Policy> getLegalTexts() {
        return legalTexts;
    }
}
