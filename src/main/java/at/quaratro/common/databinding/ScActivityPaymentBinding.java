/*
 * Gives typed access to the sc_activity_payment layout: a ConstraintLayout root plus two plain
 * Views, a FrameLayout content container and an AppCompatImageView background. Inflation through
 * either inflate overload ends in bind. bind resolves the four ids in declaration order and
 * constructs the binding only if each one is present; otherwise it throws, naming the first absent
 * id. The root stays private behind getRoot, while the children are public final fields.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;

public final class ScActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View apBgdProtectionView;

  @NonNull
  public final FrameLayout apContentLyt;

  @NonNull
  public final AppCompatImageView backgroundImageView;

  /**
   * Also a plain View, so bind checks only that a view with this id exists.
   */
  @NonNull
  public final View fragmentsBackgroundView;

  private ScActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull View apBgdProtectionView, @NonNull FrameLayout apContentLyt, @NonNull AppCompatImageView backgroundImageView, @NonNull View fragmentsBackgroundView) {
    this.rootView = rootView;
    this.apBgdProtectionView = apBgdProtectionView;
    this.apContentLyt = apContentLyt;
    this.backgroundImageView = backgroundImageView;
    this.fragmentsBackgroundView = fragmentsBackgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root. If the caller's flag
    // were passed through, the inflater would return the parent instead, and bind would apply its
    // ConstraintLayout cast to the parent.
    View root = inflater.inflate(R.layout.sc_activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups run in the order ap_bgd_protection_view, ap_content_lyt, background_image_view,
    // fragments_background_view. Each stops the block on null, so at most one missing id is
    // reported per call.
    missingId: {
      id = R.id.ap_bgd_protection_view;
      View apBgdProtectionView = ViewBindings.findChildViewById(rootView, id);
      if (apBgdProtectionView == null) {
        break missingId;
      }

      id = R.id.ap_content_lyt;
      FrameLayout apContentLyt = ViewBindings.findChildViewById(rootView, id);
      if (apContentLyt == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      AppCompatImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.fragments_background_view;
      View fragmentsBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentsBackgroundView == null) {
        break missingId;
      }

      return new ScActivityPaymentBinding((ConstraintLayout) rootView, apBgdProtectionView, apContentLyt, backgroundImageView, fragmentsBackgroundView);
    }
    // Only reachable via break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
