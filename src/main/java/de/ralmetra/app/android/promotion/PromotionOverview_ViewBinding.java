/*
 * Binds PromotionOverview's app bar, backdrop image, collapsing toolbar, list and toolbar fields
 * to the views with the matching ids under the given source view, and unbind clears them again.
 * Every lookup is required, so a layout that lacks one of these ids, or holds a view of another
 * class there, makes construction throw an exception naming the field. After unbind the binding
 * keeps no target, and a second unbind throws.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.ralmetra.app.android.R;

public class PromotionOverview_ViewBinding implements Unbinder {
  private PromotionOverview target;

  @UiThread
  public PromotionOverview_ViewBinding(PromotionOverview target, View source) {
    this.target = target;

    // Fields are assigned in this order, and the first lookup that fails aborts the rest, leaving
    // the later fields unset.
    target.appBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.appbar, "field 'appBarLayout'"), R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.backdropImage = Utils.castView(Utils.findRequiredView(source, R.id.backdrop, "field 'backdropImage'"), R.id.backdrop, "field 'backdropImage'", ImageView.class);
    target.collapsingToolbarLayout = Utils.castView(Utils.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.list, "field 'recyclerView'"), R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionOverview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any repeated call hits the check
    // above.
    this.target = null;

    target.appBarLayout = null;
    target.backdropImage = null;
    target.collapsingToolbarLayout = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
