/*
 * An RxJava Action whose kind picks one effect. Kind 0 posts a campaign Quit event and kind 1 a
 * Subscribed event, both carrying 42L. Any other kind only logs a debug line.
 */
package app.coupon.lottery;

import de.ralmetra.app.android.business.sync.CampaignEvent;
import de.ralmetra.app.android.ui.shared.EventsKt;

import io.reactivex.functions.Action;

import timber.log.Timber;

public final class LotteryEventAction implements Action {
	// Selects which action run() performs.
	public final int kind;

	public LotteryEventAction(int kind) {
		this.kind = kind;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				EventsKt.post(new CampaignEvent.Quit(42L));
				return;
			case 1:
				EventsKt.post(new CampaignEvent.Subscribed(42L));
				return;
			default:
				Timber.d("CheckLotteryStatus complete", new Object[0]);
		}
	}
}
