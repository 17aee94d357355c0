package de.ralmetra.app.android.ui.shared.controller;

import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.business.PushManager;
import de.ralmetra.app.android.business.sync.SyncManagerKt;
import de.ralmetra.app.android.business.sync.SyncSource;
import de.ralmetra.app.android.ui.account.PrivacyPolicyActivity;
import de.ralmetra.app.android.ui.main.ErrorActivity;
import de.ralmetra.app.android.ui.shared.RxStreamsKt;
import de.ralmetra.app.business.repository.RemoteConfigRepository;

import io.reactivex.Completable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Wrapper class for an {@link Activity}. Introduces generic helper methods.
 */
@AndroidEntryPoint
public class LegacyActivity extends Hilt_LegacyActivity<LegacyFragment.EmptyViewBinding> {

	/**
	 * Kept so onPause can dispose the sync started in onConfigReady. Only the latest observer is
	 * held.
	 */
	public CallbackCompletableObserver syncObserver;

	@Inject
	public RemoteConfigRepository remoteConfigRepository;

	@Inject
	public PushManager pushManager;

	@NonNull
	@Override
	public final RemoteConfigRepository getRemoteConfigRepository() {
		return remoteConfigRepository;
	}

	@Override
	public void onConfigReady() {
		if (shouldSync()) {
			// The components are synced unforced, as on every resume (SyncOnResume), subscribed on
			// Schedulers.io().
			final Completable sync = SyncManagerKt.syncList(SyncManagerKt.getComponents(), false, SyncSource.AndroidLifecycle)
					.subscribeOn(Schedulers.io());
			// Errors are only printed and completion is ignored, so a failed sync never reaches
			// the UI.
			final CallbackCompletableObserver syncObserver = new CallbackCompletableObserver(
					Throwable::printStackTrace, () -> {});
			sync.subscribe(syncObserver);
			// Any earlier observer is overwritten here. onPause disposes only this one.
			this.syncObserver = syncObserver;
		}
	}

	@SuppressWarnings("WeakerAccess")
	public boolean shouldSync() {
		return !((Object) this instanceof PrivacyPolicyActivity);
	}

	@Override
	public final void setupBinding() {
		// do nothing. sub-activities should implement method themselves.
	}

	@Override
	public final ViewBinding createViewBinding() {
		throw new UnsupportedOperationException();
	}

	/**
	 * Queries sub activities as to whether they want an up button in the toolbar or not. Subclass
	 * and override, if you do not. Also make sure to accordingly implement
	 * {@link #onOptionsItemSelected(MenuItem)}, if up button is to be shown.
	 *
	 * @return whether toolbar should show a home as up button or not.
	 */
	@SuppressWarnings("WeakerAccess")
	public boolean showsHomeAsUp() {
		// Every screen except the error screen shows the up button.
		return !((Object) this instanceof ErrorActivity);
	}

	/**
	 * Sets up action toolbar, if layout provides a toolbar element. Title will
	 * not be displayed in the action bar, if a logo is provided. Icon is always
	 * displayed.
	 *
	 * @see #setToolbarTitle(String) to display a title instead of icon
	 */
	public void setupToolbar() {
		final Toolbar toolbar = findViewById(R.id.toolbar);

		if (toolbar != null) {
			// The title is cleared so only the logo shows. setToolbarTitle reverses this.
			toolbar.setTitle("");
			toolbar.setLogo(R.drawable.ralmetra_logo);
			setSupportActionBar(toolbar);

			final ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				// showsHomeAsUp() is passed as is to the action bar.
				actionBar.setDisplayHomeAsUpEnabled(showsHomeAsUp());
			}
		}
	}

	/**
	 * Provides User-friendly access to the action bar, if one is available.
	 *
	 * @param title title to display in the action bar. If you use this method
	 * make sure to call it after any other access to
	 * {@link androidx.appcompat.app.ActionBar} has happened, since this overwrites previously set
	 * values.
	 */
	public final void setToolbarTitle(final String title) {
		final Toolbar toolbar = findViewById(R.id.toolbar);

		if (toolbar != null) {
			toolbar.setTitle(title);
			// The logo is removed so the title is visible. A later setContentView runs
			// setupToolbar and brings the logo back.
			toolbar.setLogo(null);
		}
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
		// The up button finishes the activity instead of navigating. Any other item is reported as
		// unhandled.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return false;
	}

	@Override
	public void onPause() {
		super.onPause();
		// A sync cut short here does not restart until onConfigReady runs again.
		RxStreamsKt.disposeQuietly(syncObserver);
	}

	@Override
	public void setContentView(final View view) {
		// The toolbar is set up after each content change, because findViewById needs the new
		// layout in place.
		super.setContentView(view);
		setupToolbar();
	}

	@Override
	public final void setContentView(final int layoutResID) {
		super.setContentView(layoutResID);
		// Same order as the View overload: the layout first, then the toolbar lookup.
		setupToolbar();
	}
}
