/*
 * Wires a category tile's views to a BabyworldCategoryViewHolder. The constructor looks up the
 * tile, its icon and its title in the inflated layout, stores them in the holder's fields and
 * sends debounced clicks on the tile to onCategoryClicked. unbind undoes all of this and may run
 * once only.
 */
package de.ralmetra.app.android.babyworld;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class BabyworldCategoriesViewHolder$BabyworldCategoryViewHolder_ViewBinding implements Unbinder {
  private BabyworldCategoriesViewHolder.BabyworldCategoryViewHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's fields are nulled.
   */
  private View categoryView;

  @UiThread
  public BabyworldCategoriesViewHolder$BabyworldCategoryViewHolder_ViewBinding(
      final BabyworldCategoriesViewHolder.BabyworldCategoryViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails at bind
    // time rather than on first use.
    view = Utils.findRequiredView(source, R.id.babyworld_category, "field 'category' and method 'onCategoryClicked'");
    target.category = view;
    categoryView = view;
    // The debouncing listener ignores further clicks until the current click has been handled, so
    // a fast double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClicked();
      }
    });
    // castView throws if the found view is not an ImageView; the title lookup below does the same
    // for TextView.
    target.icon = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_category_icon, "field 'icon'"), R.id.babyworld_category_icon, "field 'icon'", ImageView.class);
    target.title = Utils.castView(Utils.findRequiredView(source, R.id.babyworld_category_title, "field 'title'"), R.id.babyworld_category_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyworldCategoriesViewHolder.BabyworldCategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second unbind hits the check
    // above and throws.
    this.target = null;

    target.category = null;
    target.icon = null;
    target.title = null;

    categoryView.setOnClickListener(null);
    categoryView = null;
  }
}
