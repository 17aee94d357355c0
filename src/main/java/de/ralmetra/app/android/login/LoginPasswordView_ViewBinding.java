/*
 * Binds LoginPasswordView's address text, password field, password widget and forgot-password text
 * from the inflated layout. Text changes in the password field go to onTextChanged, and clicks on
 * the forgot-password text go to onResetPassword. Unbind removes those two listeners and clears
 * all four fields. ButterKnife.bind in the view's onFinishInflate creates this binding.
 */
package de.ralmetra.app.android.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.account.PasswordView;

public class LoginPasswordView_ViewBinding implements Unbinder {
  private LoginPasswordView target;

  private View passwordEditTextView;
  private TextWatcher passwordTextWatcher;

  private View forgotPasswordClickView;

  @UiThread
  public LoginPasswordView_ViewBinding(final LoginPasswordView target, View source) {
    this.target = target;

    View view;
    target.mailAddressView = Utils.castView(Utils.findRequiredView(source, R.id.entered_mail_address, "field 'mailAddressView'"), R.id.entered_mail_address, "field 'mailAddressView'", TextView.class);
    // The description names both the field and the handler, and it appears in the exception if the
    // password id is missing.
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEditText' and method 'onTextChanged'");
    target.passwordEditText = Utils.castView(view, R.id.password, "field 'passwordEditText'", EditText.class);
    passwordEditTextView = view;
    // Held in a field because unbind must pass the same watcher instance to
    // removeTextChangedListener.
    passwordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Forwarding happens for every edit, including the setPassword call in render; the view's
        // flag decides whether a validation is dispatched.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordTextWatcher);
    target.passwordView = Utils.castView(Utils.findRequiredView(source, R.id.passwordView, "field 'passwordView'"), R.id.passwordView, "field 'passwordView'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.view_forgot_password, "field 'forgotPasswordView' and method 'onResetPassword'");
    target.forgotPasswordView = Utils.castView(view, R.id.view_forgot_password, "field 'forgotPasswordView'", TextView.class);
    forgotPasswordClickView = view;
    // Clicks pass through ButterKnife's debouncing listener, so clicks that arrive before it
    // re-enables are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onResetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginPasswordView target = this.target;
    // Unbinding twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailAddressView = null;
    target.passwordEditText = null;
    target.passwordView = null;
    target.forgotPasswordView = null;

    ((TextView) passwordEditTextView).removeTextChangedListener(passwordTextWatcher);
    passwordTextWatcher = null;
    passwordEditTextView = null;

    // The forgot-password listener is removed through the stored view, which drops its reference
    // to the target.
    forgotPasswordClickView.setOnClickListener(null);
    forgotPasswordClickView = null;
  }
}
