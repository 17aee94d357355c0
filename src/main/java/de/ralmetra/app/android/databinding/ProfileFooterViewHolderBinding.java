package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps only the root LinearLayout as a field. getRoot returns it.
 */
public final class ProfileFooterViewHolderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootLayout;

  public ProfileFooterViewHolderBinding(
      @NonNull final LinearLayout rootLayout, @NonNull final Button cancelButton,
      @NonNull final Button deleteAccountButton) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
