/*
 * Implements Kotlin's Function1 from Java, so the offers switch's callback reaches
 * NewsletterActivity with the new value unchanged.
 */
package de.ralmetra.app.android.newsletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the offers switch's new state to NewsletterActivity.onOffersChanged.
 */
final class OffersChangeListener implements Function1<Boolean, Unit> {
	private final NewsletterActivity activity;

	OffersChangeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(Boolean newValue) {
		return activity.onOffersChanged(newValue);
	}
}
