/*
 * View holder that shows a coupon in the shopping list by reusing the shopping list position
 * layout: the constructor reassigns its product views to coupon roles and gives them coupon ids,
 * and bind fills them from the item's CouponDisplayModel. The rebate and validity texts share one
 * line, with visibility chosen by which of the two are empty. Clicks on the root layout go to a
 * ShoppingItemClickListener, and coupons can be neither selected nor deleted.
 */
package de.ralmetra.app.android.ui.shopping;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.ShoppingListPositionViewHolderBinding;
import de.ralmetra.app.android.ui.coupon.CouponDisplayModel;
import de.ralmetra.app.android.ui.coupon.CouponsDisplayController;
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil;
import de.ralmetra.app.android.ui.shared.view.ListItem;
import de.ralmetra.app.android.ui.system.World;
import de.ralmetra.toolbox.android.view.InteractionsKt;
import de.ralmetra.toolbox.datetime.TimeProvider;
import de.ralmetra.tracking.Tracking;

class CouponViewHolder extends ShoppingListViewHolder<ShoppingListItem.ShoppingCouponItemDisplay> {
   public final TextView brandText;
   public final ImageLoaderWithCoil imageLoader;
   public final TextView rebateText;
   public final TextView rebateSubText;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ShoppingListPositionViewHolderBinding binding;
   public final ImageView productImage;
   public final TimeProvider timeProvider;
   public CouponDisplayModel displayModel;
   public final World world;

   public CouponViewHolder(ShoppingListPositionViewHolderBinding binding, World world, Tracking tracking, ShoppingListViewControl viewControl, TimeProvider timeProvider, ImageLoaderWithCoil imageLoader) {
      super(binding);
      this.world = world;
      this.timeProvider = timeProvider;
      this.binding = binding;
      // The product subtitle view serves as the brand line; the new id tells it apart from product
      // rows.
      this.brandText = binding.productSubtitle;
      this.imageLoader = imageLoader;
      this.brandText.setId(R.id.shopping_list_coupon_brand);
      binding.productImage.setVisibility(View.VISIBLE);
      // Roles are swapped here: cartCacheHint holds the subtitle, infoIcon the image, productPrice
      // the rebate and totalHint the validity text.
      this.subtitleText = binding.cartCacheHint;
      this.productImage = binding.infoIcon;
      binding.detailsLayout.setVisibility(View.GONE);
      this.rebateText = binding.productPrice;
      this.rebateText.setId(R.id.shopping_list_coupon_sub_text1);
      this.rebateSubText = binding.totalHint;
      this.rebateSubText.setId(R.id.shopping_list_coupon_sub_text2);
      binding.quantityUnitLayout.setId(R.id.shopping_list_coupon_sub_texts_container);
      this.titleText = binding.productTitle;
      this.titleText.setId(R.id.shopping_list_coupon_title);
      View rootLayout = binding.rootLayout;
      // Click type 0 with this holder, the tracking and the view control, set through the
      // throttled helper rather than setOnClickListener.
      InteractionsKt.setThrottledClickListener(rootLayout, new ShoppingItemClickListener(this, tracking, viewControl, 0));
      rootLayout.setClickable(true);
   }

   @Override
   public final boolean isSelectable() {
      return false;
   }

   @Override
   public final boolean isDeletable() {
      return false;
   }

   @Override
   public final void bind(ListItem item) {
      ShoppingListItem.ShoppingCouponItemDisplay couponItemDisplay = (ShoppingListItem.ShoppingCouponItemDisplay) item;
      CouponDisplayModel model = this.displayModel = couponItemDisplay.getCouponDisplayModel();
      this.titleText.setText(model.getTitle());
      String rebateText = this.displayModel.getRebateText();
      // Joins rebate and sub text with a space only when both are non-empty, so "20%" and "off"
      // give "20% off"; otherwise the rebate text is used alone.
      if (!TextUtils.isEmpty(rebateText) && !TextUtils.isEmpty(this.displayModel.getRebateSubText())) {
         StringBuilder stringBuilder = new StringBuilder();
         stringBuilder.append(rebateText);
         stringBuilder.append(" ");
         stringBuilder.append(this.displayModel.getRebateSubText());
         rebateText = stringBuilder.toString();
      }

      // Receives the rebateSubText view; the check below reads that view's text after this call,
      // so the order matters.
      CouponsDisplayController.updateValidityText(this.getContext(), this.rebateSubText, this.displayModel, true, false, this.timeProvider);
      boolean isEmpty = TextUtils.isEmpty(rebateText);
      boolean isEmpty2 = TextUtils.isEmpty(this.rebateSubText.getText());
      // Four cases: both present shows "20% off - " followed by the validity view; rebate only
      // hides the validity view; validity only hides the rebate view; neither hides both.
      if (!isEmpty || !isEmpty2) {
         if (!isEmpty) {
            this.rebateText.setVisibility(View.VISIBLE);
            if (!isEmpty2) {
               this.rebateSubText.setVisibility(View.VISIBLE);
               StringBuilder builder = new StringBuilder();
               builder.append(rebateText);
               builder.append(" - ");
               rebateText = builder.toString();
            } else {
               this.rebateSubText.setVisibility(View.GONE);
            }

            this.rebateText.setText(rebateText);
         } else {
            // The rebate view keeps its previous text here, but it is hidden.
            this.rebateText.setVisibility(View.GONE);
            this.rebateSubText.setVisibility(View.VISIBLE);
         }
      } else {
         this.rebateText.setVisibility(View.GONE);
         this.rebateSubText.setVisibility(View.GONE);
      }

      BindingsExtKt.updateVisibility(this.binding);
      String brandName = this.displayModel.getBrandName();
      // Only null hides the brand; an empty non-null name still shows an empty view.
      if (brandName != null) {
         this.brandText.setText(brandName);
         this.brandText.setVisibility(View.VISIBLE);
      } else {
         this.brandText.setVisibility(View.GONE);
      }

      String productImageUrl = this.displayModel.getProductImageUrl();
      // Passes the title and subtitle views along with the image view and the shared loader.
      loadAvatar(this.getContext(), productImageUrl, this.productImage, this.subtitleText, this.titleText, this.imageLoader);
   }
}
