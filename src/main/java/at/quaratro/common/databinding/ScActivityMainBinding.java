/*
 * Binds the sc_activity_main layout, exposing its cart button, scan button and scanner container
 * as final fields next to a private ConstraintLayout root returned by getRoot. Both inflate
 * overloads funnel into bind. bind looks up the three children in a fixed order and either builds
 * the binding or throws, naming the first child it could not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.cart.CartButton;
import com.lorrilix.core.views.ScanButton;

public final class ScActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CartButton cartButton;

  @NonNull
  public final ScanButton scanButton;

  @NonNull
  public final LinearLayout scannerContainer;

  private ScActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull CartButton cartButton, @NonNull ScanButton scanButton, @NonNull LinearLayout scannerContainer) {
    this.rootView = rootView;
    this.cartButton = cartButton;
    this.scanButton = scanButton;
    this.scannerContainer = scannerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only. The explicit addView below performs the attach,
    // so the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.sc_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookup order is cart_button, scan_button, scanner_container. If both the scan button and the
    // container are missing, the error reports only scan_button, because the block is left at the
    // first null.
    missingId: {
      id = R.id.cart_button;
      // The assignment target fixes the expected class. A view found under this id but of another
      // class fails with ClassCastException, not with the missing-view error.
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      id = R.id.scan_button;
      ScanButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.scanner_container;
      LinearLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      return new ScActivityMainBinding((ConstraintLayout) rootView, cartButton, scanButton, scannerContainer);
    }
    // This line is reached only through a break, so id holds the resource id assigned last, which
    // is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
