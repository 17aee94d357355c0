/*
 * Provides a new NotificationController for each request; the controller injects its own fields in
 * its constructor.
 */
package de.ralmetra.app.android.notification.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import de.ralmetra.app.android.notification.NotificationController;

@Module
public class NotificationModule {
	@Provides
	NotificationController provideNotificationController(Context context) {
		return new NotificationController();
	}
}
