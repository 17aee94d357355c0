/*
 * Wraps the age-verification layout's root, a ConstraintLayout, without any child view fields.
 * Callers either use inflate to build the tree, which then goes through bind, or call bind
 * directly on a tree they already have.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import at.quaratro.common.R;

public final class ScLayoutAgeVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ScLayoutAgeVerificationBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScLayoutAgeVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters only. When attachToParent is true the root is added to it
   * explicitly, so parent must then be non-null.
   */
  @NonNull
  public static ScLayoutAgeVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_layout_age_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScLayoutAgeVerificationBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it is rejected here with the parameter name as
    // the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ScLayoutAgeVerificationBinding((ConstraintLayout) rootView);
  }
}
