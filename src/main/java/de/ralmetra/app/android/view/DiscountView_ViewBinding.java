/*
 * Attaches DiscountView's four child fields to views found by id under the given root, and nulls
 * them on unbind. discountContainer is taken as a plain View; the other three must be TextViews.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class DiscountView_ViewBinding implements Unbinder {
  private DiscountView target;

  public DiscountView_ViewBinding(DiscountView target, View view) {
    this.target = target;

    target.callOutNewView = Utils.findRequiredViewAsType(view, R.id.callout_new_view, "field 'callOutNewView'", TextView.class);
    target.discountContainer = Utils.findRequiredView(view, R.id.discount_rebate_container, "field 'discountContainer'");
    target.rebateSubText = Utils.findRequiredViewAsType(view, R.id.discount_rebate_sub_text, "field 'rebateSubText'", TextView.class);
    target.rebateText = Utils.findRequiredViewAsType(view, R.id.discount_rebate_text, "field 'rebateText'", TextView.class);
  }

  @Override
  public final void unbind() {
    DiscountView target = this.target;
    // unbind may run only once: the first call clears target, so a repeat throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.callOutNewView = null;
    target.discountContainer = null;
    target.rebateSubText = null;
    target.rebateText = null;
  }
}
