/*
 * Adds the category screen's placeholder container, list and swipe-refresh layout to the base
 * activity binding. unbind clears them before the superclass releases its own views.
 */
package de.ralmetra.app.android.promotion;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;

public class PromotionCategoryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionCategoryActivity target;

  public PromotionCategoryActivity_ViewBinding(PromotionCategoryActivity promotionCategoryActivity, View view) {
    super(promotionCategoryActivity, view);
    this.target = promotionCategoryActivity;
    // Every lookup is required, so a layout without one of these ids fails here instead of later
    // with a null field.
    promotionCategoryActivity.placeholderContainer = Utils.findRequiredViewAsType(view, R.id.placeholder_view, "field 'placeholderContainer'", ViewGroup.class);
    promotionCategoryActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.list, "field 'recyclerView'", RecyclerView.class);
    promotionCategoryActivity.refreshLayout = Utils.findRequiredViewAsType(view, R.id.swipe_refresh_container, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public final void unbind() {
    PromotionCategoryActivity promotionCategoryActivity = this.target;
    // A second unbind throws, since the first one set target to null.
    if (promotionCategoryActivity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    promotionCategoryActivity.placeholderContainer = null;
    promotionCategoryActivity.recyclerView = null;
    promotionCategoryActivity.refreshLayout = null;
    super.unbind();
  }
}
