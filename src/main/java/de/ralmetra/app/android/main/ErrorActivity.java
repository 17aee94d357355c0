/*
 * Full-screen error page that shows a numeric reason code from its intent and offers retry and
 * customer service actions. Callers build the intent with createIntent or createIntentForError;
 * both clear the task and store the code. The activity reads the code back each time it needs it
 * and falls back to 42000 when it is missing. For the no-internet code the customer service button
 * is hidden.
 */
package de.ralmetra.app.android.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.LoggingRepository;
import de.ralmetra.app.android.settings.FeedbackController;
import de.ralmetra.app.android.splash.SplashScreen;

import java.util.HashMap;

import javax.inject.Inject;

public class ErrorActivity extends BaseActivity {

  /**
   * Each constant carries the reason code that createIntentForError puts into the intent.
   */
  public enum Error {
    NO_INTERNET(42008),
    TOKEN_AUTHENTICATION_FAILED(42005),
    UNKNOWN_TOKEN_AUTHENTICATION(42006),
    HANDLE_DEEPLINK_FAILED(42004);

    Error(int errorReason) {
      code = errorReason;
    }

    private final int code;
  }

  @BindView(R.id.reason_code) TextView reasonCodeView;
  @BindView(R.id.customer_service_button) View customerServiceButton;

  @Inject
  LoggingRepository loggingRepository;

  @Inject
  FeedbackController feedbackController;

  public static Intent createIntent(@NonNull Context context, int errorReason) {
    Intent intent = BaseActivity.createIntent(context, "de.ralmetra.app.android.main.error");
    // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the error screen
    // becomes the only activity in its task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    intent.putExtra("reasonCode", errorReason);
    return intent;
  }

  public static Intent createIntentForError(@NonNull Context context, @NonNull Error error) {
    return createIntent(context, error.code);
  }

  private int getReasonCode() {
    return getIntent().getIntExtra("reasonCode", 42000);
  }

  @Override
  protected void initToolbar() {
    super.initToolbar();
    reasonCodeView.setText(getString(R.string.reason_code, getReasonCode()));
  }

  @OnClick void callCustomerService() {
    startActivity(feedbackController.errorFeedbackIntent(getReasonCode()));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to happen before anything below uses loggingRepository or feedbackController.
    Injector.getAppComponent().injectErrorActivity(this);
    setContentView(R.layout.error_activity);

    // Only NO_INTERNET (42008) hides the button. Any other code, including the 42000 default,
    // leaves it visible.
    if (getReasonCode() == Error.NO_INTERNET.code) {
      customerServiceButton.setVisibility(View.GONE);
    }

    HashMap<String, Object> eventData = new HashMap<>();
    eventData.put("reasonCode", getReasonCode());
    loggingRepository.onSyncNotNeeded();
  }

  @OnClick void retry() {
    startActivity(SplashScreen.Intents.newIntent(this));
  }
}
