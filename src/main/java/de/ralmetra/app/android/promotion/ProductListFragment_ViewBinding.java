/*
 * Binds the fragment's placeholder, list, refresh layout and toolbar fields by view id from the
 * inflated layout, and clears them again on unbind. Each field is looked up as a required view and
 * cast to its declared type.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  @UiThread
  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has another type, naming the field in the error
    // message.
    target.placeholderContainer = Utils.castView(Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderContainer'"), R.id.placeholder_view, "field 'placeholderContainer'", ViewGroup.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.swipe_refresh_container, "field 'refreshLayout'"), R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which setRefreshing and onHiddenChanged
    // guard against.
    target.placeholderContainer = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.toolbar = null;
  }
}
