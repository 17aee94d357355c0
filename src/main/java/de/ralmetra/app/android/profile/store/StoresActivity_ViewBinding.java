/*
 * Binds StoresActivity's error view, loading view and list, throwing if any id is missing or has
 * the wrong type. unbind nulls them again before the base class unbinds its own views.
 */
package de.ralmetra.app.android.profile.store;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class StoresActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StoresActivity target;

  @UiThread
  public StoresActivity_ViewBinding(StoresActivity target, View source) {
    super(target, source);

    this.target = target;

    // The error view is kept as a plain View, so it needs no type check.
    target.errorView = Utils.findRequiredView(source, R.id.errorView, "field 'errorView'");
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoresActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.recyclerView = null;

    super.unbind();
  }
}
