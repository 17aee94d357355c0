/*
 * Binds a MoreFragment's RecyclerView on top of the bottom-navigation bindings its superclass sets
 * up. unbind clears that field and then delegates to the superclass.
 */
package de.ralmetra.app.android.more;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment_ViewBinding;

public final class MoreFragment_ViewBinding extends BottomNavigationFragment_ViewBinding {
  private MoreFragment target;

  @UiThread
  public MoreFragment_ViewBinding(MoreFragment target, View source) {
    // Calling super first lets the base binding attach its own views before this subclass adds the
    // recycler view.
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Runs after this class's cleanup; the base unbind does the same once-only check on its own
    // target reference.
    super.unbind();
  }
}
