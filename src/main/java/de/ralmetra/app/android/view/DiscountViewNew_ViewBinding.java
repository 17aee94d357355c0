/*
 * Wires a DiscountViewNew's three view fields to the views with matching ids under a source view,
 * and nulls them again on unbind; each binding instance can be unbound only once.
 */
package de.ralmetra.app.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ralmetra.app.android.R;

public class DiscountViewNew_ViewBinding implements Unbinder {
    private DiscountViewNew target;

    @UiThread
    public DiscountViewNew_ViewBinding(DiscountViewNew target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent under source, and castView throws when the
        // found view is not a TextView, so a layout missing any of these ids fails at bind time
        // and not later with a null field.
        target.discountContainer = Utils.findRequiredView(source, R.id.discount_rebate_container, "field 'discountContainer'");
        target.rebateSubText = Utils.castView(
            Utils.findRequiredView(source, R.id.discount_rebate_sub_text, "field 'rebateSubText'"),
            R.id.discount_rebate_sub_text, "field 'rebateSubText'", TextView.class);
        target.rebateText = Utils.castView(
            Utils.findRequiredView(source, R.id.discount_rebate_text, "field 'rebateText'"),
            R.id.discount_rebate_text, "field 'rebateText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscountViewNew target = this.target;
        // A second unbind finds target already null and throws instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discountContainer = null;
        target.rebateSubText = null;
        target.rebateText = null;
    }
}
