/*
 * Looks up six views of an activated coupon list item in source by id and stores them in the
 * item's fields: border, expanded view, headline, hint, info text and rebate explanation. unbind
 * sets them back to null. Each lookup fails when the id is absent or the view has another type.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class ActivatedCouponListViewItem_ViewBinding implements Unbinder {
  private ActivatedCouponListViewItem target;

  @UiThread
  public ActivatedCouponListViewItem_ViewBinding(ActivatedCouponListViewItem target, View source) {
    this.target = target;

    target.border = Utils.findRequiredViewAsType(source, R.id.border, "field 'border'", View.class);
    target.expandedView = Utils.findRequiredViewAsType(source, R.id.expanded_view, "field 'expandedView'", View.class);
    target.headline = Utils.findRequiredViewAsType(source, R.id.headline, "field 'headline'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
    target.rebateExplanation = Utils.findRequiredViewAsType(source, R.id.rebate_explanation, "field 'rebateExplanation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivatedCouponListViewItem target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the item drop its references to the bound views.
    target.border = null;
    target.expandedView = null;
    target.headline = null;
    target.hint = null;
    target.infoText = null;
    target.rebateExplanation = null;
  }
}
