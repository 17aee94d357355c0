/*
 * Binds the manual EAN entry dialog layout by inflating it and resolving its twelve child views
 * into typed final fields, so callers avoid repeated lookups. Either inflate overload produces the
 * root and hands it to bind, which looks up every child by id in a fixed order and then calls the
 * private constructor with the complete set. If a lookup returns null, bind stops at that view and
 * throws a NullPointerException naming its resource, so a returned binding never holds a null
 * field. The fields point at the live views in the tree, so changes made through them show on
 * screen.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.airbnb.lottie.LottieAnimationView;
import com.lorrilix.core.views.StyleableLoadingButton;

public final class ScLayoutManualScanEanDialogFragmentBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, which returns it as a ConstraintLayout
   * because bind casts the view it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout animationWrapper;

  @NonNull
  public final FrameLayout backgroundContainer;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatEditText eanInputEditText;

  @NonNull
  public final AppCompatTextView inputDescription;

  /**
   * inputHeadline is held as a plain View, so only View members are available on it without a
   * cast.
   */
  @NonNull
  public final View inputHeadline;

  @NonNull
  public final AppCompatTextView inputtedEanProductName;

  @NonNull
  public final FrameLayout mainShapeContainer;

  @NonNull
  public final LottieAnimationView manualEanInputAnimation;

  @NonNull
  public final FrameLayout productPreviewContainer;

  @NonNull
  public final AppCompatImageView productPreviewImage;

  @NonNull
  public final StyleableLoadingButton submitButton;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is what
   * makes the non-null annotations on the fields hold.
   */
  private ScLayoutManualScanEanDialogFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout animationWrapper, @NonNull FrameLayout backgroundContainer, @NonNull AppCompatImageView closeButton, @NonNull AppCompatEditText eanInputEditText, @NonNull AppCompatTextView inputDescription, @NonNull View inputHeadline, @NonNull AppCompatTextView inputtedEanProductName, @NonNull FrameLayout mainShapeContainer, @NonNull LottieAnimationView manualEanInputAnimation, @NonNull FrameLayout productPreviewContainer, @NonNull AppCompatImageView productPreviewImage, @NonNull StyleableLoadingButton submitButton) {
    this.rootView = rootView;
    this.animationWrapper = animationWrapper;
    this.backgroundContainer = backgroundContainer;
    this.closeButton = closeButton;
    this.eanInputEditText = eanInputEditText;
    this.inputDescription = inputDescription;
    this.inputHeadline = inputHeadline;
    this.inputtedEanProductName = inputtedEanProductName;
    this.mainShapeContainer = mainShapeContainer;
    this.manualEanInputAnimation = manualEanInputAnimation;
    this.productPreviewContainer = productPreviewContainer;
    this.productPreviewImage = productPreviewImage;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the XML root's layout attributes produce no layout params and
   * the root is attached nowhere; the caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static ScLayoutManualScanEanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root from it even when
   * attachToParent is false; attachToParent true requires a non-null parent, because the next step
   * calls addView on it.
   */
  @NonNull
  public static ScLayoutManualScanEanDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false here and attaching is done separately below, so the view is
    // already in parent before bind runs.
    View root = inflater.inflate(R.layout.sc_layout_manual_scan_ean_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; rootView must be a ConstraintLayout, or
   * the cast at construction throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static ScLayoutManualScanEanDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before searching, so when a lookup fails and breaks out of this
    // block, id still holds the missing view's id and the code after the block can name it.
    missingId: {
      id = R.id.animation_wrapper;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches.
      FrameLayout animationWrapper = ViewBindings.findChildViewById(rootView, id);
      if (animationWrapper == null) {
        break missingId;
      }

      id = R.id.background_container;
      FrameLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.ean_input_edit_text;
      AppCompatEditText eanInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (eanInputEditText == null) {
        break missingId;
      }

      id = R.id.input_description;
      AppCompatTextView inputDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputDescription == null) {
        break missingId;
      }

      id = R.id.input_headline;
      View inputHeadline = ViewBindings.findChildViewById(rootView, id);
      if (inputHeadline == null) {
        break missingId;
      }

      id = R.id.inputted_ean_product_name;
      AppCompatTextView inputtedEanProductName = ViewBindings.findChildViewById(rootView, id);
      if (inputtedEanProductName == null) {
        break missingId;
      }

      id = R.id.main_shape_container;
      FrameLayout mainShapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainShapeContainer == null) {
        break missingId;
      }

      id = R.id.manual_ean_input_animation;
      LottieAnimationView manualEanInputAnimation = ViewBindings.findChildViewById(rootView, id);
      if (manualEanInputAnimation == null) {
        break missingId;
      }

      id = R.id.product_preview_container;
      FrameLayout productPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewContainer == null) {
        break missingId;
      }

      id = R.id.product_preview_image;
      AppCompatImageView productPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (productPreviewImage == null) {
        break missingId;
      }

      id = R.id.submit_button;
      StyleableLoadingButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root's type is not checked until
      // this cast.
      return new ScLayoutManualScanEanDialogFragmentBinding((ConstraintLayout) rootView, animationWrapper, backgroundContainer, closeButton, eanInputEditText, inputDescription, inputHeadline, inputtedEanProductName, mainShapeContainer, manualEanInputAnimation, productPreviewContainer, productPreviewImage, submitButton);
    }
    // getResourceName turns the failing id into its full name in the form package:type/name, so a
    // missing close button is reported by its close_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
