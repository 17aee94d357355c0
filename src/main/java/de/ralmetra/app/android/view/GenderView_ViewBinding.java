/*
 * Binds GenderView's female and male buttons and routes clicks on each to the matching selection
 * method. The routing goes through ButterKnife's debouncing listener, which suppresses rapid
 * repeat clicks. The button views are kept so that unbind can remove both click listeners as well
 * as clearing the view's fields.
 */
package de.ralmetra.app.android.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class GenderView_ViewBinding implements Unbinder {
  private GenderView target;

  private View femaleButtonView;

  private View maleButtonView;

  public GenderView_ViewBinding(final GenderView target, View source) {
    this.target = target;

    View view;
    // Each button is both a field and a click source. A missing id, or a view that is not a
    // RalmetraButton, makes binding throw.
    view = Utils.findRequiredView(source, R.id.p1_frau_selectItem, "field 'femaleButton' and method 'onFemaleButtonClicked'");
    target.femaleButton = Utils.castView(view, R.id.p1_frau_selectItem, "field 'femaleButton'", RalmetraButton.class);
    femaleButtonView = view;
    // The listener holds target through the final parameter, so the button keeps a reference to
    // GenderView until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFemaleButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.p1_mann_selectItem, "field 'maleButton' and method 'onMaleButtonClicked'");
    target.maleButton = Utils.castView(view, R.id.p1_mann_selectItem, "field 'maleButton'", RalmetraButton.class);
    maleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMaleButtonClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    GenderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching views that were
    // already released.
    this.target = null;

    target.femaleButton = null;
    target.maleButton = null;

    femaleButtonView.setOnClickListener(null);
    femaleButtonView = null;
    maleButtonView.setOnClickListener(null);
    maleButtonView = null;
  }
}
