/*
 * Connects PromotionFragment's annotated fields to views in its inflated layout by id, after the
 * superclass binding has set its own fields. unbind nulls those fields and then lets the
 * superclass clear its part.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.bottomnavigation.BottomNavigationFragment_ViewBinding;
import de.ralmetra.app.android.ui.view.LoadingView;

public class PromotionFragment_ViewBinding extends BottomNavigationFragment_ViewBinding {
  private PromotionFragment target;

  @UiThread
  public PromotionFragment_ViewBinding(PromotionFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredView fails when the id is missing, and castView then checks the view's type,
    // each naming the field in its error.
    target.appclusiveViewStub = Utils.castView(Utils.findRequiredView(source, R.id.appclusive_view_stub, "field 'appclusiveViewStub'"), R.id.appclusive_view_stub, "field 'appclusiveViewStub'", ViewStub.class);
    target.loadingView = Utils.castView(Utils.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'", LoadingView.class);
    target.noPromotionsViewStub = Utils.castView(Utils.findRequiredView(source, R.id.no_promotions_view_stub, "field 'noPromotionsViewStub'"), R.id.no_promotions_view_stub, "field 'noPromotionsViewStub'", ViewStub.class);
    target.promotionViewStub = Utils.castView(Utils.findRequiredView(source, R.id.promotion_view_stub, "field 'promotionViewStub'"), R.id.promotion_view_stub, "field 'promotionViewStub'", ViewStub.class);
    // root is declared as a plain View, so no cast is needed.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
  }

  @Override
  public void unbind() {
    PromotionFragment target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appclusiveViewStub = null;
    target.loadingView = null;
    target.noPromotionsViewStub = null;
    target.promotionViewStub = null;
    target.root = null;

    // The superclass unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
