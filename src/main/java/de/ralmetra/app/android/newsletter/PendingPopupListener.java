package de.ralmetra.app.android.newsletter;

import android.content.DialogInterface;

/**
 * Closes the newsletter screen from the pending subscription popup.
 */
final class PendingPopupListener implements DialogInterface.OnClickListener {
	private final NewsletterActivity activity;

	PendingPopupListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
