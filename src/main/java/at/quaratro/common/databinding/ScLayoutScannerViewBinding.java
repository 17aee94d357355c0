package at.quaratro.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorrilix.util.scanner.ScanView;

/**
 * The root is typed only as View, so callers reach the ConstraintLayout and ScanView through their
 * own fields.
 */
public final class ScLayoutScannerViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout scannerContainer;

  @NonNull
  public final ScanView scanView;

  /**
   * The arguments go root, container, then scan view.
   */
  public ScLayoutScannerViewBinding(@NonNull View rootView,
      @NonNull ConstraintLayout scannerContainer, @NonNull ScanView scanView) {
    this.rootView = rootView;
    this.scannerContainer = scannerContainer;
    this.scanView = scanView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
