/*
 * Event type with no fields; it carries no data beyond its type.
 */
package de.ralmetra.app.android.core.event;

public class ProfileDetailsClickedEvent {
}
