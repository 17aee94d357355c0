/*
 * Turns the fragment_pay_at_cash_register layout into a typed holder of its button, code image and
 * progress bar, rooted at a FrameLayout. Both inflate overloads inflate the layout and hand it to
 * bind. bind resolves each required id in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * keeps the views of the tree it was built from.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import de.ralmetra.app.android.R;

public final class FragmentPayAtCashRegisterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView codeImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which calls this only after all three lookups
   * returned non-null views.
   */
  private FragmentPayAtCashRegisterBinding(@NonNull FrameLayout rootView,
      @NonNull Button button,
      @NonNull ImageView codeImage,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.codeImage = codeImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayAtCashRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayAtCashRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. A non-null parent still shapes the root's
    // layout params, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_pay_at_cash_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayAtCashRegisterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code_image;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new FragmentPayAtCashRegisterBinding((FrameLayout) rootView, button, codeImage, progressBar);
    }
    // For example, if button and code_image exist but progress_bar does not, id is
    // R.id.progress_bar here and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
