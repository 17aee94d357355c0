/*
 * Binds the sc_layout_add_address_item layout, whose only checked child is the lapmi_arrow_img
 * image; inflate builds the tree and delegates to bind, which verifies that image and wraps the
 * ConstraintLayout root.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScLayoutAddAddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lapmiArrowImg;

  private ScLayoutAddAddressItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView lapmiArrowImg) {
    this.rootView = rootView;
    this.lapmiArrowImg = lapmiArrowImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAddAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutAddAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_add_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAddAddressItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ScLayoutAddablePaymentMethodListItemBinding looks up this same lapmi_arrow_img ID, but
      // each binding searches only beneath its own root.
      id = R.id.lapmi_arrow_img;
      AppCompatImageView lapmiArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (lapmiArrowImg == null) {
        break missingId;
      }

      return new ScLayoutAddAddressItemBinding((ConstraintLayout) rootView, lapmiArrowImg);
    }
    // Reached only by a break, with id still holding the ID that was not found, e.g.
    // lapmi_arrow_img when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
