/*
 * Wires the title text view and the show-all view into the holder, routing show-all taps through a
 * debouncing listener to onShowAllClick. unbind clears both fields and the listener.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldTitleViewHolder_ViewBinding implements Unbinder {
  private BabyworldTitleViewHolder target;

  private View showAllButton;

  @UiThread
  public BabyworldTitleViewHolder_ViewBinding(final BabyworldTitleViewHolder target, View source) {
    this.target = target;

    View view;
    // One view serves as both the showAll field and the click target, so a layout without
    // R.id.category_show_all fails here.
    view = Utils.findRequiredView(source, R.id.category_show_all, "field 'showAll' and method 'onShowAllClick'");
    target.showAll = view;
    showAllButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShowAllClick(v);
      }
    });
    // The title view must be a TextView, or castView throws naming the field.
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_title, "field 'title'"), R.id.babyworld_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldTitleViewHolder target = this.target;
    // Calling unbind twice throws; the local copy still lets the target's fields be cleared after
    // this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.showAll = null;
    target.title = null;

    showAllButton.setOnClickListener(null);
    showAllButton = null;
  }
}
