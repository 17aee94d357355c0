/*
 * Fills SearchCouponsViewHolder's four view fields from its item layout. Each view is required and
 * checked against the field's type, so a missing id or a wrong class fails in the constructor. No
 * click listeners are bound here, so unbind only nulls the four fields. unbind throws
 * IllegalStateException on a second call because target is already null.
 */
package de.ralmetra.app.android.coupon;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.RalmetraSearchView;

public class CouponsAdapter$SearchCouponsViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings have already been
   * cleared.
   */
  private CouponsAdapter.SearchCouponsViewHolder target;

  @UiThread
  public CouponsAdapter$SearchCouponsViewHolder_ViewBinding(
      CouponsAdapter.SearchCouponsViewHolder target, View source) {
    this.target = target;

    View view;
    // The holder fills this container with category chips at runtime, so only the container comes
    // from the layout.
    view = Utils.findRequiredView(source, R.id.category_filter_container, "field 'categoryFilterContainer'");
    target.categoryFilterContainer = Utils.castView(view, R.id.category_filter_container, "field 'categoryFilterContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.coupon_count, "field 'couponCount'");
    target.couponCount = Utils.castView(view, R.id.coupon_count, "field 'couponCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", RalmetraSearchView.class);
    // Looked up from the whole item view, separately from searchView. The holder attaches its
    // tap-to-scroll listener to this field.
    view = Utils.findRequiredView(source, R.id.search_query_input, "field 'searchViewText'");
    target.searchViewText = Utils.castView(view, R.id.search_query_input, "field 'searchViewText'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CouponsAdapter.SearchCouponsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryFilterContainer = null;
    target.couponCount = null;
    target.searchView = null;
    target.searchViewText = null;
  }
}
