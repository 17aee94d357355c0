/*
 * Resolves the five views of an ExpectationToggleView and routes clicks on its left and right
 * frames through two listener objects, one for each side. The frames are kept in private fields so
 * that unbind can detach their click listeners. The three text views need no listener, so they are
 * only assigned on the target and later nulled. unbind works once and then throws.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ExpectationToggleView_ViewBinding implements Unbinder {
  private ExpectationToggleView target;

  private View toggleLeftView;

  private View toggleRightView;

  public ExpectationToggleView_ViewBinding(final ExpectationToggleView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toggle_left_frame_id, "field 'toggleLeft' and method 'onLeftClick'");
    target.toggleLeft = Utils.castView(view, R.id.toggle_left_frame_id, "field 'toggleLeft'", FrameLayout.class);
    toggleLeftView = view;
    // The description names onLeftClick as the method behind this listener, the handler that
    // ignores taps on a side that is already active.
    view.setOnClickListener(new LeftToggleClickListener(this, target));
    target.toggleLeftText = Utils.findRequiredViewAsType(source, R.id.toggle_left_text_id, "field 'toggleLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toggle_right_frame_id, "field 'toggleRight' and method 'onRightClick'");
    target.toggleRight = Utils.castView(view, R.id.toggle_right_frame_id, "field 'toggleRight'", FrameLayout.class);
    toggleRightView = view;
    view.setOnClickListener(new RightToggleClickListener(this, target));
    target.toggleRightText = Utils.findRequiredViewAsType(source, R.id.toggle_right_text_id, "field 'toggleRightText'", TextView.class);
    target.toggleTitleText = Utils.findRequiredViewAsType(source, R.id.toggle_title_text_id, "field 'toggleTitleText'", TextView.class);
  }

  @Override
  public final void unbind() {
    ExpectationToggleView target = this.target;
    // A null target means a previous unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.toggleLeft = null;
    target.toggleLeftText = null;
    target.toggleRight = null;
    target.toggleRightText = null;
    target.toggleTitleText = null;

    // The target's fields are already null, but these private fields still hold the frames, so
    // their listeners can still be detached.
    toggleLeftView.setOnClickListener(null);
    toggleLeftView = null;
    toggleRightView.setOnClickListener(null);
    toggleRightView = null;
  }
}
