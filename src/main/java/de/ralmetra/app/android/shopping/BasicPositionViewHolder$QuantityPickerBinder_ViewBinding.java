/*
 * Butter Knife binding that finds the quantity picker and title views under the source view and
 * assigns them to a QuantityPickerBinder. Construction fails if either view is missing or has the
 * wrong type. unbind clears both fields and can be called only once.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BasicPositionViewHolder$QuantityPickerBinder_ViewBinding implements Unbinder {
  private BasicPositionViewHolder.QuantityPickerBinder target;

  @UiThread
  public BasicPositionViewHolder$QuantityPickerBinder_ViewBinding(BasicPositionViewHolder.QuantityPickerBinder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, and castView throws if the view is not a
    // NumberPicker; the quoted names appear in those messages.
    target.picker = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_quantity_picker, "field 'picker'"), R.id.shopping_list_position_quantity_picker, "field 'picker'", NumberPicker.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.shopping_list_position_title, "field 'title'"), R.id.shopping_list_position_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicPositionViewHolder.QuantityPickerBinder target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.title = null;
  }
}
