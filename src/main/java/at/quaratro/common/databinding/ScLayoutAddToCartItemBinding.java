/*
 * Binds sc_layout_add_to_cart_item into a caller-given parent and exposes eight of its child views
 * (images, a QuantityButton, a ProgressBar, text views and a button) through typed final fields.
 * inflate adds the layout's views to the parent and passes the parent to bind, so the parent
 * becomes the root. bind checks the eight IDs in order and throws on the first absent one.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.quantity.QuantityButton;

public final class ScLayoutAddToCartItemBinding implements ViewBinding {
  /**
   * Holds the container the layout was inflated into or the view given to bind, not a view
   * declared by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView laciAgeBadgeImg;

  @NonNull
  public final QuantityButton laciCartQuantityBtn;

  @NonNull
  public final AppCompatImageView laciIconImg;

  @NonNull
  public final ProgressBar laciLoadingProgress;

  /**
   * Plain View type: the lookup for laci_offline_info accepts any view class, unlike the typed
   * fields around it.
   */
  @NonNull
  public final View laciOfflineInfo;

  @NonNull
  public final AppCompatTextView laciPriceTxt;

  @NonNull
  public final AppCompatButton laciRemoveBtn;

  @NonNull
  public final AppCompatTextView laciTitleTxt;

  /**
   * Reached only from bind, once all eight lookups returned non-null views.
   */
  private ScLayoutAddToCartItemBinding(@NonNull View rootView, @NonNull AppCompatImageView laciAgeBadgeImg, @NonNull QuantityButton laciCartQuantityBtn, @NonNull AppCompatImageView laciIconImg, @NonNull ProgressBar laciLoadingProgress, @NonNull View laciOfflineInfo, @NonNull AppCompatTextView laciPriceTxt, @NonNull AppCompatButton laciRemoveBtn, @NonNull AppCompatTextView laciTitleTxt) {
    this.rootView = rootView;
    this.laciAgeBadgeImg = laciAgeBadgeImg;
    this.laciCartQuantityBtn = laciCartQuantityBtn;
    this.laciIconImg = laciIconImg;
    this.laciLoadingProgress = laciLoadingProgress;
    this.laciOfflineInfo = laciOfflineInfo;
    this.laciPriceTxt = laciPriceTxt;
    this.laciRemoveBtn = laciRemoveBtn;
    this.laciTitleTxt = laciTitleTxt;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddToCartItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws a NullPointerException with message "parent" before inflating, so a null parent never
    // reaches the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches what it builds to parent; the
    // returned view is discarded.
    inflater.inflate(R.layout.sc_layout_add_to_cart_item, parent);
    // Calling this twice on one parent leaves two sets of these IDs under it, and since children
    // are searched in order the lookups in bind resolve to the earlier set.
    return bind(parent);
  }

  @NonNull
  public static ScLayoutAddToCartItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; id is updated
    // before each lookup so that path reports the right name.
    missingId: {
      id = R.id.laci_age_badge_img;
      AppCompatImageView laciAgeBadgeImg = ViewBindings.findChildViewById(rootView, id);
      if (laciAgeBadgeImg == null) {
        break missingId;
      }

      id = R.id.laci_cart_quantity_btn;
      // Assigned as QuantityButton, so a view of another class under this ID throws
      // ClassCastException here.
      QuantityButton laciCartQuantityBtn = ViewBindings.findChildViewById(rootView, id);
      if (laciCartQuantityBtn == null) {
        break missingId;
      }

      id = R.id.laci_icon_img;
      AppCompatImageView laciIconImg = ViewBindings.findChildViewById(rootView, id);
      if (laciIconImg == null) {
        break missingId;
      }

      id = R.id.laci_loading_progress;
      ProgressBar laciLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (laciLoadingProgress == null) {
        break missingId;
      }

      id = R.id.laci_offline_info;
      View laciOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (laciOfflineInfo == null) {
        break missingId;
      }

      id = R.id.laci_price_txt;
      AppCompatTextView laciPriceTxt = ViewBindings.findChildViewById(rootView, id);
      if (laciPriceTxt == null) {
        break missingId;
      }

      id = R.id.laci_remove_btn;
      AppCompatButton laciRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (laciRemoveBtn == null) {
        break missingId;
      }

      id = R.id.laci_title_txt;
      AppCompatTextView laciTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (laciTitleTxt == null) {
        break missingId;
      }

      return new ScLayoutAddToCartItemBinding(rootView, laciAgeBadgeImg, laciCartQuantityBtn, laciIconImg, laciLoadingProgress, laciOfflineInfo, laciPriceTxt, laciRemoveBtn, laciTitleTxt);
    }
    // The message uses the full resource name, e.g. a missing laci_price_txt yields a name ending
    // in id/laci_price_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
