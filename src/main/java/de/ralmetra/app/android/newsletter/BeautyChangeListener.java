/*
 * Implements Kotlin's Function1 from Java, so the beauty switch's callback reaches
 * NewsletterActivity with the new value unchanged.
 */
package de.ralmetra.app.android.newsletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the beauty switch's new state to NewsletterActivity.onBeautyChanged.
 */
final class BeautyChangeListener implements Function1<Boolean, Unit> {
	private final NewsletterActivity activity;

	BeautyChangeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(Boolean newValue) {
		return activity.onBeautyChanged(newValue);
	}
}
