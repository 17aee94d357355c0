/*
 * Extends the coupon list item binder. bind first lets the parent bind its fields and then
 * attaches six views of the activated item by id: border and expandedView as plain Views, the
 * other four cast to their field types. unbind clears the parent's fields first and then nulls
 * these six. A missing id makes findRequiredView fail, so the layout must contain every one of
 * them.
 */
package de.ralmetra.app.android.wallet;

import android.view.View;

import butterknife.ButterKnife;

import de.ralmetra.app.android.coupon.CouponListViewItem$$ViewBinder;

public class ActivatedCouponListViewItem$$ViewBinder<T extends ActivatedCouponListViewItem> extends CouponListViewItem$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131493040, "field 'border'");
    target.border = view;
    view = finder.findRequiredView(source, 2131493038, "field 'expandedView'");
    target.expandedView = view;
    view = finder.findRequiredView(source, 2131493041, "field 'headline'");
    target.headline = finder.castView(view, 2131493041, "field 'headline'");
    view = finder.findRequiredView(source, 2131493024, "field 'hint'");
    target.hint = finder.castView(view, 2131493024, "field 'hint'");
    view = finder.findRequiredView(source, 2131493039, "field 'infoText'");
    target.infoText = finder.castView(view, 2131493039, "field 'infoText'");
    view = finder.findRequiredView(source, 2131493022, "field 'rebateExplanation'");
    target.rebateExplanation = finder.castView(view, 2131493022, "field 'rebateExplanation'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.border = null;
    target.expandedView = null;
    target.headline = null;
    target.hint = null;
    target.infoText = null;
    target.rebateExplanation = null;
  }
}
