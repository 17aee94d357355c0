/*
 * Binds a ProductSlider to its layout. The constructor looks up the title TextView, the header
 * view and the products RecyclerView by id, failing if any of them is absent. It also attaches a
 * debounced listener to the show-all view that forwards the clicked view to onShowAllClicked.
 * unbind clears those fields and removes the listener.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class ProductSlider_ViewBinding implements Unbinder {
  private ProductSlider target;

  private View showAllView;

  @UiThread
  public ProductSlider_ViewBinding(final ProductSlider target, View source) {
    this.target = target;

    View view;
    target.categoryTitle = Utils.castView(Utils.findRequiredView(source, R.id.category_title, "field 'categoryTitle'"), R.id.category_title, "field 'categoryTitle'", TextView.class);
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.products_list, "field 'recyclerView'"), R.id.products_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.category_show_all, "method 'onShowAllClicked'");
    // Kept only so that unbind can remove the listener, since no field of the target holds this
    // view.
    showAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowAllClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSlider target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitle = null;
    target.headerView = null;
    target.recyclerView = null;

    showAllView.setOnClickListener(null);
    showAllView = null;
  }
}
