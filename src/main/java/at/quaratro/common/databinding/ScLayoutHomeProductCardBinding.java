/*
 * Binds the home product card layout: a ConstraintLayout root with a CardView, an icon image, a
 * special-offer badge image, a plain offer background view and price and product-name text views.
 * Both inflate overloads end in bind, which looks up all six children by ID in the order they are
 * declared. Only when every lookup succeeds does bind call the private constructor. Otherwise it
 * throws a NullPointerException naming the first missing ID, so the binding is all-or-nothing.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutHomeProductCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView lhpcIconImg;

  @NonNull
  public final AppCompatImageView lhpcSpecialOfferBadgeImg;

  /**
   * offerBackground is held as a plain View, so only the methods common to every view are
   * available without a cast.
   */
  @NonNull
  public final View offerBackground;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView productNameText;

  /**
   * The arguments arrive in the same order as the fields they fill, and bind passes them in that
   * order.
   */
  private ScLayoutHomeProductCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull AppCompatImageView lhpcIconImg, @NonNull AppCompatImageView lhpcSpecialOfferBadgeImg, @NonNull View offerBackground, @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView productNameText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lhpcIconImg = lhpcIconImg;
    this.lhpcSpecialOfferBadgeImg = lhpcSpecialOfferBadgeImg;
    this.offerBackground = offerBackground;
    this.priceText = priceText;
    this.productNameText = productNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutHomeProductCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater produces the view tree described by R.layout.sc_layout_home_product_card, and
    // bind then expects the six IDs below inside it.
    View root = inflater.inflate(R.layout.sc_layout_home_product_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutHomeProductCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Six lookups run in sequence, and each one moves id forward before the search. If
    // lhpc_special_offer_badge_img is missing, for example, card_view and lhpc_icon_img have
    // already succeeded, id holds the badge's ID, and the break skips the rest.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lhpc_icon_img;
      AppCompatImageView lhpcIconImg = ViewBindings.findChildViewById(rootView, id);
      if (lhpcIconImg == null) {
        break missingId;
      }

      id = R.id.lhpc_special_offer_badge_img;
      AppCompatImageView lhpcSpecialOfferBadgeImg = ViewBindings.findChildViewById(rootView, id);
      if (lhpcSpecialOfferBadgeImg == null) {
        break missingId;
      }

      id = R.id.offer_background;
      View offerBackground = ViewBindings.findChildViewById(rootView, id);
      if (offerBackground == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      AppCompatTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      // The root cast and constructor call run only after all six lookups above have succeeded.
      return new ScLayoutHomeProductCardBinding((ConstraintLayout) rootView, cardView, lhpcIconImg, lhpcSpecialOfferBadgeImg, offerBackground, priceText, productNameText);
    }
    // getResourceName fails with its own exception if the ID is not a known resource, in which
    // case the NullPointerException below is never thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
