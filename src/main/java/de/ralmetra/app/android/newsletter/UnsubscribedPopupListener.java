package de.ralmetra.app.android.newsletter;

import android.content.DialogInterface;

/**
 * Closes the newsletter screen from the unsubscription confirmation popup.
 */
final class UnsubscribedPopupListener implements DialogInterface.OnClickListener {
	private final NewsletterActivity activity;

	UnsubscribedPopupListener(NewsletterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
