package de.ralmetra.app.android.account.event;

/**
 * Carries no data; the event type alone signals a switch into profile edit mode.
 */
public class ProfileEditModeEvent {
}
