/*
 * Binds and clears the three child views of LotteryNoTicketsView. The constructor looks up each
 * required id in the source view and casts it to the field's type. unbind nulls those fields and
 * the stored target.
 */
package de.ralmetra.app.android.lottery.status;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class LotteryNoTicketsView_ViewBinding implements Unbinder {
  private LotteryNoTicketsView target;

  @UiThread
  public LotteryNoTicketsView_ViewBinding(LotteryNoTicketsView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and names the field in its message.
    target.iconView = Utils.castView(
        Utils.findRequiredView(source, R.id.icon, "field 'iconView'"), R.id.icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.castView(
        Utils.findRequiredView(source, R.id.title, "field 'titleView'"), R.id.title, "field 'titleView'", TextView.class);
    target.textView = Utils.castView(
        Utils.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotteryNoTicketsView target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.iconView = null;
    target.titleView = null;
    target.textView = null;
  }
}
