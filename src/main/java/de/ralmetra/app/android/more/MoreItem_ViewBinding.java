/*
 * Connects MoreItem's image and text views to a source view through ButterKnife. The constructor
 * looks up both views and fails if an id is missing or its view has another type. unbind clears
 * the fields again and may run only once.
 */
package de.ralmetra.app.android.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class MoreItem_ViewBinding implements Unbinder {
  private MoreItem target;

  @UiThread
  public MoreItem_ViewBinding(MoreItem target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreItem target = this.target;
    // A second unbind throws, because the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
