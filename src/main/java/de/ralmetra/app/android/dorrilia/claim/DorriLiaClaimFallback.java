/*
 * Placeholder content for claim failures: each constant bundles a title, message and button string
 * resource.
 */
package de.ralmetra.app.android.dorrilia.claim;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;

public enum DorriLiaClaimFallback {
    /**
     * Only this case offers back, so DorriLiaClaimActivity.showFallback finishes the screen
     * instead of retrying.
     */
    NO_TICKETS_AVAILABLE(R.string.lottery_no_bags_available,
            R.string.lottery_no_bags_available_message,
            R.string.back),

    /**
     * Shares its title with GENERAL_ERROR; the retry button makes the activity hide the
     * placeholder and reload the claim.
     */
    NETWORK_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_network_error_message,
            R.string.retry),

    GENERAL_ERROR(R.string.placeholder_general_error_title,
            R.string.placeholder_general_error_message,
            R.string.retry);
    private final int titleRes;
    private final int messageRes;
    private final int buttonTextRes;

    DorriLiaClaimFallback(@StringRes final int titleRes,
                           @StringRes final int messageRes,
                           @StringRes final int buttonTextRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.buttonTextRes = buttonTextRes;
    }

    /**
     * The activity also compares this against R.string.back and R.string.retry to pick the button
     * action.
     */
    public int getButtonTextRes() {
        return buttonTextRes;
    }

    public int getMessageRes() {
        return messageRes;
    }

    public int getTitleRes() {
        return titleRes;
    }
}
