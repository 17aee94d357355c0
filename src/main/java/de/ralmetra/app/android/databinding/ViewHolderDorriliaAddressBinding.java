/*
 * Binds the address card layout under a FrameLayout root: a title, an address text, and two
 * buttons, one to add and one to update a shipment address. bind resolves the four children by ID
 * in order and fails fast with the missing resource's name. The inflate methods only create the
 * root and hand it to bind.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class ViewHolderDorriliaAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final Button shipmentAddAddressButton;

  @NonNull
  public final Button shipmentUpdateAddressButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ViewHolderDorriliaAddressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressText,
      @NonNull Button shipmentAddAddressButton,
      @NonNull Button shipmentUpdateAddressButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.shipmentAddAddressButton = shipmentAddAddressButton;
    this.shipmentUpdateAddressButton = shipmentUpdateAddressButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderDorriliaAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, parent is dereferenced
   * for addView.
   */
  @NonNull
  public static ViewHolderDorriliaAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_dorrilia_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderDorriliaAddressBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run address text, add button, update button, title. This order, not the order in
    // the XML, decides which ID is reported when several views are absent.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.shipment_add_address_button;
      Button shipmentAddAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (shipmentAddAddressButton == null) {
        break missingId;
      }

      id = R.id.shipment_update_address_button;
      Button shipmentUpdateAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (shipmentUpdateAddressButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ViewHolderDorriliaAddressBinding((FrameLayout) rootView, addressText, shipmentAddAddressButton, shipmentUpdateAddressButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers that
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
