/*
 * Binds the detail screen's loading view, placeholder and recycler view on top of the base
 * activity binding. unbind nulls them before the superclass clears its part.
 */
package de.ralmetra.app.android.promotion;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseActivity_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PromotionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PromotionDetailActivity target;

  public PromotionDetailActivity_ViewBinding(PromotionDetailActivity promotionDetailActivity, View view) {
    super(promotionDetailActivity, view);
    this.target = promotionDetailActivity;
    promotionDetailActivity.loadingView = Utils.findRequiredViewAsType(view, R.id.loading_view, "field 'loadingView'", LoadingView.class);
    // Unlike the other two fields, the placeholder is bound as a plain View with no type check.
    promotionDetailActivity.placeholderView = Utils.findRequiredView(view, R.id.placeholder_view, "field 'placeholderView'");
    promotionDetailActivity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public final void unbind() {
    PromotionDetailActivity promotionDetailActivity = this.target;
    if (promotionDetailActivity == null) {
      // Calling unbind twice throws, because the first call clears target.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    promotionDetailActivity.loadingView = null;
    promotionDetailActivity.placeholderView = null;
    promotionDetailActivity.recyclerView = null;
    // The superclass unbinds after this class's fields, so its own bindings are released last.
    super.unbind();
  }
}
