/*
 * Binds fragment_coupon_details, a FrameLayout-rooted layout with twenty-four required children.
 * These are ten text views, two image views, four FrameLayout containers, a CouponBadgeView, a
 * ProductSlider, four plain views and two included layouts wrapped in their own bindings. inflate
 * creates the view tree, and bind looks up every child by id in a fixed order, wrapping
 * add_to_cart_layout and toolbar_layout in LayoutCouponDetailsAddToCartBinding and ToolbarBinding
 * as soon as each is found. The first absent id ends the lookup with an exception naming it;
 * otherwise the private constructor stores all twenty-four references.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.promotion.ProductSlider;
import de.ralmetra.app.android.ui.view.CouponBadgeView;

public final class FragmentCouponDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included add-to-cart layout; only the wrapper is kept, not the raw
   * view found under add_to_cart_layout.
   */
  @NonNull
  public final LayoutCouponDetailsAddToCartBinding addToCartLayout;

  /**
   * biocideInfo, productSliderHeader, favoriteCapsuleButton and couponContainer are held as plain
   * View, so any view class satisfies their lookups.
   */
  @NonNull
  public final View biocideInfo;

  @NonNull
  public final TextView brandAndTitle;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final FrameLayout hintContainer;

  @NonNull
  public final ImageView hintIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView legalNote;

  /**
   * CouponBadgeView and ProductSlider are app view types, and these fields give direct access to
   * their own methods without casts.
   */
  @NonNull
  public final CouponBadgeView newBadge;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ProductSlider productSlider;

  @NonNull
  public final FrameLayout productSliderContainer;

  @NonNull
  public final View productSliderHeader;

  @NonNull
  public final TextView rebateExplanation;

  @NonNull
  public final FrameLayout showButtonContainer;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView validityText;

  /**
   * Wrapped in ToolbarBinding; bind names the raw lookup result toolbarLayout_ so this name stays
   * free for the wrapper.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final View favoriteCapsuleButton;

  @NonNull
  public final TextView altLabel;

  @NonNull
  public final TextView negativeReactivationPrice;

  @NonNull
  public final TextView productSliderTitle;

  @NonNull
  public final View couponContainer;

  /**
   * Parameter order matches the field order and the argument order in bind; with many same-typed
   * neighbours such as the TextViews, swapping two arguments would still compile, so keep all
   * three in step.
   */
  private FragmentCouponDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutCouponDetailsAddToCartBinding addToCartLayout,
      @NonNull View biocideInfo,
      @NonNull TextView brandAndTitle,
      @NonNull FrameLayout contentLayout,
      @NonNull TextView description,
      @NonNull FrameLayout hintContainer,
      @NonNull ImageView hintIcon,
      @NonNull TextView hintText,
      @NonNull TextView legalNote,
      @NonNull CouponBadgeView newBadge,
      @NonNull ImageView productImage,
      @NonNull ProductSlider productSlider,
      @NonNull FrameLayout productSliderContainer,
      @NonNull View productSliderHeader,
      @NonNull TextView rebateExplanation,
      @NonNull FrameLayout showButtonContainer,
      @NonNull TextView subtitle,
      @NonNull TextView validityText,
      @NonNull ToolbarBinding toolbarLayout,
      @NonNull View favoriteCapsuleButton,
      @NonNull TextView altLabel,
      @NonNull TextView negativeReactivationPrice,
      @NonNull TextView productSliderTitle,
      @NonNull View couponContainer) {
    this.rootView = rootView;
    this.addToCartLayout = addToCartLayout;
    this.biocideInfo = biocideInfo;
    this.brandAndTitle = brandAndTitle;
    this.contentLayout = contentLayout;
    this.description = description;
    this.hintContainer = hintContainer;
    this.hintIcon = hintIcon;
    this.hintText = hintText;
    this.legalNote = legalNote;
    this.newBadge = newBadge;
    this.productImage = productImage;
    this.productSlider = productSlider;
    this.productSliderContainer = productSliderContainer;
    this.productSliderHeader = productSliderHeader;
    this.rebateExplanation = rebateExplanation;
    this.showButtonContainer = showButtonContainer;
    this.subtitle = subtitle;
    this.validityText = validityText;
    this.toolbarLayout = toolbarLayout;
    this.favoriteCapsuleButton = favoriteCapsuleButton;
    this.altLabel = altLabel;
    this.negativeReactivationPrice = negativeReactivationPrice;
    this.productSliderTitle = productSliderTitle;
    this.couponContainer = couponContainer;
  }

  /**
   * Returns the root as FrameLayout rather than the View that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params, so
    // whoever later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching; addView below handles it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups proceed in the order written, each assigning id before searching, so a break leaves
    // id on the missing entry; for example, if every view up to validity_text is present but
    // toolbar_layout is absent, the exception names toolbar_layout and favorite_capsule_button
    // through coupon_container are never searched.
    missingId: {
      id = R.id.add_to_cart_layout;
      View addToCartLayout = ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }
      // Wrapped immediately after its null check, so this runs before any of the remaining
      // twenty-three lookups.
      LayoutCouponDetailsAddToCartBinding binding_addToCartLayout = LayoutCouponDetailsAddToCartBinding.bind(addToCartLayout);

      id = R.id.biocide_info;
      View biocideInfo = ViewBindings.findChildViewById(rootView, id);
      if (biocideInfo == null) {
        break missingId;
      }

      id = R.id.brand_and_title;
      TextView brandAndTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandAndTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hint_container;
      FrameLayout hintContainer = ViewBindings.findChildViewById(rootView, id);
      if (hintContainer == null) {
        break missingId;
      }

      id = R.id.hint_icon;
      ImageView hintIcon = ViewBindings.findChildViewById(rootView, id);
      if (hintIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.legal_note;
      TextView legalNote = ViewBindings.findChildViewById(rootView, id);
      if (legalNote == null) {
        break missingId;
      }

      id = R.id.new_badge;
      CouponBadgeView newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_slider;
      ProductSlider productSlider = ViewBindings.findChildViewById(rootView, id);
      if (productSlider == null) {
        break missingId;
      }

      id = R.id.product_slider_container;
      FrameLayout productSliderContainer = ViewBindings.findChildViewById(rootView, id);
      if (productSliderContainer == null) {
        break missingId;
      }

      id = R.id.product_slider_header;
      View productSliderHeader = ViewBindings.findChildViewById(rootView, id);
      if (productSliderHeader == null) {
        break missingId;
      }

      id = R.id.rebate_explanation;
      TextView rebateExplanation = ViewBindings.findChildViewById(rootView, id);
      if (rebateExplanation == null) {
        break missingId;
      }

      id = R.id.show_button_container;
      FrameLayout showButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (showButtonContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // The raw result gets a trailing underscore because toolbarLayout is taken by the wrapped
      // binding built just below.
      id = R.id.toolbar_layout;
      View toolbarLayout_ = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout_ == null) {
        break missingId;
      }
      ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayout_);

      id = R.id.favorite_capsule_button;
      View favoriteCapsuleButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCapsuleButton == null) {
        break missingId;
      }

      // alt_label, negative_reactivation_price and product_slider_title follow
      // favorite_capsule_button after the toolbar; this lookup order, not the field grouping,
      // decides which missing id is reported.
      id = R.id.alt_label;
      TextView altLabel = ViewBindings.findChildViewById(rootView, id);
      if (altLabel == null) {
        break missingId;
      }

      id = R.id.negative_reactivation_price;
      TextView negativeReactivationPrice = ViewBindings.findChildViewById(rootView, id);
      if (negativeReactivationPrice == null) {
        break missingId;
      }

      id = R.id.product_slider_title;
      TextView productSliderTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSliderTitle == null) {
        break missingId;
      }

      // coupon_container is the final check, so reaching the constructor call means all
      // twenty-four ids were found.
      id = R.id.coupon_container;
      View couponContainer = ViewBindings.findChildViewById(rootView, id);
      if (couponContainer == null) {
        break missingId;
      }

      return new FragmentCouponDetailsBinding((FrameLayout) rootView, binding_addToCartLayout, biocideInfo, brandAndTitle, contentLayout, description, hintContainer, hintIcon, hintText, legalNote, newBadge, productImage, productSlider, productSliderContainer, productSliderHeader, rebateExplanation, showButtonContainer, subtitle, validityText, toolbarLayout, favoriteCapsuleButton, altLabel, negativeReactivationPrice, productSliderTitle, couponContainer);
    }
    // getResourceName converts the saved id into its package:id/entry name, so the
    // NullPointerException message identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
