/*
 * A base for in-app notifications that reappear only after an interval, stored per account as a
 * timestamp in SharedPreferences. attach keeps the container and inflates the layout only into an
 * empty one, binding the views with ButterKnife. setUserProfile must be called before subclasses
 * read the profile. isDue compares the stored next-show timestamp with the clock. Closing slides
 * the container away and hands the subclass interval to DismissAnimatorListener. Subclasses supply
 * the interval and may override the preference key.
 */
package de.ralmetra.app.android.notification;

import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountSession;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.core.Clock;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;

import javax.inject.Inject;

import rx.Single;

public abstract class IntervalNotification implements NotificationPresenter {

  @Inject
  Clock clock;

  @Inject
  SharedPreferences preferences;

  @Inject
  AccountSession accountInfo;

  @Inject
  ProfileStateChecker accountValidator;

  private ViewGroup container;

  private UserProfileEntity userProfile;

  private int layoutRes;

  private int priority;

  IntervalNotification(int layoutRes, final int priority) {
    this.layoutRes = layoutRes;
    this.priority = priority;
    Injector.get().inject(this);
  }

  @Override
  public final void attach(final Fragment fragment, final ViewGroup container) {
    this.container = container;
    // A non-empty container is left as it is, so attaching again does not inflate a second copy of
    // the layout.
    final int currentChildCount = container.getChildCount();
    if (currentChildCount == 0) {
      inflateLayout(container, fragment);
    }
  }

  void inflateLayout(final ViewGroup parent, final Fragment fragment) {
    LayoutInflater.from(fragment.getContext())
        .inflate(layoutRes, parent);
    // Binding against parent finds the ids of the inflated layout, close_notification among them.
    ButterKnife.bind(this, parent);
  }

  @Override
  public final void setUserProfile(final UserProfileEntity userProfile) {
    this.userProfile = userProfile;
  }

  boolean isNotificationDue(final String key) {
    // A missing key reads as -1, which is below any current time, so a notification that was never
    // postponed is due. Example: with 5000 stored, a clock at 4000 gives not due, and a clock at
    // 5001 gives due.
    return preferences.getLong(key, -1L) < clock.currentTimeMillis();
  }

  @Override
  public Single<Boolean> shouldShow() {
    return Single.just(isDue());
  }

  void postpone(final long millis) {
    // Example: now 1000 with the 42-day interval stores 1000 + 3,628,800,000 = 3,628,801,000.
    final long timestamp = clock.currentTimeMillis() + millis;
    preferences.edit()
        .putLong(getPreferenceKey(), timestamp)
        .apply();
  }

  @OnClick(R.id.close_notification)
  void closeNotification() {
    animateDismiss(getIntervalMillis());
  }

  final void animateDismiss(long intervalInMilis) {
    // Slides the container up by its full height and hands the interval to the animation listener.
    container.animate()
        .y(-container.getHeight())
        .setListener(new DismissAnimatorListener(this, intervalInMilis))
        .start();
  }

  abstract long getIntervalMillis();

  String getPreferenceKey() {
    // The key joins the prefix, the simple class name and the account id with no separator, so
    // each subclass and account has its own timestamp.
    return "notification_next_show_timestamp" + getClass().getSimpleName() + accountInfo.getAccountId();
  }

  @Override
  public final int getPriority() {
    return priority;
  }

  final ViewGroup getContainer() {
    return container;
  }

  final UserProfileEntity getUserProfile() {
    return userProfile;
  }

  final boolean isDue() {
    return isNotificationDue(getPreferenceKey());
  }

  final void hideContainer() {
    // requestLayout makes the parent measure again now that the container takes no space.
    container.setVisibility(View.GONE);
    container.requestLayout();
  }
}
