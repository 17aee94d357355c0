package de.ralmetra.app.android.account;

import androidx.annotation.VisibleForTesting;

import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import java.util.List;

/**
 * Outcome of a web call. Each failure constructor sets only one of code, error, errors or the
 * feedback message, and the others keep 0 or null.
 */
public class RalmetraWebResult {

    private int code;

    private List<RalmetraWebError> errors;

    private Throwable error;

    private boolean successful;

    private String feedbackMessage;

    RalmetraWebResult(int code) {
        this.successful = false;
        this.code = code;
    }

    RalmetraWebResult(Throwable error) {
        this.successful = false;
        this.error = error;
    }

    RalmetraWebResult(List<RalmetraWebError> errors) {
        this.successful = false;
        this.errors = errors;
    }

    @VisibleForTesting
    public RalmetraWebResult(boolean successful) {
        this.successful = successful;
    }

    /**
     * A result carrying the message the server gave for the user (see FeedbackException).
     */
    RalmetraWebResult(boolean successful, String feedbackMessage) {
        this.successful = successful;
        this.feedbackMessage = feedbackMessage;
    }

    int getCode() {
        return code;
    }

    /**
     * Null unless the result was built from an error list. The controller then reports a network
     * error.
     */
    public List<RalmetraWebError> getErrors() {
        return errors;
    }

    public Throwable getError() {
        return error;
    }

    public boolean isSuccessful() {
        return successful;
    }

}
