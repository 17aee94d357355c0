package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RegistrationPasswordViewBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    throw null;
  }

}
