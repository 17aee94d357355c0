/*
 * Binds the forced-verification layout, whose root is a ConstraintLayout, to its single barcode
 * image child. inflate creates the tree and passes it to bind. bind looks up the image by ID and
 * throws a NullPointerException naming that ID if the image is absent, so no instance exists
 * without it.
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

public final class ScActivityForcedVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeImage;

  private ScActivityForcedVerificationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView barcodeImage) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityForcedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed only so the root gets matching layout parameters. Attaching is done
   * separately so that bind sees the layout root, and attachToParent true requires a non-null
   * parent.
   */
  @NonNull
  public static ScActivityForcedVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_activity_forced_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityForcedVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, breaking out here always means barcode_image was missing, and the code
    // after the block reports it.
    missingId: {
      id = R.id.barcode_image;
      AppCompatImageView barcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImage == null) {
        break missingId;
      }

      return new ScActivityForcedVerificationBinding((ConstraintLayout) rootView, barcodeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
