/*
 * Class with no fields or methods beyond the implicit constructor.
 */
package de.ralmetra.app.android.ui.dev;

public class DevNotification {
}
