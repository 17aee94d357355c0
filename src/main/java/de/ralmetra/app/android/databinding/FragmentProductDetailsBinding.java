package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import com.google.android.material.appbar.MaterialToolbar;
import de.ralmetra.app.android.ui.product.ProductDetailsAddToCartView;
import de.ralmetra.app.android.ui.shared.view.RatingView;
import de.ralmetra.app.android.ui.shared.StatefulContentLayout;

public final class FragmentProductDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ProductDetailsAddToCartView addToCartView;

  @NonNull
  public final TextView brandView;

  @NonNull
  public final Button button;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final StatefulContentLayout contentLayout;

  @NonNull
  public final ImageView energyLabelImage;

  @NonNull
  public final View gallery;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final RatingView ratingView;

  @NonNull
  public final ComposeView reviewsView;

  @NonNull
  public final View selectorView;

  @NonNull
  public final Button shoppingListButton;

  @NonNull
  public final StatefulContentLayout statefulContentLayout;

  @NonNull
  public final View storeGroup;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final Button upsertStoreButton;

  private FragmentProductDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull Button actionButton,
      @NonNull ProductDetailsAddToCartView addToCartView,
      @NonNull TextView brandView,
      @NonNull Button button,
      @NonNull ComposeView composeView,
      @NonNull StatefulContentLayout contentLayout,
      @NonNull ImageView energyLabelImage,
      @NonNull View gallery,
      @NonNull TextView priceView,
      @NonNull RatingView ratingView,
      @NonNull ComposeView reviewsView,
      @NonNull View selectorView,
      @NonNull Button shoppingListButton,
      @NonNull StatefulContentLayout statefulContentLayout,
      @NonNull View storeGroup,
      @NonNull TextView titleView,
      @NonNull MaterialToolbar toolbar,
      @NonNull Button upsertStoreButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addToCartView = addToCartView;
    this.brandView = brandView;
    this.button = button;
    this.composeView = composeView;
    this.contentLayout = contentLayout;
    this.energyLabelImage = energyLabelImage;
    this.gallery = gallery;
    this.priceView = priceView;
    this.ratingView = ratingView;
    this.reviewsView = reviewsView;
    this.selectorView = selectorView;
    this.shoppingListButton = shoppingListButton;
    this.statefulContentLayout = statefulContentLayout;
    this.storeGroup = storeGroup;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.upsertStoreButton = upsertStoreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDetailsBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.brand_view;
      TextView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.button;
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

      id = R.id.energy_label_image;
      ImageView energyLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (energyLabelImage == null) {
        break missingId;
      }

      id = R.id.gallery;
      View gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.price_view;
      TextView priceView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.selector_view;
      View selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.shopping_list_button;
      Button shoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListButton == null) {
        break missingId;
      }

      id = R.id.stateful_content_layout;
      StatefulContentLayout statefulContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefulContentLayout == null) {
        break missingId;
      }

      id = R.id.store_group;
      View storeGroup = ViewBindings.findChildViewById(rootView, id);
      if (storeGroup == null) {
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

      return new FragmentProductDetailsBinding((FrameLayout) rootView, actionButton, addToCartView, brandView, button, composeView, contentLayout, energyLabelImage, gallery, priceView, ratingView, reviewsView, selectorView, shoppingListButton, statefulContentLayout, storeGroup, titleView, toolbar, upsertStoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
