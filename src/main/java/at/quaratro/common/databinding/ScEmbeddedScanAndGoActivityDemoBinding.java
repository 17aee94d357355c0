package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import at.quaratro.common.R;

import com.lorrilix.core.cart.CartButton;

/**
 * Binds sc_embedded_scan_and_go_activity_demo; both buttons are non-null after inflate.
 */
public final class ScEmbeddedScanAndGoActivityDemoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final CartButton cartButton;

  private ScEmbeddedScanAndGoActivityDemoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton backButton, @NonNull CartButton cartButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cartButton = cartButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ScEmbeddedScanAndGoActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToRoot false: the returned root is detached and must be added by the
    // caller.
    View root = inflater.inflate(R.layout.sc_embedded_scan_and_go_activity_demo, null, false);
    // Tracks the current ID so a missing view is reported by its resource name.
    int id = R.id.backButton;
    // Leaving this block means a required view was not found
    missingId: {
      AppCompatButton backButton = (AppCompatButton) root.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cartButton;
      CartButton cartButton = (CartButton) root.findViewById(id);
      if (cartButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ScEmbeddedScanAndGoActivityDemoBinding((ConstraintLayout) root, backButton,
          cartButton);
    }

    throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
  }
}
