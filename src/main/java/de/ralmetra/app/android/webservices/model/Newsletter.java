/*
 * Holds one newsletter's campaign id, name, subscription flag and list of Policy entries as plain
 * fields with getters and setters, without any logic.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class Newsletter {

    private String campaignId;
    private boolean subscriptionStatus;
    private String name;
    private List<Policy> policyArray;

    public String getCampaignId() {
        return campaignId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; it is
     * null until setPolicyArray is called.
     */
    public List<Policy> getPolicyArray() {
        return policyArray;
    }

    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setCampaignId(final String campaignId) {
        this.campaignId = campaignId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPolicyArray(final List<Policy> policyArray) {
        this.policyArray = policyArray;
    }

    public void setSubscriptionStatus(final boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
