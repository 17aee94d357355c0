/*
 * Legal part of a registration: client IP, subscription date, acknowledged policies and an
 * optional newsletter campaign id. The constructor is private, so instances come only from the two
 * factories. They differ only in the campaign id, which withoutNewsletter leaves null.
 */
package de.ralmetra.app.android.web.account.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.ralmetra.app.android.business.dao.model.Policy;

import java.util.Date;
import java.util.List;

public class RegisterLegal {

	private String newsletterCampaignId;
	private String subscriptionClientIP;
	private Date subscriptionDate;
	/**
	 * Serialized under the singular JSON name acknowledgedPolicy even though the field holds a
	 * list.
	 */
	@SerializedName("acknowledgedPolicy")
	private List<Policy> acknowledgedPolicies;


	/**
	 * The date and policy list are stored as passed, without copying, so later changes by the
	 * caller show through.
	 */
	private RegisterLegal(
			final String subscriptionClientIP,
			final Date subscriptionDate,
			final List<Policy> acknowledgedPolicies,
			@Nullable final String newsletterCampaignId) {
		this.newsletterCampaignId = newsletterCampaignId;
		this.subscriptionClientIP = subscriptionClientIP;
		this.subscriptionDate = subscriptionDate;
		this.acknowledgedPolicies = acknowledgedPolicies;
	}

	/**
	 * This factory takes the campaign id before the policies, while the constructor takes it last.
	 */
	public static RegisterLegal withNewsletter(
			final String subscriptionClientIP,
			final Date subscriptionDate,
			final String newsletterCampaignId,
			final List<Policy> acknowledgedPolicies) {
		return new RegisterLegal(subscriptionClientIP, subscriptionDate, acknowledgedPolicies,
				newsletterCampaignId);
	}

	public static RegisterLegal withoutNewsletter(
			final String subscriptionClientIP,
			final Date subscriptionDate,
			final List<Policy> acknowledgedPolicies) {
		return new RegisterLegal(subscriptionClientIP, subscriptionDate, acknowledgedPolicies,
				null);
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
