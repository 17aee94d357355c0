/*
 * Interface with no methods, implemented by NoOpNotificationsLogger.
 */
package de.ralmetra.app.android.ui.dev;

public interface NotificationsLogger {
}
