/*
 * Binds the store_card layout, a ConstraintLayout root holding text views, dividers, an
 * opening-days view and an action button. inflate inflates detached, optionally adds the root to
 * parent, then looks up ten required children in order. Nine of them are stored in fields, while
 * storeInformationCard is only checked. The first absent ID ends the lookups and is reported in a
 * NullPointerException. There is no bind method, so only a freshly inflated view can be wrapped.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.stores.views.StoreOpeningDaysView;

public final class StoreCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final LinearLayout hoursLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final StoreOpeningDaysView openingDaysView;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final View topDivider;

  /**
   * Parameters follow the lookup order in inflate, not the field declaration order, so callers
   * must match by position: rootView, actionButton, topDivider, nameText, hoursLayout,
   * bottomDivider, addressText, phoneText, openingDaysView, distanceText.
   */
  public StoreCardBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull View topDivider, @NonNull TextView nameText, @NonNull LinearLayout hoursLayout,
      @NonNull View bottomDivider, @NonNull TextView addressText, @NonNull TextView phoneText,
      @NonNull StoreOpeningDaysView openingDaysView, @NonNull TextView distanceText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.topDivider = topDivider;
    this.nameText = nameText;
    this.hoursLayout = hoursLayout;
    this.bottomDivider = bottomDivider;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.openingDaysView = openingDaysView;
    this.distanceText = distanceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the card detached; a non-null parent still supplies layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.store_card, parent, false);
    // parent must be non-null when attachToParent is true. Attachment happens before the lookups,
    // so if a required view is missing the exception is thrown with the root already added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Required child views are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(root, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(root, id);
      if (topDivider == null) {
        break missingId;
      }

      // The view under this ID becomes nameText and must be a TextView, or the assignment throws
      // ClassCastException.
      id = R.id.promotions_no_promotion_week_first_button;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      // The view under this ID fills hoursLayout and must be a LinearLayout.
      id = R.id.promotions_no_promotion_week_second_button;
      LinearLayout hoursLayout = ViewBindings.findChildViewById(root, id);
      if (hoursLayout == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class under this ID is accepted as bottomDivider.
      id = R.id.third_button;
      View bottomDivider = ViewBindings.findChildViewById(root, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Checked only for presence and type; no field keeps it, yet its absence still makes inflate
      // throw.
      id = R.id.store_information_card;
      MaterialCardView storeInformationCard = ViewBindings.findChildViewById(root, id);
      if (storeInformationCard == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(root, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(root, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.opening_days_view;
      StoreOpeningDaysView openingDaysView = ViewBindings.findChildViewById(root, id);
      if (openingDaysView == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(root, id);
      if (distanceText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; this cast runs
      // only after all ten lookups have succeeded.
      return new StoreCardBinding((ConstraintLayout) root, actionButton, topDivider, nameText,
          hoursLayout, bottomDivider, addressText, phoneText, openingDaysView, distanceText);
    }
    // For example, a layout that lacks distance_text passes nine lookups and then reports a name
    // ending in id/distance_text.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
