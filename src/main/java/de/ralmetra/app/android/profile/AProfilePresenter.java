/*
 * Shows the profile screen when no account is signed in. The constructor inflates a fixed layout
 * and binds its views. The only action is the register button, which opens the login screen.
 * bindProfile ignores the profile it is given and only loads a background image.
 */
package de.ralmetra.app.android.profile;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f.b.al;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.ui.login.LoginActivityOld;

/**
 * Profile Presenter class for anonymous users
 */

class AProfilePresenter extends ProfilePresenter {

	@BindView(R.id.image)
	ImageView bgImage;

	private al picasso;

	/**
	 * Set after the first load, so later bindProfile calls skip the image. Nothing resets it for
	 * this instance.
	 */
	private boolean imageLoaded;

	AProfilePresenter(ViewGroup parent, al picasso) {
		super(parent.getContext());
		this.picasso = picasso;
		ButterKnife.bind(this, inflateView(parent, R.layout.aprofile_presenter));
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
	}

	@Override
	public final void saveState(Bundle saveRoot) {
	}

	@Override
	public final void resume() {
	}

	@Override
	public final boolean isPremiumPresenter() {
		return false;
	}

	@Override
	public final void pause() {
	}

	@OnClick
	void onRegisterClick() {
		context.startActivity(LoginActivityOld.createIntent(context, true, false));
	}

	@Override
	public void bindProfile(UserProfileEntity profile) {
		// the background image only needs to be loaded once
		if (!imageLoaded) {
			picasso.a(R.drawable.bg_registrierung)
					.a()
					.c()
					.a(bgImage);
			imageLoaded = true;
		}
	}
}
