/*
 * Wires a promotion row. The constructor stores six views on the holder (amount, base price,
 * promotion icon and label, sale price and favorite icon) and sends clicks on the favorite icon to
 * onFavorite. unbind clears all six fields and that listener, and throws if the binding was
 * already released.
 */
package de.ralmetra.app.android.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import de.ralmetra.app.android.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class PromotionsAdapter$PromotionViewHolder_ViewBinding implements Unbinder {
  private PromotionsAdapter.PromotionViewHolder target;

  private View viewImageviewFavorite;

  @UiThread
  public PromotionsAdapter$PromotionViewHolder_ViewBinding(final PromotionsAdapter.PromotionViewHolder target, View source) {
    this.target = target;

    View view;
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.textview_amount, "field 'amountLabel'", TextView.class);
    target.basicPrice = Utils.findRequiredViewAsType(source, R.id.textview_baseprice, "field 'basicPrice'", TextView.class);
    target.promotionImageView = Utils.findRequiredViewAsType(source, R.id.imageview_promotion_icon, "field 'promotionImageView'", ImageView.class);
    target.promotionLabel = Utils.findRequiredViewAsType(source, R.id.textview_promotion_label, "field 'promotionLabel'", TextView.class);
    target.salePrice = Utils.findRequiredViewAsType(source, R.id.textview_saleprice, "field 'salePrice'", TextView.class);
    // R.id.imageview_favorite is looked up twice: once for the favorite field and once as the
    // click target. Both lookups return the same view, which is also kept in viewImageviewFavorite
    // so that unbind can remove the listener after the holder's field is set to null.
    target.favorite = Utils.findRequiredViewAsType(source, R.id.imageview_favorite, "field 'favorite'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageview_favorite, "method 'onFavorite'");
    viewImageviewFavorite = view;
    // The debouncing listener drops a second tap that arrives before the main thread has run
    // again, so a quick double tap calls onFavorite once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionsAdapter.PromotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountLabel = null;
    target.basicPrice = null;
    target.promotionImageView = null;
    target.promotionLabel = null;
    target.salePrice = null;
    target.favorite = null;

    viewImageviewFavorite.setOnClickListener(null);
    viewImageviewFavorite = null;
  }
}
