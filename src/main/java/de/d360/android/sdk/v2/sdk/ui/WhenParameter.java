/*
 * Timing values for when something runs; toString returns the camel-case text rather than the
 * constant name.
 */
package de.d360.android.sdk.v2.sdk.ui;

public enum WhenParameter {
    NOW("now"),
    TRIGGER_FROM_NOTIFICATION("triggerFromNotification"),
    NEXT_START("nextStart");

    private final String text;

    WhenParameter(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
