/*
 * Uploads a chosen birthday as an RxJava Consumer of Date. Each accepted date goes to
 * ProfileManager.uploadDayOfBirth for the profile given at construction, and the updated profile
 * reaches the callback on the Android main thread. A failure shows a Snackbar on the given view,
 * with a no-internet text when NetworkMonitor reports offline, and is then logged.
 */
package de.ralmetra.app.android.core;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.ErrorHandler;
import de.ralmetra.app.android.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class BirthdayUploader implements Consumer<Date> {
  @Inject
  ProfileManager profileManager;
  @Inject
  NetworkMonitor networkMonitor;

  private final View view;
  private final UserProfileEntity profile;
  private final BirthdayUploaderCallback callback;
  private Disposable disposable;

  public BirthdayUploader(final View view, final UserProfileEntity profile, final BirthdayUploaderCallback callback) {
    Injector.getAppComponent().injectBirthdayUploader(this);

    this.view = view;
    this.profile = profile;
    this.callback = callback;
  }

  /**
   * Null until accept first runs; afterwards it holds the subscription of the latest upload.
   */
  public Disposable getDisposable() {
    return disposable;
  }

  @Override
  public void accept(final Date date) throws Exception {
    // The previous subscription, null on the first call, is handed to RxUtils.disposeQuietly
    // before the field is replaced.
    RxUtils.disposeQuietly(disposable);

    // observeOn the main thread lets both the callback and handleError's Snackbar touch views.
    disposable = profileManager.uploadDayOfBirth(profile, date)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(callback::onProfileUpdated, this::handleError);

  }

  public void handleError(Throwable error) {
    if (!networkMonitor.isOnline()) {
      Snackbar.make(view, view.getResources().getText(R.string.profile_save_no_internet), Snackbar.LENGTH_SHORT).show();
    } else {
      ErrorHandler.showSnackbarError(view);
    }
    Timber.e(error, "error while updating profile:  %s", error.getMessage());
  }

  public interface BirthdayUploaderCallback {
    void onProfileUpdated(UserProfileEntity userProfile);
  }
}
