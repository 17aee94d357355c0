/*
 * A notification with priority 4 that asks a user with an unverified mail address to resend the
 * verification mail, using the shared button layout. It shows when isMailUnverified holds and the
 * 14-day interval has passed. Tapping the button hides it for one day and starts the resend. The
 * result or error is reported on the main thread as a snackbar on the container. release
 * unsubscribes any running resend.
 */
package de.ralmetra.app.android.notification;

import android.graphics.drawable.Drawable;
import com.google.android.material.snackbar.Snackbar;
import androidx.fragment.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.MailVerificationResult;
import de.ralmetra.app.android.account.ProfileStateChecker;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.util.DisposableUtils;
import de.ralmetra.app.android.view.RalmetraButton;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VerifyMailPresenter extends IntervalNotification {

  @BindView(R.id.notification_button)
  RalmetraButton button;

  @BindView(R.id.notification)
  TextView text;

  private Subscription subscription;

  VerifyMailPresenter(int i) {
    // Injection runs in the base constructor; this class declares no injected fields of its own.
    super(R.layout.notification_with_button, 4);
  }

  @Override
  final long getIntervalMillis() {
    // 14 days
    return 14L * 24L * 60L * 60L * 1000L;
  }

  @Override
  public final void release() {
    DisposableUtils.unsubscribe(subscription);
  }

  @Override
  public final Single<Boolean> shouldShow() {
    return Single.just(getUserProfile())
        .flatMap(this::shouldShowVerifyMail);
  }

  private Single shouldShowVerifyMail(final UserProfileEntity profile) {
    // When the mail address is unverified, the base check decides using the default key. Otherwise
    // the answer is false without reading preferences.
    if (ProfileStateChecker.isMailUnverified(profile)) {
      return super.shouldShow();
    } else {
      return Single.just(false);
    }
  }

  @OnClick(R.id.notification_button)
  void onResendMailClick() {
    // Hide the notification for one day.
    final long interval = 24L * 60L * 60L * 1000L;
    // The dismissal starts before the request, so the banner leaves even if the resend later
    // fails.
    animateDismiss(interval);

    // Each tap replaces this field, so release unsubscribes only the latest request.
    subscription = accountValidator.resendMailVerification()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onResendResult, this::onResendError);
  }

  @Override
  final void inflateLayout(ViewGroup parent, Fragment fragment) {
    // The base inflation binds the fields first; otherwise button and text would still be null
    // here.
    super.inflateLayout(parent, fragment);
    button.setText(R.string.mail_verification_activity_button);
    text.setText(R.string.mail_verification_text);

    Drawable notificationIcon = fragment.getContext().getResources().getDrawable(R.drawable.icon_banner_message);
    text.setCompoundDrawablesWithIntrinsicBounds(notificationIcon, null, null, null);
  }

  private void onResendError(final Throwable throwable) {
    showSnackbar(ResendStatus.FAILED);
    com.c.a.a.a_2.a(this, "resendMailVerification failed", throwable);
  }

  private void onResendResult(MailVerificationResult result) {
    final ResendStatus message;

    // A result that reports no success is shown the same way as an error, as FAILED.
    if (result.isSuccessful()) {
      message = ResendStatus.SUCCESS;

    } else {
      message = ResendStatus.FAILED;
    }

    showSnackbar(message);
  }

  private void showSnackbar(ResendStatus message) {
    ViewGroup container = getContainer();
    // The container saved by attach supplies the context, so attach must have run before any
    // result arrives.
    final String messageString = container.getContext().getString(message.getMessageRes());
    Snackbar.make(container, messageString, Snackbar.LENGTH_LONG).show();
  }

}
