/*
 * Holds one newsletter entry: its name, its campaign id, whether the user is subscribed, and the
 * Policy objects attached to it.
 */
package de.ralmetra.app.android.web.newsletter.models;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.List;

public class Newsletter {

    private String name;

    /**
     * This is a primitive, so it reads false until it is set, and an unset status looks the same
     * as not subscribed.
     */
    private boolean subscriptionStatus;

    private String campaignId;

    /**
     * Has no initializer, so getPolicyArray returns null until a list is set.
     */
    private List<Policy> policyArray;

    public String getCampaignId() {
        return campaignId;
    }

    public String getName() {
        return name;
    }

    public List<Policy> getPolicyArray() {
        return policyArray;
    }

    public boolean isSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPolicyArray(List<Policy> policyArray) {
        this.policyArray = policyArray;
    }

    public void setSubscriptionStatus(boolean subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }
}
