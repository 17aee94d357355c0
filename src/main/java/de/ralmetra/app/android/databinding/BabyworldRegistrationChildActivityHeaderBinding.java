/*
 * Implements ViewBinding with no fields and no inflate or bind method; getRoot returns null.
 */
package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class BabyworldRegistrationChildActivityHeaderBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    // This binding holds no root view.
    return null;
  }
}
