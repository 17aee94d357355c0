package at.quaratro.common.util.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the scanner info layout; only the root view and an optional button are kept.
 */
public final class ScLayoutDefaultScannerInfoViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Nullable, so check it before attaching a listener or changing its state.
   */
  @Nullable
  public final AppCompatButton button;

  public ScLayoutDefaultScannerInfoViewBinding(@NonNull View rootView, @Nullable
      AppCompatButton button, @Nullable AppCompatImageView imageView,
      @Nullable AppCompatTextView textView) {
    this.rootView = rootView;
    this.button = button;
  }

  @NonNull
  @Override
  public final View getRoot() {
    return rootView;
  }
}
