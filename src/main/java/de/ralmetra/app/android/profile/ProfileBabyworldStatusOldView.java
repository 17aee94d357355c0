/*
 * Shows the babyworld block in its older form. Every constructor inflates a fixed layout into the
 * view itself and stacks it vertically. bindProfile keeps the profile and sets the text and button
 * first by whether the email still needs confirming, then by the computed status. The unlock click
 * reads the status again to choose between a MainActivity menu intent and a web page.
 */
package de.ralmetra.app.android.profile;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.BabyworldStatus;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.main.MainActivity;

public class ProfileBabyworldStatusOldView extends ProfileBabyworldStatusBaseView {

	public ProfileBabyworldStatusOldView(Context context) {
		super(context, null);
		init();
	}

	public ProfileBabyworldStatusOldView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ProfileBabyworldStatusOldView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.profile_babyworld_status_old_view, this);
		setOrientation(VERTICAL);
	}

	public final void bindProfile(UserProfileEntity profile) {
		this.profile = profile;

		// An unconfirmed email takes precedence over any status: the button is hidden and no
		// status is computed.
		if (ProfileStateChecker.needsEmailConfirmation(profile)) {
			babyworldText.setText(R.string.profile_baby_world_confirm_email);
			unlockBabyworldButton.setVisibility(GONE);

		} else {
			BabyworldStatus status = BabyworldStatus.from(profile, statusSource.get());

			if (BabyworldStatus.ACTIVE.equals(status)) {
				showStatus(R.string.profile_baby_world_active, R.string.view_now);

			} else if (BabyworldStatus.EXPIRED.equals(status)) {
				showStatus(R.string.profile_baby_world_expired, 0);

			} else {
				// Any status other than ACTIVE and EXPIRED, including null, falls through to the
				// locked text with an unlock button.
				showStatus(R.string.profile_baby_world_locked, R.string.unlock);
			}
		}
	}

	@Override
	void onUnlockBabyWorldClicked() {
		// Recomputed at click time from the stored profile instead of reusing the result from
		// bindProfile. Any status other than ACTIVE opens the web address.
		BabyworldStatus status = BabyworldStatus.from(profile, statusSource.get());

		Intent intent;
		Context context;

		if (BabyworldStatus.ACTIVE.equals(status)) {
			context = getContext();
			intent = MainActivity.createMenuIntent(getContext(), R.id.menu_babyworld, false);

		} else {
			context = getContext();
			intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(getContext().getString(R.string.baby_world_url))
			);
		}

		context.startActivity(intent);
	}
}
