package de.ralmetra.app.android.newsletter;

import android.content.DialogInterface;

/**
 * Closes the newsletter screen from the saving failure dialog's negative button (the switches stay unsaved).
 */
final class SavingFailedNegativeListener implements DialogInterface.OnClickListener {
	private final NewsletterActivity activity;

	SavingFailedNegativeListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
