/*
 * Collects eleven child views of the sc_activity_product_details layout into public final fields
 * beside a private ConstraintLayout root. They cover a quantity button, an image, name, unit and
 * description texts, badges, a price, a loading-error view, an inner LinearLayout and a toolbar.
 * inflate and bind share one path: the layout is inflated without attaching, optionally added to a
 * parent, and then bind resolves each id in order. The constructor runs only after all eleven
 * lookups succeed; otherwise bind throws, naming the first missing id.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.list_items.BadgesLayout;
import com.lorrilix.core.views.list_items.PriceLayout;
import com.lorrilix.core.views.quantity.QuantityButton;

public final class ScActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QuantityButton apdCartQuantityLyt;

  @NonNull
  public final AppCompatTextView apdDescriptionContentTxt;

  @NonNull
  public final AppCompatTextView apdDescriptionTitleTxt;

  @NonNull
  public final AppCompatImageView apdProductImg;

  /**
   * A LinearLayout child found by id, separate from the ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayout apdRootLyt;

  @NonNull
  public final BadgesLayout badges;

  @NonNull
  public final PriceLayout priceLayout;

  /**
   * Declared as plain View, so bind accepts any view class under product_content_loading_error.
   */
  @NonNull
  public final View productContentLoadingError;

  @NonNull
  public final AppCompatTextView productName;

  @NonNull
  public final AppCompatTextView textProductUnit;

  @NonNull
  public final Toolbar toolbar;

  private ScActivityProductDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull QuantityButton apdCartQuantityLyt, @NonNull AppCompatTextView apdDescriptionContentTxt, @NonNull AppCompatTextView apdDescriptionTitleTxt, @NonNull AppCompatImageView apdProductImg, @NonNull LinearLayout apdRootLyt, @NonNull BadgesLayout badges, @NonNull PriceLayout priceLayout, @NonNull View productContentLoadingError, @NonNull AppCompatTextView productName, @NonNull AppCompatTextView textProductUnit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.apdCartQuantityLyt = apdCartQuantityLyt;
    this.apdDescriptionContentTxt = apdDescriptionContentTxt;
    this.apdDescriptionTitleTxt = apdDescriptionTitleTxt;
    this.apdProductImg = apdProductImg;
    this.apdRootLyt = apdRootLyt;
    this.badges = badges;
    this.priceLayout = priceLayout;
    this.productContentLoadingError = productContentLoadingError;
    this.productName = productName;
    this.textProductUnit = textProductUnit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which never reaches the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the branch below, so the value handed to bind is the inflated root even
    // when a parent is given.
    View root = inflater.inflate(R.layout.sc_activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityProductDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Eleven sequential lookups share one error path through this label, with id still set to the
    // id that failed. For example, a missing price_layout stops at the seventh check, after
    // badges, checked sixth, has already been found.
    missingId: {
      id = R.id.apd_cart_quantity_lyt;
      QuantityButton apdCartQuantityLyt = ViewBindings.findChildViewById(rootView, id);
      if (apdCartQuantityLyt == null) {
        break missingId;
      }

      id = R.id.apd_description_content_txt;
      AppCompatTextView apdDescriptionContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (apdDescriptionContentTxt == null) {
        break missingId;
      }

      id = R.id.apd_description_title_txt;
      AppCompatTextView apdDescriptionTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (apdDescriptionTitleTxt == null) {
        break missingId;
      }

      id = R.id.apd_product_img;
      AppCompatImageView apdProductImg = ViewBindings.findChildViewById(rootView, id);
      if (apdProductImg == null) {
        break missingId;
      }

      id = R.id.apd_root_lyt;
      LinearLayout apdRootLyt = ViewBindings.findChildViewById(rootView, id);
      if (apdRootLyt == null) {
        break missingId;
      }

      id = R.id.badges;
      BadgesLayout badges = ViewBindings.findChildViewById(rootView, id);
      if (badges == null) {
        break missingId;
      }

      id = R.id.price_layout;
      PriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_content_loading_error;
      // Only non-null is checked here; no cast narrower than View applies.
      View productContentLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (productContentLoadingError == null) {
        break missingId;
      }

      id = R.id.product_name;
      AppCompatTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.text_product_unit;
      AppCompatTextView textProductUnit = ViewBindings.findChildViewById(rootView, id);
      if (textProductUnit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument has passed its null check, so the @NonNull fields hold. The root cast can
      // still throw ClassCastException.
      return new ScActivityProductDetailsBinding((ConstraintLayout) rootView, apdCartQuantityLyt, apdDescriptionContentTxt, apdDescriptionTitleTxt, apdProductImg, apdRootLyt, badges, priceLayout, productContentLoadingError, productName, textProductUnit, toolbar);
    }
    // Runs only after a break, so the message names the single view that ended the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
