/*
 * Request body for LotteryWebService.join, carrying the legal texts as given.
 */
package de.ralmetra.app.android.web.lottery.models;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class LotteryJoin {
    List<Policy> legalTexts;

    public LotteryJoin(List<Policy> legalTexts) {
        this.legalTexts = legalTexts;
    }

    public List<Policy> getLegalTexts() {
        return legalTexts;
    }
}
