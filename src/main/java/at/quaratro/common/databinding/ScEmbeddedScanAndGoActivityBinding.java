/*
 * Binds the sc_embedded_scan_and_go_activity layout, a ConstraintLayout root with an IconButton
 * and a CartButton, to typed fields. Inflation goes through bind, which requires both views and
 * throws on the first missing one. A returned binding therefore always has both buttons set.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.cart.CartButton;
import com.lorrilix.util.view.IconButton;

public final class ScEmbeddedScanAndGoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IconButton backButton;

  @NonNull
  public final CartButton cartButton;

  /**
   * Private; bind calls it only after both lookups succeed.
   */
  private ScEmbeddedScanAndGoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull IconButton backButton, @NonNull CartButton cartButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartButton = cartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScEmbeddedScanAndGoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScEmbeddedScanAndGoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params without being attached to, which keeps the returned
    // view the layout root. Attaching happens on the next line only when asked, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.sc_embedded_scan_and_go_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScEmbeddedScanAndGoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.back_button;
      IconButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Checked second; if back_button was already missing, this lookup never runs and the message
      // names back_button.
      id = R.id.cart_button;
      CartButton cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ScEmbeddedScanAndGoActivityBinding((ConstraintLayout) rootView, backButton, cartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
