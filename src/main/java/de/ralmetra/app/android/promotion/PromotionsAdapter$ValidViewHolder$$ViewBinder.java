/*
 * Binds the header's period text view into a ValidViewHolder by resource id, and clears that field
 * again on unbind so the holder no longer references the view.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import butterknife.ButterKnife;

import de.ralmetra.app.android.R;

public class PromotionsAdapter$ValidViewHolder$$ViewBinder<T extends PromotionsAdapter.ValidViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.a(source, R.id.textview_promotion_period, "field 'promotionPeriodTextView'");
    target.promotionPeriodTextView = finder.castView(view, R.id.textview_promotion_period, "field 'promotionPeriodTextView'");
  }

  @Override public void unbind(T target) {
    target.promotionPeriodTextView = null;
  }
}
