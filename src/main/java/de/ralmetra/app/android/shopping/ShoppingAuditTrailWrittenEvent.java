/*
 * Empty marker posted on the default EventBus after saveAuditTrail stores an entry.
 */
package de.ralmetra.app.android.shopping;

public class ShoppingAuditTrailWrittenEvent {
}
