package de.ralmetra.app.android.account;

/**
 * A failed profile call whose reply carries a message meant for the user (the feedback message).
 * ProfileManager.uploadUserProfile turns it into a failed RalmetraWebResult with that message.
 */
public class FeedbackException extends RuntimeException {

    private final String feedbackMessage;

    public FeedbackException(final String feedbackMessage) {
        super(feedbackMessage);
        this.feedbackMessage = feedbackMessage;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }
}
