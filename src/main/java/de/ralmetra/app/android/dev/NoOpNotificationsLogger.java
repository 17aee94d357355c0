/*
 * NotificationsLogger with no behavior at all; Dagger creates it through the package-private
 * injectable constructor.
 */
package de.ralmetra.app.android.dev;

import javax.inject.Inject;

@SuppressWarnings("WeakerAccess")
public class NoOpNotificationsLogger implements NotificationsLogger {

    @Inject
    NoOpNotificationsLogger() {
    }
}
