/*
 * Mutable description of one newsletter: a campaign id, a name, the policies attached to it and a
 * subscription flag. Fields start as Java defaults, null for the objects and false for
 * subscriptionStatus, until they are set.
 */
package de.ralmetra.app.android.webservices.model.newsletter;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class Newsletter {

    private String campaignId;

    private String name;

    private List<Policy> policyArray;

    private boolean subscriptionStatus;

    public Newsletter() {
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list by reference, so changes to it change this newsletter's state.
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
