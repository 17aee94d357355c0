/*
 * View binding for an address input layout whose root is itself an AddressInputView. bind requires
 * one child, a TextInputEditText with id address_input, and stores the root twice, as rootView and
 * as addressInputLayout, so both names refer to the same view.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.babyworld.registration.AddressInputView;

public final class BabyworldRegistrationAddressInputViewBinding implements ViewBinding {
  @NonNull
  private final AddressInputView rootView;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final AddressInputView addressInputLayout;

  /**
   * Private, so instances come only from bind, directly or through inflate.
   */
  private BabyworldRegistrationAddressInputViewBinding(@NonNull AddressInputView rootView,
      @NonNull TextInputEditText addressInput,
      @NonNull AddressInputView addressInputLayout) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.addressInputLayout = addressInputLayout;
  }

  @Override
  @NonNull
  public AddressInputView getRoot() {
    return rootView;
  }

  @NonNull
  public static BabyworldRegistrationAddressInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BabyworldRegistrationAddressInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the AddressInputView root is returned; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.babyworld_registration_address_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BabyworldRegistrationAddressInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address_input;
      // A view with this id that is not a TextInputEditText throws ClassCastException on
      // assignment.
      TextInputEditText addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      // The layout view is not looked up; the root itself is used, so a root of another type
      // throws ClassCastException here.
      AddressInputView addressInputLayout = (AddressInputView) rootView;
      return new BabyworldRegistrationAddressInputViewBinding((AddressInputView) rootView, addressInput, addressInputLayout);
    }
    // The only id that can be reported is address_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
