/*
 * Implements Kotlin's Function1 from Java, so the family switch's callback reaches
 * NewsletterActivity with the new value unchanged.
 */
package de.ralmetra.app.android.newsletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the family switch's new state to NewsletterActivity.onFamilyChanged.
 */
final class FamilyChangeListener implements Function1<Boolean, Unit> {
	private final NewsletterActivity activity;

	FamilyChangeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(Boolean newValue) {
		return activity.onFamilyChanged(newValue);
	}
}
