/*
 * Binds view_holder_compose, whose root is a ComposeView stored as both rootView and composeView.
 * The two-argument inflate inflates detached and builds the binding. The three-argument form
 * builds it the same way and only then adds the root to parent when asked. No bind method exists.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import de.ralmetra.app.android.R;

public final class ViewHolderComposeBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @NonNull
  public final ComposeView composeView;

  public ViewHolderComposeBinding(@NonNull ComposeView rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_holder_compose, parent, false);
    // Rejects a null inflation result with a NullPointerException naming rootView before the cast
    // is attempted.
    if (root == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class fails here with ClassCastException.
    ComposeView composeView = (ComposeView) root;

    return new ViewHolderComposeBinding(composeView, composeView);
  }

  @NonNull
  public static ViewHolderComposeBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
    ViewHolderComposeBinding binding = inflate(inflater, parent);
    // Attachment comes after the binding is complete, so a failed cast leaves parent untouched;
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
