/*
 * Binds the five views BabyworldCategoryActivity uses, on top of the base activity binding, and
 * clears them in unbind before the superclass clears its own. The pull-to-refresh field is looked
 * up under R.id.swipe_refresh_container. Each lookup throws if its view is missing or, where a
 * cast is done, has the wrong type.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class BabyworldCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BabyworldCategoryActivity target2;

  @UiThread
  public BabyworldCategoryActivity_ViewBinding(BabyworldCategoryActivity target2, View source) {
    // The base binding runs first, so its views are bound before this class's fields.
    super(target2, source);

    this.target2 = target2;

    target2.noItemsContainer = Utils.castView(Utils.findRequiredView(source, R.id.no_items_container, "field 'noItemsContainer'"), R.id.no_items_container, "field 'noItemsContainer'", ViewGroup.class);
    target2.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Kept as a plain View with no cast, so any view type is accepted here.
    target2.recyclerViewContainer = Utils.findRequiredView(source, R.id.recycler_view_container, "field 'recyclerViewContainer'");
    target2.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target2.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BabyworldCategoryActivity target2 = this.target2;
    if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a second unbind throws.
    this.target2 = null;

    target2.noItemsContainer = null;
    target2.recyclerView = null;
    target2.recyclerViewContainer = null;
    target2.refreshLayout = null;
    target2.toolbar = null;
    // The superclass clears its bindings last, after this class's fields.
    super.unbind();
  }
}
