package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds no views and has no inflate method; only getRoot is declared.
 */
public final class ScLayoutDetailedVoucherItemBinding implements ViewBinding {
  @Override
  @NonNull
  public View getRoot() {
    return null;
  }
}
