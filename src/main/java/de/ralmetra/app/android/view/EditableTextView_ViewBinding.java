/*
 * Binds EditableTextView's text view, edit text and view switcher to the views with the matching
 * ids inside source, and clears them again on unbind. findRequiredViewAsType fails when a view is
 * missing or has another type, and its message names the field.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class EditableTextView_ViewBinding implements Unbinder {
  private EditableTextView target;

  @UiThread
  public EditableTextView_ViewBinding(EditableTextView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.editable_text_view_text_view, "field 'textView'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.view_switcher, "field 'viewSwitcher'", ViewSwitcher.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditableTextView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.editText = null;
    target.viewSwitcher = null;
  }
}
