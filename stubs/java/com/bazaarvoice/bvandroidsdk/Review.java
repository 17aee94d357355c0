// Stand-in for the Bazaarvoice Android SDK (see BVSDK.java): one review of a Conversations response.
package com.bazaarvoice.bvandroidsdk;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Review {
    private final String id;
    private final Integer rating;
    private final String userNickname;
    private final String title;
    private final String reviewText;
    private final Date submissionDate;
    private final List<Badge> badgeList = new ArrayList<>();
    private final Integer totalPositiveFeedbackCount;
    private final Integer totalNegativeFeedbackCount;
    private final Integer totalFeedbackCount;

    Review(JSONObject json) {
        id = ConversationsResponse.optString(json, "Id");
        rating = ConversationsResponse.optInteger(json, "Rating");
        userNickname = ConversationsResponse.optString(json, "UserNickname");
        title = ConversationsResponse.optString(json, "Title");
        reviewText = ConversationsResponse.optString(json, "ReviewText");
        submissionDate = parseDate(ConversationsResponse.optString(json, "SubmissionTime"));
        JSONObject badges = json.optJSONObject("Badges");
        JSONArray order = json.optJSONArray("BadgesOrder");
        if (badges != null && order != null) {
            for (int i = 0; i < order.length(); i++) {
                JSONObject badge = badges.optJSONObject(order.optString(i));
                if (badge != null) badgeList.add(new Badge(badge));
            }
        }
        totalPositiveFeedbackCount = ConversationsResponse.optInteger(json, "TotalPositiveFeedbackCount");
        totalNegativeFeedbackCount = ConversationsResponse.optInteger(json, "TotalNegativeFeedbackCount");
        totalFeedbackCount = ConversationsResponse.optInteger(json, "TotalFeedbackCount");
    }

    private static Date parseDate(String value) {
        if (value == null) return null;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public String getId() {
        return id;
    }

    public Integer getRating() {
        return rating;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public String getTitle() {
        return title;
    }

    public String getReviewText() {
        return reviewText;
    }

    public Date getSubmissionDate() {
        return submissionDate;
    }

    public List<Badge> getBadgeList() {
        return badgeList;
    }

    public Integer getTotalPositiveFeedbackCount() {
        return totalPositiveFeedbackCount;
    }

    public Integer getTotalNegativeFeedbackCount() {
        return totalNegativeFeedbackCount;
    }

    public Integer getTotalFeedbackCount() {
        return totalFeedbackCount;
    }
}
