/*
 * Finds FilterActionButton's label and floating button by id under the given view, assigns them to
 * its fields, and clears both on unbind.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnykov.fab.RecyclerViewFloatingButton;

import de.ralmetra.app.android.R;

public class FilterActionButton_ViewBinding implements Unbinder {
  private FilterActionButton target;

  public FilterActionButton_ViewBinding(FilterActionButton target, View view) {
    this.target = target;

    // Each lookup throws if its id is absent or the view found has a different type.
    target.filterDescription = Utils.findRequiredViewAsType(view, R.id.filter_description, "field 'filterDescription'", TextView.class);
    target.floatingActionButton = Utils.findRequiredViewAsType(view, R.id.actionButton, "field 'floatingActionButton'", RecyclerViewFloatingButton.class);
  }

  @Override
  public final void unbind() {
    FilterActionButton target = this.target;
    // target is nulled before the fields are, so a second unbind fails at once with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterDescription = null;
    target.floatingActionButton = null;
  }
}
