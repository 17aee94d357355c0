/*
 * Binds the nineteen child views of sc_layout_scan_view, from the util module's R class, to typed
 * public fields. These include FrameLayout containers, image and text views, a ProgressBar, a
 * LinearLayout and a ShimmerFrameLayout. inflate puts the layout straight into a required parent
 * and passes that parent to bind, so the parent is both the host and the root that getRoot
 * returns. bind looks up the IDs one after another in field order, holding the current ID in a
 * single variable. It builds the binding only if every lookup succeeds; otherwise it throws,
 * naming the first missing ID.
 */
package at.quaratro.common.util.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.util.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ScLayoutScanViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * All nineteen child fields are final and non-null once the binding is constructed, so callers
   * may use any of them without null checks for the life of the binding.
   */
  @NonNull
  public final FrameLayout lsvCameraContainer;

  /**
   * This field is typed as a plain View, so the layout may declare any view class under
   * lsv_barcode_frame; only View methods are reachable through it.
   */
  @NonNull
  public final View lsvBarcodeFrame;

  @NonNull
  public final FrameLayout pulseLayout;

  @NonNull
  public final View pulseOverlay;

  @NonNull
  public final AppCompatImageView focusImage;

  @NonNull
  public final AppCompatImageView lsvFocusIcon;

  @NonNull
  public final AppCompatTextView lsvInfoTitle;

  @NonNull
  public final AppCompatTextView lsvInfoMessage;

  @NonNull
  public final FrameLayout lsvScanPreviewContainer;

  @NonNull
  public final AppCompatImageView lsvPreviewImage;

  @NonNull
  public final AppCompatTextView lsvPreviewTitle;

  @NonNull
  public final FrameLayout lsvLoadingProductView;

  /**
   * This uses ShimmerFrameLayout from the Facebook Shimmer library. The layout must declare that
   * class, or a subclass, under lsv_loading_shimmer for the assignment in bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout lsvLoadingShimmer;

  @NonNull
  public final View lsvLoadingCancelArea;

  /**
   * Unlike most fields here, its ID has no lsv prefix; bind looks it up under
   * R.id.loading_progress.
   */
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final LinearLayout lsvErrorLayout;

  @NonNull
  public final AppCompatTextView lsvErrorText;

  @NonNull
  public final View lsvErrorDismissArea;

  @NonNull
  public final FrameLayout lsvInfoViewContainer;

  /**
   * The constructor takes the root plus nineteen views in the same order as bind finds them.
   * Keeping that order matters because several parameters share a type, such as the many
   * FrameLayout and AppCompatTextView ones, so a swapped argument would still compile.
   */
  private ScLayoutScanViewBinding(@NonNull View rootView, @NonNull FrameLayout lsvCameraContainer, @NonNull View lsvBarcodeFrame, @NonNull FrameLayout pulseLayout, @NonNull View pulseOverlay, @NonNull AppCompatImageView focusImage, @NonNull AppCompatImageView lsvFocusIcon, @NonNull AppCompatTextView lsvInfoTitle, @NonNull AppCompatTextView lsvInfoMessage, @NonNull FrameLayout lsvScanPreviewContainer, @NonNull AppCompatImageView lsvPreviewImage, @NonNull AppCompatTextView lsvPreviewTitle, @NonNull FrameLayout lsvLoadingProductView, @NonNull ShimmerFrameLayout lsvLoadingShimmer, @NonNull View lsvLoadingCancelArea, @NonNull ProgressBar loadingProgress, @NonNull LinearLayout lsvErrorLayout, @NonNull AppCompatTextView lsvErrorText, @NonNull View lsvErrorDismissArea, @NonNull FrameLayout lsvInfoViewContainer) {
    this.rootView = rootView;
    this.lsvCameraContainer = lsvCameraContainer;
    this.lsvBarcodeFrame = lsvBarcodeFrame;
    this.pulseLayout = pulseLayout;
    this.pulseOverlay = pulseOverlay;
    this.focusImage = focusImage;
    this.lsvFocusIcon = lsvFocusIcon;
    this.lsvInfoTitle = lsvInfoTitle;
    this.lsvInfoMessage = lsvInfoMessage;
    this.lsvScanPreviewContainer = lsvScanPreviewContainer;
    this.lsvPreviewImage = lsvPreviewImage;
    this.lsvPreviewTitle = lsvPreviewTitle;
    this.lsvLoadingProductView = lsvLoadingProductView;
    this.lsvLoadingShimmer = lsvLoadingShimmer;
    this.lsvLoadingCancelArea = lsvLoadingCancelArea;
    this.loadingProgress = loadingProgress;
    this.lsvErrorLayout = lsvErrorLayout;
    this.lsvErrorText = lsvErrorText;
    this.lsvErrorDismissArea = lsvErrorDismissArea;
    this.lsvInfoViewContainer = lsvInfoViewContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutScanViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // This guard exists because both the inflation and the binding target parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated content under parent. The inflater's return value is not needed
    // because bind starts from parent.
    inflater.inflate(R.layout.sc_layout_scan_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ScLayoutScanViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // There are nineteen sequential lookups. Each failure jumps out of the labelled block with
      // id left at the failing ID, giving one shared error path instead of nineteen.
      id = R.id.lsv_camera_container;
      FrameLayout lsvCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (lsvCameraContainer == null) {
        break missingId;
      }

      id = R.id.lsv_barcode_frame;
      View lsvBarcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (lsvBarcodeFrame == null) {
        break missingId;
      }

      id = R.id.pulse_layout;
      FrameLayout pulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pulseLayout == null) {
        break missingId;
      }

      id = R.id.pulse_overlay;
      View pulseOverlay = ViewBindings.findChildViewById(rootView, id);
      if (pulseOverlay == null) {
        break missingId;
      }

      // focus_image and lsv_focus_icon are both AppCompatImageView, so mixing up their IDs in the
      // layout would not be caught here.
      id = R.id.focus_image;
      AppCompatImageView focusImage = ViewBindings.findChildViewById(rootView, id);
      if (focusImage == null) {
        break missingId;
      }

      id = R.id.lsv_focus_icon;
      AppCompatImageView lsvFocusIcon = ViewBindings.findChildViewById(rootView, id);
      if (lsvFocusIcon == null) {
        break missingId;
      }

      id = R.id.lsv_info_title;
      AppCompatTextView lsvInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (lsvInfoTitle == null) {
        break missingId;
      }

      id = R.id.lsv_info_message;
      AppCompatTextView lsvInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (lsvInfoMessage == null) {
        break missingId;
      }

      id = R.id.lsv_scan_preview_container;
      FrameLayout lsvScanPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lsvScanPreviewContainer == null) {
        break missingId;
      }

      id = R.id.lsv_preview_image;
      AppCompatImageView lsvPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (lsvPreviewImage == null) {
        break missingId;
      }

      id = R.id.lsv_preview_title;
      AppCompatTextView lsvPreviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (lsvPreviewTitle == null) {
        break missingId;
      }

      id = R.id.lsv_loading_product_view;
      FrameLayout lsvLoadingProductView = ViewBindings.findChildViewById(rootView, id);
      if (lsvLoadingProductView == null) {
        break missingId;
      }

      id = R.id.lsv_loading_shimmer;
      ShimmerFrameLayout lsvLoadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (lsvLoadingShimmer == null) {
        break missingId;
      }

      id = R.id.lsv_loading_cancel_area;
      View lsvLoadingCancelArea = ViewBindings.findChildViewById(rootView, id);
      if (lsvLoadingCancelArea == null) {
        break missingId;
      }

      // A ProgressBar is expected under loading_progress; a different class there makes the
      // assignment throw ClassCastException rather than the missing-view error.
      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.lsv_error_layout;
      LinearLayout lsvErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (lsvErrorLayout == null) {
        break missingId;
      }

      id = R.id.lsv_error_text;
      AppCompatTextView lsvErrorText = ViewBindings.findChildViewById(rootView, id);
      if (lsvErrorText == null) {
        break missingId;
      }

      id = R.id.lsv_error_dismiss_area;
      View lsvErrorDismissArea = ViewBindings.findChildViewById(rootView, id);
      if (lsvErrorDismissArea == null) {
        break missingId;
      }

      id = R.id.lsv_info_view_container;
      FrameLayout lsvInfoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (lsvInfoViewContainer == null) {
        break missingId;
      }

      // This line is reached only when all nineteen lookups return non-null views. The root is
      // passed through uncast, as a plain View.
      return new ScLayoutScanViewBinding(rootView, lsvCameraContainer, lsvBarcodeFrame, pulseLayout, pulseOverlay, focusImage, lsvFocusIcon, lsvInfoTitle, lsvInfoMessage, lsvScanPreviewContainer, lsvPreviewImage, lsvPreviewTitle, lsvLoadingProductView, lsvLoadingShimmer, lsvLoadingCancelArea, loadingProgress, lsvErrorLayout, lsvErrorText, lsvErrorDismissArea, lsvInfoViewContainer);
    }
    // For example, if every view up to lsv_error_layout exists but lsv_error_text does not, id is
    // R.id.lsv_error_text and the message ends with its name in the form
    // package:id/lsv_error_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
