/*
 * Inflates the sc_layout_product_image layout into a required parent and binds against that
 * parent. getRoot returns the parent, and the PhotoView, the overlay view, the view in the inflate
 * field and the TouchFrameLayout are found among its children.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.product.detail.image.TouchFrameLayout;
import com.lorrilix.core.views.photo_view.PhotoView;

public final class ScLayoutProductImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PhotoView productPhotoView;

  @NonNull
  public final View overlayView;

  /**
   * A field sharing its name with the static inflate method; Java keeps field and method names
   * apart.
   */
  @NonNull
  public final View inflate;

  @NonNull
  public final TouchFrameLayout touchFrameLayout;

  private ScLayoutProductImageBinding(@NonNull View rootView, @NonNull PhotoView productPhotoView, @NonNull View overlayView, @NonNull View inflate, @NonNull TouchFrameLayout touchFrameLayout) {
    this.rootView = rootView;
    this.productPhotoView = productPhotoView;
    this.overlayView = overlayView;
    this.inflate = inflate;
    this.touchFrameLayout = touchFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutProductImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails by name on a null parent before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this overload attach the inflated views. Inflating twice into one
    // parent adds a second copy, and bind then picks the first child in order that holds each id.
    inflater.inflate(R.layout.sc_layout_product_image, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutProductImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Four lookups in field order; the first id not found ends the block and is the one
      // reported.
      id = R.id.product_photo_view;
      PhotoView productPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (productPhotoView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.inflate;
      View inflate = ViewBindings.findChildViewById(rootView, id);
      if (inflate == null) {
        break missingId;
      }

      id = R.id.touch_frame_layout;
      TouchFrameLayout touchFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (touchFrameLayout == null) {
        break missingId;
      }

      // rootView is stored as the plain View passed in, without a cast.
      return new ScLayoutProductImageBinding(rootView, productPhotoView, overlayView, inflate, touchFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
