/*
 * Event holding the string resource id of a message; the no-argument constructor stores 0, meaning
 * no resource.
 */
package de.ralmetra.app.android.core.event;

import androidx.annotation.StringRes;

public class StartSpeechToTextEvent {

    private final int messageResId;

    public StartSpeechToTextEvent() {
        messageResId = 0;
    }

    public StartSpeechToTextEvent(@StringRes int messageResId) {
        this.messageResId = messageResId;
    }

    public int getMessageResId() {
        return messageResId;
    }
}
