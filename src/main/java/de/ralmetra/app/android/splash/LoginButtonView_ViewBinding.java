/*
 * Wires LoginButtonView's image and text fields to their child views and clears them on unbind. A
 * missing id or a view of the wrong type makes the constructor throw.
 */
package de.ralmetra.app.android.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LoginButtonView_ViewBinding implements Unbinder {
  private LoginButtonView target;

  public LoginButtonView_ViewBinding(LoginButtonView target, View view) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(view, R.id.image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(view, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  public final void unbind() {
    LoginButtonView target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
