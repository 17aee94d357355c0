/*
 * An interval notification that asks a logged-in user with no stored date of birth to add one, at
 * most once per 42-day interval. Tapping it opens a date picker. A chosen date hides the container
 * and sends the update through AccountSource; a failure shows a toast. The picker and the update
 * subscription are kept in fields so that release can dismiss and unsubscribe them.
 */
package de.ralmetra.app.android.notification;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountSource;
import de.ralmetra.app.android.account.DatePickerFactory;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.DisposableUtils;

import java.util.Date;

import javax.inject.Inject;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;

public class AddBirthdayPresenter extends IntervalNotification {

  @Inject
  AccountSource userRepository;

  private DatePickerDialog datePickerDialog;

  private Subscription subscription;

  AddBirthdayPresenter(int i) {
    // Passes the birthday layout and priority 1 to the base class; injection then fills
    // userRepository.
    super(R.layout.birthday_notification, 1);
    Injector.get().inject(this);
  }

  @Override
  public final void release() {
    DisposableUtils.unsubscribe(subscription);
    if (datePickerDialog != null) {
      datePickerDialog.dismiss();
    }
  }

  @Override
  public final Single<Boolean> shouldShow() {
    // The profile is read when shouldShow is called, not when the Single is subscribed, so
    // setUserProfile must have run before this call.
    return Single.just(getUserProfile())
        .flatMap(this::shouldShowBirthday);
  }

  @Override
  final long getIntervalMillis() {
    // 42 days
    return 42L * 24L * 60L * 60L * 1000L;
  }

  private Single shouldShowBirthday(final UserProfileEntity profile) {
    // All three conditions must hold. Because of short-circuit order, getDayOfBirth and isDue run
    // only for a profile that counts as logged in.
    final boolean showBirthday = ProfileStateChecker.isLoggedIn(profile) &&
        profile.getDayOfBirth() == null &&
        isDue();
    return Single.just(showBirthday);
  }

  @OnClick
  void onNotificationClick() {
    final UserProfileEntity userProfile = getUserProfile();
    // With no profile set, the tap does nothing.
    if (userProfile != null) {
      final Context context = getContainer().getContext();
      datePickerDialog = DatePickerFactory.create(
          context,
          userProfile.getDayOfBirth(),
          date -> updateBirthday(userProfile, context, date),
          AddBirthdayPresenter::onDialogDismissed
      );

      // The picker is shown only from a FragmentActivity, because it needs that activity's support
      // fragment manager. From any other context it is created but never shown.
      if (context instanceof FragmentActivity) {
        datePickerDialog.vibrate(true);
        datePickerDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "Datepickerdialog");
      }
    }
  }

  private void updateBirthday(UserProfileEntity userProfile, Context context, Date date) {
    // The container is hidden before the request, so the notification disappears even if the
    // update then fails.
    hideContainer();
    // Results are observed on the main thread so that the error toast can be shown; success needs
    // no action.
    subscription = this.userRepository.updateDayOfBirth(userProfile, date)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Actions.empty(), e -> onUpdateError(context, e));
  }

  private void onUpdateError(Context context, Throwable e) {
    Toast.makeText(context, R.string.profile_edit_error, Toast.LENGTH_LONG).show();
    com.c.a.a.a_2.a(this, "error while updating profile", e);
  }

  /**
   * Passed as the dismiss callback; dismissing the picker leaves all state unchanged.
   */
  private static void onDialogDismissed(DialogInterface dialog) {
    // Nothing to do
  }
}
