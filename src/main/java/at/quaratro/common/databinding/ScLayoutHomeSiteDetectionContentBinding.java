/*
 * Binds the home site-detection layout, the largest binding in this set, with twelve required
 * children under a ConstraintLayout root. They include text views for cart limit, distance and
 * site name, close and nearby-site images, a CardView, three FrameLayouts for directions, map and
 * success, a ProgressBar, a LinearLayout container and a SitesMapView. Callers inflate through one
 * of the inflate overloads, or pass an existing root to bind. bind checks all twelve IDs in
 * declaration order and builds the instance only when every one is found, so the screen code can
 * use any field without a null check.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.site.SitesMapView;

public final class ScLayoutHomeSiteDetectionContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cartLimitTextView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final CardView contentCardView;

  @NonNull
  public final FrameLayout directionsContainer;

  @NonNull
  public final AppCompatTextView distanceTextView;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final AppCompatImageView nearbySiteImageView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * siteDetectionContainerMaterialCardView is held as a LinearLayout; that is the class the value
   * found under its ID must be for the assignment in bind to succeed.
   */
  @NonNull
  public final LinearLayout siteDetectionContainerMaterialCardView;

  /**
   * siteDetectionMapView is a SitesMapView, so the site_detection_map_view ID must belong to that
   * class or one of its subclasses. A different view class fails with a ClassCastException in bind
   * rather than the missing-view message.
   */
  @NonNull
  public final SitesMapView siteDetectionMapView;

  @NonNull
  public final AppCompatTextView siteNameTextview;

  @NonNull
  public final FrameLayout successContainer;

  /**
   * Thirteen parameters, the root plus twelve children, are passed in the same order as the field
   * declarations. A new child view needs a field, a parameter, an assignment and a lookup in bind,
   * all kept in that order.
   */
  private ScLayoutHomeSiteDetectionContentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView cartLimitTextView, @NonNull AppCompatImageView closeIcon, @NonNull CardView contentCardView, @NonNull FrameLayout directionsContainer, @NonNull AppCompatTextView distanceTextView, @NonNull FrameLayout mapContainer, @NonNull AppCompatImageView nearbySiteImageView, @NonNull ProgressBar progressBar, @NonNull LinearLayout siteDetectionContainerMaterialCardView, @NonNull SitesMapView siteDetectionMapView, @NonNull AppCompatTextView siteNameTextview, @NonNull FrameLayout successContainer) {
    this.rootView = rootView;
    this.cartLimitTextView = cartLimitTextView;
    this.closeIcon = closeIcon;
    this.contentCardView = contentCardView;
    this.directionsContainer = directionsContainer;
    this.distanceTextView = distanceTextView;
    this.mapContainer = mapContainer;
    this.nearbySiteImageView = nearbySiteImageView;
    this.progressBar = progressBar;
    this.siteDetectionContainerMaterialCardView = siteDetectionContainerMaterialCardView;
    this.siteDetectionMapView = siteDetectionMapView;
    this.siteNameTextview = siteNameTextview;
    this.successContainer = successContainer;
  }

  /**
   * The return type is narrowed from View to ConstraintLayout, so callers can use ConstraintLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutHomeSiteDetectionContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScLayoutHomeSiteDetectionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. It never attaches the view itself, so
    // the manual addView below is the only attachment, and a true flag with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.sc_layout_home_site_detection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutHomeSiteDetectionContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Twelve lookups run in sequence, each reassigning id before the search. If the first seven
    // succeed but progress_bar is missing, id equals R.id.progress_bar at the break, and the five
    // later IDs are never searched.
    missingId: {
      id = R.id.cart_limit_text_view;
      AppCompatTextView cartLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (cartLimitTextView == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.content_card_view;
      CardView contentCardView = ViewBindings.findChildViewById(rootView, id);
      if (contentCardView == null) {
        break missingId;
      }

      id = R.id.directions_container;
      FrameLayout directionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (directionsContainer == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      AppCompatTextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.nearby_site_image_view;
      AppCompatImageView nearbySiteImageView = ViewBindings.findChildViewById(rootView, id);
      if (nearbySiteImageView == null) {
        break missingId;
      }

      // A ProgressBar must be present even if it is hidden most of the time; bind treats it like
      // every other required view.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.site_detection_container_material_card_view;
      LinearLayout siteDetectionContainerMaterialCardView = ViewBindings.findChildViewById(rootView, id);
      if (siteDetectionContainerMaterialCardView == null) {
        break missingId;
      }

      id = R.id.site_detection_map_view;
      SitesMapView siteDetectionMapView = ViewBindings.findChildViewById(rootView, id);
      if (siteDetectionMapView == null) {
        break missingId;
      }

      id = R.id.site_name_textview;
      AppCompatTextView siteNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (siteNameTextview == null) {
        break missingId;
      }

      id = R.id.success_container;
      FrameLayout successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      // All twelve locals are non-null by this point. The only remaining way to fail is the
      // ConstraintLayout cast on rootView.
      return new ScLayoutHomeSiteDetectionContentBinding((ConstraintLayout) rootView, cartLimitTextView, closeIcon, contentCardView, directionsContainer, distanceTextView, mapContainer, nearbySiteImageView, progressBar, siteDetectionContainerMaterialCardView, siteDetectionMapView, siteNameTextview, successContainer);
    }
    // Only the first missing ID is reported, so a layout missing several of these views shows one
    // name per run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
