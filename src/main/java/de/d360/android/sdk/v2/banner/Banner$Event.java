package de.d360.android.sdk.v2.banner;

/**
 * Lifecycle events accepted by Banner.notifyEvent. Each maps to one handler and broadcast action
 * there.
 */
public enum Banner$Event {
        DOWNLOADED,
        NOT_SHOWN,
        NOT_DOWNLOADED,
        OPENED,
        CLOSED,
        CLICKED,
        LEFT_APPLICATION
    }
