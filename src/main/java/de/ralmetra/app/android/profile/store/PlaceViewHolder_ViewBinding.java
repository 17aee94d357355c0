/*
 * Connects a PlaceViewHolder to its row layout. It finds the required place text view, stores it
 * on the holder, and routes clicks on that view to onClickPlace. unbind reverses both steps and
 * may run only once.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class PlaceViewHolder_ViewBinding implements Unbinder {
  private PlaceViewHolder target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View placeTextView;

  @UiThread
  public PlaceViewHolder_ViewBinding(final PlaceViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.place_text_view, "field 'textView' and method 'onClickPlace'");
    target.textView = Utils.castView(view, R.id.place_text_view, "field 'textView'", TextView.class);
    placeTextView = view;
    // The debouncing listener ignores further clicks until the current one is handled, so rapid
    // double taps call onClickPlace once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlace();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;

    placeTextView.setOnClickListener(null);
    placeTextView = null;
  }
}
