package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Warning binding that exposes only the root and the message text as fields.
 */
public final class ScLayoutSiteDetectionInvalidSiteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Root is the last parameter, after the warning image and both texts.
   */
  public ScLayoutSiteDetectionInvalidSiteBinding(@NonNull AppCompatImageView warningImage,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView messageText,
      @NonNull ConstraintLayout root) {
    this.root = root;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
