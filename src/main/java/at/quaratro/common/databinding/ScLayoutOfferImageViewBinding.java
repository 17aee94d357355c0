/*
 * Inflates the sc_layout_offer_image_view layout straight into a required parent and binds against
 * that parent. The holder's root is the parent, and the offer image and badge image are found
 * among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutOfferImageViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView offerImageView;

  @NonNull
  public final AppCompatImageView offerBadgeImageView;

  private ScLayoutOfferImageViewBinding(@NonNull View rootView, @NonNull AppCompatImageView offerImageView, @NonNull AppCompatImageView offerBadgeImageView) {
    this.rootView = rootView;
    this.offerImageView = offerImageView;
    this.offerBadgeImageView = offerBadgeImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutOfferImageViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent fails here by name before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views; bind then takes the first
    // child of parent, in order, that holds each id.
    inflater.inflate(R.layout.sc_layout_offer_image_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutOfferImageViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // offer_image_view is checked before offer_badge_image_view; the first missing id is the one
      // reported.
      id = R.id.offer_image_view;
      AppCompatImageView offerImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerImageView == null) {
        break missingId;
      }

      id = R.id.offer_badge_image_view;
      // A non-AppCompatImageView under this id throws ClassCastException at the assignment.
      AppCompatImageView offerBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (offerBadgeImageView == null) {
        break missingId;
      }

      // rootView is stored as the plain View passed in.
      return new ScLayoutOfferImageViewBinding(rootView, offerImageView, offerBadgeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
