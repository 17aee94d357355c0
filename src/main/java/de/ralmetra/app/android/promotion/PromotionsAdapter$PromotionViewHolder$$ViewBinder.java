/*
 * Binds the views of a PromotionViewHolder. bind looks up each view in source by resource id,
 * casts it to the type of the holder field and stores it, and routes clicks on the favorite icon
 * to onFavorite. unbind clears every bound field, so the holder no longer references the views.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import de.ralmetra.app.android.R;

public class PromotionsAdapter$PromotionViewHolder$$ViewBinder<T extends PromotionsAdapter.PromotionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.a(source, R.id.textview_amount, "field 'amountLabel'");
    target.amountLabel = finder.castView(view, R.id.textview_amount, "field 'amountLabel'");
    view = finder.a(source, R.id.textview_baseprice, "field 'basicPrice'");
    target.basicPrice = finder.castView(view, R.id.textview_baseprice, "field 'basicPrice'");
    view = finder.a(source, R.id.imageview_promotion_icon, "field 'promotionImageView'");
    target.promotionImageView = finder.castView(view, R.id.imageview_promotion_icon, "field 'promotionImageView'");
    view = finder.a(source, R.id.textview_promotion_label, "field 'promotionLabel'");
    target.promotionLabel = finder.castView(view, R.id.textview_promotion_label, "field 'promotionLabel'");
    view = finder.a(source, R.id.textview_saleprice, "field 'salePrice'");
    target.salePrice = finder.castView(view, R.id.textview_saleprice, "field 'salePrice'");
    // The favorite view is both stored and given a click listener. The debouncing listener ignores
    // further clicks until the current one has been handled, so a quick double tap does not toggle
    // the favorite twice.
    view = finder.a(source, R.id.imageview_favorite, "field 'favorite' and method 'onFavorite'");
    target.favorite = finder.castView(view, R.id.imageview_favorite, "field 'favorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFavorite();
      }
    });
  }

  /**
   * The click listener stays on the view; only the holder's field references are cleared.
   */
  @Override public void unbind(T target) {
    target.amountLabel = null;
    target.basicPrice = null;
    target.promotionImageView = null;
    target.promotionLabel = null;
    target.salePrice = null;
    target.favorite = null;
  }
}
