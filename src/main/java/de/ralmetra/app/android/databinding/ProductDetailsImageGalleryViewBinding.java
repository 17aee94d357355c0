/*
 * Binds product_details_image_gallery_view: a FrameLayout root holding the app's Gallery view,
 * previous, next and data sheet buttons, and an energy label made of a FrameLayout container and
 * an ImageView. inflate creates the tree, and bind looks up the six ids in order, throwing on the
 * first one absent. The binding only hands out references and sets no listeners or content.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.ui.shared.view.Gallery;

public final class ProductDetailsImageGalleryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Gallery is an app class from ui.shared.view. If a view of another class sits under this id,
   * the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Gallery gallery;

  @NonNull
  public final Button previousButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button dataSheetButton;

  @NonNull
  public final FrameLayout energyLabelContainer;

  @NonNull
  public final ImageView energyLabelImage;

  private ProductDetailsImageGalleryViewBinding(@NonNull FrameLayout rootView, @NonNull Gallery gallery, @NonNull Button previousButton, @NonNull Button nextButton, @NonNull Button dataSheetButton, @NonNull FrameLayout energyLabelContainer, @NonNull ImageView energyLabelImage) {
    this.rootView = rootView;
    this.gallery = gallery;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.dataSheetButton = dataSheetButton;
    this.energyLabelContainer = energyLabelContainer;
    this.energyLabelImage = energyLabelImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsImageGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached and without parent layout params; the caller adds the root wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsImageGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_details_image_gallery_view, parent, false);
    // attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsImageGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups assigns id first, so the error path below always knows which view
    // was absent. Once one lookup fails, the later views are not searched.
    missingId: {
      id = R.id.gallery;
      Gallery gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.previous_button;
      Button previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.data_sheet_button;
      Button dataSheetButton = ViewBindings.findChildViewById(rootView, id);
      if (dataSheetButton == null) {
        break missingId;
      }

      id = R.id.energy_label_container;
      FrameLayout energyLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (energyLabelContainer == null) {
        break missingId;
      }

      id = R.id.energy_label_image;
      ImageView energyLabelImage = ViewBindings.findChildViewById(rootView, id);
      if (energyLabelImage == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new ProductDetailsImageGalleryViewBinding((FrameLayout) rootView, gallery, previousButton, nextButton, dataSheetButton, energyLabelContainer, energyLabelImage);
    }
    // Example: if gallery and both arrow buttons are present but data_sheet_button is not, id
    // still holds R.id.data_sheet_button and the message ends in id/data_sheet_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
