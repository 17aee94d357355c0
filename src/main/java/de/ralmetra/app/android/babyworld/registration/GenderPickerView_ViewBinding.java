/*
 * Connects a GenderPickerView to its layout. It assigns the title field, then gives each of the
 * female, male and unknown views a touch listener that forwards to the same target.onTouchClicked,
 * which tells the views apart by the view argument. The three views are kept in fields so that
 * unbind can remove their listeners. unbind may run once; a repeat throws.
 */
package de.ralmetra.app.android.babyworld.registration;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class GenderPickerView_ViewBinding implements Unbinder {
  private GenderPickerView target;
  private View femaleView;
  private View maleView;
  private View unknownView;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public GenderPickerView_ViewBinding(final GenderPickerView target, View source) {
    this.target = target;

    target.genderPickerTitle = Utils.castView(Utils.findRequiredView(source, R.id.gender_picker_title, "field 'genderPickerTitle'"), R.id.gender_picker_title, "field 'genderPickerTitle'", TextView.class);
    // The description string is the label used in the error if this id is missing from the layout.
    femaleView = Utils.findRequiredView(source, R.id.gender_female_id, "method 'onTouchClicked'");
    femaleView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        // The boolean from onTouchClicked is returned unchanged, so that method decides whether
        // the touch event counts as consumed.
        return target.onTouchClicked(view, event);
      }
    });
    maleView = Utils.findRequiredView(source, R.id.gender_male_id, "method 'onTouchClicked'");
    maleView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchClicked(view, event);
      }
    });
    unknownView = Utils.findRequiredView(source, R.id.gender_unknown_id, "method 'onTouchClicked'");
    unknownView.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent event) {
        return target.onTouchClicked(view, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.genderPickerTitle = null;

    // Removing each listener drops the view's reference to target through the anonymous class.
    femaleView.setOnTouchListener(null);
    femaleView = null;
    maleView.setOnTouchListener(null);
    maleView = null;
    unknownView.setOnTouchListener(null);
    unknownView = null;
  }
}
