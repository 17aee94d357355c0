/*
 * Password step of the login flow: a layout that renders LoginViewState from LoginService and
 * sends user input back as LoginAction objects. It subscribes to states while attached to a
 * window, and on detach it releases that subscription and any pending password reset. Password
 * edits dispatch ValidatePassword, and tapping the forgot-password text requests a reset for the
 * shown address through AccountManager.
 */
package de.ralmetra.app.android.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.ui.account.PasswordView;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class LoginPasswordView extends LinearLayout {
  @Inject AccountManager accountManager;

  @BindView(R.id.entered_mail_address) TextView mailAddressView;

  @BindView(R.id.password) EditText passwordEditText;

  @BindView(R.id.passwordView) PasswordView passwordView;

  @BindView(R.id.view_forgot_password) TextView forgotPasswordView;

  /**
   * True by default; onTextChanged dispatches only while it is true, and render sets it to false
   * for the length of one setPassword call.
   */
  private boolean ignoreTextChanges = true;

  @Inject LoginService loginService;

  /**
   * loginSubscription exists only between attach and detach; resetPasswordSubscription stays null
   * until the first reset request.
   */
  private Disposable loginSubscription;

  private Disposable resetPasswordSubscription;

  public LoginPasswordView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Applies one state to the view; it reads every bound and injected field without null checks, so
   * binding and injection must already have run.
   */
  public static void render(LoginPasswordView passwordView, LoginViewState state) {
    final String email = state.getLoginData().getEmail();
    passwordView.mailAddressView.setText(email);

    final LoginViewState.LoginData loginData = state.getLoginData();
    // Restoring the password from the state must not dispatch a new validation.
    passwordView.ignoreTextChanges = false;
    passwordView.passwordView.setPassword(loginData.getPassword());
    passwordView.ignoreTextChanges = true;
    // The callback is rebuilt on every render, so it carries the email, password and splash data
    // of the latest state.
    passwordView.passwordView.setPasswordVisible(state.isPasswordVisible());
    passwordView.passwordView.setCallback(new PasswordViewCallback(
        passwordView,
        loginData.getEmail(),
        loginData.getPassword(),
        state.getSplashData()));

    // Once the password is checked, both the field and the forgot-password link are disabled; a
    // disabled view delivers no clicks, so onResetPassword cannot fire then.
    final boolean enabled = !state.isPasswordChecked();
    passwordView.passwordEditText.setEnabled(enabled);
    passwordView.forgotPasswordView.setEnabled(enabled);

    // The error shows only for a checked email with an invalid password and clears otherwise.
    if (state.isEmailChecked() && !state.getPasswordValidation().isValid()) {
      passwordView.passwordView.showError();
    } else {
      passwordView.passwordView.clearError();
    }

    // Every render in password entry with a non-null error shows the toast, so repeats stop only
    // once a later state carries no error; ResetNetworkError is dispatched right after the toast.
    if (state.getInputForm() == LoginViewState.InputForm.PASSWORD_ENTRY
        && state.getError() != null) {
      Toast.makeText(passwordView.getContext(), R.string.no_connection_error_login,
          Toast.LENGTH_SHORT).show();

      passwordView.loginService.dispatch(new LoginAction.ResetNetworkError());
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // States are observed on the main thread because render touches views; an error on the stream
    // goes to Rx's handler for a missing error callback.
    loginSubscription = loginService.getStates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(state -> render(this, state), Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    // Any pending reset request is released together with the state subscription; a later attach
    // subscribes to states again, but a reset must be requested anew.
    RxUtils.disposeQuietly(resetPasswordSubscription);
    RxUtils.disposeQuietly(loginSubscription);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // Binding comes first, so the text watcher and click listener exist; injection follows, and
    // both finish before onAttachedToWindow reads loginService.
    ButterKnife.bind(this, this);
    Injector.getLoginComponent().injectPasswordView(this);

    passwordEditText.setOnFocusChangeListener(new PasswordFocusListener(this));
  }

  @OnClick
  public void onResetPassword() {
    // The address is taken from the text that render wrote, so it matches what the user sees.
    final String mailAddress = mailAddressView.getText().toString();

    // The previous reset request is released before a new one is stored, so the field only ever
    // holds the newest request.
    RxUtils.disposeQuietly(resetPasswordSubscription);
    // The request runs on the io scheduler and its result is observed on the main thread; the
    // success and error consumers both receive this view and are passed to r.
    resetPasswordSubscription = accountManager.resetPassword(mailAddress)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .r(new ResetPasswordSuccessConsumer(this),
            new ResetPasswordErrorConsumer(this));
  }

  @OnTextChanged
  void onTextChanged(CharSequence text) {
    if (ignoreTextChanges) {
      int marker = StringUtils.marker;
      // Surrounding whitespace is trimmed before validation, so "  abc " is validated as "abc".
      final String passwordInput = text.toString().trim();

      loginService.dispatch(new LoginAction.ValidatePassword(passwordInput));
    }
  }
}
