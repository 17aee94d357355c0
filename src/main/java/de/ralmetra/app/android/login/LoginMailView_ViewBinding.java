/*
 * Wires LoginMailView's email field, its input layout, the register button and the skip button
 * from the inflated layout. Editor actions and text changes on the email field, and clicks on the
 * register button, are forwarded to the view's handlers. Unbind removes exactly those listeners
 * and clears the fields.
 */
package de.ralmetra.app.android.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import de.ralmetra.app.android.R;

public class LoginMailView_ViewBinding implements Unbinder {
  private LoginMailView target;

  private View editorView;
  private TextWatcher textWatcher;

  private View registerButtonView;

  @UiThread
  public LoginMailView_ViewBinding(final LoginMailView target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and both listeners, so the same EditText is stored in editorView
    // for use by unbind.
    view = Utils.findRequiredView(source, R.id.email_input_edit_text, "field 'mailEditTextView', method 'onEditorAction', and method 'onTextChanged'");
    target.mailEditTextView = Utils.castView(view, R.id.email_input_edit_text, "field 'mailEditTextView'", EditText.class);
    editorView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // The handler's return value is passed back unchanged, so true from onEditorAction tells
        // the editor the action was consumed.
        return target.onEditorAction(textView, actionId, event);
      }
    });
    // The watcher is kept in a field because removeTextChangedListener needs the same instance on
    // unbind.
    textWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the new text is forwarded; start, before and count are dropped, and the other two
        // callbacks do nothing.
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(textWatcher);
    target.mailInputLayout = Utils.castView(Utils.findRequiredView(source, R.id.email_input_layout, "field 'mailInputLayout'"), R.id.email_input_layout, "field 'mailInputLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.register_mail_button, "field 'registerMailButton' and method 'onRegisterClicked'");
    target.registerMailButton = Utils.castView(view, R.id.register_mail_button, "field 'registerMailButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is not passed on, because onRegisterClicked takes no arguments.
        target.onRegisterClicked();
      }
    });
    // This binding only stores the skip button and attaches no listener to it.
    target.skipRegistrationButton = Utils.castView(Utils.findRequiredView(source, R.id.skip_registration_button, "field 'skipRegistrationButton'"), R.id.skip_registration_button, "field 'skipRegistrationButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginMailView target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailEditTextView = null;
    target.mailInputLayout = null;
    target.registerMailButton = null;
    target.skipRegistrationButton = null;

    ((TextView) editorView).setOnEditorActionListener(null);
    ((TextView) editorView).removeTextChangedListener(textWatcher);
    textWatcher = null;
    editorView = null;

    // Clearing the click listener also drops the anonymous listener's reference to the target.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
  }
}
