/*
 * Adds a resend-verification-mail action to the signed-in profile. A click shows the loading view
 * and starts a request. On success the resend button is swapped for a success text; otherwise the
 * failure path runs. The success flag is saved state, so the swapped views come back after
 * restore, and pause cancels a pending request.
 */
package de.ralmetra.app.android.profile;

import rx.Subscription;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ResendMailResult;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.DisposableUtils;

import h.bl;

import icepick.Icepick;
import icepick.State;

public class BProfilePresenter extends PProfilePresenter {

	@BindView(R.id.bkonto_container)
	View container;

	@BindView(R.id.resend_mail)
	View resendMailButton;

	@BindView(R.id.text_success)
	View textSuccess;

	@State
	boolean resendSuccess;

	private Subscription resendSubscription;

	/**
	 * Binds again against parent to resolve the container, the resend button and the success text,
	 * then shows the container.
	 */
	BProfilePresenter(ViewGroup parent) {
		super(parent);
		ButterKnife.bind(this, parent);
		container.setVisibility(View.VISIBLE);
	}

	@OnClick
	void onResendMailClick() {
		loadingView.setVisibility(View.VISIBLE);
		// Kept so pause can cancel the request; each click replaces the stored subscription.
		resendSubscription = accountService
				.resendVerificationMail()
				.a(h.a.b.a_2.a())
				.a(
						r -> onResendResult(r),
						e -> onSaveStoreError(e)
				);
	}

	private void onResendResult(ResendMailResult result) {
		if (result.isSuccessful()) {
			restoreScrollPosition();
			resendSuccess = true;

		} else {
			android.support.a.a_2.b(context);
		}
		loadingView.setVisibility(View.GONE);
	}

	private void onSaveStoreError(Throwable e) {
		com.c.a.a.a_2.a(this, "resendMailVerification failed", e);
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Shows the success text and hides the resend button. Because it is private, it doesn't
	 * override the parent's method of the same name.
	 */
	private void restoreScrollPosition() {
		textSuccess.setVisibility(View.VISIBLE);
		resendMailButton.setVisibility(View.GONE);
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		super.restoreState(savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);
		if (resendSuccess) {
			restoreScrollPosition();
		}
	}

	@Override
	public final void saveState(Bundle saveRoot) {
		super.saveState(saveRoot);
		Icepick.saveInstanceState(this, saveRoot);
	}

	@Override
	public final void pause() {
		DisposableUtils.unsubscribe(resendSubscription);
	}

	@Override
	public void bindProfile(UserProfileEntity profile) {
		super.bindProfile(profile);
		container.setVisibility(View.VISIBLE);
	}
}
