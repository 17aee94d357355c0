/*
 * Names the two event types; each constant's name() becomes the Firebase event name.
 */
package de.syritia.blaetterkatalog.android.codebase.app.tracking;

public enum FirebaseTrackingType {

	BKEvent, openScreen;

}
