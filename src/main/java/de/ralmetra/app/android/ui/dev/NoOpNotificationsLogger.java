/*
 * Package-private NotificationsLogger with no behavior, built through its @Inject constructor.
 */
package de.ralmetra.app.android.ui.dev;

import javax.inject.Inject;

class NoOpNotificationsLogger implements NotificationsLogger {
	@Inject
	public NoOpNotificationsLogger() {
	}
}
