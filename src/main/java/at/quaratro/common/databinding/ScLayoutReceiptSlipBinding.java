package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.core.views.ZigZagLayout;

/**
 * Both fields are ZigZagLayouts, but getRoot exposes only root, never bottomZigZag.
 */
public final class ScLayoutReceiptSlipBinding implements ViewBinding {
  @NonNull
  public final ZigZagLayout root;

  @NonNull
  public final ZigZagLayout bottomZigZag;

  public ScLayoutReceiptSlipBinding(@NonNull ZigZagLayout root,
      @NonNull ZigZagLayout bottomZigZag) {
    this.root = root;
    this.bottomZigZag = bottomZigZag;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
