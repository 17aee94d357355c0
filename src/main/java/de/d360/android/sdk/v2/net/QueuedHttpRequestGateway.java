/*
 * Sends one stored queue message over HTTP and records the outcome on the message itself: its
 * state, error count, HTTP status and next attempt time. sendWithTimeout first checks that the
 * message has a URL and that a connection exists. It then marks the message state 2 and, only if
 * CRM registration is done, performs the request; otherwise it sets state 1. A 2xx answer leads to
 * markDelivered (state 3), and anything else leads to scheduleRetry (state 4, or 5 after 15
 * counted errors). After each state change the message is handed back to the queue.
 */
package de.d360.android.sdk.v2.net;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.db.model.QueueMessageModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.util.Random;

/**
 * Class used for requests made via queue.
 */
public class QueuedHttpRequestGateway {

    private QueueMessageModel message;

    public QueuedHttpRequestGateway(QueueMessageModel message) {
        this.message = message;
    }

    /**
     * Will schedule another try for previously failed queue message (make it available again)
     */
    private void scheduleRetry(CrmResponse response) {
        // State 4 is set first and is replaced by 5 below once the error limit is reached.
        message.setState(4);

        int errorCount = this.message.getErrorCount();
        int retryCount = errorCount;
        int retryAfterSeconds = 0;

        // A null response means the request could not be made at all: the error count is not
        // raised and no server delay applies, so only the backoff for the current count is used.
        if (null != response) {
            switch (response.getStatusCode()) {
                // With 503 the retryCount stays at errorCount, so the backoff does not grow and
                // the server's retry delay can win in the max below.
                case 503: // Service unavailable: NO counter increment
                    retryAfterSeconds = response.getRetryDelay();
                    break;
                default: // If no 503: increase error count
                    retryCount = errorCount + 1;
                    this.message.setErrorCount(retryCount);
                    // The limit is reached on the 15th counted error, e.g. an errorCount of 14
                    // becomes 15 and the state turns to 5.
                    if (retryCount >= 15) {
                        this.message.setState(5);
                    }
                    break;
            }
        }

        int additionalSeconds = computeBackoff(retryCount);
        // The next attempt time is now in epoch seconds plus the larger of the backoff and the
        // retry delay, e.g. a backoff of 26 with a delay of 60 gives now + 60.
        this.message.setNextAttemptTime(System.currentTimeMillis() / 1000L + Math.max(additionalSeconds, retryAfterSeconds)); // Should store seconds
        D360SdkCore.getQueue2().deleteMessage(this.message);
    }

    /**
     * Returns a random value below max(1.2·2^n, 30), raised to at least 0.8·2^n. For n = 3: exp 8,
     * bound 30, floor 6, giving 6..29. For n = 10: exp 1024, bound 1228, floor 819, giving
     * 819..1227.
     */
    private int computeBackoff(int retryCount) {
        Random r = new Random();
        int exp = (int) Math.pow(2, retryCount);
        return Math.max(r.nextInt(Math.max((int) (exp * 1.2), 30)), (int) (exp * 0.8));
    }

    private void markDelivered() {
        message.setState(3);
        D360SdkCore.getQueue2().deleteMessage(message);
    }

    public String send() {
        // A timeout of 0 is passed down unchanged to CrmRequest.
        return sendWithTimeout(0);
    }

    public String sendWithTimeout(int timeout) {
        String response = null;
        // When there is no application context, the connectivity check is skipped. When the guard
        // fails, the message is left untouched and "{}" is returned.
        if (null != message && null != message.getUrl() && (null == D360SdkCore.getApplicationContext2() || RequestUtils.hasInternetConnection2())) {

            // State 2 is recorded before the request so the message shows as in progress while the
            // call runs.
            message.setState(2);
            D360SdkCore.getQueue2().deleteMessage(message);

            boolean isRegistrationDone = false;
            if (D360SdkCore.getCrmRegistrationService() != null) {
                isRegistrationDone = D360SdkCore.getCrmRegistrationService().isRegistered();
            }

            // Without completed registration, nothing is sent: the state becomes 1 and the method
            // returns null.
            if (isRegistrationDone) {
                CrmResponse crmResponse = new CrmRequest(message.getUrl(), message.getMethod(),
                        message.getPayload2(), timeout).execute();
                if (null == crmResponse) {
                    D360Log.error("(QueuedHttpRequestGateway#makeRequest()) can't make a request");
                    scheduleRetry(null);
                } else {
                    response = crmResponse.getContentString();

                    int httpStatus = crmResponse.getStatusCode();
                    message.setHttpStatus(httpStatus);

                    // Any status from 200 to 299 counts as delivered.
                    if (200 <= httpStatus && 300 > httpStatus) {
                        markDelivered();
                    } else {
                        scheduleRetry(crmResponse);
                    }
                }

            } else {
                message.setState(1);
                D360SdkCore.getQueue2().deleteMessage(message);
            }

            // Clean up queue from processed messages
            if (3 == message.getState() || 5 == message.getState()) {
                D360SdkCore.getQueue2().updateMessage(message);
            }

        } else {
            response = "{}";
        }

        return response;
    }

}
