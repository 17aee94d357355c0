/*
 * An interval notification with priority 3, shown at most once per 42-day interval to a logged-in
 * user whose zip code is null or empty. Tapping it opens the profile editor with its boolean flag
 * set to true. Unlike the birthday notification, it holds no subscription.
 */
package de.ralmetra.app.android.notification;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.profile.ProfileEditActivity;

import rx.Single;

public class AddZipCodePresenter extends IntervalNotification {

  AddZipCodePresenter(int i) {
    super(R.layout.zip_notification, 3);
  }

  @Override
  public final Single<Boolean> shouldShow() {
    return Single.just(getUserProfile())
        .flatMap(this::shouldShowZipCodeNotification);
  }

  private Single shouldShowZipCodeNotification(final UserProfileEntity profile) {
    final boolean shouldShow = ProfileStateChecker.isLoggedIn(profile) &&
        TextUtils.isEmpty(profile.getZipCode()) &&
        isDue();
    return Single.just(shouldShow);
  }

  @Override
  final long getIntervalMillis() {
    // 42 days
    return 42L * 24L * 60L * 60L * 1000L;
  }

  @OnClick
  void onNotificationClick(final View view) {
    Context context = view.getContext();
    context.startActivity(ProfileEditActivity.createIntent(context, true));
  }
}
