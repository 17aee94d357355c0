/*
 * Class with no fields or methods, holding no state and no behavior.
 */
package de.ralmetra.app.android.dev;

public class DevNotification {
}
