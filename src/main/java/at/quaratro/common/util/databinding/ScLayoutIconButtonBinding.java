package at.quaratro.common.util.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Icon button binding; root, image and text views are all non-null.
 */
public final class ScLayoutIconButtonBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Image view comes before text view here, the reverse of the field order; their distinct types
   * make a swapped call fail to compile.
   */
  public ScLayoutIconButtonBinding(@NonNull View rootView, @NonNull AppCompatImageView imageView,
      @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
