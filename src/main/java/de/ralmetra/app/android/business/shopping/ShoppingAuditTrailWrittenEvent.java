package de.ralmetra.app.android.business.shopping;

/**
 * Just an event class which tells that an audit trail entry has been written.
 */
public class ShoppingAuditTrailWrittenEvent {
}
