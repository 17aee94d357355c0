/*
 * Binds the onboarding bottom content, which is merged directly into a caller-supplied parent
 * rather than having a root of its own. inflate adds the layout's children into parent and then
 * binds against parent itself. getRoot therefore returns that parent. bind resolves the accept
 * button frame, its label and the description text, and throws if any of them is absent.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class MergeViewOnboardingBottomBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the content was merged into. No
   * cast is applied to it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView acceptButtonLabel;

  @NonNull
  public final FrameLayout onboardingAcceptButton;

  @NonNull
  public final TextView onboardingDescriptionView;

  private MergeViewOnboardingBottomBinding(@NonNull View rootView,
      @NonNull TextView acceptButtonLabel, @NonNull FrameLayout onboardingAcceptButton,
      @NonNull TextView onboardingDescriptionView) {
    this.rootView = rootView;
    this.acceptButtonLabel = acceptButtonLabel;
    this.onboardingAcceptButton = onboardingAcceptButton;
    this.onboardingDescriptionView = onboardingDescriptionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeViewOnboardingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Kept as a runtime check despite @NonNull, since the merged children need a container to land
    // in. Without it, the failure would surface inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches by default, so the layout's
    // children become direct children of parent.
    inflater.inflate(R.layout.merge_view_onboarding_bottom, parent);
    // Binds against parent, because the merged views now live there and no separate root view
    // exists.
    return bind(parent);
  }

  @NonNull
  public static MergeViewOnboardingBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accept_button_label;
      TextView acceptButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (acceptButtonLabel == null) {
        break missingId;
      }

      id = R.id.onboarding_accept_button;
      FrameLayout onboardingAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAcceptButton == null) {
        break missingId;
      }

      id = R.id.onboarding_description_view;
      TextView onboardingDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingDescriptionView == null) {
        break missingId;
      }

      // No cast is made, so bind accepts any View that contains the three IDs.
      return new MergeViewOnboardingBottomBinding(rootView, acceptButtonLabel,
          onboardingAcceptButton, onboardingDescriptionView);
    }
    // Reports the first absent ID, for example onboarding_accept_button when only the label was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
