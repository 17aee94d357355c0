package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The TextView is the root itself. This binding exposes no other view.
 */
public final class ViewHolderSearchSuggestionBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ViewHolderSearchSuggestionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
