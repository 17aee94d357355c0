/*
 * Binds the fragment's four view fields from an inflated layout and clears them again. The
 * constructor finds each required view by its ID and casts it to the field's type. unbind sets
 * every field back to null, so it may run only once per binding.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PromotionDetailFragment_ViewBinding implements Unbinder {
  private PromotionDetailFragment target;

  @UiThread
  public PromotionDetailFragment_ViewBinding(PromotionDetailFragment target, View source) {
    this.target = target;

    // findRequiredView throws when the layout lacks the ID, with the field name in the message.
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionDetailFragment target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.placeholderView = null;
    target.recyclerView = null;
    target.toolbar = null;
  }
}
