/*
 * Binds the single text input and its surrounding TextInputLayout inside an AddressInputView, and
 * attaches a focus listener and a text watcher to the input. It implements Unbinder directly, so
 * there is no base binding to call in either direction. unbind clears the target's two fields,
 * detaches both listeners and drops its own references, and it throws if it is called twice.
 */
package de.ralmetra.app.android.babyworld.registration;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class AddressInputView_ViewBinding implements Unbinder {
  private AddressInputView target;

  private View inputView;

  /**
   * Held so that the same instance can be removed later, because removal matches by instance.
   */
  private TextWatcher inputTextWatcher;

  public AddressInputView_ViewBinding(final AddressInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_id, "field 'input', method 'onNameFocusChange', and method 'onTextChanged'");
    target.input = Utils.castView(view, R.id.input_id, "field 'input'", TextInputEditText.class);
    inputView = view;
    view.setOnFocusChangeListener(new AddressInputFocusChangeListener(this, target));
    inputTextWatcher = new AddressInputTextWatcher(this, target);
    ((TextView) view).addTextChangedListener(inputTextWatcher);
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_layout, "field 'inputLayout'", TextInputLayout.class);
  }

  @Override
  public final void unbind() {
    AddressInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.input = null;
    target.inputLayout = null;

    inputView.setOnFocusChangeListener(null);
    ((TextView) inputView).removeTextChangedListener(inputTextWatcher);
    inputTextWatcher = null;
    inputView = null;
  }
}
