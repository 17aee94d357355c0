/*
 * Binds the three views that ShoppingHistoryActivity marks with @BindView by looking each one up
 * by id in the source view and casting it to the field's type. unbind clears them again and then
 * lets the base binding release its own.
 */
package de.ralmetra.app.android.shopping;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class ShoppingHistoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShoppingHistoryActivity activity;

  @UiThread
  public ShoppingHistoryActivity_ViewBinding(ShoppingHistoryActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    // findRequiredView fails if the id is missing from the layout, and castView fails if the view
    // has another type; both name the field in their message.
    activity.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    activity.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.toolBarView = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolBarView'"), R.id.toolbar, "field 'toolBarView'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ShoppingHistoryActivity activity = this.activity;
    // The activity reference is cleared below, so a second unbind fails here.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.loadingView = null;
    activity.recyclerView = null;
    activity.toolBarView = null;

    // The base class is released only after this class's own fields.
    super.unbind();
  }
}
