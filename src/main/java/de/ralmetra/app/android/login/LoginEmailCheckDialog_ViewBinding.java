/*
 * Binds the dialog's text view and two buttons from the inflated sheet, and routes each button's
 * clicks to the dialog's matching handler. It keeps the button views so unbind can detach the
 * listeners it installed, then drops every reference.
 */
package de.ralmetra.app.android.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LoginEmailCheckDialog_ViewBinding implements Unbinder {
  private LoginEmailCheckDialog target;

  private View negativeButtonView;

  private View positiveButtonView;

  @UiThread
  public LoginEmailCheckDialog_ViewBinding(final LoginEmailCheckDialog target, View source) {
    this.target = target;

    // view is reused for each button, so the same object is both cast into the field and given the
    // click listener.
    View view;
    target.emailCheckTextView = Utils.castView(Utils.findRequiredView(source, R.id.email_check_text, "field 'emailCheckTextView'"), R.id.email_check_text, "field 'emailCheckTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_negative, "field 'negativeButton' and method 'onNegativeButtonClicked'");
    target.negativeButton = Utils.castView(view, R.id.button_negative, "field 'negativeButton'", Button.class);
    negativeButtonView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before it re-enables, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNegativeButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_positive, "field 'positiveButton' and method 'onPositiveButtonClicked'");
    target.positiveButton = Utils.castView(view, R.id.button_positive, "field 'positiveButton'", Button.class);
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPositiveButtonClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginEmailCheckDialog target = this.target;
    // Unbinding twice fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailCheckTextView = null;
    target.negativeButton = null;
    target.positiveButton = null;

    // Listeners are removed through the stored views, because the target's button fields were
    // already set to null above.
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
  }
}
