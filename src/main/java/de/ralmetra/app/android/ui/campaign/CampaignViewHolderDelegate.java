/*
 * Turns a campaign's percent progress into a 0..1 fraction and posts a CampaignProgressRunnable on
 * the binding's progress view to apply it.
 */
package de.ralmetra.app.android.ui.campaign;

import android.content.Context;

import de.ralmetra.app.android.databinding.CampaignProgressBinding;
import de.ralmetra.app.android.models.campaign.Campaign;

public class CampaignViewHolderDelegate {
	public final Context context;

	public CampaignViewHolderDelegate(Context context) {
		this.context = context;
	}

	public final void bindProgress(Campaign campaign, CampaignProgressBinding binding) {
		// A null binding returns without work; campaign is dereferenced unchecked, so it must be
		// non-null.
		if (binding == null) {
			return;
		}
		// Get the progress value in the range 0.0 .. 1.0
		float progress = Math.max(0f, Math.min(1f, (float) campaign.progress / 100));

		final Runnable myRunnable = new CampaignProgressRunnable(this, binding, progress, campaign);
		binding.progressView.post(myRunnable);
	}

}
