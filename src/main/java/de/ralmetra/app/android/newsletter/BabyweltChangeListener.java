/*
 * Adapts a Kotlin (Boolean) -> Unit callback to NewsletterActivity, forwarding each new Babywelt
 * switch value unchanged.
 */
package de.ralmetra.app.android.newsletter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Passes the Babywelt switch's new state to NewsletterActivity.onBabyweltChanged.
 */
final class BabyweltChangeListener implements Function1<Boolean, Unit> {
	private final NewsletterActivity activity;

	BabyweltChangeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(Boolean newValue) {
		// Returns the activity's own Unit result.
		return activity.onBabyweltChanged(newValue);
	}
}
