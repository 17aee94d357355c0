/*
 * Binds the validity row of the promotions list. The constructor stores the period text view on
 * the holder and throws if the layout lacks R.id.textview_promotion_period. unbind clears that
 * field again.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PromotionsAdapter$ValidViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.ValidViewHolder target;

  @UiThread
  public PromotionsAdapter$ValidViewHolder_ViewBinding(PromotionsAdapter.ValidViewHolder target, View source) {
    this.target = target;

    target.promotionPeriodTextView = Utils.findRequiredViewAsType(source, R.id.textview_promotion_period, "field 'promotionPeriodTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsAdapter.ValidViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promotionPeriodTextView = null;
  }
}
