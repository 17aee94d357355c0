/*
 * ButterKnife binding that assigns MoreItem's image and text fields from the source view and
 * clears them again in unbind.
 */
package de.ralmetra.app.android.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class MoreItem_ViewBinding implements Unbinder {
  private MoreItem target;

  @UiThread
  public MoreItem_ViewBinding(MoreItem target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the source view or the view there is not of
    // the expected class.
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.image, "field 'imageView'"), R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.castView(Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreItem target = this.target;
    // A second unbind throws; the target is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
