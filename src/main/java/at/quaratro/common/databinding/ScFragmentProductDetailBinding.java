/*
 * Binds the sc_fragment_product_detail layout: nineteen required views, one of which is an
 * included layout wrapped in its own ScLayoutTryAgainBinding. bind walks the ids in the order the
 * fields are declared, storing each id before its lookup, and stops at the first missing view with
 * a NullPointerException that names it. When every lookup succeeds, the private constructor stores
 * each reference in a final field, and the root, cast to ConstraintLayout, becomes what getRoot
 * returns. inflate only creates the tree and hands the root to bind, adding it to a parent first
 * when asked.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.AddToShoppingListButton;
import com.lorrilix.core.views.AddToShoppingListHorizontalButton;
import com.lorrilix.core.views.list_items.BadgesLayout;
import com.lorrilix.core.views.list_items.PriceLayout;
import com.lorrilix.core.views.quantity.QuantityButton;

public final class ScFragmentProductDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout child found by id, distinct from the root, which is also a
   * ConstraintLayout. Only the root is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout actionsContainer;

  /**
   * Both shopping-list button types are required ids, so bind fails if the layout lacks either
   * one.
   */
  @NonNull
  public final AddToShoppingListButton addToShoppingListButton;

  @NonNull
  public final AddToShoppingListHorizontalButton addToShoppingListHorizontalButton;

  @NonNull
  public final BadgesLayout badgesLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final QuantityButton quantityButton;

  /**
   * recommendationsContainer, recommendationsList and recommendationsProgress are three separate
   * required views, looked up one after another in that order.
   */
  @NonNull
  public final FrameLayout recommendationsContainer;

  @NonNull
  public final RecyclerView recommendationsList;

  @NonNull
  public final ProgressBar recommendationsProgress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a binding, not a View, so callers reach the included layout's children through this
   * object.
   */
  @NonNull
  public final ScLayoutTryAgainBinding tryAgainLayout;

  @NonNull
  public final AppCompatTextView unitText;

  private ScFragmentProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionsContainer, @NonNull AddToShoppingListButton addToShoppingListButton, @NonNull AddToShoppingListHorizontalButton addToShoppingListHorizontalButton, @NonNull BadgesLayout badgesLayout, @NonNull AppCompatImageView closeButton, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatTextView descriptionTitle, @NonNull FrameLayout headerContainer, @NonNull AppCompatTextView nameText, @NonNull PriceLayout priceLayout, @NonNull AppCompatImageView productImage, @NonNull QuantityButton quantityButton, @NonNull FrameLayout recommendationsContainer, @NonNull RecyclerView recommendationsList, @NonNull ProgressBar recommendationsProgress, @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar, @NonNull ScLayoutTryAgainBinding tryAgainLayout, @NonNull AppCompatTextView unitText) {
    this.rootView = rootView;
    this.actionsContainer = actionsContainer;
    this.addToShoppingListButton = addToShoppingListButton;
    this.addToShoppingListHorizontalButton = addToShoppingListHorizontalButton;
    this.badgesLayout = badgesLayout;
    this.closeButton = closeButton;
    this.descriptionText = descriptionText;
    this.descriptionTitle = descriptionTitle;
    this.headerContainer = headerContainer;
    this.nameText = nameText;
    this.priceLayout = priceLayout;
    this.productImage = productImage;
    this.quantityButton = quantityButton;
    this.recommendationsContainer = recommendationsContainer;
    this.recommendationsList = recommendationsList;
    this.recommendationsProgress = recommendationsProgress;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tryAgainLayout = tryAgainLayout;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new root that bind expects. Passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.sc_fragment_product_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentProductDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.actions_container;
      ConstraintLayout actionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionsContainer == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_button;
      AddToShoppingListButton addToShoppingListButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListButton == null) {
        break missingId;
      }

      id = R.id.add_to_shopping_list_horizontal_button;
      AddToShoppingListHorizontalButton addToShoppingListHorizontalButton = ViewBindings.findChildViewById(rootView, id);
      if (addToShoppingListHorizontalButton == null) {
        break missingId;
      }

      id = R.id.badges_layout;
      BadgesLayout badgesLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgesLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description_text;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.description_title;
      AppCompatTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.header_container;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.price_layout;
      PriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_image;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_button;
      QuantityButton quantityButton = ViewBindings.findChildViewById(rootView, id);
      if (quantityButton == null) {
        break missingId;
      }

      id = R.id.recommendations_container;
      FrameLayout recommendationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsContainer == null) {
        break missingId;
      }

      id = R.id.recommendations_list;
      RecyclerView recommendationsList = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsList == null) {
        break missingId;
      }

      id = R.id.recommendations_progress;
      ProgressBar recommendationsProgress = ViewBindings.findChildViewById(rootView, id);
      if (recommendationsProgress == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up as a plain View and handed to ScLayoutTryAgainBinding.bind only after the null
      // check. A missing include therefore reports try_again_layout here instead of failing inside
      // that other bind.
      id = R.id.try_again_layout;
      View tryAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainLayout == null) {
        break missingId;
      }
      // Runs before unit_text is looked up, so any exception from this nested bind surfaces ahead
      // of a missing unit_text.
      ScLayoutTryAgainBinding binding_tryAgainLayout = ScLayoutTryAgainBinding.bind(tryAgainLayout);

      id = R.id.unit_text;
      AppCompatTextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // The nested binding, not the raw view, is passed for tryAgainLayout. Every other argument
      // is a view found above, in constructor order.
      return new ScFragmentProductDetailBinding((ConstraintLayout) rootView, actionsContainer, addToShoppingListButton, addToShoppingListHorizontalButton, badgesLayout, closeButton, descriptionText, descriptionTitle, headerContainer, nameText, priceLayout, productImage, quantityButton, recommendationsContainer, recommendationsList, recommendationsProgress, scrollView, toolbar, binding_tryAgainLayout, unitText);
    }
    // If, say, every view up to scroll_view is found but toolbar is not, id holds R.id.toolbar
    // when the block is left. The message then ends with toolbar's resource name, and
    // try_again_layout and unit_text are never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
