/*
 * Interface with no methods, so an implementer such as NoOpNotificationsLogger needs to supply
 * nothing.
 */
package de.ralmetra.app.android.dev;

public interface NotificationsLogger {
}
