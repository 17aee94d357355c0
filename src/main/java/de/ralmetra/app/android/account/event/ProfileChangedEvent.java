/*
 * Empty marker class with no state; only its type carries meaning.
 */
package de.ralmetra.app.android.account.event;

public class ProfileChangedEvent {
}
