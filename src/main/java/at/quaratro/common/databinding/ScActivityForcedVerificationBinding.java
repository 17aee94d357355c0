package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.quaratro.common.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of sc_activity_forced_verification; of its child views only barcodeImage is
 * exposed.
 */
public final class ScActivityForcedVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView barcodeImage;

  private ScActivityForcedVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView barcodeImage,
      @NonNull ConstraintLayout barcodeLayout, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView subtitleText, @NonNull ConstraintLayout titleLayout,
      @NonNull View titleLayoutCenter, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates detached from any parent, so the caller attaches the root. Views are checked in the
   * order below, and the first absent one aborts with NullPointerException.
   */
  @NonNull
  public static ScActivityForcedVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.sc_activity_forced_verification, null, false);
    // id is updated before each lookup so the exception names the view that failed.
    int id = R.id.forcedVerificationAnimationView;
    // Leaving this block means a required view was not found
    missingId: {
      LottieAnimationView animationView = (LottieAnimationView) root.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.forcedVerificationBarcodeImageView;
      AppCompatImageView barcodeImage = (AppCompatImageView) root.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.forcedVerificationBarcodeLayout;
      ConstraintLayout barcodeLayout = (ConstraintLayout) root.findViewById(id);
      if (barcodeLayout == null) {
        break missingId;
      }

      id = R.id.forcedVerificationDescriptionTextView;
      AppCompatTextView descriptionText = (AppCompatTextView) root.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.forcedVerificationSubtitleTextView;
      AppCompatTextView subtitleText = (AppCompatTextView) root.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.forcedVerificationTitleLayout;
      ConstraintLayout titleLayout = (ConstraintLayout) root.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this ID satisfies the check.
      id = R.id.forcedVerificationTitleLayoutCenterView;
      View titleLayoutCenter = root.findViewById(id);
      if (titleLayoutCenter == null) {
        break missingId;
      }

      id = R.id.forcedVerificationTitleTextView;
      AppCompatTextView titleText = (AppCompatTextView) root.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ScActivityForcedVerificationBinding((ConstraintLayout) root, animationView,
          barcodeImage, barcodeLayout, descriptionText, subtitleText, titleLayout, titleLayoutCenter,
          titleText);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
