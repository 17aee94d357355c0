/*
 * Binds a RatingView's ratingBar and ratingText fields to the child views with the ids rating_bar
 * and rating_text, and clears them again on unbind. The constructor fails if either view is
 * missing or has the wrong type. unbind may run only once.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class RatingView_ViewBinding implements Unbinder {
  private RatingView target;

  @UiThread
  public RatingView_ViewBinding(RatingView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // expected class; the quoted field name is used in those error messages.
    target.ratingBar = Utils.castView(Utils.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.ratingText = Utils.castView(Utils.findRequiredView(source, R.id.rating_text, "field 'ratingText'"), R.id.rating_text, "field 'ratingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingView target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ratingBar = null;
    target.ratingText = null;
  }
}
