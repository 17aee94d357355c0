/*
 * Builds a typed holder for the fragment_product_details layout under a FrameLayout root. It has
 * twenty-eight public fields, seven of which hold bindings of included layouts rather than views.
 * inflate inflates the layout and passes it to bind. bind walks the ids in a fixed order, wraps
 * each included layout as soon as its root is found, and returns the holder only when every lookup
 * succeeded. The first missing id ends the walk and is reported in a NullPointerException, so
 * later ids are never checked.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.product.ProductDetailsAddToCartView;
import de.ralmetra.app.android.ui.product.ProductDetailsPriceView;
import de.ralmetra.app.android.ui.shared.StatefulContentLayout;
import de.ralmetra.app.android.ui.shared.view.RatingView;

public final class FragmentProductDetailsBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to FrameLayout, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProductDetailsAddToCartView addToCartView;

  /**
   * Holds the binding built from the view at adults_only_warning, not that view. The other fields
   * typed as a ViewBinding class are built the same way.
   */
  @NonNull
  public final ProductDetailsAdultsOnlyWarningViewBinding adultsOnlyWarning;

  @NonNull
  public final ProductDetailsBiocideWarningViewBinding biocideWarning;

  @NonNull
  public final TextView brandView;

  /**
   * Despite its name, this is filled from R.id.shopping_list_button, not from an id called button.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final ComposeView composeView;

  /**
   * contentLayout and statefulContentLayout share a type but come from distinct ids,
   * content_layout and stateful_content_layout, and both must be present.
   */
  @NonNull
  public final StatefulContentLayout contentLayout;

  @NonNull
  public final ProductDetailsCouponGalleryViewBinding couponGallery;

  @NonNull
  public final LinearLayout disruptorsContainer;

  @NonNull
  public final ImageView energyLabelImage;

  /**
   * Typed as plain View, so bind accepts any view class at R.id.gallery. The same holds for
   * selectorView and storeGroup.
   */
  @NonNull
  public final View gallery;

  @NonNull
  public final ProductDetailsHeaderViewBinding header;

  @NonNull
  public final ProductDetailsImageGalleryViewBinding imageGallery;

  @NonNull
  public final ProductDetailsPriceView priceView;

  @NonNull
  public final RatingView ratingView;

  /**
   * One of two ComposeView fields: composeView comes from compose_view, this one from
   * reviews_view.
   */
  @NonNull
  public final ComposeView reviewsView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View selectorView;

  @NonNull
  public final MaterialButton shoppingListButton;

  @NonNull
  public final StatefulContentLayout statefulContentLayout;

  @NonNull
  public final ProductDetailsStockViewBinding stock;

  @NonNull
  public final View storeGroup;

  @NonNull
  public final LinearLayout textsContainer;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button upsertStoreButton;

  @NonNull
  public final ProductDetailsVariantSelectorViewBinding variantSelector;

  /**
   * Private and reached only from bind. Many parameters share a type: three Buttons, three Views,
   * two ComposeViews, two StatefulContentLayouts, two LinearLayouts and two TextViews. Arguments
   * swapped at the call site would still compile and silently bind the wrong views.
   */
  private FragmentProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton,
      @NonNull ProductDetailsAddToCartView addToCartView,
      @NonNull ProductDetailsAdultsOnlyWarningViewBinding adultsOnlyWarning,
      @NonNull ProductDetailsBiocideWarningViewBinding biocideWarning,
      @NonNull TextView brandView,
      @NonNull Button button,
      @NonNull ComposeView composeView,
      @NonNull StatefulContentLayout contentLayout,
      @NonNull ProductDetailsCouponGalleryViewBinding couponGallery,
      @NonNull LinearLayout disruptorsContainer,
      @NonNull ImageView energyLabelImage,
      @NonNull View gallery,
      @NonNull ProductDetailsHeaderViewBinding header,
      @NonNull ProductDetailsImageGalleryViewBinding imageGallery,
      @NonNull ProductDetailsPriceView priceView,
      @NonNull RatingView ratingView,
      @NonNull ComposeView reviewsView,
      @NonNull NestedScrollView scrollView,
      @NonNull View selectorView,
      @NonNull MaterialButton shoppingListButton,
      @NonNull StatefulContentLayout statefulContentLayout,
      @NonNull ProductDetailsStockViewBinding stock,
      @NonNull View storeGroup,
      @NonNull LinearLayout textsContainer,
      @NonNull TextView titleView,
      @NonNull MaterialToolbar toolbar,
      @NonNull Button upsertStoreButton,
      @NonNull ProductDetailsVariantSelectorViewBinding variantSelector) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addToCartView = addToCartView;
    this.adultsOnlyWarning = adultsOnlyWarning;
    this.biocideWarning = biocideWarning;
    this.brandView = brandView;
    this.button = button;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.couponGallery = couponGallery;
    this.disruptorsContainer = disruptorsContainer;
    this.energyLabelImage = energyLabelImage;
    this.gallery = gallery;
    this.header = header;
    this.imageGallery = imageGallery;
    this.priceView = priceView;
    this.ratingView = ratingView;
    this.reviewsView = reviewsView;
    this.scrollView = scrollView;
    this.selectorView = selectorView;
    this.shoppingListButton = shoppingListButton;
    this.statefulContentLayout = statefulContentLayout;
    this.stock = stock;
    this.storeGroup = storeGroup;
    this.textsContainer = textsContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.upsertStoreButton = upsertStoreButton;
    this.variantSelector = variantSelector;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: with no parent the root gets no parent layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in the order below. When several views are missing, only the first one in this
    // order reaches the message.
    missingId: {
      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.add_to_cart_view;
      ProductDetailsAddToCartView addToCartView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartView == null) {
        break missingId;
      }

      id = R.id.adults_only_warning;
      // Looked up as a plain View because only the included layout's root is needed at this step.
      View adultsOnlyWarning = ViewBindings.findChildViewById(rootView, id);
      if (adultsOnlyWarning == null) {
        break missingId;
      }
      // Wrapping right after the lookup means this binding's own bind runs before any later id in
      // the walk is tried.
      ProductDetailsAdultsOnlyWarningViewBinding binding_adultsOnlyWarning = ProductDetailsAdultsOnlyWarningViewBinding.bind(adultsOnlyWarning);

      id = R.id.biocide_warning;
      View biocideWarning = ViewBindings.findChildViewById(rootView, id);
      if (biocideWarning == null) {
        break missingId;
      }
      ProductDetailsBiocideWarningViewBinding binding_biocideWarning = ProductDetailsBiocideWarningViewBinding.bind(biocideWarning);

      id = R.id.brand_view;
      TextView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      // the fragment's shopping-list click (button) and the view's add/remove state (shoppingListButton) are one button
      id = R.id.shopping_list_button;
      // findChildViewById is generic, so the result is cast to the declared local type at
      // assignment. A view of another class there throws ClassCastException instead of producing
      // null.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      StatefulContentLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.coupon_gallery;
      View couponGallery = ViewBindings.findChildViewById(rootView, id);
      if (couponGallery == null) {
        break missingId;
      }
      ProductDetailsCouponGalleryViewBinding binding_couponGallery = ProductDetailsCouponGalleryViewBinding.bind(couponGallery);

      id = R.id.disruptors_container;
      LinearLayout disruptorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (disruptorsContainer == null) {
        break missingId;
      }

      id = R.id.energy_label_image;
      ImageView energyLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (energyLabelImage == null) {
        break missingId;
      }

      id = R.id.gallery;
      // Held only as View here, so this step checks presence and nothing about the view's class.
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ProductDetailsHeaderViewBinding binding_header = ProductDetailsHeaderViewBinding.bind(header);

      id = R.id.image_gallery;
      View imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }
      ProductDetailsImageGalleryViewBinding binding_imageGallery = ProductDetailsImageGalleryViewBinding.bind(imageGallery);

      id = R.id.price_view;
      ProductDetailsPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rating_view;
      RatingView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      id = R.id.reviews_view;
      ComposeView reviewsView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selector_view;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.shopping_list_button;
      // Same id as the button step, now cast to MaterialButton. A view that is a Button but not a
      // MaterialButton passes the earlier step and fails here with ClassCastException.
      MaterialButton shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      id = R.id.stateful_content_layout;
      StatefulContentLayout statefulContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefulContentLayout == null) {
        break missingId;
      }

      id = R.id.stock;
      View stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }
      // Like the other included layouts, the raw view stays local and only its binding is stored.
      ProductDetailsStockViewBinding binding_stock = ProductDetailsStockViewBinding.bind(stock);

      id = R.id.store_group;
      View storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
        break missingId;
      }

      id = R.id.texts_container;
      LinearLayout textsContainer = ViewBindings.findChildViewById(rootView, id);
      if (textsContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upsert_store_button;
      Button upsertStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (upsertStoreButton == null) {
        break missingId;
      }

      id = R.id.variant_selector;
      View variantSelector = ViewBindings.findChildViewById(rootView, id);
      if (variantSelector == null) {
        break missingId;
      }
      ProductDetailsVariantSelectorViewBinding binding_variantSelector = ProductDetailsVariantSelectorViewBinding.bind(variantSelector);

      // Arguments follow the constructor's parameter order exactly. For included layouts only the
      // bindings are passed, never their raw views.
      return new FragmentProductDetailsBinding((FrameLayout) rootView, actionButton, addToCartView, binding_adultsOnlyWarning, binding_biocideWarning, brandView, button, composeView, contentLayout, binding_couponGallery, disruptorsContainer, energyLabelImage, gallery, binding_header, binding_imageGallery, priceView, ratingView, reviewsView, scrollView, selectorView, shoppingListButton, statefulContentLayout, binding_stock, storeGroup, textsContainer, titleView, toolbar, upsertStoreButton, binding_variantSelector);
    }
    // For example, if every view before price_view is found but price_view is not, the break at
    // that step leaves id as R.id.price_view. getResourceName then supplies its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
