/*
 * Finds the image and text children of a GenderPickerViewItem by id and assigns them to its
 * fields; unbind clears them again. findRequiredView fails when either id is absent from the
 * source tree, and a binding can be unbound only once.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class GenderPickerViewItem_ViewBinding implements Unbinder {
  private GenderPickerViewItem target;

  @UiThread
  public GenderPickerViewItem_ViewBinding(GenderPickerViewItem target, View source) {
    this.target = target;

    target.buttonImage = Utils.castView(Utils.findRequiredView(source, R.id.button_image_id, "field 'buttonImage'"), R.id.button_image_id, "field 'buttonImage'", ImageView.class);
    target.buttonText = Utils.castView(Utils.findRequiredView(source, R.id.button_text_id, "field 'buttonText'"), R.id.button_text_id, "field 'buttonText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderPickerViewItem target = this.target;
    // A second unbind throws rather than passing silently, because the target has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonImage = null;
    target.buttonText = null;
  }
}
