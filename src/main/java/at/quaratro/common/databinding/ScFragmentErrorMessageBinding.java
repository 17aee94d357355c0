/*
 * Wraps the sc_fragment_error_message layout with typed references to its InfoMessageLayout and
 * retry button. inflate builds the tree and passes it to bind. bind checks
 * payment_error_message_view, then retry_button, and either builds the binding or throws, naming
 * the first id it did not find.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.core.views.InfoMessageLayout;

public final class ScFragmentErrorMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InfoMessageLayout paymentErrorMessageView;

  @NonNull
  public final AppCompatButton retryButton;

  private ScFragmentErrorMessageBinding(@NonNull ConstraintLayout rootView, @NonNull InfoMessageLayout paymentErrorMessageView, @NonNull AppCompatButton retryButton) {
    this.rootView = rootView;
    this.paymentErrorMessageView = paymentErrorMessageView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sc_fragment_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentErrorMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.payment_error_message_view;
      InfoMessageLayout paymentErrorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (paymentErrorMessageView == null) {
        break missingId;
      }

      // Each binding searches only the tree under the root it was passed, so a view with the same
      // id in another inflated layout is not picked up here.
      id = R.id.retry_button;
      AppCompatButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, which matches the type that
      // getRoot returns.
      return new ScFragmentErrorMessageBinding((ConstraintLayout) rootView, paymentErrorMessageView, retryButton);
    }
    // If only retry_button is missing, the first lookup succeeds and this line resolves the id of
    // retry_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
