/*
 * Builds the error state for the legal notes screen as a pair of string resource ids, a title and
 * a message. The constructor is private, so instances come only from the two static factories.
 * fromLoadResult maps a failed LoadResult onto one of two message variants.
 */
package de.ralmetra.app.android.account.legalnotes;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.util.LoadResult;

public class ErrorDisplayModel implements DisplayModel {

    @StringRes
    private final int titleRes;

    @StringRes
    private final int messageRes;

    private ErrorDisplayModel(@StringRes final int titleRes, @StringRes final int messageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    /**
     * Null, GENERAL_ERROR and any status other than NETWORK_ERROR and SUCCESS all fall back to the
     * general error. A success has nothing to report and is rejected with an exception.
     */
    static ErrorDisplayModel fromLoadResult(@Nullable final LoadResult loadResult) {
        if (loadResult == null) {
            return createGeneralError();
        }

        switch (loadResult.getStatus()) {
            case SUCCESS:
                throw new IllegalArgumentException(
                        "The passed load result was a success, can't createErrorDisplayModel from it.");

            case NETWORK_ERROR:
                // Keeps the general title and only swaps the message.
                return new ErrorDisplayModel(R.string.placeholder_general_error_title,
                        R.string.placeholder_network_error_message);

            case GENERAL_ERROR:
                return createGeneralError();

            default:
                return createGeneralError();
        }
    }

    static ErrorDisplayModel createGeneralError() {
        return new ErrorDisplayModel(R.string.placeholder_general_error_title,
                R.string.placeholder_general_error_message);
    }

    @Override
    public DisplayType getDisplayType() {
        return DisplayType.ERROR;
    }

    @StringRes
    public int getMessageRes() {
        return messageRes;
    }

    @StringRes
    public int getTitleRes() {
        return titleRes;
    }
}
