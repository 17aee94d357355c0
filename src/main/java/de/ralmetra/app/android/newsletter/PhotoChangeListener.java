/*
 * Implements Kotlin's Function1 from Java, so the photo switch's callback reaches
 * NewsletterActivity with the new value unchanged.
 */
package de.ralmetra.app.android.newsletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the photo switch's new state to NewsletterActivity.onPhotoChanged.
 */
final class PhotoChangeListener implements Function1<Boolean, Unit> {
	private final NewsletterActivity activity;

	PhotoChangeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(Boolean newValue) {
		return activity.onPhotoChanged(newValue);
	}
}
