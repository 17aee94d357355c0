/*
 * Handles keyboard actions on a text field. On Next, Done or an Enter key it runs the validator on
 * the field and hides the soft keyboard when the validator returns true. It then calls onDone
 * whether or not the entry was valid.
 */
package de.ralmetra.toolbox.android.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class EditorActionListener implements TextView.OnEditorActionListener {
  public final Function1<TextInputEditText, Boolean> validator;
  public final TextInputEditText editText;
  public final Function0<?> onDone;

  public EditorActionListener(Function1<TextInputEditText, Boolean> validator,
                              TextInputEditText editText, Function0<?> onDone) {
    this.validator = validator;
    this.editText = editText;
    this.onDone = onDone;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean enterKey = (event != null
        && KeyEvent.KEYCODE_ENTER == event.getKeyCode());
    // Any other IME action without an Enter key event returns false, which leaves the event to the
    // framework's default handling.
    if (actionId != EditorInfo.IME_ACTION_NEXT
        && actionId != EditorInfo.IME_ACTION_DONE && !enterKey) {
      return false;
    }
    // Enter arrives as a down and an up event. Only the down event goes on, and the up event is
    // consumed with true, so validation and onDone run once per press.
    if (enterKey && event.getAction() != KeyEvent.ACTION_DOWN) {
      return true;
    }
    boolean validEntry = validator.invoke(editText);
    if (validEntry) {
      InputUtils.hideSoftInput(editText);
    }
    onDone.invoke();
    return true;
  }
}
