/*
 * Legal data for a registration: client IP, subscription date, acknowledged policies, and an
 * optional newsletter campaign id. Instances come only from the two static factories, which differ
 * only in whether a campaign id is passed. There are no setters, so values are fixed once built.
 */
package de.ralmetra.app.android.webservices.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.Date;
import java.util.List;

public class RegisterLegal {

    /**
     * Gson reads and writes this field under the singular JSON name "acknowledgedPolicy", not
     * under the field's own name.
     */
    @SerializedName("acknowledgedPolicy")
    private List<Policy> acknowledgedPolicies;
    private String newsletterCampaignId;
    private String subscriptionClientIP;
    private Date subscriptionDate;

    /**
     * Private, so the factories are the only way to build an instance. Its parameter order puts
     * the policy list before the campaign id, the reverse of the order withNewsletter takes them
     * in.
     */
    private RegisterLegal(final String subscriptionClientIP,
                          final Date subscriptionDate,
                          final List<Policy> acknowledgedPolicies,
                          @Nullable final String newsletterCampaignId) {
        this.newsletterCampaignId = newsletterCampaignId;
        this.subscriptionClientIP = subscriptionClientIP;
        this.subscriptionDate = subscriptionDate;
        this.acknowledgedPolicies = acknowledgedPolicies;
    }

    public static RegisterLegal withNewsletter(final String subscriptionClientIP,
                                               final Date subscriptionDate,
                                               final String newsletterCampaignId,
                                               final List<Policy> acknowledgedPolicies) {
        return new RegisterLegal(subscriptionClientIP, subscriptionDate, acknowledgedPolicies, newsletterCampaignId);
    }

    public static RegisterLegal withoutNewsletter(final String subscriptionClientIP,
                                                  final Date subscriptionDate,
                                                  final List<Policy> acknowledgedPolicies) {
        // Passes null as the campaign id, which is its only difference from withNewsletter.
        return new RegisterLegal(subscriptionClientIP, subscriptionDate, acknowledgedPolicies, null);
    }

    public List<Policy> getAcknowledgedPolicies() {
        return acknowledgedPolicies;
    }

    public String getSubscriptionClientIP() {
        return subscriptionClientIP;
    }

    public Date getSubscriptionDate() {
        return subscriptionDate;
    }

}
