/*
 * Gives typed access to the four required views of sc_fragment_recurring_payment: a close image,
 * an IconButton, a LinearLayout container and a total text. Callers obtain it from inflate or
 * bind. bind checks the ids in declaration order and throws NullPointerException naming the first
 * one missing, so a returned binding never has a null field.
 */
package at.quaratro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import at.quaratro.common.R;
import com.lorrilix.util.view.IconButton;

public final class ScFragmentRecurringPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView frpCloseImg;

  @NonNull
  public final IconButton payButton;

  /**
   * A LinearLayout found by id, so callers can add child views to it directly. bind only checks
   * that it exists.
   */
  @NonNull
  public final LinearLayout recurringContainer;

  @NonNull
  public final AppCompatTextView totalText;

  private ScFragmentRecurringPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView frpCloseImg, @NonNull IconButton payButton, @NonNull LinearLayout recurringContainer, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.frpCloseImg = frpCloseImg;
    this.payButton = payButton;
    this.recurringContainer = recurringContainer;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScFragmentRecurringPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScFragmentRecurringPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the new root. The optional addView
    // below then needs parent to be non-null.
    View root = inflater.inflate(R.layout.sc_fragment_recurring_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScFragmentRecurringPaymentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.frp_close_img;
      AppCompatImageView frpCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (frpCloseImg == null) {
        break missingId;
      }

      id = R.id.pay_button;
      // findChildViewById is generic, so the declared type picks the cast. If the view under
      // pay_button is not an IconButton, the implicit cast at this assignment throws
      // ClassCastException rather than yielding null.
      IconButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.recurring_container;
      LinearLayout recurringContainer = ViewBindings.findChildViewById(rootView, id);
      if (recurringContainer == null) {
        break missingId;
      }

      id = R.id.total_text;
      AppCompatTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type throws ClassCastException
      // before any field is stored.
      return new ScFragmentRecurringPaymentBinding((ConstraintLayout) rootView, frpCloseImg, payButton, recurringContainer, totalText);
    }
    // For instance, with frp_close_img and pay_button present but recurring_container absent,
    // control leaves the block with id set to R.id.recurring_container, and that name appears in
    // the message. total_text is not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
