/*
 * Fills RalmetraToolbar's left and right button fields from the source view by id and nulls them
 * on unbind; the toolbar binds itself, so source is the toolbar.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RalmetraToolbar_ViewBinding implements Unbinder {
  private RalmetraToolbar target;

  @UiThread
  public RalmetraToolbar_ViewBinding(RalmetraToolbar target, View source) {
    this.target = target;

    target.leftButton = Utils.castView(Utils.findRequiredView(source, R.id.left_button, "field 'leftButton'"), R.id.left_button, "field 'leftButton'", ImageView.class);
    target.rightButton = Utils.castView(Utils.findRequiredView(source, R.id.right_button, "field 'rightButton'"), R.id.right_button, "field 'rightButton'", ImageView.class);
  }


  @Override
  @CallSuper
  public void unbind() {
    RalmetraToolbar target = this.target;
    // A binding can be undone once; calling unbind again throws, which is why the toolbar drops
    // its Unbinder after unbinding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftButton = null;
    target.rightButton = null;
  }
}
